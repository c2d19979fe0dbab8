/*
 * Reuses the parent's layout and toolbar and replaces only fillViews, using the "from" extra to
 * choose which parcelable to show.
 */
package com.zenlavel.ooredoo4g.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenlavel.ooredoo4g.data.model.SousForfait;
import com.zenlavel.ooredoo4g.data.model.SubSousForfait;
import com.zenlavel.ooredoo4g.ui.adapter.ListSubSousForfaitAdapter;

/**
 * the images and the sub-forfaits of a SousForfait ("from" "0") or of a SubSousForfait ("from" "1"),
 * each row opening the details dialog
 */
public class DetailForfaitActivity1 extends DetailForfaitActivity {

    @Override
    protected void fillViews(TextView titleToolbar, RecyclerView recyclerView) {
        // Any value other than "0", including a missing extra, takes the SubSousForfait branch.
        // Writing "0".equals first avoids a null check.
        if ("0".equals(getIntent().getStringExtra("from"))) {
            SousForfait sousForfait = getIntent().getParcelableExtra("sousForfait");
            titleToolbar.setText(sousForfait.getSousForfaitDesignation());
            recyclerView.setAdapter(new ListSubSousForfaitAdapter(this, sousForfait.getSubSousForfaitList(), sousForfait.getSousForfaitListImages()));
        } else {
            // The key here is "subsousForfait", with a lower-case second s, unlike "sousForfait"
            // above.
            SubSousForfait subSousForfait = getIntent().getParcelableExtra("subsousForfait");
            titleToolbar.setText(subSousForfait.getDesgnationSubSouForfait());
            recyclerView.setAdapter(new ListSubSousForfaitAdapter(this, subSousForfait.getSubSousForfaitList(), subSousForfait.getSubSousForfaitListImage()));
        }
    }
}
