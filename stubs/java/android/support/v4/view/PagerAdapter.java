// Stand-in for the Android support library's PagerAdapter (not served here): supplies the pages shown by the stand-in ViewPager.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    ViewPager pager;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException();
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException();
    }

    public void finishUpdate(ViewGroup container) {
    }

    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.dataSetChanged();
        }
    }
}
