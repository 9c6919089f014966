/*
 * Binds TestFragment's answer grid field to the view with id alphabet_grid_view in the given
 * source, and reset sets that field back to null.
 */
package com.zalbelia.japanesealphabet.activity.test.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.japanesealphabet.R;

public class TestFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alphabet_grid_view, "field 'alphabetGridView'");
    target.alphabetGridView = (RecyclerView) view;
  }

  public static void reset(TestFragment target) {
    target.alphabetGridView = null;
  }
}
