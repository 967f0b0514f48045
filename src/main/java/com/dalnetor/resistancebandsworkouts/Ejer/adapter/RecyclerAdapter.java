package com.dalnetor.resistancebandsworkouts.Ejer.adapter;

import android.content.Context;

import com.dalnetor.resistancebandsworkouts.AdaptadorEjercicios;
import com.dalnetor.resistancebandsworkouts.Ejer.model.Word;

import java.util.List;

/** The exercise cells of Ejer3Act and Ejer4Act, each showing the exercise's name. */
public class RecyclerAdapter extends AdaptadorEjercicios<Word> {

    public RecyclerAdapter(Context context, List<Word> words) {
        super(context, words);
    }

    @Override
    protected int getNombre(Word word) {
        return word.getWord();
    }
}
