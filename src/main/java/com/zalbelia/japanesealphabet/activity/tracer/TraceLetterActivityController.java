/*
 * Recognizes traced kana with the Tesseract OCR engine and toggles TraceLetterActivity's check
 * button as the user draws or clears. The engine is created for Japanese in onCreate and released
 * in onDestroy. getAlphabetFromBitmap uses it in between and returns whatever text it reads.
 */
package com.zalbelia.japanesealphabet.activity.tracer;

import android.graphics.Bitmap;
import android.view.View;

import com.googlecode.tesseract.android.TessBaseAPI;
import com.zalbelia.japanesealphabet.base.BaseActivityController;
import com.zalbelia.japanesealphabet.utils.FileManager;
import com.zalbelia.japanesealphabet.views.TraceLetterView;

public class TraceLetterActivityController extends BaseActivityController<TraceLetterActivity>
        implements TraceLetterView.Listener {
    /**
     * One engine per controller, reused for every check between onCreate and onDestroy.
     */
    private TessBaseAPI tessBaseApi;

    public TraceLetterActivityController(TraceLetterActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tessBaseApi = new TessBaseAPI();
        // Loads Japanese trained data from the app's root folder, so that data must be present
        // there before the screen opens.
        tessBaseApi.init(FileManager.getRootFolder(), "jpn");
        // treat the image as a single line of text
        tessBaseApi.setPageSegMode(7);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the engine and its trained data with the activity.
        if (tessBaseApi != null) {
            tessBaseApi.end();
        }
    }

    @Override
    public void onTrace() {
        TraceLetterActivity activity = getActivity();
        if (activity != null) {
            activity.check.setVisibility(View.VISIBLE);
            activity.check.setClickable(true);
        }
    }

    @Override
    public void onClearStroke() {
        TraceLetterActivity activity = getActivity();
        if (activity != null) {
            activity.check.setVisibility(View.GONE);
            activity.check.setClickable(false);
        }
    }

    /**
     * Replaces the engine's image with the given bitmap and returns the recognized UTF-8 text,
     * which is empty when nothing is detected.
     */
    protected String getAlphabetFromBitmap(Bitmap bwBitmap) {
        tessBaseApi.setImage(bwBitmap);
        return tessBaseApi.getUTF8Text();
    }

}
