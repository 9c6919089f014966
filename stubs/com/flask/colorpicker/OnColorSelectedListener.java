/*
 * Small stand-in replacement for the outside library interface
 * com.flask.colorpicker.OnColorSelectedListener, written for this project.
 */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
