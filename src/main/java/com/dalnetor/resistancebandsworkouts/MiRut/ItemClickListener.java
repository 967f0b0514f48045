/*
 * Callback through which a row's ViewHolder reports a tap and its adapter position back to its
 * adapter.
 */
package com.dalnetor.resistancebandsworkouts.MiRut;

import android.view.View;

interface ItemClickListener {
    void onItemClick(View v, int position);
}
