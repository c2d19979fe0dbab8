/*
 * Binds a list of Presentation items into RecyclerView rows, each inflated from one layout that
 * holds a video view, a title, a text block and two network images. onBindViewHolder shows only
 * the view that matches the item's type string, "1" to "5". Images load through the shared Volley
 * ImageLoader, which the constructor takes once from ImageCacheManager. Video rows start playing
 * as soon as their player is prepared. Linked image rows open their target URI through an
 * ACTION_VIEW intent, using the stored context.
 */
package com.zenlavel.ooredoo4g.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.Presentation;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache.ImageCacheManager;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;

import java.util.List;

/**
 * Custom adapter for each datatype
 */
public class PresentationAdapter extends RecyclerView.Adapter<PresentationAdapter.PresentationViewHolder> {

    /**
     * Backing list read on every bind and count; the adapter keeps the caller's list reference, so
     * later changes show only once the RecyclerView is notified.
     */
    private List<Presentation> presentations;
    /**
     * Kept because the media controller and the link intent are created inside bind and click
     * callbacks.
     */
    private Context context;
    private ImageLoader imageLoader;

    /**
     * @param presentations items to display (video, title, text or image)
     */
    public PresentationAdapter(Context context, List<Presentation> presentations) {

        this.presentations = presentations;
        this.context = context;

        // Fetched once so every row shares the same cached loader instead of looking it up per
        // bind.
        imageLoader = ImageCacheManager.INSTANCE.getImageLoader();
    }

    @Override
    public PresentationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params from the XML apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_presentation, viewGroup, false);
        PresentationViewHolder pvh = new PresentationViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(final PresentationViewHolder holder, int position) {

        // Each case sets the visibility of all five views, not just the shown one, because a
        // reused holder may still display the view chosen for an earlier item's type.
        final Presentation presentation = presentations.get(position);

        // A type outside "1" to "5" matches no case, so the reused holder keeps the visibility,
        // content and listener left by its previous binding.
        switch (presentation.getPresentation_type_champ()) {

            // Video row: the source comes from the type-URL field, not the image field.
            case "1":
                holder.videoView.setVisibility(View.VISIBLE);
                holder.title.setVisibility(View.GONE);
                holder.description.setVisibility(View.GONE);
                holder.image.setVisibility(View.GONE);
                holder.imageWithUrl.setVisibility(View.GONE);

                // Setup errors are printed and swallowed, so a bad video row does not stop the
                // rest of the list from binding.
                try {
                    MediaController mediaController = new MediaController(context);
                    mediaController.setAnchorView(holder.videoView);

                    Uri video = Uri.parse(presentation.getPresentation_url_champ_type());

                    holder.videoView.setMediaController(mediaController);
                    holder.videoView.setVideoURI(video);

                    // Playback is started from the prepared callback, so each video row begins
                    // playing once its source has loaded, with no tap needed.
                    holder.videoView.setOnPreparedListener(
                            new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    holder.videoView.start();
                                }
                            });
                } catch (Exception ex) {
                    System.out.println("Video Play Error :" + ex.getMessage());
                }

                break;

            // Title row: the shared text field goes to the bold title view.
            case "2":
                holder.videoView.setVisibility(View.GONE);
                holder.title.setVisibility(View.VISIBLE);
                holder.description.setVisibility(View.GONE);
                holder.image.setVisibility(View.GONE);
                holder.imageWithUrl.setVisibility(View.GONE);
                holder.title.setText(presentation.getPresentation_text_champ());
                break;

            // Text row: the same text field as the title case, shown in the regular description
            // view.
            case "3":
                holder.videoView.setVisibility(View.GONE);
                holder.title.setVisibility(View.GONE);
                holder.description.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                holder.imageWithUrl.setVisibility(View.GONE);
                holder.description.setText(presentation.getPresentation_text_champ());
                break;

            case "4":
                holder.videoView.setVisibility(View.GONE);
                holder.title.setVisibility(View.GONE);
                holder.description.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                holder.imageWithUrl.setVisibility(View.GONE);
                // The reused NetworkImageView is handed the current item's URL and loads it
                // through the shared loader.
                holder.image.setImageUrl(presentation.getPresentation_url_champ_image(), imageLoader);
                break;

            // Linked image row: it shows the image field and, on tap, opens the type-URL field; as
            // the last case it needs no break.
            case "5":
                holder.videoView.setVisibility(View.GONE);
                holder.title.setVisibility(View.GONE);
                holder.description.setVisibility(View.GONE);
                holder.image.setVisibility(View.GONE);
                holder.imageWithUrl.setVisibility(View.VISIBLE);
                holder.imageWithUrl.setImageUrl(presentation.getPresentation_url_champ_image(), imageLoader);
                holder.imageWithUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read at click time from the item captured when the row was
                        // bound.
                        Uri uri = Uri.parse(presentation.getPresentation_url_champ_type());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // ACTION_VIEW lets the system pick the app for the URI; no new-task flag
                        // is added, so the stored context must be able to start activities as it
                        // is.
                        context.startActivity(intent);
                    }
                });
        }

    }

    @Override
    public int getItemCount() {
        return presentations.size();
    }

    /**
     * Looks up the child views once per inflated row, so binds only change visibility and content.
     */
    public static class PresentationViewHolder extends RecyclerView.ViewHolder {

        VideoView videoView;
        TextView title;
        TextView description;
        NetworkImageView image;
        NetworkImageView imageWithUrl;

        PresentationViewHolder(View itemView) {
            super(itemView);
            videoView = (VideoView) itemView.findViewById(R.id.container_video);
            title = (TextView) itemView.findViewById(R.id.container_title);
            description = (TextView) itemView.findViewById(R.id.container_text);
            image = (NetworkImageView) itemView.findViewById(R.id.container_Image);
            imageWithUrl = (NetworkImageView) itemView.findViewById(R.id.container_Image_url);

            // Fonts are applied here, once per holder, rather than on each bind.
            TypeFace.setOoredoo(title, 17, TypeStyle.BOLD);
            TypeFace.setOoredoo(description, 15, TypeStyle.REGULAR);
        }
    }
}
