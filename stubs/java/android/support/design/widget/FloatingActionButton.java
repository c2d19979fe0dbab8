// Stand-in for the Android design library's FloatingActionButton (not served here): a plain platform ImageButton
// that writes its contentDescription over its image, as the word that tells what it does.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    private final Paint word = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        word.setTextAlign(Paint.Align.CENTER);
        word.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unlike the design library's button, which draws no text, this one writes its content
        // description over the image.
        if (getContentDescription() != null)
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f, (getHeight() - word.ascent() - word.descent()) / 2f, word);
    }
}
