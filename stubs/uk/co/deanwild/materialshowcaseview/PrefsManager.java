/*
 * Small stand-in replacement for the outside library class
 * uk.co.deanwild.materialshowcaseview.PrefsManager, written for this project.
 * Progress is kept in its own SharedPreferences file: key = sequence id,
 * value = number of steps dismissed.
 */
package uk.co.deanwild.materialshowcaseview;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
    static final String PREFS_NAME = "material_showcaseview_prefs";

    /** Clears all stored progress, so every sequence shows again. */
    public static void resetAll(Context context) {
        prefs(context).edit().clear().apply();
    }

    static int getStepsDone(Context context, String sequenceId) {
        return prefs(context).getInt(sequenceId, 0);
    }

    static void setStepsDone(Context context, String sequenceId, int stepsDone) {
        prefs(context).edit().putInt(sequenceId, stepsDone).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
