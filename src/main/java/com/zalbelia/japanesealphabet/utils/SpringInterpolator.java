/*
 * Animation interpolator for a springy motion. It rises from 0 to 1 along a cubic curve over the
 * first fifth of the animation. After that it swings by up to 0.1 around 1 on a sine wave and ends
 * exactly at 1.
 */
package com.zalbelia.japanesealphabet.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {
    public SpringInterpolator() {

    }

    /**
     * The two-argument form lets the interpolator be created from XML attributes; neither
     * constructor keeps any state.
     */
    public SpringInterpolator(Context context, AttributeSet attrs) {

    }

    /**
     * f(x) = (x < 0.2) ? (5 * x)^3 : sin((x - 0.2) * 2.5 * pi) / 10 + 1
     *
     * @param input x
     * @return f(x)
     */
    @Override
    public float getInterpolation(float input) {
        // Worked values: 0.1 gives 0.125, 0.2 gives 1 from both branches, 0.4 peaks at 1.1, 0.6
        // gives 1, 0.8 dips to 0.9, and 1.0 returns to 1.
        return input < 0.2
                ? (float) (Math.pow(5 * input, 3))
                : (float) (Math.sin(2.5 * Math.PI * (input - 0.2)) / 10 + 1);
    }
}
