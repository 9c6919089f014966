/*
 * Gives every cell of a RecyclerView the same inset on all four sides, with the size read from a
 * dimension resource.
 */
package com.zalbelia.japanesealphabet.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalbelia.japanesealphabet.R;

/**
 * Spaces the grid's cells by the same margin on every side.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public MarginDecoration(Context context) {
        // The size is read once, in whole pixels, when the decoration is made.
        margin = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring cells each add their own inset, so a 4 px margin gives 8 px between two
        // cells and 4 px at the outer edge.
        outRect.set(margin, margin, margin, margin);
    }
}
