/*
 * Binds AlphabetFragment's grid field to the view with id alphabet_grid_view found in the given
 * source, and reset sets that field back to null.
 */
package com.zalbelia.japanesealphabet.activity.menu.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.japanesealphabet.R;

public class AlphabetFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AlphabetFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description, rather than returning null, when
    // the layout lacks this id.
    view = finder.findRequiredView(source, R.id.alphabet_grid_view, "field 'alphabetGridView'");
    target.alphabetGridView = (RecyclerView) view;
  }

  public static void reset(AlphabetFragment target) {
    target.alphabetGridView = null;
  }
}
