/*
 * Background service that, once started, repeatedly downloads five JSON resources from a fixed
 * server and tells the app when the services list has arrived. onStartCommand schedules a timer
 * task that issues all five GET requests through the shared JsonRequestHelper. Only the
 * services.json request has a callback, and on success it broadcasts the BROADCAST_ACTION intent
 * built in onCreate. The static run flag is true between a start command and onDestroy.
 */
package com.zenlavel.ooredoo4g.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.JsonRequestHelper;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.ResponseCompleteInterface;

import java.util.Timer;
import java.util.TimerTask;

public class SynchronisationGlobale extends Service {
    private JsonRequestHelper stringRequest ;
    Intent intent;
    private static final String TAG = "BroadcastService";
    /**
     * Action of the intent sent after services.json loads; receivers must register for this exact
     * string.
     */
    public static final String BROADCAST_ACTION = "com.zenlavel.ooredoo4g.ui.activitys.displayevent";
    private Handler handler;
    /**
     * Static so other code can check whether the service is active without binding to it.
     */
    public static boolean run=false;
    private Timer timer;

    public SynchronisationGlobale() {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    public void onCreate()
    {
        // Android calls onCreate before onStartCommand, so the helper and intent exist before the
        // timer task uses them.
        stringRequest= new JsonRequestHelper(this);
        intent = new Intent(BROADCAST_ACTION);
        super.onCreate();
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        run=true;


        // A repeated start command cancels the old timer first, so schedules do not pile up.
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        // Fixed rate: the first run is 10,000 ms after start, then every 1000*60*15 = 900,000 ms,
        // i.e. every 15 minutes.
        timer.scheduleAtFixedRate(new TimerTask() {
                                      @Override
                                      public void run() {
                                          Log.e("synchronise globale","synchro");

                                          // Only this request gets a callback, so the broadcast
                                          // depends on services.json alone; errors are ignored and
                                          // nothing is sent.
                                          stringRequest.makeStringRequestGet("http://203.0.113.10/4G/v1.5/web/json/services.json", "services.json", new ResponseCompleteInterface() {
                                              @Override
                                              public void onResponseComplete(String response) {
                                                  DisplayLoggingInfo();
                                              }

                                              @Override
                                              public void onResponseError(String response) {

                                              }
                                          });

                                          // These four requests pass no callback, so their
                                          // completion or failure is never reported.
                                          stringRequest.makeStringRequestGet("http://203.0.113.10/4G/v1.5/web/json/produits.json", "produits.json", null);
                                          stringRequest.makeStringRequestGet("http://203.0.113.10/4G/v1.5/web/json/forfaits.json", "forfaits.json", null);
                                          stringRequest.makeStringRequestGet("http://203.0.113.10/4G/v1.5/web/json/presentation.json", "presentation.json", null);
                                          stringRequest.makeStringRequestGet("http://203.0.113.10/4G/v1.5/web/json/boutiques.json", "boutiques.json", null);
                                      }
                                  },
                1000 * 10,1000*60*15);


        // START_STICKY lets the system recreate a killed service, which calls onStartCommand again
        // and restarts the schedule.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops future runs; a run already in progress still finishes.
        timer.cancel();
        run=false;
    }

    private void DisplayLoggingInfo() {
        sendBroadcast(intent);
    }

}
