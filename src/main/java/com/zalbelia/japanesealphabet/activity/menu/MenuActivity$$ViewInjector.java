/*
 * ButterKnife injector for MenuActivity that looks up the toolbar, tab strip, pager and ad view in
 * the inflated layout and stores them in the activity's package-visible fields. It also wires the
 * settings image click to onSettingMenuSelected. inject must run after setContentView, and reset
 * clears the view fields afterwards.
 */
package com.zalbelia.japanesealphabet.activity.menu;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.ads.AdView;
import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.views.SlidingTabLayout;

public class MenuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalbelia.japanesealphabet.activity.menu.MenuActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field or method description when the id is absent
    // from the layout, so a renamed id surfaces immediately.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.pager_header, "field 'pagerHeader'");
    target.pagerHeader = (SlidingTabLayout) view;
    view = finder.findRequiredView(source, R.id.alphabet_view_pager, "field 'alphabetViewPager'");
    target.alphabetViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = (AdView) view;
    view = finder.findRequiredView(source, R.id.setting_image_view, "method 'onSettingMenuSelected'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks opens a single
    // settings screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSettingMenuSelected();
        }
      });
  }

  /**
   * Only the four fields are nulled; the click listener stays attached to its view.
   */
  public static void reset(com.zalbelia.japanesealphabet.activity.menu.MenuActivity target) {
    target.toolbar = null;
    target.pagerHeader = null;
    target.alphabetViewPager = null;
    target.adView = null;
  }
}
