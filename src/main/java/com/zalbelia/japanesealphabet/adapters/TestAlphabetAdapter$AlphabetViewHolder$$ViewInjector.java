package com.zalbelia.japanesealphabet.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.views.JATextView;
import com.zalbelia.japanesealphabet.views.SquareCardView;

public class TestAlphabetAdapter$AlphabetViewHolder$$ViewInjector {
  /**
   * Each lookup fails with an error naming the field when the id is absent from the layout. The
   * casts require the layout's view types to match.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalbelia.japanesealphabet.adapters.TestAlphabetAdapter.AlphabetViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.character, "field 'character'");
    target.character = (JATextView) view;
    view = finder.findRequiredView(source, R.id.character_description, "field 'characterDescription'");
    target.characterDescription = (JATextView) view;
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = (SquareCardView) view;
  }

  /**
   * Clears all three bound views so the holder drops its view references.
   */
  public static void reset(com.zalbelia.japanesealphabet.adapters.TestAlphabetAdapter.AlphabetViewHolder target) {
    target.character = null;
    target.characterDescription = null;
    target.parentLayout = null;
  }
}
