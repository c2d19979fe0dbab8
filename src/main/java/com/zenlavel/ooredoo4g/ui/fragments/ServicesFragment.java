/*
 * Reads services.json through Utils, parses it with JsonParser into Services records, and shows
 * them in a vertical RecyclerView through ListServicesAdapter. If the file text is null, the
 * adapter receives the empty list the field starts with. onResume reports the screen view to the
 * QuatGApplication tracker, and onClick handles no view ids.
 */
package com.zenlavel.ooredoo4g.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.Services;
import com.zenlavel.ooredoo4g.data.parsers.JsonParser;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.QuatGApplication;
import com.zenlavel.ooredoo4g.tools.Utils;
import com.zenlavel.ooredoo4g.ui.adapter.ListServicesAdapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class ServicesFragment extends Fragment implements View.OnClickListener {


    private Utils utils;
    private ArrayList<Services> servicesArrayList = new ArrayList<>();

    public ServicesFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because onCreateView reads services.json through it.
        utils = new Utils(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_details_services, container, false);
        if (utils.getStringFromFile("services.json") != null) {
            // The list is replaced only when the file text is non-null; the log prints the parsed
            // count.
            servicesArrayList = new JsonParser().getListServices(utils.getStringFromFile("services.json"));
            Log.e("presentationSize", servicesArrayList.size() + "");
        }

        RecyclerView servicesRecyclerView = (RecyclerView) rootView.findViewById(R.id.servicesRecyclerView);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        servicesRecyclerView.setLayoutManager(llm);
        ListServicesAdapter listServicesAdapter = new ListServicesAdapter(getActivity(), servicesArrayList);
        servicesRecyclerView.setAdapter(listServicesAdapter);
        return rootView;
    }


    @Override
    public void onClick(View v) {

        // The switch has no case ids, so every click falls to default and does nothing.
        switch (v.getId()) {
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        QuatGApplication.getInstance().trackScreenView("Nos aplplis&services");
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
