/*
 * Shows the fragment_period_start layout and requires its host to implement
 * OnFragmentInteractionListener, keeping a reference to the host only while attached.
 */
package pl.zenladex.android.fertilitycalendar;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PeriodStartFragment extends Fragment {
    private OnFragmentInteractionListener listener;

    public PeriodStartFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment no longer holds on to it.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_period_start, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface makes attaching throw a RuntimeException
        // naming that host, so the mismatch fails at attach time.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Declares no methods, so it only marks which hosts may take this fragment.
     */
    public interface OnFragmentInteractionListener {
    }
}
