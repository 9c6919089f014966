/*
 * Binds SettingActivity's toolbar and settings list fields to their views in the given source, and
 * reset sets both fields back to null.
 */
package com.zalbelia.japanesealphabet.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.japanesealphabet.R;

public class SettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingActivity target, Object source) {
    View view;
    // Both views are required, so a layout missing either id makes injection fail, naming the
    // quoted field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.setting_recycler_view, "field 'settingRecyclerView'");
    target.settingRecyclerView = (RecyclerView) view;
  }

  /**
   * Clearing both fields drops the activity's references to the inflated views.
   */
  public static void reset(SettingActivity target) {
    target.toolbar = null;
    target.settingRecyclerView = null;
  }
}
