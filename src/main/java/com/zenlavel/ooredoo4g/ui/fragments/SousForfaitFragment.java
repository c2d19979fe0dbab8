/*
 * Shows a list of SousForfait items in a vertical RecyclerView. newInstance stores the items and a
 * list of image strings in the arguments bundle. onCreate reads them back into fields, and
 * onCreateView hands both lists to a SousForfaitAdaper. The fragment lifecycle runs onCreate
 * before onCreateView, so the fields are filled by the time the view is built.
 */
package com.zenlavel.ooredoo4g.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.SousForfait;
import com.zenlavel.ooredoo4g.ui.adapter.SousForfaitAdaper;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SousForfaitFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SousForfaitFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate. It stays empty when the fragment has no arguments, and then no adapter
     * is attached.
     */
    private List<SousForfait> sousForfaitList = new ArrayList<>();
    private List<String> listImagesForfait;


    /**
     * Kept empty so the system can recreate the fragment; state travels through the arguments
     * bundle instead.
     */
    public SousForfaitFragment() {
        // Required empty public constructor
    }


    public static SousForfaitFragment newInstance(List<SousForfait> param1, List<String> param2) {
        SousForfaitFragment fragment = new SousForfaitFragment();
        Bundle args = new Bundle();
        // Both casts require the caller to pass ArrayList instances; any other List type throws
        // ClassCastException here.
        args.putParcelableArrayList(ARG_PARAM1, (ArrayList<? extends Parcelable>) param1);
        args.putStringArrayList(ARG_PARAM2, (ArrayList<String>) param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Index 0 holds null, so three passed items give a list of size four, and the adapter
            // receives the null as its first entry.
            sousForfaitList.add(null);
            List<SousForfait> sousForfaits = getArguments().getParcelableArrayList(ARG_PARAM1);
            sousForfaitList.addAll(sousForfaits);
            Log.e("eerereerererer",sousForfaitList.size()+"");
            listImagesForfait = getArguments().getStringArrayList(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_sub_forfait, container, false);

        /// sub forfaits recycler
        if (sousForfaitList.size() > 0) {
            // onCreate always adds the null entry when arguments exist, so this branch is skipped
            // only when there were no arguments.
            RecyclerView recyclerViewSousForfait = (RecyclerView) rootView.findViewById(R.id.subForfait_recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerViewSousForfait.setLayoutManager(linearLayoutManager);
            SousForfaitAdaper sousForfaitAdaper = new SousForfaitAdaper(sousForfaitList, getActivity(), listImagesForfait);
            recyclerViewSousForfait.setAdapter(sousForfaitAdaper);
        }


        return rootView;
    }
}
