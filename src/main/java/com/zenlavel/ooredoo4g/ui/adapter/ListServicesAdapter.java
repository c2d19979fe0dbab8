/*
 * Lists services in a RecyclerView: each row shows an icon loaded from a URL, a title and a short
 * description on an alternating background. The image loader comes once from the shared
 * ImageCacheManager singleton and is handed to each NetworkImageView, so icons go through Volley's
 * request queue and cache. Tapping a row sets the static ActivityForSynchronize.iamInApp flag,
 * then starts DetailsServciesActivity with the tapped Services object as an extra under the key
 * "service".
 */
package com.zenlavel.ooredoo4g.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.Services;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache.ImageCacheManager;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;
import com.zenlavel.ooredoo4g.ui.activitys.ActivityForSynchronize;
import com.zenlavel.ooredoo4g.ui.activitys.DetailsServciesActivity;

import java.util.ArrayList;

public class ListServicesAdapter extends RecyclerView.Adapter<ListServicesAdapter.ServicesViewHolder> {

    private Context context;
    private ArrayList<Services> services;
    /**
     * One loader shared by all rows, so repeated icon URLs are served from the same cache.
     */
    private ImageLoader imageLoader;

    public ListServicesAdapter(Context context, ArrayList<Services> services) {
        this.context = context;
        this.services = services;
        imageLoader = ImageCacheManager.INSTANCE.getImageLoader();
    }

    @Override
    public ServicesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list_services, viewGroup, false);
        ServicesViewHolder pvh = new ServicesViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(ServicesViewHolder holder, final int position) {

        // Final so the click listener created below can capture this row's service.
        final Services service = services.get(position);
        // Giving a recycled NetworkImageView a new URL makes it drop the old image request and
        // load this one.
        holder.logoService.setImageUrl(service.getServiceIconUrl(), imageLoader);
        holder.titleService.setText(service.getServicesDesig());
        holder.descriptionService.setText(service.getServiceDescription());

        // Even positions use color_service_one and odd ones color_service_two; both branches set a
        // colour so recycled rows never keep a stale stripe.
        if ((position % 2) == 0) {

            holder.containerItem.setBackgroundColor((ContextCompat.getColor(context,R.color.color_service_one)));
        } else {
            holder.containerItem.setBackgroundColor((ContextCompat.getColor(context,R.color.color_service_two)));
        }

        // A fresh listener is attached on every bind, so a recycled row always opens the service
        // it currently shows.
        holder.containerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static flag is set before the new activity is started.
                ActivityForSynchronize.iamInApp = true;
                Intent intent = new Intent(context, DetailsServciesActivity.class);
                // The whole Services object travels in the intent; the details screen must read it
                // back under this same key.
                intent.putExtra("service", service);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public static class ServicesViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView logoService;
        TextView titleService;
        TextView descriptionService;
        LinearLayout containerItem;


        ServicesViewHolder(View itemView) {
            super(itemView);
            logoService = itemView.findViewById(R.id.logo_service);
            titleService = itemView.findViewById(R.id.title_service);
            descriptionService = itemView.findViewById(R.id.short_description_service);
            // The clickable, striped container is the view with id cardv.
            containerItem = itemView.findViewById(R.id.cardv);
            // Fonts are set once per holder, not on every bind.
            TypeFace.setOoredoo(titleService, 17, TypeStyle.BOLD);
            TypeFace.setOoredoo(descriptionService, 13, TypeStyle.REGULAR);
        }
    }
}
