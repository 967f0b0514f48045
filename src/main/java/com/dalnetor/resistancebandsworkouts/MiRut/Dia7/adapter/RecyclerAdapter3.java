/*
 * Adds nothing of its own: it hands the context and the MiRut word list straight to the shared
 * MiRut RecyclerAdapter.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia7.adapter;

import android.content.Context;

import com.dalnetor.resistancebandsworkouts.MiRut.adapter.RecyclerAdapter;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;

import java.util.List;

public class RecyclerAdapter3 extends RecyclerAdapter {

    public RecyclerAdapter3(Context context, List<Word> words) {
        super(context, words);
    }
}
