package com.zenlavel.ooredoo4g;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: the sample catalogue, waiting for Volley, tapping and reading the screen. */
public final class Support {
    /**
     * The path is relative to the working directory of the test run.
     */
    public static final File CATALOGUE = new File("stubs/server/catalogue");

    /** A device has an ANDROID_ID (RegisterInGcm posts it); Robolectric's has none. */
    public static void setAndroidId(Context context) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    /**
     * Existing files are overwritten, and a name missing from the catalogue throws.
     */
    public static void installCatalogue(Context context, String... names) throws Exception {
        for (String name : names)
            Files.copy(new File(CATALOGUE, "json/" + name).toPath(), context.getFileStreamPath(name).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Runs the main looper until the condition holds (Volley answers come after real network I/O). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 50 ms, so a little over 20 s in all, then the wait gives up.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // The condition is checked once more, so a condition that became true on the last round
        // still passes.
        if (!condition.getAsBoolean())
            throw new AssertionError("timed out");
    }

    /** Runs the main looper until the view shows a picture (ImageLoader hands its answers on 100 ms later). */
    public static void idleUntilShown(ImageView image) throws InterruptedException {
        idleUntil(() -> {
            // Each check moves the clock 100 ms, which lets ImageLoader's delayed delivery run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null;
        });
    }

    public static void idle() {
        // Runs only the tasks that are due now; it never moves the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down and up in the middle of the view, sent to the target as the window would. */
    public static void tap(View target, View view) {
        int[] t = new int[2], v = new int[2];
        target.getLocationInWindow(t);
        view.getLocationInWindow(v);
        // The centre is given relative to the target. For example, a view at x 100 in a target at
        // x 20 with width 80 gives 80 + 40 = 120.
        float x = v[0] - t[0] + view.getWidth() / 2f, y = v[1] - t[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down at the same point, so the gesture counts as a click and not a
        // long press.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The row at position in a RecyclerView stand-in (its rows sit in its only child). */
    public static View row(ViewGroup recyclerView, int position) {
        return ((ViewGroup) recyclerView.getChildAt(0)).getChildAt(position);
    }

    public static void visibleTexts(View view, List<String> texts) {
        // Hidden subtrees are skipped entirely; non-empty texts are collected depth-first in child
        // order.
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
