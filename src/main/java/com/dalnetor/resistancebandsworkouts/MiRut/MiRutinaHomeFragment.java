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

        private RecyclerView recicladort;
        private GridLayoutManager layoutManagerc;
        private AdaptadorMiRutina adaptadort;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.fragment_mi_rutina, container, false);


            //Dirige al recycler view
            recicladort = v.findViewById(R.id.reciclador);

            // A grid with one column lays the rows out as a vertical list.
            layoutManagerc = new GridLayoutManager(getContext(),1);

            recicladort.setLayoutManager(layoutManagerc);



            // The adapter uses this context to start activities, create ads and read preferences.
            // getContext() is null before the fragment is attached.
            adaptadort = new AdaptadorMiRutina( getContext());

            recicladort.setAdapter(adaptadort);

            return v;

        }

    }
