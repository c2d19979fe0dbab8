/*
 * Draws the menu rows: each shows the title from its ItemMenu and an icon picked by position from
 * two parallel drawable arrays. The row whose position equals the static
 * MainActivity.selectedGroupSelected gets the selected icon, red text and a highlighted card
 * background. All other rows get the plain icon, grey text and a white card. Selection is read
 * only at bind time, so the highlight moves only when rows are bound again after that field
 * changes.
 */
package com.zenlavel.ooredoo4g.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.ItemMenu;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;
import com.zenlavel.ooredoo4g.ui.activitys.MainActivity;

import java.util.List;

public class MenuRecyclerViewAdapter extends RecyclerView.Adapter<MenuRecyclerViewAdapter.MenuViewHolder> {

    private List<ItemMenu> menuArrayList;
    private Context context;
    /**
     * Icons are matched to rows by index: entry n is the icon of menu row n, and menuIconSelected
     * holds its highlighted variant at the same index; each array holds five drawables.
     */
    private int[] menuIcon = {R.drawable.presentation, R.drawable.forfaits, R.drawable.services, R.drawable.produits, R.drawable.boutiques};
    private int[] menuIconSelected = {R.drawable.presentation2, R.drawable.forfaits2, R.drawable.services2, R.drawable.produits2, R.drawable.boutiques2};

    public MenuRecyclerViewAdapter(Context context, List<ItemMenu> menuArrayList) {

        this.menuArrayList = menuArrayList;
        this.context = context;

    }

    @Override
    public MenuRecyclerViewAdapter.MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.menu_item_pere, viewGroup, false);
        MenuViewHolder pvh = new MenuViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(MenuRecyclerViewAdapter.MenuViewHolder holder, int position) {
        holder.titleMenu.setText(menuArrayList.get(position).getTitle());
        // Example: with selectedGroupSelected at 2, row 2 uses menuIconSelected[2] with red text,
        // while rows 0, 1, 3 and 4 use their plain icons.
        if (position == MainActivity.selectedGroupSelected) {
            holder.iconMenu.setImageResource(menuIconSelected[position]);
            holder.titleMenu.setTextColor(ContextCompat.getColor(context,R.color.red_pere));
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.color_background_item_menu));

        } else {
            // Each branch sets the icon, the text colour and the card colour, so a recycled holder
            // never keeps the highlight of the row it showed before.
            holder.iconMenu.setImageResource(menuIcon[position]);
            holder.titleMenu.setTextColor(ContextCompat.getColor(context,R.color.gris_pere));
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.white));

        }
    }

    @Override
    public int getItemCount() {
        return this.menuArrayList.size();
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {

        TextView titleMenu;
        ImageView iconMenu;
        CardView cardView;


        MenuViewHolder(View itemView) {
            super(itemView);
            titleMenu = itemView.findViewById(R.id.title);
            iconMenu = itemView.findViewById(R.id.quat_g);
            cardView = itemView.findViewById(R.id.cv);
            // The title font is applied once when the holder is created; binding only changes
            // text, colour and icon.
            TypeFace.setOoredoo(titleMenu, 15, TypeStyle.BOLD);
        }
    }
}
