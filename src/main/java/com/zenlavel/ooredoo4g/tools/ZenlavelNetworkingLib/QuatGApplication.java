/*
 * Application that owns one Volley request queue and one analytics tracker, both created on first
 * use and reached through the static instance set in onCreate. The queue rewrites each request url
 * to the server named by the ooredoo4g.server system property, and onCreate hands that queue to
 * ImageCacheManager.
 */
package com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache.ImageCacheManager;

public class QuatGApplication extends Application {
    /**
     * the server written in the urls of the app (over http, or https for the device's registration),
     * replaced by the system property ooredoo4g.server when it is set
     */
    private static final String SERVER = "^https?://203\\.0\\.113\\.10";
    private static QuatGApplication mInstance;
    private RequestQueue mRequestQueue;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the cache setup, so getInstance returns this application from here on.
        mInstance = this;
        ImageCacheManager.INSTANCE.init(getRequestQueue());
    }

    public static synchronized QuatGApplication getInstance() {
        return mInstance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this, new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String url) {
                    String server = System.getProperty("ooredoo4g.server");
                    return server == null ? url : url.replaceFirst(SERVER, server);
                }
            }));
        }
        return mRequestQueue;
    }

    public synchronized void trackScreenView(String screenName) {
        // The tracker is created on the first screen view only, and the method is synchronized so
        // concurrent calls share it.
        if (mTracker == null)
            mTracker = GoogleAnalytics.getInstance(this).newTracker("YOUR_GA_TRACKING_ID");
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
