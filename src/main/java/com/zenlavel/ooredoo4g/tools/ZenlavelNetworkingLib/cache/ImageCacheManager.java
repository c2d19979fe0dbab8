/*
 * A single enum constant holds the app's one Volley ImageLoader, backed by a BitmapMemoryCache.
 * init must run before getImageLoader, which returns null until then.
 */
package com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

public enum ImageCacheManager {
    INSTANCE;

    private ImageLoader mImageLoader;

    public void init(RequestQueue requestQueue) {
        mImageLoader = new ImageLoader(requestQueue, new BitmapMemoryCache());
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
