package com.dalnetor.resistancebandsworkouts.Cls.Cls;

import android.content.Context;
import android.media.MediaPlayer;

import com.dalnetor.resistancebandsworkouts.R;

/**
 * The class's sounds.
 */
public class SoundPool {

    /** Plays the whistle once, releasing the player when it ends. */
    public static void playWhistle(Context context) {
        MediaPlayer pito = MediaPlayer.create(context, R.raw.pito);
        if (pito == null) {
            // The sound could not be opened: the class goes on silently.
            return;
        }
        pito.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        pito.start();
    }
}
