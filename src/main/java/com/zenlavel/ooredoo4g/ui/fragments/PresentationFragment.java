/*
 * Reads presentation.json through Utils, parses it with JsonParser into Presentation records, and
 * builds the screen by inflating one row per record into the vertical container, choosing the row
 * layout from the record's type code. Video rows show a default image and a play button that opens
 * FullScreenVideoActivity with the record's URL. Image rows load their picture through Volley's
 * shared ImageLoader, and type 5 rows add a logo that opens the record's URL with ACTION_VIEW. The
 * videoElements list is shared by the scroll listener, onResume and onPause: they hide each
 * entry's media controller, restore and start its playback position, or save it and pause.
 */
package com.zenlavel.ooredoo4g.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.Presentation;
import com.zenlavel.ooredoo4g.data.model.VideoElement;
import com.zenlavel.ooredoo4g.data.parsers.JsonParser;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.QuatGApplication;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache.ImageCacheManager;
import com.zenlavel.ooredoo4g.tools.Utils;
import com.zenlavel.ooredoo4g.tools.helper.JustifiedTextView;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;
import com.zenlavel.ooredoo4g.ui.activitys.ActivityForSynchronize;
import com.zenlavel.ooredoo4g.ui.activitys.FullScreenVideoActivity;

import java.util.ArrayList;

public class PresentationFragment extends Fragment {

    /**
     * Starts as an empty list, so the build loop adds no rows when presentation.json cannot be
     * read.
     */
    private ArrayList<Presentation> presentationArrayList = new ArrayList<>();
    private LinearLayout linearLayout;
    private com.zenlavel.ooredoo4g.tools.Utils utils;
    private ArrayList<VideoElement> videoElements;
    private ArrayList<MediaController> mediaControllers;
    private ImageLoader imageLoader;
    private ProgressBar progressBar;

    public PresentationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PresentationFragment.
     */
    public static PresentationFragment newInstance(String param1, String param2) {
        PresentationFragment fragment = new PresentationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are created here because onCreateView needs them; the image loader comes
        // from the ImageCacheManager singleton, so cached images are shared with the rest of the
        // app.
        utils = new Utils(getActivity());
        imageLoader = ImageCacheManager.INSTANCE.getImageLoader();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_presentation, container, false);

        /*get list of presentation */
        if (utils.getStringFromFile("presentation.json") != null)
            presentationArrayList = new JsonParser().getListPresentation(utils.getStringFromFile("presentation.json"));


