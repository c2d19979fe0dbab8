package com.zenlavel.ooredoo4g.tools.style;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class TypeFace {

    /**
     * the Ooredoo font is not shipped: the platform sans-serif stands in for it
     */
    public static void setOoredoo(TextView textView, float sizeSp, TypeStyle typeStyle) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTypeface(Typeface.create("sans-serif", typeStyle == TypeStyle.BOLD ? Typeface.BOLD : Typeface.NORMAL));
    }
}
