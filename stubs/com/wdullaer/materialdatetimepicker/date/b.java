package com.wdullaer.materialdatetimepicker.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Stand-in for the date picker library's dialog: a framework DialogFragment whose dialog is the
 * framework's DatePickerDialog, set to the given date. A picked date reaches the listener.
 */
public class b extends DialogFragment {
    private b_2 listener;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private int accentColor;

    /** A picker showing the given date. */
    public static b a(b_2 listener, int year, int monthOfYear, int dayOfMonth) {
        b picker = new b();
        picker.listener = listener;
        picker.year = year;
        picker.monthOfYear = monthOfYear;
        picker.dayOfMonth = dayOfMonth;
        return picker;
    }

    /** Sets the accent colour of the dialog's buttons. */
    public void b(int color) {
        accentColor = color;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                (view, pickedYear, pickedMonth, pickedDay) -> listener.a(this, pickedYear, pickedMonth, pickedDay),
                year, monthOfYear, dayOfMonth);
        dialog.setOnShowListener(shown -> {
            dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(accentColor);
            dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(accentColor);
        });
        return dialog;
    }

    public interface b_2 {
        void a(b view, int year, int monthOfYear, int dayOfMonth);
    }
}
