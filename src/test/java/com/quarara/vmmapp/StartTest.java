/*
 * Covers the app's first launch. The server replacement and the stored life-cycle state are reset,
 * SplashScreen is started, and the test waits for the activity the app opens next, which must be
 * the community picker. Once the picker's spinner is filled, it prints the visible texts and each
 * drop-down row to standard output. It then draws the window into a bitmap and writes that bitmap
 * out as a PNG. NATIVE graphics mode makes the draw call render through the real graphics code.
 */
package com.quarara.vmmapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;

import com.quarara.vmmapp.ui.SplashScreen;
import com.quarara.vmmapp.ui.login.activity.SelectCasteScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start, as the README's start command runs it: the server replacement, then the
 * launcher. It prints the texts the first screen shows and writes a picture of it to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @After
    public void tearDown() throws Exception {
        // Waits for calls still in flight and destroys started activities, so nothing from this
        // launch reaches a later test.
        TestApp.finish();
    }

    @Test
    public void aFirstStartShowsTheCommunityList() throws Exception {
        TestApp.freshStart();
        TestApp.start(SplashScreen.class);
        Activity screen = TestApp.next();
        assertEquals(SelectCasteScreen.class, screen.getClass());
        Spinner communities = (Spinner) screen.findViewById(R.id.spSelectCaste);
        // The list arrives from the server asynchronously, and position 1 is read at the end, so
        // the wait needs more than one entry.
        TestApp.await("the community list", () -> communities.getCount() > 1);

        View root = screen.getWindow().getDecorView();
        String texts = TestApp.texts(root);
        System.out.println("The first screen shows:\n" + texts);
        for (int i = 0; i < communities.getCount(); i++) {
            System.out.println("  community choice: " + TestApp.texts(communities.getAdapter().getDropDownView(i, null, communities)).trim());
        }
        // createBitmap throws on a zero width or height, so this relies on the decor view having
        // been laid out by the activity's setup.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the written file.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the first screen: " + file.getAbsolutePath());

        // The collected texts serve as the failure message, so a failing run shows what the screen
        // held.
        assertTrue(texts, texts.contains("Continue"));
        // A null convertView makes the adapter build a fresh row for position 1.
        assertEquals("Ashvin Samaj", TestApp.texts(communities.getAdapter().getDropDownView(1, null, communities)).trim());
    }
}
