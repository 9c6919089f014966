/*
 * A CardView that measures itself square by reusing its width constraint for its height, with the
 * three standard view constructors passed straight through.
 */
package com.zalbelia.japanesealphabet.views;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * A CardView as tall as it is wide.
 */
public class SquareCardView extends CardView {

    public SquareCardView(Context context) {
        super(context);
    }

    public SquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the height follows the width. A cell
        // given exactly 120 px across is measured 120 px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
