package com.zenlavel.ooredoo4g.tools.helper;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * a TextView that justifies its text, with the platform's inter-word justification where the SDK has it
 */
public class JustifiedTextView extends TextView {

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
    }
}
