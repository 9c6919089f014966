/*
 * Builds and runs a step-by-step on-screen tutorial with the MaterialShowcaseView library. Builder
 * collects an activity, a sequence ID, three colors and an ordered list of view and text items.
 * build passes them to the constructor, which applies the colors to one ShowcaseConfig and adds
 * each item to a MaterialShowcaseSequence in insertion order. start then shows the sequence, and
 * reset clears the library's stored progress.
 */
package com.zalbelia.japanesealphabet.utils;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.PrefsManager;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class MaterialTutorial {
    private MaterialShowcaseSequence tutorialSequence;

    /**
     * Passes the application context, so the result is the same whatever kind of context the
     * caller hands in; it clears the records the library keeps in its own preferences.
     */
    public static void reset(Context context) {
        PrefsManager.resetAll(context.getApplicationContext());
    }

    public MaterialTutorial(AppCompatActivity activity, String tutorialID, int maskColor, int contentTextColor, int dismissTextColor, List<TutorialItem> tutorialItems) {
        ShowcaseConfig config = new ShowcaseConfig();
        config.setMaskColor(maskColor);
        config.setContentTextColor(contentTextColor);
        config.setDismissTextColor(dismissTextColor);
        // The ID names this sequence in the library's stored state, so two tutorials built with
        // the same ID share that state.
        this.tutorialSequence = new MaterialShowcaseSequence(activity, tutorialID);
        this.tutorialSequence.setConfig(config);

        for (TutorialItem item : tutorialItems) {
            this.tutorialSequence.addSequenceItem(item.view, item.contentText, item.dismissText);
        }
    }

    public void start() {
        this.tutorialSequence.start();
    }

    /**
     * Plain holder for one step: the view to highlight, its explanation text and its dismiss
     * label.
     */
    private static class TutorialItem {
        private View view;
        private String contentText;
        private String dismissText;

        public TutorialItem(View v, String contentText, String dismissText) {
            this.view = v;
            this.contentText = contentText;
            this.dismissText = dismissText;
        }
    }

    public static class Builder {
        private AppCompatActivity activity;
        private String tutorialID;

        /**
         * Colors left unset stay 0, which as an Android color int is fully transparent black.
         */
        private int maskColor;
        private int contentTextColor;
        private int dismissTextColor;

        private List<TutorialItem> tutorialItems;

        public Builder(AppCompatActivity activity, String tutorialID) {
            this.activity = activity;
            this.tutorialID = tutorialID;
            this.tutorialItems = new ArrayList<>();
        }

        public Builder setMaskColor(int val) {
            this.maskColor = val;
            return this;
        }

        public Builder setContentTextColor(int val) {
            this.contentTextColor = val;
            return this;
        }

        public Builder setDismissTextColor(int val) {
            this.dismissTextColor = val;
            return this;
        }

        public Builder addTutorialItem(View v, String contentText, String dismissText) {
            // Items are kept in call order, and that is the order in which the steps appear.
            this.tutorialItems.add(new TutorialItem(v, contentText, dismissText));
            return this;
        }

        public MaterialTutorial build() {
            return new MaterialTutorial(
                    this.activity,
                    this.tutorialID,
                    this.maskColor,
                    this.contentTextColor,
                    this.dismissTextColor,
                    this.tutorialItems
            );
        }
    }
}
