package com.zalbelia.japanesealphabet.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundUtil {

    /**
     * Plays the raw sound once and releases the player when it ends.
     */
    public static void playSoundEffect(Context context, int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
