// Stand-in for the Android support library's CardView (not served here): a FrameLayout with a settable background color.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardBackgroundColor(int color) {
        // A plain flat color, without the library card's rounded corners.
        setBackgroundColor(color);
    }
}
