/*
 * Lets a WebView's fullscreen content take over the whole activity window and then hands the
 * screen back. onShowCustomView hides the drawer layout, wraps the given view in a black,
 * parent-filling FrameLayout and makes that the activity's content; onHideCustomView removes the
 * view and restores the drawer layout. mCustomView is the shared flag between the two calls:
 * non-null means a custom view is showing. The constructor's context is cast to Activity and must
 * hold R.id.drawer_layout.
 */
package com.zenlavel.ooredoo4g.tools;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.zenlavel.ooredoo4g.R;

public class MyWebChromeClient extends WebChromeClient {
    /**
     * Set only while a custom view is shown; both callbacks check it to decide whether to act.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private DrawerLayout mContentView;
    private FrameLayout mCustomViewContainer;
    /**
     * One MATCH_PARENT params object, used for both the container and the custom view.
     */
    FrameLayout.LayoutParams LayoutParameters = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);
    private Context context;

    public View getmCustomView() {
        return mCustomView;
    }

    public void setmCustomView(View mCustomView) {
        this.mCustomView = mCustomView;
    }

    public DrawerLayout getmContentView() {
        return mContentView;
    }

    public void setmContentView(DrawerLayout mContentView) {
        this.mContentView = mContentView;
    }

    public FrameLayout getmCustomViewContainer() {
        return mCustomViewContainer;
    }

    public void setmCustomViewContainer(FrameLayout mCustomViewContainer) {
        this.mCustomViewContainer = mCustomViewContainer;
    }

    public CustomViewCallback getmCustomViewCallback() {
        return mCustomViewCallback;
    }

    public void setmCustomViewCallback(CustomViewCallback mCustomViewCallback) {
        this.mCustomViewCallback = mCustomViewCallback;
    }

    public MyWebChromeClient (Context mycontext) {
        this.context=mycontext;
    }


    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        Log.d("aaa","1");
        // A second show request while one is active is refused by reporting it hidden at once.
        if (mCustomView != null) {
            Log.d("aaa","2");

            callback.onCustomViewHidden();
            return;
        }
        // Kept so onHideCustomView can reinstate this same layout as the content.
        mContentView = (DrawerLayout) ((Activity) context).findViewById(R.id.drawer_layout);
        mContentView.setVisibility(View.GONE);
        mCustomViewContainer = new FrameLayout(context);
        mCustomViewContainer.setLayoutParams(LayoutParameters);
        mCustomViewContainer.setBackgroundResource(android.R.color.black);
        view.setLayoutParams(LayoutParameters);
        mCustomViewContainer.addView(view);
        mCustomView = view;
        mCustomViewCallback = callback;
        mCustomViewContainer.setVisibility(View.VISIBLE);
        ((Activity) context).setContentView(mCustomViewContainer);
    }

    public void onHideCustomView() {
        if (mCustomView == null) {
            return;
        }
        mCustomView.setVisibility(View.GONE);
        mCustomViewContainer.removeView(mCustomView);
        mCustomView = null;
        mCustomViewContainer.setVisibility(View.GONE);
        // Tells the WebView the fullscreen view is gone before the normal layout returns.
        mCustomViewCallback.onCustomViewHidden();
        mContentView.setVisibility(View.VISIBLE);
        ((Activity) context).setContentView(mContentView);
    }


}
