/*
 * Connects the title, the SwitchCompat toggle and the surrounding card of SettingAdapter's switch
 * row to views in its layout, and clears them in reset.
 */
package com.zalbelia.japanesealphabet.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.views.JATextView;

public class SettingAdapter$SwitchViewHolder$$ViewInjector {
  /**
   * Fields are looked up by id in source and cast to their declared types; findRequiredView throws
   * for a missing id, naming the field in its message.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalbelia.japanesealphabet.adapters.SettingAdapter.SwitchViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sound_title, "field 'soundTitle'");
    target.soundTitle = (JATextView) view;
    view = finder.findRequiredView(source, R.id.setting_toggle_button, "field 'settingToggleButton'");
    target.settingToggleButton = (SwitchCompat) view;
    view = finder.findRequiredView(source, R.id.sound_setting, "field 'soundSetting'");
    target.soundSetting = (CardView) view;
  }

  /**
   * Nulls all three fields; the checked-change listener that the holder set on the toggle is not
   * removed here.
   */
  public static void reset(com.zalbelia.japanesealphabet.adapters.SettingAdapter.SwitchViewHolder target) {
    target.soundTitle = null;
    target.settingToggleButton = null;
    target.soundSetting = null;
  }
}
