/*
 * Small stand-in replacement for the outside library interface
 * com.flask.colorpicker.builder.ColorPickerClickListener, written for this project.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
