/*
 * Feeds a classic list view with name/value rows taken from a list of DetailsSubSousForfait
 * objects, striping row backgrounds by position. getView reuses the recycled convertView when one
 * is passed and keeps its child views in a ViewHolder stored as the view's tag, so findViewById
 * runs only when a row is first inflated. Every call then sets the stripe colour, the typeface and
 * the two texts for that position.
 */
package com.zenlavel.ooredoo4g.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.DetailsSubSousForfait;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;

import java.util.List;

public class ListDetailsSubSousForfaitAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<DetailsSubSousForfait> detailsSubSousForfaitList;


    public ListDetailsSubSousForfaitAdapter(Context context,
                                            List<DetailsSubSousForfait> detailsSubSousForfaitList) {
        this.context = context;
        // Built once from the context and reused for every newly inflated row.
        inflater = LayoutInflater.from(this.context);
        this.detailsSubSousForfaitList = detailsSubSousForfaitList;
    }

    @Override
    public int getCount() {
        return detailsSubSousForfaitList.size();
    }

    @Override
    public Object getItem(int position) {
        return detailsSubSousForfaitList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means there is no recycled row to reuse; the new row is inflated
        // without attaching it, because the list view adds it itself.
        if (convertView==null) {

            holder=new ViewHolder();
            convertView =inflater.inflate(R.layout.item_list_details_sub_sou_forfait,parent,false);
            holder.detailsName=(TextView)convertView.findViewById(R.id.details_name);
            holder.detailsValue=(TextView)convertView.findViewById(R.id.details_value);
            holder.container=(LinearLayout)convertView.findViewById(R.id.container);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set as its tag when it was inflated.
            holder=(ViewHolder)convertView.getTag();
        }

        // Even positions get the separator colour and odd ones white, e.g. 0 and 2 coloured, 1 and
        // 3 white; it is set on every call because a recycled row may still carry the other
        // colour.
        if ((position % 2) == 0) {

            holder.container.setBackgroundColor((ContextCompat.getColor(context,R.color.seperator_menu_color)));
        } else {
            holder.container.setBackgroundColor((ContextCompat.getColor(context,android.R.color.white)));
        }

        // Unlike the holder-based RecyclerView adapters, the typeface is applied on each getView
        // call rather than once per inflated row.
        TypeFace.setOoredoo(holder.detailsName,13, TypeStyle.BOLD);
        TypeFace.setOoredoo(holder.detailsValue,13, TypeStyle.BOLD);

        holder.detailsName.setText(detailsSubSousForfaitList.get(position).getChampName());
        holder.detailsValue.setText(detailsSubSousForfaitList.get(position).getChampValue());

        return convertView;
    }

    class ViewHolder {
        TextView detailsName,detailsValue;
        LinearLayout container;
    }
}
