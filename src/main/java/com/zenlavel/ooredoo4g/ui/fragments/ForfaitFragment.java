/*
 * Shows the plans parsed from a local JSON file as tabs, with one tab per plan type and a nested
 * page listing its sub-plans. onCreateView parses the file, setupViewPager fills the pager, the
 * tab layout is bound to the pager, and setupTabIcons then replaces each tab's view. If reading
 * the file returns null, the bare layout is returned and no pager or tabs are set up.
 */
package com.zenlavel.ooredoo4g.ui.fragments;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.Forfait;
import com.zenlavel.ooredoo4g.data.parsers.JsonParser;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.QuatGApplication;
import com.zenlavel.ooredoo4g.tools.Utils;
import com.zenlavel.ooredoo4g.tools.helper.NonSwipeableViewPager;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;
import com.zenlavel.ooredoo4g.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * A simple {@link Fragment} subclass.
 */
public class ForfaitFragment extends Fragment implements View.OnClickListener {
    /**
     * Filled only in onCreateView; both setup methods index by its positions, so tab i and page i
     * describe the same plan type.
     */
    private ArrayList<Forfait> listOfForfait;
    private NonSwipeableViewPager viewPager;
    private TabLayout tabLayout;
    private Dialog dialog;
    AlertDialog alertErreurUnselect;
    private StickyListHeadersListView forfaitsListView;
    private Toolbar tToolbar;

    public ForfaitFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_forfait, container, false);
        //initialize list of forfait
        Utils utils = new Utils(getActivity());
        // The file is read twice, once for this check and once for parsing; when the check fails,
        // the pager and tab fields stay null.
        if (utils.getStringFromFile("forfaits.json") != null) {
            listOfForfait = new JsonParser().getListForfait(utils.getStringFromFile("forfaits.json"));
            Log.d("listOfForfait.size", listOfForfait.size()+"");
            viewPager = (NonSwipeableViewPager) rootView.findViewById(R.id.viewpager);
            // Must run before setupWithViewPager, which creates one tab per adapter page;
            // getTabAt(i) in setupTabIcons relies on those tabs existing.
            setupViewPager(viewPager);
            tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
            setupTabIcons();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to the application's tracking every time the fragment resumes.
        QuatGApplication.getInstance().trackScreenView("Nos Forfaits");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }



    private void setupTabIcons() {
        for (int i = 0; i < listOfForfait.size(); i++) {
            // Inflated with a null parent because the tab, not this fragment, becomes the view's
            // parent once it is set as a custom view.
            View view = getActivity().getLayoutInflater().inflate(R.layout.tab_forfait_layout, null);
            TextView titleTab = (TextView) view.findViewById(R.id.title_tab);
            TypeFace.setOoredoo(titleTab, 15, TypeStyle.REGULAR);
            titleTab.setText(listOfForfait.get(i).getTypeForfaitDesignation());
            // With three plan types, tabs 0, 1 and 2 each get a title showing that type's
            // designation.
            tabLayout.getTabAt(i).setCustomView(view);
        }

    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < listOfForfait.size(); i++) {
            adapter.addFrag(SousForfaitFragment.newInstance(listOfForfait.get(i).getSousForfaitList(), listOfForfait.get(i).getTypeForfaitListImages()));
        }
        viewPager.setAdapter(adapter);
    }
}
