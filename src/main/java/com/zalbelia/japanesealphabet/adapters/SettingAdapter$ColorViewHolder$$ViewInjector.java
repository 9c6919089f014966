/*
 * Connects the title, the color swatch view and the clickable card of SettingAdapter's color row
 * to views in its inflated layout, and clears them in reset.
 */
package com.zalbelia.japanesealphabet.adapters;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.views.JATextView;

public class SettingAdapter$ColorViewHolder$$ViewInjector {
  /**
   * Each id must exist in source or findRequiredView throws, quoting the field name; stroke stays
   * a plain View because the holder only sets its background color.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalbelia.japanesealphabet.adapters.SettingAdapter.ColorViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.color_title, "field 'colorTitle'");
    target.colorTitle = (JATextView) view;
    view = finder.findRequiredView(source, R.id.stroke, "field 'stroke'");
    target.stroke = view;
    view = finder.findRequiredView(source, R.id.color_setting, "field 'colorSetting'");
    target.colorSetting = (CardView) view;
  }

  /**
   * Nulls every field, leaving the holder without view references.
   */
  public static void reset(com.zalbelia.japanesealphabet.adapters.SettingAdapter.ColorViewHolder target) {
    target.colorTitle = null;
    target.stroke = null;
    target.colorSetting = null;
  }
}
