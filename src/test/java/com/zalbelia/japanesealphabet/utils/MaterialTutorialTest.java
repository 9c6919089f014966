/*
 * Builds a fresh MenuActivity for each look and searches its window for tutorial text. On the
 * first open the setting step shows, "next" moves to the menu item step and "done" ends the
 * tutorial. A later menu shows no tutorial until MaterialTutorial.reset clears the shown state, so
 * that state outlives each activity.
 */
package com.zalbelia.japanesealphabet.utils;

import android.view.View;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.activity.menu.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zalbelia.japanesealphabet.TestSupport.findText;
import static com.zalbelia.japanesealphabet.TestSupport.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * A screen's tutorial shows once, step by step, and again after a reset.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialTutorialTest {

    private static View openMenu() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get().getWindow().getDecorView();
    }

    @Test
    public void menuTutorialShowsOnceUntilReset() {
        View screen = openMenu();
        String setting = screen.getContext().getString(R.string.tutorial_description_setting);
        String menuItem = screen.getContext().getString(R.string.tutorial_description_menu_item);
        assertNotNull(findText(screen, setting));
        tap(findText(screen, "next"));
        assertNull(findText(screen, setting));
        assertNotNull(findText(screen, menuItem));
        tap(findText(screen, "done"));
        assertNull(findText(screen, menuItem));

        // A new activity instance, so the shown flag must have been saved, not held in the view.
        assertNull(findText(openMenu(), setting));
        MaterialTutorial.reset(screen.getContext());
        assertNotNull(findText(openMenu(), setting));
    }
}
