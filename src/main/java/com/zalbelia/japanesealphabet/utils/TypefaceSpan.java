/*
 * Text span that draws its range in a font loaded from the assets fonts folder, at the action bar
 * size from resources, with subpixel positioning. Measure and draw apply identical settings, so
 * the laid-out width matches what is drawn.
 */
package com.zalbelia.japanesealphabet.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.zalbelia.japanesealphabet.R;

public class TypefaceSpan extends MetricAffectingSpan {

    private Typeface mTypeface;

    private Context context;

    public TypefaceSpan(Context context, String typefaceName) {

        // Loads the asset once per span; typefaceName is appended to the folder path, so it must
        // be the full file name.
        mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + typefaceName);
        this.context = context;
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(mTypeface);
        // The size is read from resources on each call, so it follows the dimension for the
        // current configuration.
        p.setTextSize(context.getResources().getDimension(R.dimen.font_size_actionbar));
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(mTypeface);
        tp.setTextSize(context.getResources().getDimension(R.dimen.font_size_actionbar));
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
