/*
 * Connects the title and the stroke-size SeekBar of SettingAdapter's seek bar row to views in its
 * layout, and clears both in reset.
 */
package com.zalbelia.japanesealphabet.adapters;

import android.view.View;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.views.JATextView;

public class SettingAdapter$SeekBarViewHolder$$ViewInjector {
  /**
   * A missing id makes findRequiredView throw with the quoted field name, and the SeekBar cast
   * fails if the layout puts another view type under that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalbelia.japanesealphabet.adapters.SettingAdapter.SeekBarViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stroke_title, "field 'strokeTitle'");
    target.strokeTitle = (JATextView) view;
    view = finder.findRequiredView(source, R.id.stroke_seek_bar, "field 'strokeSeekBar'");
    target.strokeSeekBar = (SeekBar) view;
  }

  /**
   * Clears both fields so the holder drops its view references.
   */
  public static void reset(com.zalbelia.japanesealphabet.adapters.SettingAdapter.SeekBarViewHolder target) {
    target.strokeTitle = null;
    target.strokeSeekBar = null;
  }
}
