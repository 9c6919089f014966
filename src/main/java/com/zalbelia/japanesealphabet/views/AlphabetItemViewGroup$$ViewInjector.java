/*
 * Wires the three child views of an AlphabetItemViewGroup into its fields and clears them again.
 * inject looks up each view by id through the ButterKnife finder and casts it to the field's type;
 * reset sets the same three fields back to null.
 */
package com.zalbelia.japanesealphabet.views;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.japanesealphabet.R;

public class AlphabetItemViewGroup$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalbelia.japanesealphabet.views.AlphabetItemViewGroup target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the string names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.character, "field 'character'");
    target.character = (com.zalbelia.japanesealphabet.views.JATextView) view;
    view = finder.findRequiredView(source, R.id.character_description, "field 'characterDescription'");
    target.characterDescription = (com.zalbelia.japanesealphabet.views.JATextView) view;
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = (com.zalbelia.japanesealphabet.views.SquareCardView) view;
  }

  /**
   * Once reset runs, bind on the target would throw until inject runs again.
   */
  public static void reset(com.zalbelia.japanesealphabet.views.AlphabetItemViewGroup target) {
    target.character = null;
    target.characterDescription = null;
    target.parentLayout = null;
  }
}
