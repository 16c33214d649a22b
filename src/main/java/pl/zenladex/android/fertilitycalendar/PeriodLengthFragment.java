/*
 * Shows the fragment_period_length layout and nothing more: it holds no state, returns the view as
 * inflated, and its onViewCreated does no further setup.
 */
package pl.zenladex.android.fertilitycalendar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PeriodLengthFragment extends Fragment {

    public PeriodLengthFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_period_length, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
