/*
 * Passes its context and list of MiRut words unchanged to the MiRut RecyclerAdapter, whose
 * behaviour it keeps as is.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia7.adapter;

import android.content.Context;

import com.dalnetor.resistancebandsworkouts.MiRut.adapter.RecyclerAdapter;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;

import java.util.List;

public class RecyclerAdapter4 extends RecyclerAdapter {

    public RecyclerAdapter4(Context context, List<Word> words) {
        super(context, words);
    }
}
