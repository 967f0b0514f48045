package com.dalnetor.resistancebandsworkouts.Ent.Datos;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.dalnetor.resistancebandsworkouts.DetalleActivity;

/**
 * Detail of the exercise a plan or day screen last stored in "spWords": name, reps and series with
 * their labels, description, GIF and video.
 */
public class DetailRAct extends DetalleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("spWords", MODE_PRIVATE);
        mostrar(getString(sp.getInt("titulo", 0)),
                getString(sp.getInt("cantidad", 0)) + ": " + sp.getString("cantidad_a", ""),
                getString(sp.getInt("series", 0)) + ": " + sp.getString("series_a", ""),
                getString(sp.getInt("texto", 0)),
                sp.getString("gif", ""),
                sp.getString("video", ""));
    }
}
