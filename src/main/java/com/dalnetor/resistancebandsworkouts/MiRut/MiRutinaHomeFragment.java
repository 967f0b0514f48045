/*
 * Fragment that shows the routine-day list. It inflates its layout, gives the RecyclerView a
 * one-column grid, and attaches an AdaptadorMiRutina built with the fragment's context. That
 * adapter starts the per-day activities and ads.
 */
package com.dalnetor.resistancebandsworkouts.MiRut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetor.resistancebandsworkouts.R;

public class MiRutinaHomeFragment extends Fragment {

        private RecyclerView reciclador;
        private GridLayoutManager layoutManager;
        private AdaptadorMiRutina adaptador;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.fragment_mi_rutina, container, false);


            //Dirige al recycler view
            reciclador = v.findViewById(R.id.reciclador);

            // A span count of 1 lays out one day per row.
            layoutManager = new GridLayoutManager(getContext(),1);

            reciclador.setLayoutManager(layoutManager);



            // The adapter keeps this context, uses it to start activities and build interstitials,
            // and reads subscription flags with it.
            adaptador = new AdaptadorMiRutina( getContext());

            reciclador.setAdapter(adaptador);

            return v;

        }

    }
