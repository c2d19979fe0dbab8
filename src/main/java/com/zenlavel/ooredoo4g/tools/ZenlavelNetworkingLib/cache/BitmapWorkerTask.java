/*
 * Runs as an AsyncTask. The resource id passed to execute is decoded on a worker thread and stored
 * in the given BitmapMemoryCache under the id written as a decimal string. Then, back on the main
 * thread, it is set as the view's background.
 */
package com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.ViewGroup;

/**
 * decodes a drawable resource out of the main thread, keeps it in the cache and sets it as the view's background
 */
public class BitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {
    private ViewGroup view;
    private Context context;
    private BitmapMemoryCache bitmapMemoryCache;

    public BitmapWorkerTask(ViewGroup view, Context context, BitmapMemoryCache bitmapMemoryCache) {
        this.view = view;
        this.context = context;
        this.bitmapMemoryCache = bitmapMemoryCache;
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        // Only params[0] is used; any further ids are ignored.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), params[0]);
        bitmapMemoryCache.addBitmapToMemoryCache(String.valueOf(params[0]), bitmap);
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
    }
}
