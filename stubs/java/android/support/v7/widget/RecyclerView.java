// Stand-in for the Android support library's RecyclerView (not served here): a vertical scrolling list built on platform views.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    private final LinearLayout rows;
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeListener;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The layout manager is ignored, so rows always stack vertically; the support RecyclerView
     * lays them out as its LayoutManager decides, for example horizontally or in a grid.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        // the rows are always a vertical list
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        buildRows();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    private void buildRows() {
        rows.removeAllViews();
        if (adapter != null) {
            addRows(adapter);
        }
    }

    /**
     * Every row gets its own holder, created and bound once, and none is recycled; the support
     * RecyclerView creates holders only for rows near the screen and rebinds them as the list
     * scrolls.
     */
    private <VH extends ViewHolder> void addRows(Adapter<VH> a) {
        for (int position = 0; position < a.getItemCount(); position++) {
            VH holder = a.onCreateViewHolder(rows, a.getItemViewType(position));
            a.onBindViewHolder(holder, position);
            rows.addView(holder.itemView);
        }
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public View findChildViewUnder(float x, float y) {
        float rx = x + getScrollX() - rows.getLeft();
        float ry = y + getScrollY() - rows.getTop();
        for (int i = rows.getChildCount() - 1; i >= 0; i--) {
            View row = rows.getChildAt(i);
            if (rx >= row.getLeft() && rx < row.getRight() && ry >= row.getTop() && ry < row.getBottom()) {
                return row;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View row) {
        return rows.indexOfChild(row);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        activeListener = null;
        if (offerToListeners(e)) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (activeListener != null) {
            activeListener.onTouchEvent(this, e);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeListener = null;
            }
            return true;
        }
        // When no row took ACTION_DOWN, later events skip onInterceptTouchEvent; offer them here too.
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN && offerToListeners(e)) {
            return true;
        }
        return super.onTouchEvent(e);
    }

    private boolean offerToListeners(MotionEvent e) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                activeListener = listener;
                return true;
            }
        }
        return false;
    }

    public static abstract class Adapter<VH extends ViewHolder> {

        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * This rebuilds and rebinds every row at once, where the support RecyclerView updates
         * through its next layout pass.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.buildRows();
            }
        }
    }

    public static abstract class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static abstract class LayoutManager {
    }

    public interface OnItemTouchListener {

        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallow);
    }
}
