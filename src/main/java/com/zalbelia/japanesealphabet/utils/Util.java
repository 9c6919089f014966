/*
 * Static helpers shared by the screens: a network check, loading a kana table from a JSON asset,
 * ordering and filtering letters, turning a traced bitmap into black and white, and the upgrade
 * dialog.
 */
package com.zalbelia.japanesealphabet.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.zalbelia.japanesealphabet.BuildConfig;
import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.entities.Alphabet;
import com.zalbelia.japanesealphabet.entities.AlphabetImpl;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class Util {

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Having no active network gives null, which counts as offline, the same as a network that
        // is present but not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Reads the JSON asset when subscribed; a missing or unreadable file reaches onError.
     */
    public static Observable<AlphabetImpl> loadData(Context context, String file) {
        return Observable.fromCallable(() -> {
            // Reading as UTF-8 keeps the kana intact whatever the platform's default charset is.
            try (Reader reader = new InputStreamReader(context.getAssets().open(file), "UTF-8")) {
                return new Gson().fromJson(reader, AlphabetImpl.class);
            }
        });
    }

    /**
     * Orders by type, then id, so each type's letters stay together in table order.
     */
    public static void sortAlphabet(List<Alphabet> alphabets) {
        // Each letter needs a non-null type and id. For example, two letters of one type with ids
        // 7 and 2 come out 2 then 7, while a letter whose type compares lower comes first whatever
        // its id.
        Collections.sort(alphabets, (a, b) -> {
            int byType = a.getType().compareTo(b.getType());
            return byType != 0 ? byType : a.getId().compareTo(b.getId());
        });
    }

    /**
     * The letters without the table's gap entries, whose alphabet id is empty.
     */
    public static ArrayList<Alphabet> manipulateData(List<Alphabet> alphabets) {
        // Builds a new list and leaves the argument unchanged, so the caller keeps the full table
        // with its gaps.
        ArrayList<Alphabet> result = new ArrayList<>();
        for (Alphabet alphabet : alphabets) {
            // Each letter must have a non-null alphabet id, since equals is called on it.
            if (!alphabet.getAlphabetId().equals("")) {
                result.add(alphabet);
            }
        }
        return result;
    }

    /**
     * Every drawn (non-transparent) pixel becomes black and the rest white.
     */
    public static Bitmap convertToBW(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 300 by 300 bitmap fills 90,000 entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // Any alpha above zero counts as ink, so faint anti-aliased stroke edges also turn
            // fully black.
            pixels[i] = Color.alpha(pixels[i]) > 0 ? Color.BLACK : Color.WHITE;
        }
        // The result is a new bitmap, and the input is left as it was.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Offers the paid version; its button opens the store page, or the web page without a store app.
     */
    public static void showAlertUpgradeVersion(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.alert_title_upgrade))
                .setMessage(activity.getString(R.string.alert_message_upgrade))
                .setPositiveButton(activity.getString(R.string.button_upgrade), (dialog, which) -> {
                    try {
                        // This store link works only if an app on the device handles market URIs.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
                    } catch (ActivityNotFoundException e) {
                        // With no such app, the same page opens as a web address in a browser.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)));
                    }
                })
                .setNegativeButton(activity.getString(R.string.alert_button_cancel), (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
