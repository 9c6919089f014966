/*
 * Small stand-in replacement for the outside library class
 * com.flask.colorpicker.builder.ColorPickerDialogBuilder, written for this project.
 * The dialog view is a horizontal LinearLayout whose children are colour swatches:
 * the initial colour first, then `density` hues spread evenly around the colour wheel.
 */
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private static final float SELECTED_SCALE = 1f;
    private static final float UNSELECTED_SCALE = 0.7f;

    private final Context context;
    private String title;
    private int initialColor = Color.WHITE;
    private int density = 10;
    private OnColorSelectedListener onColorSelectedListener;
    private String positiveText;
    private ColorPickerClickListener positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        this.initialColor = color;
        return this;
    }

    /** Only the wheel's shape differs between types; the swatches serve for every type. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        // Ignored in this stub, unlike the library, where the wheel type chooses the renderer that
        // draws its colour wheel.
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.onColorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /**
     * Builds a row of fixed swatches, unlike the library's dialog, which shows a colour wheel
     * where density sets how many colour circles it draws.
     */
    public AlertDialog build() {
        int count = Math.max(0, density);
        final Integer[] colors = new Integer[count + 1];
        colors[0] = initialColor;
        for (int i = 0; i < count; i++) {
            colors[i + 1] = Color.HSVToColor(new float[]{360f * i / count, 1f, 1f});
        }
        // Selected colour of this dialog, initially the initial colour.
        final int[] selected = {initialColor};

        float dp = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * dp);
        int margin = Math.round(2 * dp);
        final LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(pad, pad, pad, pad);
        for (int i = 0; i < colors.length; i++) {
            final int index = i;
            View swatch = new View(context);
            swatch.setBackgroundColor(colors[i]);
            swatch.setClickable(true);
            float scale = i == 0 ? SELECTED_SCALE : UNSELECTED_SCALE;
            swatch.setScaleX(scale);
            swatch.setScaleY(scale);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(0, Math.round(40 * dp), 1f);
            params.setMargins(margin, margin, margin, margin);
            swatch.setOnClickListener(v -> {
                selected[0] = colors[index];
                for (int c = 0; c < row.getChildCount(); c++) {
                    float s = c == index ? SELECTED_SCALE : UNSELECTED_SCALE;
                    row.getChildAt(c).setScaleX(s);
                    row.getChildAt(c).setScaleY(s);
                }
                if (onColorSelectedListener != null) {
                    onColorSelectedListener.onColorSelected(selected[0]);
                }
            });
            row.addView(swatch, params);
        }

        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setPositiveButton(positiveText, (dialog, which) -> positiveListener.onClick(dialog, selected[0], colors))
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }
}
