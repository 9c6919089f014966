package com.zalbelia.japanesealphabet.entities;

/**
 * One row of the settings list. View types: 0 colour, 1 stroke size, 2 sound switch, 3 text row
 * whose type is 0 reset tutorials, 1 rate, anything else upgrade.
 */
public class Setting {
    private final int viewType;
    private final String title;
    private int color;
    private int progress;
    private boolean soundOn;
    private int type;

    /**
     * The value is the colour for view type 0 and the progress for view type 1.
     */
    public Setting(int value, int viewType, String title) {
        this.viewType = viewType;
        this.title = title;
        if (viewType == 0) {
            this.color = value;
        } else {
            this.progress = value;
        }
    }

    public Setting(String title, boolean soundOn) {
        this.viewType = 2;
        this.title = title;
        this.soundOn = soundOn;
    }

    public Setting(String title, int type) {
        this.viewType = 3;
        this.title = title;
        this.type = type;
    }

    public int getViewType() {
        return viewType;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public int getType() {
        return type;
    }
}
