/*
 * One RecyclerView shows a block of images followed by a block of SubSousForfait cards. Positions
 * below imageList.size() show the image at that URL; later positions show the listChoice entry at
 * position minus the image count. Every row layout holds both an image view and a card, and
 * binding shows one and hides the other. Tapping a card sets ActivityForSynchronize.iamInApp and
 * opens a dialog through Utils with the entry's designation and its details list.
 */
package com.zenlavel.ooredoo4g.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.SubSousForfait;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache.ImageCacheManager;
import com.zenlavel.ooredoo4g.tools.Utils;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;
import com.zenlavel.ooredoo4g.ui.activitys.ActivityForSynchronize;

import java.util.List;

public class ListSubSousForfaitAdapter extends RecyclerView.Adapter<ListSubSousForfaitAdapter.ChoiceViewHolder>  {

    private Context context;
    private List<SubSousForfait> listChoice;
    private List<String> imageList;
    private ImageLoader imageLoader;


    /**
     * Neither list is copied; the image count also fixes the offset used to index listChoice.
     */
    public ListSubSousForfaitAdapter(Context context, List<SubSousForfait> listChoice,List<String> imageList) {
        this.context = context;
        this.listChoice = listChoice;
        this.imageList=imageList;
        imageLoader = ImageCacheManager.INSTANCE.getImageLoader();
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list_sub_sousforfait, viewGroup, false);
        ChoiceViewHolder pvh = new ChoiceViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, final int position) {

        // Example with 2 image URLs and 3 entries: positions 0 and 1 are images, and positions 2,
        // 3 and 4 show entries 0, 1 and 2.
        if(position < imageList.size()){
            // Both visibilities are set on each bind because a recycled holder may last have shown
            // the other kind of row.
            holder.networkImageView.setVisibility(View.VISIBLE);
            holder.card.setVisibility(View.GONE);
            holder.networkImageView.setImageUrl(imageList.get(position),imageLoader);
        }else{
            holder.networkImageView.setVisibility(View.GONE);
            holder.card.setVisibility(View.VISIBLE);

            // Subtracting the image count maps the adapter position back to an index in
            // listChoice.
            holder.title.setText(listChoice.get(position-imageList.size()).getDesgnationSubSouForfait());
            // Only card rows get a listener; in image rows the card is GONE, so it cannot receive
            // taps.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityForSynchronize.iamInApp = true;
                    // The entry index is worked out again from the captured position when the tap
                    // happens, using the same offset as the title.
                    new Utils(context).showDialog(listChoice.get(position -  imageList.size()).getDesgnationSubSouForfait(),listChoice.get(position - imageList.size()).getDetailsSousForfaitList());
                }
            });
        }
    }

    @Override
    public int getItemCount () {
        // Images and entries share one position range, so the total is the sum of both list sizes.
        return listChoice.size()+imageList.size();
    }

    public static class ChoiceViewHolder extends RecyclerView.ViewHolder {

        CardView card ;
        TextView title ;
        NetworkImageView networkImageView;

        ChoiceViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.cv);
            title = itemView.findViewById(R.id.title_sub_sous_forfait);
            networkImageView = itemView.findViewById(R.id.networkImageview);
            // The title font is set once per holder.
            TypeFace.setOoredoo(title, 15, TypeStyle.REGULAR);
        }
    }
}
