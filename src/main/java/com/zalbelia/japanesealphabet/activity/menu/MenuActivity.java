/*
 * Menu screen with a toolbar, a tab strip over a ViewPager of alphabet pages, an ad view and a
 * settings button. onCreate inflates the layout and injects the views, while
 * MenuActivityController later supplies the page adapter through setAdapter once creation is done.
 * Each onResume starts a two-step tutorial pointing at the settings button and a menu item.
 */
package com.zalbelia.japanesealphabet.activity.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.activity.setting.SettingActivity;
import com.zalbelia.japanesealphabet.adapters.AlphabetFragmentStateAdapter;
import com.zalbelia.japanesealphabet.base.BaseActivity;
import com.zalbelia.japanesealphabet.utils.MaterialTutorial;
import com.zalbelia.japanesealphabet.utils.Util;
import com.zalbelia.japanesealphabet.views.SlidingTabLayout;

public class MenuActivity extends BaseActivity<MenuActivityController>  {

    /**
     * Filled by MenuActivity$$ViewInjector during ButterKnife.inject; null before that call.
     */
    @InjectView(R.id.toolbar) Toolbar toolbar;
    @InjectView(R.id.pager_header) SlidingTabLayout pagerHeader;
    @InjectView(R.id.alphabet_view_pager) ViewPager alphabetViewPager;
    @InjectView(R.id.adView) AdView adView;

    /**
     * Tutorial key passed to MaterialTutorial.Builder to identify this screen's tutorial.
     */
    private static final String KEY_TUTORIAL_MENU = "tutorial-menu";
    private AdRequest adRequest;

    /**
     * Finishing the caller removes it from the back stack, so Back from the menu does not return
     * to the splash.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MenuActivity.class));
        activity.finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.inject(this);
        // Needs the injected toolbar, so it has to follow ButterKnife.inject.
        setSupportActionBar(toolbar);

        if (Util.isInternetAvailable(this)) {
        }
    }

    /**
     * Called by MenuActivityController.onPostCreate; the adapter is set on the pager before
     * setViewPager so the tab strip can build one evenly sized tab per page.
     */
    protected void setAdapter(AlphabetFragmentStateAdapter adapter) {
        alphabetViewPager.setAdapter(adapter);
        pagerHeader.setDistributeEvenly(true);
        pagerHeader.setViewPager(alphabetViewPager);
    }

    @OnClick(R.id.setting_image_view)
    protected void onSettingMenuSelected() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the settings screen.
        startTutorial();
    }

    /**
     * Two steps in order: the settings icon with a Next button, then the dummy_tutorial view with
     * a Done button; both views must exist in the layout.
     */
    private void startTutorial() {
        new MaterialTutorial.Builder(this, KEY_TUTORIAL_MENU)
                .setMaskColor(getResources().getColor(R.color.tutorial_transparent_bg))
                .setContentTextColor(getResources().getColor(android.R.color.white))
                .setDismissTextColor(getResources().getColor(R.color.primary))
                .addTutorialItem(findViewById(R.id.setting_image_view),
                        getString(R.string.tutorial_description_setting),
                        getString(R.string.tutorial_button_next))
                .addTutorialItem(findViewById(R.id.dummy_tutorial),
                        getString(R.string.tutorial_description_menu_item),
                        getString(R.string.tutorial_button_done))
                .build()
                .start();
    }
}
