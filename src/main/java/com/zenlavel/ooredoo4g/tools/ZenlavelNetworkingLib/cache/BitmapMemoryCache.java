/*
 * Keeps decoded bitmaps in a size-bounded least-recently-used map keyed by string, serving
 * Volley's ImageLoader and loading resource images into view backgrounds. Capacity and entry sizes
 * are both counted in kilobytes. loadBitmap needs setContext called first, since it reads
 * resources through the stored context and passes it to the worker task.
 */
package com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;

public class BitmapMemoryCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public BitmapMemoryCache() {
        this(getDefaultLruCacheSize());
    }

    public BitmapMemoryCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Counts an entry's pixel bytes in kilobytes to match the capacity unit; 256 row bytes
        // times 100 rows gives 25600 / 1024 = 25 KB, and integer division makes a bitmap under 1
        // KB count as 0.
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }

    public static int getDefaultLruCacheSize() {
        // Uses one eighth of the VM's maximum heap in kilobytes; a 64 MB heap gives 65536 KB and a
        // cap of 8192 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        return maxMemory / 8;
    }
    public  void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Adds only when the key is absent, so an existing entry is kept.
        if (getBitmapFromMemCache(key) == null) {
            putBitmap(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return get(key);
    }

    /*
            begin work by an async task
             */
    public void loadBitmap(int resId, ViewGroup view) {
        final String imageKey = String.valueOf(resId);

        final Bitmap bitmap = getBitmapFromMemCache(imageKey);
        if (bitmap != null) {
            Log.d("bitmp", "!null");
            // Below Jelly Bean a cached bitmap is not applied to the view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                view.setBackground(new BitmapDrawable(context.getResources(),bitmap));
        } else {
            Log.d("bitmp", "null");
            // On a miss, decoding goes to an asynchronous task that receives the view, context and
            // this cache.
            final BitmapWorkerTask task = new BitmapWorkerTask(view, context,this);
            task.execute(resId);
        }
    }
}
