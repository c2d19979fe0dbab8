/*
 * Binds a list of Produit records to card rows in a RecyclerView, showing image, designation,
 * capacity and a price split at the letter D into a main figure and a superscript remainder. Rows
 * read from produits. filter points produits at a subset collected in arrayList, and initialize
 * points it back at the constructor's list, each followed by notifyDataSetChanged so the view
 * redraws. Tapping a card opens DetailsProduitActivity with the tapped Produit as the "produit"
 * extra. Images load through the shared Volley ImageLoader from ImageCacheManager.
 */
package com.zenlavel.ooredoo4g.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.Produit;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache.ImageCacheManager;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;
import com.zenlavel.ooredoo4g.ui.activitys.ActivityForSynchronize;
import com.zenlavel.ooredoo4g.ui.activitys.DetailsProduitActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * CUstum Adapter
 */
public class ProduitAdapter extends RecyclerView.Adapter<ProduitAdapter.PruduitViewHolder> {

    /**
     * Collects the matches built by filter and is emptied only by initialize.
     */
    public List<Produit> arrayList;
    List<Produit> produits;
    /**
     * Keeps the constructor's list so initialize can restore the unfiltered view; it is the same
     * list object, not a copy.
     */
    List<Produit> produitsFirstList;
    Context context;
    private ImageLoader imageLoader;
    /**
     * These four are scratch values, rewritten on every bind and only meaningful inside
     * onBindViewHolder.
     */
    private String firstPortionNormalPrice;
    private String firstPortionPromoPrice;
    private String secondPortionNormalPrice;
    private String secondPortionPromoPrice;

    public ProduitAdapter(Context context, List<Produit> produits) {
        this.produits = produits;
        produitsFirstList = produits;
        this.context = context;
        imageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        this.arrayList = new ArrayList<>();
    }


