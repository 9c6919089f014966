/*
 * Plain stand-in for the outside library class com.google.android.gms.ads.AdView,
 * written for this project. Ads are not rebuilt: this is an empty FrameLayout.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
