/*
 * Persists one boolean flag in its own private shared-preferences file. The constructor opens the
 * file and keeps a single editor. isFirstTimeLaunch reads true until setFirstTimeLaunch has stored
 * another value.
 */
package com.dalnetor.resistancebandsworkouts.IntroSlider;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    // Shared preferences file name
    private static final String PREF_NAME = "resistancebandworkoutwelcome";
    private static final String IS_FIRST_TIME_LAUNCH = "resistancebandworkoutIsFirstTimeLaunch";
    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Zero is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;

    public PrefManager(Context context) {
        this._context = context;

        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously, so the flag is stored before the method returns.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaulting to true makes a fresh install, with no key yet, count as a first launch.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
