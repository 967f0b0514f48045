package com.dalnetor.resistancebandsworkouts.Cls.Datos;

import android.content.Intent;
import android.os.Bundle;

import com.dalnetor.resistancebandsworkouts.DetalleActivity;

/**
 * An exercise of a class: the String extras titulo, desc, gif and video.
 */
public class DetailActCls extends DetalleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mostrar(intent.getStringExtra("titulo"), null, null, intent.getStringExtra("desc"),
                intent.getStringExtra("gif"), intent.getStringExtra("video"));
    }
}
