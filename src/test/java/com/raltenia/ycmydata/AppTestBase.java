/*
 * Robolectric base for tests that drive the app through its screens. Before each test it writes
 * two small PNGs into the public Pictures folder and grants storage permissions, so the picture
 * picker has items to show. The click helpers run idle afterwards, which advances the paused main
 * looper and also sleeps in real time so Glide's decoding threads can post their results. start
 * must run before the helpers that use the activity field. dialog and toast read the latest ones
 * Robolectric recorded.
 */
package com.raltenia.ycmydata;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Starts the app as a user would and drives its screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected MainActivity activity;

    @Before
    public void picturesOnTheDevice() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Two pictures in different colours, named p0 and p1, so a test can pick either by index.
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i == 0 ? 0xFFFF0000 : 0xFF0000FF);
            try (FileOutputStream out = new FileOutputStream(new File(pictures, "p" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Grants storage access so opening the picker does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the icon in the open add/edit dialog and picks picture p from the picker. */
    protected static void pickPicture(Dialog dialog, int p) {
        click(dialog.findViewById(R.id.add_item_icon));
        // The latest dialog is the picker opened by the tap above, and clickOnItem(p) selects its
        // p-th entry.
        shadowOf((AlertDialog) dialog()).clickOnItem(p);
        waitForImage(dialog.findViewById(R.id.add_item_icon));
    }

    /** Glide decodes on its own threads: waits until the view shows a picture. */
    protected static void waitForImage(View image) {
        // At most 100 idle rounds of about 100 ms each. The loop stops early once a drawable
        // appears and otherwise returns silently, so a later assertion reports the failure.
        for (int i = 0; i < 100 && ((ImageView) image).getDrawable() == null; i++) {
            idle();
        }
    }

    /**
     * Opens the add dialog from the main screen, picks picture 0, types the title and confirms. It
     * relies on the latest dialog being the add dialog.
     */
    protected void addRecord(String title) {
        click(R.id.my_view_add);
        Dialog dialog = dialog();
        pickPicture(dialog, 0);
        ((EditText) dialog.findViewById(R.id.add_item_title)).setText(title);
        click(dialog.findViewById(R.id.add_item_sure));
    }

    protected MainActivity start() {
        // setup takes the activity through create, start, resume and visible before the looper is
        // drained.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper and gives Glide's threads time to deliver. */
    protected static void idle() {
        for (int i = 0; i < 5; i++) {
            // Each round moves the paused looper's clock by 20 ms and then sleeps 20 ms of real
            // time. Five rounds give background threads about 100 ms.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected void click(int id) {
        click(activity.findViewById(id));
    }

    protected static View row(View recycler, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // makes this throw, so idle must have run after the list changed.
        return ((RecyclerView) recycler).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void press(int button) {
        click(((AlertDialog) dialog()).getButton(button));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent started() {
        // Each call consumes one recorded start, so successive calls return successive intents,
        // and null when none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
