package com.dalnetor.resistancebandsworkouts.Cls.Cls.helper;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks the class's phrases through TextToSpeech. A phrase asked for before the engine is ready
 * is spoken as soon as it is.
 */
@SuppressWarnings("deprecation")
public class TTSManager {

    private TextToSpeech mTts;
    private boolean isLoaded = false;
    private String pendiente;

    public void init(Context context) {
        mTts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mTts.setLanguage(Locale.getDefault());
                    isLoaded = true;
                    if (pendiente != null) {
                        initQueue(pendiente);
                        pendiente = null;
                    }
                }
            }
        });
    }

    /** Speaks the text in place of whatever is being spoken. */
    public void initQueue(String text) {
        if (isLoaded) {
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            pendiente = text;
        }
    }

    /** Releases the engine; the screen that made it calls this when it is destroyed. */
    public void shutDown() {
        mTts.shutdown();
    }
}
