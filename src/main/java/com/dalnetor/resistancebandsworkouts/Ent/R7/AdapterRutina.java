package com.dalnetor.resistancebandsworkouts.Ent.R7;

import android.content.Context;

import com.dalnetor.resistancebandsworkouts.AdaptadorEjercicios;
import com.dalnetor.resistancebandsworkouts.Ent.Datos.Word;

import java.util.List;

/** The exercise list of the plan and day screens: a row per exercise, showing its title. */
public class AdapterRutina extends AdaptadorEjercicios<Word> {

    public AdapterRutina(Context context, List<Word> words) {
        super(context, words);
    }

    @Override
    protected int getNombre(Word word) {
        return word.getTitulo();
    }
}
