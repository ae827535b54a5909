/*
 * Fragment that inflates a fixed unsupported-feature layout. newInstance puts its two strings into
 * the argument bundle under "param1" and "param2". onCreate copies them into mParam1 and mParam2
 * when arguments are present.
 */
package com.norrilio.gevx2016.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class UnsupportedFeatureFragment extends Fragment {

    private String mParam1;
    private String mParam2;

    public static UnsupportedFeatureFragment newInstance(String param1, String param2) {
        UnsupportedFeatureFragment fragment = new UnsupportedFeatureFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public UnsupportedFeatureFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments, so both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, because the fragment manager
        // adds the returned view itself.
        View v = inflater.inflate(sg.org.isca.isca_practitioners_conference.R.layout.fragment_unsupported_feature, container, false);
        return v;
    }
}
