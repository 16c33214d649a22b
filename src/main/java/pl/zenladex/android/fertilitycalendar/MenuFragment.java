/*
 * Inflates the menu and preselects the temperature-unit radio button from the stored
 * "temperatureUnit" value.
 */
package pl.zenladex.android.fertilitycalendar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import io.paperdb.Book;
import io.paperdb.Paper;

public class MenuFragment extends Fragment {
    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        Paper.init(getActivity());
        Book book = Paper.book();
        // A missing value counts as "C"; any stored value other than "C" selects Fahrenheit. Only
        // the button's initial checked state is set here, once per view creation.
        if ("C".equals(book.read("temperatureUnit", "C"))) {
            RadioButton radio = (RadioButton) view.findViewById(R.id.radio_celcius);
            radio.setChecked(true);
        } else {
            RadioButton radio = (RadioButton) view.findViewById(R.id.radio_fahrenheit);
            radio.setChecked(true);
        }
        return view;
    }
}
