/*
 * Reads and writes user settings and two counters in a private SharedPreferences file named
 * pref_setting. A single lazily created instance keeps the preferences obtained from the first
 * context passed in. Each getter supplies a default when its key was never written, and each
 * setter saves with apply.
 */
package com.zalbelia.japanesealphabet.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class PrefManager {
    private static final String PREF_SETTING = "pref_setting";

    private static final String PREF_COLOR = "pref_color";

    private static final String PREF_SIZE = "pref_size";

    private static final String PREF_SOUND = "pref_sound";

    private static final String PREF_CHECK_STROKE = "pref_check_stroke";
    private static final String PREF_EXERCISE = "pref_exercise";

    private SharedPreferences pref;
    static PrefManager instance;

    protected PrefManager(Context context) {
        this.pref = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE);
    }

    /**
     * Later calls ignore their context argument and return the instance built from the first one.
     */
    public static PrefManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefManager(context);
        }

        return instance;
    }

    public int getColor() {
        return pref.getInt(PREF_COLOR, Color.YELLOW);
    }

    public void setColor(int color) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(PREF_COLOR, color);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getter called right after already sees the new value.
        editor.apply();
    }

    public int getSize() {
        // Returns 28 until setSize stores another value.
        return pref.getInt(PREF_SIZE, 28);
    }

    public void setSize(int size) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(PREF_SIZE, size);
        editor.apply();
    }

    public boolean isSoundOn() {
        return pref.getBoolean(PREF_SOUND, false);
    }

    public void setSoundOn(boolean isSoundOn) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_SOUND, isSoundOn);
        editor.apply();
    }

    /**
     * Both counters start at 0 and change only through their setters, so callers must read, add
     * and write back to increment them.
     */
    public int getCheckStrokeCount() {
        return pref.getInt(PREF_CHECK_STROKE, 0);
    }

    public void setCheckStrokeCount(int count) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(PREF_CHECK_STROKE, count);
        editor.apply();
    }

    public int getExerciseCount() {
        return pref.getInt(PREF_EXERCISE, 0);
    }

    public void setExerciseCount(int count) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(PREF_EXERCISE, count);
        editor.apply();
    }
}
