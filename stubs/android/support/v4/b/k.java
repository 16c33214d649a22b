package android.support.v4.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment: a framework Fragment that calls the app's
 * overrides, under the support library's names, from the framework's callbacks.
 */
public class k extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        g(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        v();
    }

    @Override
    public void onResume() {
        super.onResume();
        w();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        C();
    }

    /** onAttach */
    public void a(Context context) {
    }

    /** onCreate */
    public void e(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onActivityCreated */
    public void g(Bundle savedInstanceState) {
    }

    /** onStart */
    public void v() {
    }

    /** onResume */
    public void w() {
    }

    /** onDetach */
    public void C() {
    }

    /** getActivity */
    public final Activity g() {
        return getActivity();
    }

    /** getResources */
    public final Resources h() {
        return getResources();
    }

    /** getString */
    public final String a(int resId) {
        return getString(resId);
    }

    /** startActivity */
    public void a(Intent intent) {
        startActivity(intent);
    }
}
