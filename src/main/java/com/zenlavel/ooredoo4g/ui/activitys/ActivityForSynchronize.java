package com.zenlavel.ooredoo4g.ui.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.zenlavel.ooredoo4g.services.SynchronisationGlobale;

/**
 * the base of the app's screens: keeps SynchronisationGlobale running while the user is in the app
 * and shows again what the screen holds when the files are refreshed
 */
public class ActivityForSynchronize extends AppCompatActivity {
    /**
     * set before opening another screen of the app, so that this one does not stop the synchronisation
     */
    public static boolean iamInApp = false;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            recreate();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (!SynchronisationGlobale.run)
            startService(new Intent(this, SynchronisationGlobale.class));
        registerReceiver(broadcastReceiver, new IntentFilter(SynchronisationGlobale.BROADCAST_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * the toolbar's home button closes the screen
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // a screen recreated to show the refreshed files, or closed back onto another screen, does not leave the app
        if (!iamInApp && !isChangingConfigurations() && !(isFinishing() && !isTaskRoot()))
            stopService(new Intent(this, SynchronisationGlobale.class));
        iamInApp = false;
    }
}
