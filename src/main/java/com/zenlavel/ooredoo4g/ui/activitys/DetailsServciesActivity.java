/*
 * Shows the details of one service received as a serialized intent extra: its name in the toolbar,
 * then a vertical stack of views built from its presentation entries. onCreate reads the service
 * and either calls consytructViewDynamic or, when the service has no entries, shows the no-details
 * text and hides the share button. Each entry's type string picks the layout: a video, a title, a
 * description, an image, or an image with an external link. Unknown types add nothing. The share
 * button, the video play icon and the link icon start another screen; the play and link icons
 * first set the inherited iamInApp flag.
 */
package com.zenlavel.ooredoo4g.ui.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.Presentation;
import com.zenlavel.ooredoo4g.data.model.Services;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.QuatGApplication;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache.ImageCacheManager;
import com.zenlavel.ooredoo4g.tools.ShareSN;
import com.zenlavel.ooredoo4g.tools.Utils;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;

public class DetailsServciesActivity extends ActivityForSynchronize implements View.OnClickListener {
    private LinearLayout linearLayout;
    /**
     * The model received through the intent; every built view and click handler reads it, so it
     * must be set before consytructViewDynamic runs.
     */
    private Services service;
    /**
     * Shared loader taken from the cache manager singleton and handed to each NetworkImageView
     * created here.
     */
    private ImageLoader imageLoader;
    private Utils utils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_servcies);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleToolbar = (TextView) findViewById(R.id.titleToolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        utils=new Utils(this);
        imageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        // getSerializableExtra returns null when the "service" extra is absent, so callers must
        // always supply it or the next line fails.
        service = (Services) getIntent().getSerializableExtra("service");
        titleToolbar.setText(service.getServicesDesig());
        TypeFace.setOoredoo(titleToolbar, 15, TypeStyle.BOLD);

        linearLayout = (LinearLayout) findViewById(R.id.big_container);

        NestedScrollView nestedScrollView=(NestedScrollView)findViewById(R.id.nestedScrollView);
        FloatingActionButton fb=(FloatingActionButton)findViewById(R.id.fab);

                 TextView noDetails = (TextView) findViewById(R.id.no_details);
        TypeFace.setOoredoo(noDetails, 15, TypeStyle.REGULAR);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // The service header image is also added only inside consytructViewDynamic, so a service
        // with zero entries shows neither the image nor the share button.
        if (service.getPresentationArrayList().size() > 0) {
            consytructViewDynamic();
        } else {
            noDetails.setVisibility(View.VISIBLE);
            // INVISIBLE hides the button but keeps its space in the layout, and the listener set
            // below has no visible target to be tapped.
            fb.setVisibility(View.INVISIBLE);
        }
        // Runs after the views are added so the screen opens at the top of the built content.
        nestedScrollView.pageScroll(NestedScrollView.FOCUS_UP);
        // Set in both branches; onClick dispatches on the view id, so this activity can serve as
        // the listener for more views.
        fb.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        QuatGApplication.getInstance().trackScreenView("Détails Services");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Closes this screen and returns to whatever activity is below it in the back
                // stack.
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void onClick(View v) {
        // Only the share button is handled; clicks from any other view id fall through and do
        // nothing.
        switch (v.getId()){
            case R.id.fab:
                ShareSN shareSN = new ShareSN(this);
                // Passes the service's share link and its name to ShareSN at click time, so it
                // always uses the service loaded in onCreate.
                shareSN.share(service.getServicesLienPartage(), service.getServicesDesig());
                break;

        }
    }


    /**
     * filter presentation depending on her type and make a view container for every one from them after show the presentation into the LinearLayout
     */
    public void consytructViewDynamic() {
        // fait view de  the servcie image !!
        if (!service.getServicesImageUrl().equals("")) {
            // Reached only for a non-empty service image URL. Inflating with a null parent drops
            // the layout attributes of the item's root, so the container's default layout params
            // are used when it is added.
            View view = getLayoutInflater().inflate(R.layout.item_image_services, null);
            NetworkImageView imagePresentation = (NetworkImageView) view.findViewById(R.id.container_Image);
            imagePresentation.setImageUrl(service.getServicesImageUrl(), imageLoader);
            linearLayout.addView(view);
        }
        // end faite the view of the service image

        for (int i = 0; i < service.getPresentationArrayList().size(); i++) {
            // presentation content dynamique view
            switch (service.getPresentationArrayList().get(i).getPresentation_type_champ()) {
                // Types are matched as exact strings, so a value such as "6" or " 1" matches no
                // case and that entry adds no view.
                case "1":
                    // make view video presentation include the url video
                    View view1 = getLayoutInflater().inflate(R.layout.item_video_presentation, null);
                    NetworkImageView startImageVideo = (NetworkImageView) view1.findViewById(R.id.image_representative_video);
                    // No image URL is ever set on this view, so the drawable set here is what
                    // stands in for the video thumbnail.
                    startImageVideo.setDefaultImageResId(R.drawable.bg_video);
                    TextView titleVideo=(TextView)view1.findViewById(R.id.title_video);
                    // The video title comes from the entry's image-name field, not from its text
                    // field.
                    titleVideo.setText(service.getPresentationArrayList().get(i).getPresentation_nom_champ_image());
                    TypeFace.setOoredoo(titleVideo, 15, TypeStyle.BOLD);
                    ImageView playVideo = (ImageView) view1.findViewById(R.id.play_video);
                    // The anonymous listener can only capture a final local, so each entry keeps
                    // its own index copy; with three videos at positions 0, 2 and 5, each play
                    // icon opens the URL of its own entry.
                    final int videoIndex = i;
                    playVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iamInApp=true;
                            Intent intent = new Intent(DetailsServciesActivity.this, FullScreenVideoActivity.class);
                            // The entry is looked up again by index when clicked, and its
                            // url_champ_type value is passed to the full-screen player as
                            // "url_video".
                            intent.putExtra("url_video", service.getPresentationArrayList().get(videoIndex).getPresentation_url_champ_type());
                            startActivity(intent);
                        }
                    });
                    linearLayout.addView(view1);

                    break;
                // Type "2" is a heading: centred, black and bold, with the entry's text field as
                // its content.
                case "2":
                    View view2 = getLayoutInflater().inflate(R.layout.item_title_presentation, null);
                    TextView titlePresentation = (TextView) view2.findViewById(R.id.title_presentation);
                    titlePresentation.setTextColor(ContextCompat.getColor(this, R.color.black));
                    titlePresentation.setGravity(Gravity.CENTER);
                    TypeFace.setOoredoo(titlePresentation, 15, TypeStyle.BOLD);
                    titlePresentation.setText(service.getPresentationArrayList().get(i).getPresentation_text_champ());
                    Log.i("teeeeetx", service.getPresentationArrayList().get(i).getPresentation_text_champ());

                    linearLayout.addView(view2);

                    break;
                // Type "3" is body text, set in a smaller regular style (13 against 15 for
                // headings) from the same text field.
                case "3":
                    View view3 = getLayoutInflater().inflate(R.layout.item_description_presentation, null);
                    TextView descriptionPresentation = (TextView) view3.findViewById(R.id.container_text);
                    TypeFace.setOoredoo(descriptionPresentation, 13, TypeStyle.REGULAR);
                    descriptionPresentation.setText(service.getPresentationArrayList().get(i).getPresentation_text_champ());
                    Log.i("teeeeext", service.getPresentationArrayList().get(i).getPresentation_text_champ());
                    linearLayout.addView(view3);

                    break;
                // Type "4" is a plain image loaded from the entry's url_champ_image through the
                // shared loader.
                case "4":
                    View view4 = getLayoutInflater().inflate(R.layout.item_image_presentation, null);
                    NetworkImageView imagePresentation = (NetworkImageView) view4.findViewById(R.id.container_Image);
                    imagePresentation.setImageUrl(service.getPresentationArrayList().get(i).getPresentation_url_champ_image(), imageLoader);
                    linearLayout.addView(view4);

                    break;
                // Type "5" shows an image with the service name beside it; tapping the logo opens
                // the entry's link.
                case "5":
                    View view5 = getLayoutInflater().inflate(R.layout.item_image_url_presentation, null);
                    NetworkImageView imageUrlPresentation = (NetworkImageView) view5.findViewById(R.id.container_Image_url);
                    TextView downloadTextView=(TextView)view5.findViewById(R.id.download_text);
                    TextView nameService=(TextView)view5.findViewById(R.id.service_name);
                    ImageView logoAndroid=(ImageView)view5.findViewById(R.id.logo_android);
                    TypeFace.setOoredoo(downloadTextView, 15, TypeStyle.REGULAR);
                    TypeFace.setOoredoo(nameService, 15, TypeStyle.REGULAR);
                    nameService.setText(service.getServicesDesig());
                    imageUrlPresentation.setImageUrl(service.getPresentationArrayList().get(i).getPresentation_url_champ_image(), imageLoader);
                    final int linkIndex = i;
                    logoAndroid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iamInApp=true;
                            // The link is parsed only when tapped. ACTION_VIEW lets the system
                            // pick an app for the URI; if no installed app handles it,
                            // startActivity throws ActivityNotFoundException.
                            Uri uri = Uri.parse(service.getPresentationArrayList().get(linkIndex).getPresentation_url_champ_type());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });
                    linearLayout.addView(view5);

                    break;
            }
            // end presentation content dynamiqueview
        }
    }



}
