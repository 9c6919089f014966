/*
 * Opens the settings screen the way a user reaches it: the menu is built, its gear is tapped, and
 * SettingActivity is started with the intent the menu fired. Each test then reads the five
 * settings rows by position, in the order colour, stroke size, sound, reset tutorial and rate. It
 * checks each row against the stored preferences, or taps the row and checks what was saved, shown
 * or launched.
 */
package com.zalbelia.japanesealphabet.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.activity.menu.MenuActivity;
import com.zalbelia.japanesealphabet.storage.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zalbelia.japanesealphabet.TestSupport.findText;
import static com.zalbelia.japanesealphabet.TestSupport.tap;
import static com.zalbelia.japanesealphabet.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, opened from the menu's gear, and the upgrade prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Market link to the pro app, which both the rate row and the upgrade prompt are expected to
     * launch.
     */
    private static final String STORE = "market://details?id=com.zalbelia.japanesealphabet.pro";
    private MenuActivity menu;
    private SettingActivity settings;
    private PrefManager prefs;

    @Before
    public void openFromMenu() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        tap(menu.findViewById(R.id.setting_image_view));
        // Robolectric records started activities instead of running them, so the captured intent
        // is replayed below to carry whatever the menu put in it.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // row(i) indexes laid-out children, so all five rows must exist before any test reads
        // them.
        waitFor(() -> settings.settingRecyclerView.getChildCount() == 5);
        prefs = PrefManager.getInstance(settings);
    }

    /**
     * A child index equals the adapter position here only because all five rows fit unscrolled, as
     * setup waited for.
     */
    private View row(int position) {
        return settings.settingRecyclerView.getChildAt(position);
    }

    private AlertDialog latestDialog() {
        // Takes the most recently shown dialog, so call it right after the tap that opens one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void rowsShowSavedValuesAndStoreChanges() {
        // Must follow the adapter's row order, since row i is matched against titles[i].
        int[] titles = {R.string.setting_title_color, R.string.setting_title_stroke_size,
                R.string.setting_title_sound, R.string.setting_title_reset_tutorial, R.string.setting_title_rate};
        for (int i = 0; i < titles.length; i++) {
            assertNotNull(findText(row(i), settings.getString(titles[i])));
        }
        assertEquals(prefs.getColor(), ((ColorDrawable) row(0).findViewById(R.id.stroke).getBackground()).getColor());
        SeekBar seekBar = row(1).findViewById(R.id.stroke_seek_bar);
        assertEquals(prefs.getSize(), seekBar.getProgress());
        CompoundButton sound = row(2).findViewById(R.id.setting_toggle_button);
        assertEquals(prefs.isSoundOn(), sound.isChecked());

        // A programmatic setProgress reports fromUser as false, so the size is expected to be
        // saved without a user drag.
        seekBar.setProgress(40);
        assertEquals(40, prefs.getSize());
        boolean wasOn = sound.isChecked();
        // performClick toggles the button and fires its listener, which is expected to save the
        // inverted value.
        sound.performClick();
        assertEquals(!wasOn, prefs.isSoundOn());
    }

    @Test
    public void pickedColourIsStoredOpaque() {
        prefs.setColor(0x80FF0000);
        tap(row(0));
        // Confirming without picking returns the dialog's initial colour, which here is
        // 0x80FF0000; the expected 0xFFFF0000 shows the alpha byte is forced to 0xFF and the red
        // part kept.
        tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0xFFFF0000, prefs.getColor());

        tap(row(0));
        AlertDialog picker = latestDialog();
        ViewGroup custom = picker.findViewById(android.support.v7.appcompat.R.id.custom);
        // Child 0 of the custom container is the swatch row; swatch 0 holds the initial colour, so
        // index 4 is a generated hue.
        View swatch = ((ViewGroup) custom.getChildAt(0)).getChildAt(4);
        tap(swatch);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Generated hues are opaque, so the stored colour should equal the swatch exactly.
        assertEquals(((ColorDrawable) swatch.getBackground()).getColor(), prefs.getColor());
    }

    @Test
    public void resetTutorialsRateAndUpgrade() {
        // Finishing the menu tutorial marks it shown, so that its return after the reset proves
        // the reset worked.
        tap(findText(menu.getWindow().getDecorView(), "next"));
        tap(findText(menu.getWindow().getDecorView(), "done"));
        tap(row(3));
        tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(settings.getString(R.string.toast_message_done), ShadowToast.getTextOfLatestToast());
        MenuActivity next = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertNotNull(findText(next.getWindow().getDecorView(), next.getString(R.string.tutorial_description_setting)));

        tap(row(4));
        // With activity checking off, any started intent is recorded, so the market link is taken
        // as is.
        assertEquals(Uri.parse(STORE), shadowOf(settings).getNextStartedActivity().getData());
        // without a store app the web page opens
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.zalbelia.japanesealphabet.pro"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent resolves; with checkActivities on, starting the market intent throws
        // ActivityNotFoundException, which should push the activity to the web fallback.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(settings.getApplication()).checkActivities(true);
        tap(row(4));
        assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());
        // Turned off again so the upgrade launch below is recorded without needing a resolver.
        shadowOf(settings.getApplication()).checkActivities(false);

        settings.getController().onUpgradeClicked();
        tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Uri.parse(STORE), shadowOf(settings).getNextStartedActivity().getData());
        // Confirms the upgrade started exactly one activity and that no earlier start was left
        // queued.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
