package com.zalbelia.japanesealphabet.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's text view, inflated from layouts.
 */
public class JATextView extends AppCompatTextView {

    public JATextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
