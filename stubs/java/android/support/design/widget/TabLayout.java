// Stand-in for the Android design library's TabLayout (not served here): a horizontal row of tab views, one per ViewPager page.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        tabs.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            // Each tab starts empty here; the design library's TabLayout fills it with the
            // adapter's page title.
            Tab tab = new Tab(new FrameLayout(getContext()));
            tab.view.setOnClickListener(v -> {
                viewPager.setCurrentItem(index);
                select(index);
            });
            tabs.add(tab);
            addView(tab.view, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Page changes made by the pager itself leave the selection unchanged here, unlike the
        // design library, which follows the pager.
        select(0);
    }

    private void select(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setSelected(i == index);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public static class Tab {

        final FrameLayout view;
        private View customView;

        Tab(FrameLayout view) {
            this.view = view;
        }

        public Tab setCustomView(View v) {
            view.removeAllViews();
            view.addView(v);
            customView = v;
            return this;
        }

        public View getCustomView() {
            return customView;
        }
    }
}
