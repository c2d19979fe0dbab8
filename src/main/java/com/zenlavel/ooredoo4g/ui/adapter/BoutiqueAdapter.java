/*
 * Shows Boutique records as cards in a RecyclerView and opens a detail screen for the tapped one.
 * Every row is drawn from the boutiques field, which filter, initialize and update replace before
 * calling notifyDataSetChanged so the rows redraw. The list given to the constructor is kept in
 * boutiquesFirstList for initialize to restore, and arrayList collects filter matches. The
 * location passed to update goes out with each click as Lat and Long extras.
 */
package com.zenlavel.ooredoo4g.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.Boutique;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;
import com.zenlavel.ooredoo4g.ui.activitys.ActivityForSynchronize;
import com.zenlavel.ooredoo4g.ui.activitys.DetailsBoutiqueActivity;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueAdapter extends RecyclerView.Adapter<BoutiqueAdapter.BoutiqueViewHolder> {

    /**
     * The list currently rendered; getItemCount and onBindViewHolder both read it.
     */
    List<Boutique> boutiques;
    Context context;
    /**
     * Buffer that filter appends matches to; only initialize empties it.
     */
    List<Boutique> arrayList;
    List<Boutique> boutiquesFirstList;
    /**
     * Stays null until update sets it, and clicks then send 0.0 for both coordinates.
     */
    private LatLng latLng;


    public BoutiqueAdapter(Context context, List<Boutique> boutiques) {
        this.boutiques = boutiques;
        this.context = context;
        this.arrayList = new ArrayList<>();
        this.boutiquesFirstList=boutiques;

    }

    @Override
    public BoutiqueAdapter.BoutiqueViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.boutique_item, viewGroup, false);
        BoutiqueViewHolder pvh = new BoutiqueViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(BoutiqueViewHolder holder, final int position) {

        holder.boutiqueDesignation.setText(boutiques.get(position).getBoutiqueDesignation());
        holder.boutiqueAdresse.setText(boutiques.get(position).getBoutiqueAdresse());
        // A distance of 0 hides the label and icon, and INVISIBLE keeps their space in the row. A
        // distance of 2.5 shows as "2.5 Km".
        if (boutiques.get(position).getDistance() != 0) {
            holder.boutiqueDistance.setVisibility(View.VISIBLE);
            holder.boutiqueDistance.setText(boutiques.get(position).getDistance()+" Km");
            holder.iconFly.setVisibility(View.VISIBLE);

        } else {
            holder.boutiqueDistance.setVisibility(View.INVISIBLE);
            holder.iconFly.setVisibility(View.INVISIBLE);

        }
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared flag is raised before the detail screen starts.
                ActivityForSynchronize.iamInApp = true;
                Intent intent = new Intent(context, DetailsBoutiqueActivity.class);
                if(latLng!=null) {
                    intent.putExtra("Lat", latLng.latitude);
                    intent.putExtra("Long", latLng.longitude);
                }else{
                    intent.putExtra("Lat",0.0);
                    intent.putExtra("Long",0.0);
                }
                // position is the one captured at bind time, so it indexes whatever list is
                // current when the card is tapped.
                intent.putExtra("boutique", boutiques.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return boutiques.size();
    }

    public static class BoutiqueViewHolder extends RecyclerView.ViewHolder {

        CardView cv;
        TextView boutiqueDesignation;
        TextView boutiqueAdresse;
        TextView boutiqueDistance;
        ImageView iconFly;


        BoutiqueViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            boutiqueDesignation = itemView.findViewById(R.id.designationBoutique);
            boutiqueAdresse = itemView.findViewById(R.id.adresseBoutique);
            boutiqueDistance = itemView.findViewById(R.id.distanceBoutique);
            iconFly = itemView.findViewById(R.id.ic_fly);
            TypeFace.setOoredoo(boutiqueDesignation, 17, TypeStyle.BOLD);
            TypeFace.setOoredoo(boutiqueAdresse, 15, TypeStyle.REGULAR);
            TypeFace.setOoredoo(boutiqueDistance, 13, TypeStyle.REGULAR);

        }
    }

    /**
     * Narrows the current list, not the constructor one, keeping boutiques whose governorate
     * designation equals the argument exactly; the argument must not be null. Filtering
     * designations "A", "B", "A" by "A" leaves two rows. Call initialize first to filter the full
     * constructor list again.
     */
    public void filter(String gouvernoratDesignation) {
        for (int i = 0; i < boutiques.size(); i++) {
            if (gouvernoratDesignation.equals(boutiques.get(i).getBoutiqueGouvernoratDesignation())) {
                arrayList.add(boutiques.get(i));
            }
        }
        boutiques = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Clearing arrayList keeps the next filter from adding to old matches. This restores the
     * constructor list, even after update replaced it.
     */
    public void initialize(){
        arrayList.clear();
        boutiques=boutiquesFirstList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown list but leaves boutiquesFirstList alone, so a later initialize returns
     * to the constructor list.
     */
    public void update(List<Boutique> list, LatLng latLng) {
       this.boutiques = list;
       this.latLng=latLng;
        notifyDataSetChanged();
    }
}
