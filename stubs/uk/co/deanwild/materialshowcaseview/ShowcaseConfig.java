/*
 * Small stand-in replacement for the outside library class
 * uk.co.deanwild.materialshowcaseview.ShowcaseConfig, written for this project.
 */
package uk.co.deanwild.materialshowcaseview;

import android.graphics.Color;

/**
 * Holds only the mask, content-text and dismiss-text colours, fewer settings than the library's
 * class.
 */
public class ShowcaseConfig {
    private int maskColor = 0xDD000000;
    private int contentTextColor = Color.WHITE;
    private int dismissTextColor = Color.WHITE;

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
    }

    public void setDismissTextColor(int dismissTextColor) {
        this.dismissTextColor = dismissTextColor;
    }

    int getMaskColor() {
        return maskColor;
    }

    int getContentTextColor() {
        return contentTextColor;
    }

    int getDismissTextColor() {
        return dismissTextColor;
    }
}