        linearLayout = (LinearLayout) rootView.findViewById(R.id.big_container);
        NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.nestedScrollView);
        // Recreated on every view creation, so the lifecycle loops and the scroll listener always
        // work on this view's list.
        videoElements = new ArrayList<VideoElement>();

        // On any scroll change, every media controller in videoElements is hidden so it does not
        // stay over content that has moved.
        nestedScrollView.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        if (videoElements != null) {
                            for (VideoElement videoElement : videoElements)
                                videoElement.getMediaController().hide();
                        }
                    }
                });

        // Must run after linearLayout is assigned and the list is parsed, because it appends rows
        // to that container in list order.
        consytructViewDynamic();


        // FOCUS_UP pages the scroll view toward its top after the rows have been added.
        nestedScrollView.pageScroll(NestedScrollView.FOCUS_UP);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        QuatGApplication.getInstance().trackScreenView("Présentation");
        // Seeking before start resumes each video from the position onPause saved, not from the
        // beginning.
        for (VideoElement videoElement : videoElements) {
            videoElement.getVideoView().seekTo(videoElement.getPostion());
            videoElement.getVideoView().start();
        }

    }


    @SuppressWarnings("deprecation")
    @Override
    public void onPause() {
        super.onPause();
        // The current position is stored before pausing so that onResume can seek back to it.
        for (VideoElement videoElement : videoElements) {
            Log.d("videoElement ", videoElement.getVideoView().getCurrentPosition() + "");
            videoElement.setPostion(videoElement.getVideoView().getCurrentPosition());
            videoElement.getVideoView().pause();
        }

        Log.d("onPause", "oui");
    }


    /**
     * Walks the records in order, so rows appear in JSON order. Type codes are compared as
     * strings: "1" video, "2" title, "3" text, "4" image, "5" image with link. Any other code
     * reaches default and adds nothing. Each row is inflated with no parent and then appended with
     * addView, so the LinearLayout supplies the row's layout params.
     */
    public void consytructViewDynamic() {
        /*
            1 => video
            2 => title text
            3 => simple text
            4 => image
            5 => image + url external
         */
        for (int i = 0; i < presentationArrayList.size(); i++) {
            switch (presentationArrayList.get(i).getPresentation_type_champ()) {
                case "1":
                    View view = getActivity().getLayoutInflater().inflate(R.layout.item_video_presentation, null);
                    final NetworkImageView startImageVideo = (NetworkImageView) view.findViewById(R.id.image_representative_video);
                    TextView titleVideo = (TextView) view.findViewById(R.id.title_video);
                    // The video title comes from the record's image-name field, not from its text
                    // field.
                    titleVideo.setText(presentationArrayList.get(i).getPresentation_nom_champ_image());

                    TypeFace.setOoredoo(titleVideo, 15, TypeStyle.BOLD);
                    // Only a default drawable is set here; this view is given no image URL.
                    startImageVideo.setDefaultImageResId(R.drawable.bg_video);
                    ImageView playVideo = (ImageView) view.findViewById(R.id.play_video);

                    // Copies i into a final local so the click listener can read the same record
                    // later, when the click happens.
                    final int index = i;
                    playVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sets the shared ActivityForSynchronize.iamInApp flag before starting
                            // another activity of the app; the marque and prix buttons in
                            // ProduitFragment do the same.
                            ActivityForSynchronize.iamInApp=true;
                            Intent intent = new Intent(getActivity(), FullScreenVideoActivity.class);
                            // The video URL is passed under the "url_video" key and is taken from
                            // the record's type URL field.
                            intent.putExtra("url_video", presentationArrayList.get(index).getPresentation_url_champ_type());
                            startActivity(intent);
                        }
                    });
                    linearLayout.addView(view);

                    break;
                case "2":
                    View view2 = getActivity().getLayoutInflater().inflate(R.layout.item_title_presentation, null);
                    TextView titlePresentation = (TextView) view2.findViewById(R.id.title_presentation);
                    TypeFace.setOoredoo(titlePresentation, 15, TypeStyle.BOLD);

                    titlePresentation.setText(presentationArrayList.get(i).getPresentation_text_champ());
                    Log.i("teeeeetx", presentationArrayList.get(i).getPresentation_text_champ());

                    linearLayout.addView(view2);
                    break;
                case "3":
                    View view3 = getActivity().getLayoutInflater().inflate(R.layout.item_description_presentation, null);
                    JustifiedTextView descriptionPresentation = (JustifiedTextView) view3.findViewById(R.id.container_text);
                    TypeFace.setOoredoo(descriptionPresentation, 13, TypeStyle.REGULAR);
                    descriptionPresentation.setText(presentationArrayList.get(i).getPresentation_text_champ());
                    Log.i("teeeeext", presentationArrayList.get(i).getPresentation_text_champ());
                    linearLayout.addView(view3);
                    break;
                case "4":
                    View view4 = getActivity().getLayoutInflater().inflate(R.layout.item_image_presentation, null);
                    NetworkImageView imagePresentation = (NetworkImageView) view4.findViewById(R.id.container_Image);
                    // NetworkImageView fetches the image through the shared loader and shows it
                    // when it arrives.
                    imagePresentation.setImageUrl(presentationArrayList.get(i).getPresentation_url_champ_image(), imageLoader);
                    linearLayout.addView(view4);

                    break;

                case "5":
                    // Type 5 shows an image plus a logo button. Clicking the logo parses the
                    // record's type URL into a Uri and sends an ACTION_VIEW intent, which lets
                    // whichever app handles that URI open it.
                    View view5 = getActivity().getLayoutInflater().inflate(R.layout.item_image_url_presentation, null);

                    NetworkImageView imageUrlPresentation = (NetworkImageView) view5.findViewById(R.id.container_Image_url);
                    imageUrlPresentation.setImageUrl(presentationArrayList.get(i).getPresentation_url_champ_image(), imageLoader);

                    final int index5 = i;
                    TextView serviceName=(TextView) view5.findViewById(R.id.service_name);




                    ImageView logoAndroid =  (ImageView) view5.findViewById(R.id.logo_android);
                    TextView downloadTextView = (TextView) view5.findViewById(R.id.download_text);
                    TypeFace.setOoredoo(downloadTextView, 15, TypeStyle.REGULAR);

                    logoAndroid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Uri uri = Uri.parse(presentationArrayList.get(index5).getPresentation_url_champ_type());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });

                    linearLayout.addView(view5);

                    break;

                default:
                    break;
            }
        }


    }


}
