/*
 * Forwards its context and MiRut word list straight to the MiRut RecyclerAdapter and overrides
 * nothing, so it behaves exactly like it.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia4.adapter;

import android.content.Context;

import com.dalnetor.resistancebandsworkouts.MiRut.adapter.RecyclerAdapter;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;

import java.util.List;

public class RecyclerAdapter7 extends RecyclerAdapter {

    public RecyclerAdapter7(Context context, List<Word> words) {
        super(context, words);
    }
}
