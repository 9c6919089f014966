/*
 * Shows one alphabet entry as a square card: the entry's id in one text view, its alphabet string
 * in another, and a card background color. The child views are looked up once the layout has been
 * inflated, after which bind can be called any number of times.
 */
package com.zalbelia.japanesealphabet.views;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.entities.Alphabet;

public class AlphabetItemViewGroup extends SquareCardView {

  @InjectView(R.id.character) JATextView character;
  @InjectView(R.id.character_description) JATextView characterDescription;
  @InjectView(R.id.parent_layout) SquareCardView parentLayout;

  public AlphabetItemViewGroup(Context context) {
    super(context);
  }

  public AlphabetItemViewGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AlphabetItemViewGroup(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Injection must come after super.onFinishInflate so the inflated children exist; calling bind
   * before this point would hit null fields.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.inject(this);
  }

  /**
   * The entry is shown only when both strings are non-empty. If either is empty, both texts are
   * cleared and the card is made transparent, so text from an earlier bind does not remain. A null
   * string would throw here.
   */
  public void bind(Alphabet alphabet) {
    if (!alphabet.getAlphabetId().equals("") && !alphabet.getAlphabet().equals("")) {
      character.setText(alphabet.getAlphabetId());
      characterDescription.setText(alphabet.getAlphabet());
      parentLayout.setCardBackgroundColor(getResources().getColor(R.color.icons));

    } else {
      character.setText("");
      characterDescription.setText("");
      parentLayout.setCardBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

  }

}
