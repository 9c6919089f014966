/*
 * Binds and clears the single title field of AlphabetAdapter's header holder, looked up by id in
 * the inflated header view.
 */
package com.zalbelia.japanesealphabet.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.views.JATextView;

public class AlphabetAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalbelia.japanesealphabet.adapters.AlphabetAdapter.HeaderViewHolder target, Object source) {
    View view;
    // Throws if the header layout has no view with this id, naming the field in the message.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (JATextView) view;
  }

  public static void reset(com.zalbelia.japanesealphabet.adapters.AlphabetAdapter.HeaderViewHolder target) {
    target.title = null;
  }
}
