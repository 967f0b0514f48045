package com.dalnetor.resistancebandsworkouts.MiRut.adapter;

import android.content.Context;

import com.dalnetor.resistancebandsworkouts.AdaptadorEjercicios;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;

import java.util.List;

/** The day lists of my routine (the RecyclerAdapterN classes only name it), a row per exercise. */
public class RecyclerAdapter extends AdaptadorEjercicios<Word> {

    public RecyclerAdapter(Context context, List<Word> words) {
        super(context, words);
    }

    @Override
    protected int getNombre(Word word) {
        return word.getWord();
    }
}
