/*
 * Adds nothing of its own: it hands the context and the MiRut word list straight to the shared
 * MiRut RecyclerAdapter.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia1.Adapter;

import android.content.Context;

import com.dalnetor.resistancebandsworkouts.MiRut.adapter.RecyclerAdapter;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;

import java.util.List;

public class RecyclerAdapter1 extends RecyclerAdapter {

    public RecyclerAdapter1(Context context, List<Word> words) {
        super(context, words);
    }
}
