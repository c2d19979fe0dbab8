/*
 * Bundles a VideoView, its MediaController and an int postion into one object so they can be
 * stored and looked up together. Unlike the other model classes it is not Serializable, and it
 * holds Android view objects.
 */
package com.zenlavel.ooredoo4g.data.model;

import android.widget.MediaController;
import android.widget.VideoView;

public class VideoElement {

    private VideoView videoView ;
    private MediaController mediaController;
    private int postion;

    /**
     * Leaves both views null and postion at 0 until the setters run.
     */
    public VideoElement() {
    }

    public VideoElement(VideoView videoView, MediaController mediaController, int postion) {
        this.videoView = videoView;
        this.mediaController = mediaController;
        this.postion = postion;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    public MediaController getMediaController() {
        return mediaController;
    }

    public void setMediaController(MediaController mediaController) {
        this.mediaController = mediaController;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
