package com.wdullaer.materialdatetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Stand-in for the date picker library's dialog: a framework DialogFragment whose dialog is the
 * framework's DatePickerDialog, set to the given date. A picked date reaches the listener.
 */
public class DatePickerDialog extends DialogFragment {
    private OnDateSetListener listener;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private int accentColor;

    /** A picker showing the given date. */
    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog picker = new DatePickerDialog();
        picker.listener = listener;
        picker.year = year;
        picker.monthOfYear = monthOfYear;
        picker.dayOfMonth = dayOfMonth;
        return picker;
    }

    /** Sets the colour of the dialog's buttons. */
    public void setAccentColor(int color) {
        accentColor = color;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(),
                (view, pickedYear, pickedMonth, pickedDay) -> listener.onDateSet(this, pickedYear, pickedMonth, pickedDay),
                year, monthOfYear, dayOfMonth);
        dialog.setOnShowListener(shown -> {
            // Unless setAccentColor was called, accentColor is 0, and both buttons get that
            // colour. The library falls back to the theme's accent colour instead.
            dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(accentColor);
            dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(accentColor);
        });
        return dialog;
    }

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }
}
