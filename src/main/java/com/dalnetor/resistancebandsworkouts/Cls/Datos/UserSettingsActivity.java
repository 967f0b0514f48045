package com.dalnetor.resistancebandsworkouts.Cls.Datos;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.dalnetor.resistancebandsworkouts.R;

/**
 * The class settings, kept in the default preferences: voz (spoken phrases) and pito (whistle).
 */
@SuppressWarnings("deprecation")
public class UserSettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.ajustes_clase);
    }
}
