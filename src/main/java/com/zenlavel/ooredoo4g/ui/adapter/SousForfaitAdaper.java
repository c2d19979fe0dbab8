/*
 * Binds a list of SousForfait entries into RecyclerView rows, each holding an image card and an
 * image slider. A null entry becomes the slider row, which pages through a separate list of image
 * URLs. Every other entry becomes a tappable card showing its representative image. Tapping a card
 * sets the static ActivityForSynchronize.iamInApp flag and opens one of two detail screens, chosen
 * by the entry's details string, with the entry passed as a Parcelable extra. Images load through
 * the shared Volley ImageLoader from ImageCacheManager.
 */
package com.zenlavel.ooredoo4g.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.SousForfait;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache.ImageCacheManager;
import com.zenlavel.ooredoo4g.ui.activitys.ActivityForSynchronize;
import com.zenlavel.ooredoo4g.ui.activitys.DetailForfaitActivity;
import com.zenlavel.ooredoo4g.ui.activitys.DetailForfaitActivity1;

import java.util.List;

public class SousForfaitAdaper extends RecyclerView.Adapter<SousForfaitAdaper.SousForfaitViewHolder> {

    private List<SousForfait> sousForfaits;
    private Context context;
    private ImageLoader imageLoader;
    /**
     * URLs for the slider row; they are read only when a null entry is bound, and an empty list
     * hides the slider.
     */
    private List<String> listImagesForfait;

    public SousForfaitAdaper(List<SousForfait> sousForfaits, Context context, List<String> listImages) {

        this.sousForfaits = sousForfaits;
        this.context = context;
        this.imageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        this.listImagesForfait = listImages;

    }

    @Override
    public SousForfaitViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_sous_forfait, viewGroup, false);

        return new SousForfaitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SousForfaitViewHolder holder, final int position) {

        // a null entry stands for the image slider row
        if (sousForfaits.get(position) != null) {

            // Both views are set on every bind because a holder used for the slider row may later
            // be reused for a card, and the reverse.
            holder.viewPager.setVisibility(View.GONE);
            holder.itemCard.setVisibility(View.VISIBLE);
            holder.imageSousForfait.setImageUrl(sousForfaits.get(position).getSousForfaitsImagePresentative(), imageLoader);

            // The listener captures the bound position and looks the entry up again when tapped.
            holder.itemCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ActivityForSynchronize.iamInApp = true;

                    // Details value "1" opens DetailForfaitActivity; any other value opens
                    // DetailForfaitActivity1 with from set to "0", so an entry whose details are
                    // "2" goes to DetailForfaitActivity1.
                    if (sousForfaits.get(position).getSousForfaitDetails().equals("1")) {
                        Intent intent = new Intent(context, DetailForfaitActivity.class);
                        // The cast requires SousForfait to implement Parcelable, otherwise the tap
                        // throws ClassCastException.
                        intent.putExtra("sousForfait", (Parcelable) sousForfaits.get(position));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, DetailForfaitActivity1.class);
                        intent.putExtra("sousForfait", (Parcelable) sousForfaits.get(position));
                        intent.putExtra("from", "0");
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            Log.e("hereeee", "hereeeeeeeeeeee");
            holder.itemCard.setVisibility(View.GONE);

            if (listImagesForfait.size() > 0) {
                holder.viewPager.setVisibility(View.VISIBLE);
                // A new pager adapter is built on each bind of the slider row and fed the same URL
                // list and context.
                ListImageAdapter listImageAdapter = new ListImageAdapter();
                listImageAdapter.setListImages(listImagesForfait);
                listImageAdapter.setContext(context);
                holder.viewPager.setAdapter(listImageAdapter);
            } else {
                // With no images the null row shows neither the card nor the slider, leaving an
                // empty row.
                holder.viewPager.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null slider entries are counted too, since each occupies a row.
        return sousForfaits.size();
    }

    public class SousForfaitViewHolder extends RecyclerView.ViewHolder {

        public NetworkImageView imageSousForfait;
        public CardView itemCard;
        public ViewPager viewPager;

        public SousForfaitViewHolder(View itemView) {
            super(itemView);
            itemCard = (CardView) itemView.findViewById(R.id.cv);
            imageSousForfait = (NetworkImageView) itemView.findViewById(R.id.image_sous_forfaits);
            viewPager = (ViewPager) itemView.findViewById(R.id.list_images_forfaits);
        }
    }
}
