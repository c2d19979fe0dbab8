/*
 * Plays the URL from the url_video extra in a VideoView, with playback controls anchored to it,
 * and starts as soon as the screen is created.
 */
package com.zenlavel.ooredoo4g.ui.activitys;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zenlavel.ooredoo4g.R;

/**
 * plays the video of url_video full screen
 */
public class FullScreenVideoActivity extends ActivityForSynchronize {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url_video")));
        // start may be called before the video is prepared; VideoView begins playback once it is
        // ready.
        videoView.start();
    }
}
