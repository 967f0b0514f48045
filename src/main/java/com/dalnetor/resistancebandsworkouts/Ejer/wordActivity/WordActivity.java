package com.dalnetor.resistancebandsworkouts.Ejer.wordActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dalnetor.resistancebandsworkouts.DetalleActivity;

/**
 * Shows the exercise that Ejer3Act or Ejer4Act stored in "spWords": name, muscle group,
 * description, gif and video.
 */
public class WordActivity extends DetalleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        mostrar(getString(sp.getInt("word", 0)), getString(sp.getInt("pos", 0)), null,
                getString(sp.getInt("texto", 0)), sp.getString("gif", ""), sp.getString("video", ""));
    }
}
