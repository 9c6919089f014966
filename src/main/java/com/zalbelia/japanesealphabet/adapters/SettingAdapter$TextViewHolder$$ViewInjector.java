/*
 * Connects the title, the divider and the clickable card of SettingAdapter's text row to views in
 * its layout, and clears them in reset.
 */
package com.zalbelia.japanesealphabet.adapters;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.views.JATextView;

public class SettingAdapter$TextViewHolder$$ViewInjector {
  /**
   * Each lookup throws through findRequiredView when the id is absent; divider is kept as a plain
   * View because the holder never casts or changes it.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalbelia.japanesealphabet.adapters.SettingAdapter.TextViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reset_title, "field 'resetTitle'");
    target.resetTitle = (JATextView) view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.reset_setting, "field 'resetSetting'");
    target.resetSetting = (CardView) view;
  }

  /**
   * Nulls all three fields so the holder no longer references its views.
   */
  public static void reset(com.zalbelia.japanesealphabet.adapters.SettingAdapter.TextViewHolder target) {
    target.resetTitle = null;
    target.divider = null;
    target.resetSetting = null;
  }
}
