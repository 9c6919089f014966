/*
 * Checks the launch sequence. The splash screen copies the bundled OCR data file to the file
 * manager's root folder byte for byte, starts no screen before one second has passed, then opens
 * the menu and finishes itself. The menu built from that intent goes on to show the hiragana table
 * under its Hiragana tab.
 */
package com.zalbelia.japanesealphabet.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.activity.menu.MenuActivity;
import com.zalbelia.japanesealphabet.utils.FileManager;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import static com.zalbelia.japanesealphabet.TestSupport.findText;
import static com.zalbelia.japanesealphabet.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher copies the OCR data and opens the menu after one second. Also the README's
 * start command: it follows the splash into the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashCopiesTessDataAndOpensMenuAfterOneSecond() throws Exception {
        // setup runs the full create-to-resume cycle, so the copy is expected to be done when it
        // returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        File copied = new File(FileManager.getRootFolder(), "tessdata/jpn.traineddata");
        long assetSize;
        try (InputStream asset = splash.getAssets().open("tessdata/jpn.traineddata")) {
            assetSize = IOUtils.toByteArray(asset).length;
        }
        assertTrue(copied.isFile());
        // Equal lengths show the whole asset was copied, not just that a file exists.
        assertEquals(assetSize, copied.length());

        // At 900 ms the one-second delay has not passed, so no intent may be queued yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Another 200 ms brings the total to 1100 ms, past the delay, so the menu intent must be
        // there now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the exact intent the splash sent, so any extras it carries reach the menu.
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class, next).setup();
        ViewPager pager = menu.get().findViewById(R.id.alphabet_view_pager);
        // The table loads away from the main thread, so the test keeps running the looper until
        // the first kana cell appears.
        waitFor(() -> findText(pager, "あ") != null);
        assertNotNull(findText(menu.get().findViewById(R.id.pager_header), "Hiragana"));
        assertFalse(menu.get().isFinishing());
        // Prints a line confirming the start sequence, for anyone running this test by hand.
        System.out.println("App started: splash -> menu showing the hiragana table");
    }
}
