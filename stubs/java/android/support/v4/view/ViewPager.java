// Stand-in for the Android support library's ViewPager (not served here): a FrameLayout showing one adapter page at a time, changed by horizontal flings.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private PagerAdapter adapter;
    private int current;
    private Object shown;
    private boolean flung;
    private long lastTime = -1;
    private int lastAction = -1;
    private final GestureDetector detector;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                flung = true;
                // Pages change only on a horizontal fling, with no drag or scroll animation,
                // unlike the support ViewPager, which follows the finger.
                setCurrentItem(velocityX < 0 ? current + 1 : current - 1);
                return true;
            }
        });
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            if (shown != null) {
                adapter.destroyItem(this, current, shown);
                adapter.finishUpdate(this);
            }
            adapter.pager = null;
        }
        adapter = newAdapter;
        current = 0;
        shown = null;
        if (adapter != null) {
            adapter.pager = this;
            if (adapter.getCount() > 0) {
                show(0);
            }
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == current) {
            return;
        }
        if (shown != null) {
            adapter.destroyItem(this, current, shown);
        }
        show(item);
    }

    private void show(int position) {
        current = position;
        // Only the current page exists here; the support ViewPager also keeps the neighbouring
        // pages, one on each side by default.
        shown = adapter.instantiateItem(this, position);
        adapter.finishUpdate(this);
    }

    void dataSetChanged() {
        if (shown != null) {
            adapter.destroyItem(this, current, shown);
            shown = null;
        }
        int count = adapter.getCount();
        if (count > 0) {
            show(Math.min(current, count - 1));
        } else {
            adapter.finishUpdate(this);
        }
    }

    private void feed(MotionEvent e) {
        // The same event can reach both touch methods (no child took ACTION_DOWN); feed it once.
        if (e.getEventTime() == lastTime && e.getActionMasked() == lastAction) {
            return;
        }
        lastTime = e.getEventTime();
        lastAction = e.getActionMasked();
        if (lastAction == MotionEvent.ACTION_DOWN) {
            flung = false;
        }
        detector.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        feed(e);
        return flung;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        feed(e);
        return true;
    }
}
