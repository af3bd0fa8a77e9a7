/*
 * Renders the main activity in Robolectric's native graphics mode and writes each tab to a PNG:
 * first the records tab, then the settings tab after tapping it. save gives the asynchronous image
 * loading time to finish, then draws the decor view into a bitmap.
 */
package com.raltenia.ycmydata;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric and saves its two tabs as target/ycmydata-records.png and
 * target/ycmydata-settings.png: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        save(activity, "target/ycmydata-records.png");
        activity.findViewById(R.id.main_tab_set).performClick();
        save(activity, "target/ycmydata-settings.png");
    }

    private static void save(Activity activity, String file) throws Exception {
        for (int i = 0; i < 20; i++) { // Glide decodes the pictures on its own threads
            // Each round runs the main looper and then sleeps 50 ms, about one second in all, so
            // decoded images posted back are applied.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap is sized to the laid-out decor view. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so target must already exist.
        // The stream is closed even if compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
