/*
 * Feeds a pager with one NetworkImageView per image URL, loaded through the app's shared
 * ImageLoader and cropped to fill the page. The list and the Context are set through setters, and
 * both must be set before the pager asks for pages, because getCount and instantiateItem read them
 * without checks.
 */
package com.zenlavel.ooredoo4g.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache.ImageCacheManager;

import java.util.List;

/**
 * the slider of a forfait type's images
 */
public class ListImageAdapter extends PagerAdapter {
    private List<String> listImages;
    private Context context;

    public void setListImages(List<String> listImages) {
        this.listImages = listImages;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return listImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NetworkImageView imageView = new NetworkImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // ImageCacheManager must already be initialised, so the shared loader exists.
        imageView.setImageUrl(listImages.get(position), ImageCacheManager.INSTANCE.getImageLoader());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, so this is an identity check.
        return view == object;
    }
}
