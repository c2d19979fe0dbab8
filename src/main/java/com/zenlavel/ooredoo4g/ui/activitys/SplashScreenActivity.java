/*
 * Shows a loading screen while it starts five background GET requests for the app's JSON data,
 * each given a file name alongside its URL. If the device is not yet registered on the server and
 * the network is up, it also starts the RegisterInGcm task in the background. After a fixed 5000
 * ms delay it opens MainActivity and closes itself, unless back was pressed first. The
 * countDownRuning flag, shared between onBackPressed and the delayed task, decides which of those
 * happens.
 */
package com.zenlavel.ooredoo4g.ui.activitys;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.JsonRequestHelper;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache.BitmapMemoryCache;
import com.zenlavel.ooredoo4g.tools.RegisterInGcm;
import com.zenlavel.ooredoo4g.tools.SessionManager;
import com.zenlavel.ooredoo4g.tools.Utils;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;

public class SplashScreenActivity extends AppCompatActivity {
    JsonRequestHelper wsRequest;
    /**
     * while true when the delay ends, the main activity is started and the splash screen finishes
     */
    private Boolean countDownRuning = true;
    /**
     * this variable make sure you ll not register twice
     */
    private Boolean registring=false;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        RelativeLayout relativeSplash=(RelativeLayout)findViewById(R.id.relativeSplach);
        BitmapMemoryCache bitmapMemoryCache=new BitmapMemoryCache();
        bitmapMemoryCache.setContext(this);
        // The loading_page drawable is loaded through BitmapMemoryCache with relativeSplash as the
        // target, and the text view below gets the app font.
        bitmapMemoryCache.loadBitmap(R.drawable.loading_page,relativeSplash);
        TextView chargement = (TextView) findViewById(R.id.chargement);
        TypeFace.setOoredoo(chargement, 15, TypeStyle.REGULAR);
        wsRequest = new JsonRequestHelper(this);
        // The requests are only started here; the delay below does not wait for them, so
        // MainActivity may open before any response arrives.
        wsRequest.makeStringRequestGet("http://203.0.113.10/4G/v1.5/web/json/presentation.json", "presentation.json", null);
        wsRequest.makeStringRequestGet("http://203.0.113.10/4G/v1.5/web/json/services.json", "services.json", null);
        wsRequest.makeStringRequestGet("http://203.0.113.10/4G/v1.5/web/json/produits.json", "produits.json", null);
        wsRequest.makeStringRequestGet("http://203.0.113.10/4G/v1.5/web/json/forfaits.json", "forfaits.json", null);
        wsRequest.makeStringRequestGet("http://203.0.113.10/4G/v1.5/web/json/boutiques.json", "boutiques.json", null);
        // All three conditions must hold: not yet registered on the server, network available, and
        // no registration already started by this activity.
        if (!SessionManager.getInstance().isRegistredInServer(this)&&
                (new Utils(this)).getNetworkstate()&&!registring) {
                RegisterInGcm registerInBackroung = new RegisterInGcm();
                registerInBackroung.setContext(getApplicationContext());
                // THREAD_POOL_EXECUTOR lets the task run in parallel with other AsyncTasks instead
                // of queuing on the default serial executor.
                registerInBackroung.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                registring=true;
        }
        // The Handler is created on the main thread, so the task runs on the UI thread 5000 ms
        // later, even if the activity has already finished.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Log.d("countDownRuning", "" + String.valueOf(countDownRuning));
                // False only after back was pressed, so leaving during the delay never launches
                // MainActivity.
                if (countDownRuning) {
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing here removes the splash screen from the back stack, so pressing
                    // back in MainActivity does not return to it.
                    finish();
                }
            }
        }, 5000);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Both this method and the delayed task run on the main thread, so the flag is always set
        // before the task can check it.
        countDownRuning = false;
    }

}
