/*
 * Shows one sous-forfait passed as a Parcelable extra. The toolbar is set up with a back arrow and
 * a styled title, and then fillViews puts the designation in the title and fills a vertical list
 * with the images and sub-forfaits. Subclasses override only fillViews to show other data in the
 * same layout. Every resume logs a screen view.
 */
package com.zenlavel.ooredoo4g.ui.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.SousForfait;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.QuatGApplication;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;
import com.zenlavel.ooredoo4g.ui.adapter.SubSousForfaitAdapter;

/**
 * a sous-forfait whose details are "1": its images and its sub-forfaits
 */
public class DetailForfaitActivity extends ActivityForSynchronize {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_forfait);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleToolbar = (TextView) findViewById(R.id.titleToolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar. Its home arrow
        // is handled by ActivityForSynchronize, which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TypeFace.setOoredoo(titleToolbar, 17, TypeStyle.BOLD);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fillViews(titleToolbar, recyclerView);
    }

    protected void fillViews(TextView titleToolbar, RecyclerView recyclerView) {
        // Callers must pass a SousForfait under the key "sousForfait"; the next line uses it
        // without a check.
        SousForfait sousForfait = getIntent().getParcelableExtra("sousForfait");
        titleToolbar.setText(sousForfait.getSousForfaitDesignation());
        recyclerView.setAdapter(new SubSousForfaitAdapter(sousForfait.getSousForfaitListImages(), sousForfait.getSubSousForfaitList(), this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning to this screen counts as another view.
        QuatGApplication.getInstance().trackScreenView("Détails Forfaits");
    }
}
