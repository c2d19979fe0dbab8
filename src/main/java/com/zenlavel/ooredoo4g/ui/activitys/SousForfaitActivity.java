/*
 * Shows a static screen whose content comes entirely from its layout, with a toolbar whose Up
 * button closes it. Each time the screen resumes, it records a screen view with the application's
 * tracker.
 */
package com.zenlavel.ooredoo4g.ui.activitys;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.Forfait;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.QuatGApplication;

public class SousForfaitActivity extends ActivityForSynchronize{
    Forfait forfait;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sous_list_forfait);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen from another one records a new view
        // each time.
        QuatGApplication.getInstance().trackScreenView("Détails Forfaits");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Finishes rather than navigating to a parent, so the previous screen in the back
                // stack is shown again.
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
}
