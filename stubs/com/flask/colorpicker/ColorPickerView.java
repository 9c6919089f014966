/*
 * Small stand-in replacement for the outside library class
 * com.flask.colorpicker.ColorPickerView, written for this project.
 * Only the wheel type enum is needed here.
 */
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
