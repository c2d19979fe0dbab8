/*
 * Shows a list of strings in a RecyclerView, one row per string. RecyclerView calls
 * onCreateViewHolder to inflate a row layout and look up its text view once, then calls
 * onBindViewHolder to write the string at that position into it. The row count always equals the
 * size of the list given to the constructor.
 */
package com.zenlavel.ooredoo4g.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;

import java.util.List;

public class ListChoiceAdapter extends RecyclerView.Adapter<ListChoiceAdapter.ChoiceViewHolder> {

    private Context context;
    /**
     * Held by reference and not copied, so getItemCount and binding always read the list as it
     * currently is.
     */
    private List<String> listChoice;

    public ListChoiceAdapter(Context context, List<String> listChoice) {
        this.context = context;
        this.listChoice = listChoice;
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list_choice, viewGroup, false);
        ChoiceViewHolder pvh = new ChoiceViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int position) {

        // The position indexes the list directly; row n shows element n unchanged.
        holder.choice.setText(listChoice.get(position));
    }

    @Override
    public int getItemCount() {
        return listChoice.size();
    }

    public static class ChoiceViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        TextView choice;

        ChoiceViewHolder(View itemView) {
            super(itemView);
            // The typeface is set once when the holder is created, so recycled rows keep it
            // without any work in onBindViewHolder.
            choice = itemView.findViewById(R.id.textChoice);
            TypeFace.setOoredoo(choice, 15, TypeStyle.BOLD);
        }
    }

}
