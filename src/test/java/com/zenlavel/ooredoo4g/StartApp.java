/*
 * Starts the splash screen, waits until it has saved boutiques.json and presentation.json, lets
 * its delay pass, then opens MainActivity from the intent the splash started and waits for the
 * main picture to load. It then prints the texts on screen and draws the window into
 * target/main-screen.png; native graphics mode makes that drawing produce real pixels.
 */
package com.zenlavel.ooredoo4g;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.zenlavel.ooredoo4g.ui.activitys.MainActivity;
import com.zenlavel.ooredoo4g.ui.activitys.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app from its launcher against the server of the ooredoo4g.server setting (see README):
 * prints what the main screen shows and saves a screenshot of it. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Support.setAndroidId(RuntimeEnvironment.getApplication());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Support.idleUntil(() -> splash.getFileStreamPath("boutiques.json").exists()
                && splash.getFileStreamPath("presentation.json").exists());
        // Advancing the main looper's clock 5 s runs the splash's delayed start of MainActivity;
        // without it getNextStartedActivity below returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Built from the splash's own intent, so MainActivity receives whatever that intent
        // carries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Support.idle();
        Support.idleUntilShown((ImageView) main.findViewById(R.id.container_Image));
        View screen = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        Support.visibleTexts(screen, texts);
        System.out.println("Main screen: " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