    @Override
    public PruduitViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.produit_item, viewGroup, false);

        PruduitViewHolder pvh = new PruduitViewHolder(v);

        return pvh;


    }

    @Override
    public void onBindViewHolder(PruduitViewHolder holder, final int position) {

        //set item values
        holder.produit_img.setImageUrl(produits.get(position).getImageUrl(), imageLoader);

        holder.produit_title.setText(produits.get(position).getDesignation());

        // Both price strings must contain "D" with text after it, e.g. "12D500" splits into "12"
        // and "500". Without a second piece, index 1 throws ArrayIndexOutOfBoundsException, and
        // split drops a trailing empty piece, so "12D" throws as well.
        String[] normalPrice = produits.get(position).getPrixNormal().split("D");

        firstPortionNormalPrice = normalPrice[0];
        secondPortionNormalPrice = normalPrice[1];


        String[] promoPrice = produits.get(position).getPrixPromo().split("D");

        firstPortionPromoPrice = promoPrice[0];
        secondPortionPromoPrice = promoPrice[1];


        // A promo flag of "1" shows the normal price struck out beside the promo price. Any other
        // value hides the old-price views and shows the normal price as the current one. INVISIBLE
        // keeps their space in the layout. Both branches set visibility because a recycled holder
        // keeps the previous row's state.
        if (produits.get(position).getPromo().equals("1")) {
            holder.produitOldPrice.setVisibility(View.VISIBLE);
            holder.produitOldPrice.setText(firstPortionNormalPrice);
            holder.powerOldPrice.setVisibility(View.VISIBLE);
            // The D removed by split is put back inside a superscript, so "12D500" renders as 12
            // followed by a raised D500.
            holder.powerOldPrice.setText(Html.fromHtml("<sup>" + "D" + secondPortionNormalPrice + "</sup>"));
            holder.produit_price.setText(firstPortionPromoPrice);
            holder.powerPrice.setText(Html.fromHtml("<sup>" + "D" + secondPortionPromoPrice + "</sup>"));
        } else {
            holder.produitOldPrice.setVisibility(View.INVISIBLE);
            holder.powerOldPrice.setVisibility(View.INVISIBLE);
            holder.produit_price.setText(firstPortionNormalPrice);
            holder.powerPrice.setText(Html.fromHtml("<sup>" + "D" + secondPortionNormalPrice + "</sup>"));
        }
        holder.ziseGo.setText(produits.get(position).getCapacite());


        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityForSynchronize.iamInApp = true;

                Intent intent = new Intent(context, DetailsProduitActivity.class);
                // putExtra accepts the Produit only as a Serializable or Parcelable, so the
                // details screen receives it under the key "produit".
                intent.putExtra("produit", produits.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts whichever list produits currently points to, so after filter it is the number of
        // matches.
        return produits.size();
    }

    /**
     * An empty marque filters by intervalle alone, an empty intervalle filters by marque alone,
     * and otherwise both must match exactly. Matches are appended to arrayList, which then becomes
     * the displayed list.
     */
    public void filter(String marque, String intervalle) {

        for (int i = 0; i < produits.size(); i++) {
            if (marque.equals("")) {

                if (produits.get(i).getProduitIntervalle().equals(intervalle))
                    arrayList.add(produits.get(i));

            } else if (intervalle.equals("")) {

                if (produits.get(i).getMarqueDesignation().equals(marque))
                    arrayList.add(produits.get(i));

            } else {

                if (produits.get(i).getMarqueDesignation().equals(marque) && produits.get(i).getProduitIntervalle().equals(intervalle)) {
                    arrayList.add(produits.get(i));
                }
            }
        }

        produits = arrayList;
        notifyDataSetChanged();

    }

    /**
     * Empties the collected matches and points produits back at the constructor's list, undoing
     * filter.
     */
    public void initialize() {
        arrayList.clear();
        produits = produitsFirstList;

        notifyDataSetChanged();
    }

    /**
     * Finds the row views once and applies fonts and strike-through here, so binding only sets
     * text, images and visibility.
     */
    public static class PruduitViewHolder extends RecyclerView.ViewHolder {

        CardView cv;
        TextView produit_title;
        TextView produit_price;
        TextView produitOldPrice;
        TextView powerOldPrice;
        TextView ziseGo;
        TextView powerPrice;
        NetworkImageView produit_img;

        PruduitViewHolder(View itemView) {
            super(itemView);

            cv = (CardView) itemView.findViewById(R.id.cv);
            produit_title = (TextView) itemView.findViewById(R.id.produit_title);

            ziseGo = (TextView) itemView.findViewById(R.id.ziseGo);

            produit_price = (TextView) itemView.findViewById(R.id.produit_price);
            produitOldPrice = (TextView) itemView.findViewById(R.id.oldPrice);
            powerOldPrice = (TextView) itemView.findViewById(R.id.poweroldPrice);
            // Both old-price views get the strike-through flag, marking them as the crossed-out
            // previous price.
            powerOldPrice.setPaintFlags(produitOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            powerPrice = (TextView) itemView.findViewById(R.id.power);

            produitOldPrice.setPaintFlags(produitOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            produit_img = (NetworkImageView) itemView.findViewById(R.id.produit_img);
            // Shown until the network image loads, or in its place if loading fails.
            produit_img.setDefaultImageResId(R.drawable.photo_vide_produit);

            TypeFace.setOoredoo(produit_title, 16, TypeStyle.BOLD);
            TypeFace.setOoredoo(produit_price, 18, TypeStyle.BOLD);
            TypeFace.setOoredoo(powerPrice, 13, TypeStyle.BOLD);
            TypeFace.setOoredoo(produitOldPrice, 15, TypeStyle.BOLD);
            TypeFace.setOoredoo(powerOldPrice, 12, TypeStyle.BOLD);
            TypeFace.setOoredoo(ziseGo, 15, TypeStyle.BOLD);
        }
    }
}
