/*
 * Binds one RecyclerView list that first shows each URL of a plain image list and then one card
 * per SubSousForfait. Adapter positions are split between the two lists by the image count. Cards
 * load their image through the shared Volley ImageLoader. On tap, a card either opens
 * DetailForfaitActivity1 with the entry as a Parcelable extra or shows a dialog built by Utils,
 * depending on the entry's details string. Both branches first set the static
 * ActivityForSynchronize.iamInApp flag.
 */
package com.zenlavel.ooredoo4g.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.SubSousForfait;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache.ImageCacheManager;
import com.zenlavel.ooredoo4g.tools.Utils;
import com.zenlavel.ooredoo4g.ui.activitys.ActivityForSynchronize;
import com.zenlavel.ooredoo4g.ui.activitys.DetailForfaitActivity1;

import java.util.List;

public class SubSousForfaitAdapter extends RecyclerView.Adapter<SubSousForfaitAdapter.SubSousForfaitViewHolder> {

    private List<SubSousForfait> subsousForfaits;
    private Context context;
    private ImageLoader imageLoader;
    /**
     * Leading image URLs; their count is the offset subtracted from a position to index the
     * forfait list.
     */
    private List<String> imageList;

    public SubSousForfaitAdapter(List<String> imageList, List<SubSousForfait> subSousForfaits, Context context) {

        this.subsousForfaits = subSousForfaits;
        this.context = context;

        this.imageList = imageList;

        imageLoader = ImageCacheManager.INSTANCE.getImageLoader();

    }

    @Override
    public SubSousForfaitViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_sub_sous_forfait, viewGroup, false);

        return new SubSousForfaitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubSousForfaitViewHolder holder, final int position) {

        // the images come first, followed by the sub-forfait cards
        if (position < imageList.size()) {
            // Both views are set each time because a reused holder may have shown the other kind
            // of row.
            holder.networkImageView.setVisibility(View.VISIBLE);
            holder.itemCard.setVisibility(View.GONE);

            holder.networkImageView.setImageUrl(imageList.get(position), imageLoader);
        } else {
            holder.networkImageView.setVisibility(View.GONE);
            holder.itemCard.setVisibility(View.VISIBLE);

            // With two images and three forfaits there are five rows, and position 3 maps to
            // subsousForfaits index 1.
            holder.imageSubSousForfait.setImageUrl(subsousForfaits.get(position - imageList.size()).getUrlSubSouForfait(), imageLoader);

            // The click handler recomputes the same index from the captured position, so it
            // assumes the image list size has not changed since binding.
            holder.itemCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ActivityForSynchronize.iamInApp = true;

                    // Details "1" opens DetailForfaitActivity1 with from set to "1" and the
                    // payload under subsousForfait, where SousForfaitAdaper uses "0" and
                    // sousForfait; any other value shows a dialog with the designation and the
                    // details list.
                    if (subsousForfaits.get(position - imageList.size()).getDetailsSubSouForfait().equals("1")) {
                        Intent intent = new Intent(context, DetailForfaitActivity1.class);
                        intent.putExtra("subsousForfait", (Parcelable) subsousForfaits.get(position - imageList.size()));
                        intent.putExtra("from", "1");
                        context.startActivity(intent);
                    } else {
                        ActivityForSynchronize.iamInApp = true;
                        // A new dialog helper is created from the stored context on each tap.
                        Utils utils = new Utils(context);
                        utils.showDialog(subsousForfaits.get(position - imageList.size()).getDesgnationSubSouForfait(), subsousForfaits.get(position - imageList.size()).getDetailsSousForfaitList());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the sum of both lists, matching the split in onBindViewHolder.
        return subsousForfaits.size() + imageList.size();
    }

    public class SubSousForfaitViewHolder extends RecyclerView.ViewHolder {

        public NetworkImageView imageSubSousForfait;
        public NetworkImageView networkImageView;
        public CardView itemCard;

        /**
         * imageSubSousForfait sits inside the card, while networkImageView is the standalone view
         * used for the leading image rows.
         */
        public SubSousForfaitViewHolder(View itemView) {
            super(itemView);
            itemCard = (CardView) itemView.findViewById(R.id.cv);
            imageSubSousForfait = (NetworkImageView) itemView.findViewById(R.id.image_sous_forfaits);
            networkImageView = (NetworkImageView) itemView.findViewById(R.id.image_sub_sous_forfait);
        }
    }
}
