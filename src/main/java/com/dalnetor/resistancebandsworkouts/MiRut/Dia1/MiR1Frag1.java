/*
 * Fragment that lists one day's exercises and opens WordActivity for the one tapped. onCreateView
 * inflates the layout. It hides the bottom banner when the monthly subscription flag in "MyPrf" is
 * set, or loads it otherwise. It then builds a one-column RecyclerView backed by wordsList and
 * fills that list in prepareWordsList. A tap copies the chosen Word's fields into the "spWords"
 * preferences file before starting WordActivity, so the data is handed over through storage rather
 * than Intent extras. The lifecycle overrides pass resume, pause and destroy on to the banner.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.resistancebandsworkouts.MiRut.Dia1.Adapter.RecyclerAdapter1;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's ClickListener so that itemClicked receives row taps after
 * setListener(this).
 */
public class MiR1Frag1 extends Fragment implements RecyclerAdapter1.ClickListener {

        /**
         * Rebuilt on every onCreateView. Click positions index into it, so its order is the
         * display order.
         */
        private List<Word> wordsList;


        RecyclerAdapter1 mRecyclerAdapter;

        private RecyclerView mRecyclerView;
        /**
         * Set from mSharedPreferences on each click and committed before WordActivity starts.
         */
        private SharedPreferences.Editor mEditor;
        private SharedPreferences mSharedPreferences;
        private Context mContext;
        private AdView mBottomBanner;
    

    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";


    /**
     * Same file name as in AdaptadorMiRutina, so both read the same subscription flags.
     */
    public static final String PREF_FILE = "MyPrf";

    /**
     * Goes through the application context, so it needs the fragment to be attached when called.
     */
    private SharedPreferences getPreferenceObject() {
            return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        }
        private SharedPreferences.Editor getPreferenceEditObject() {
            SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
            return pref.edit();
        }
        /**
         * An absent key reads as false, which counts as not subscribed.
         */
        public boolean getSubscribeItemValueFromPref(String keyFlag) {
            return getPreferenceObject().getBoolean(keyFlag,false);
        }
        public void saveSubscribeItemValueToPref(String keyFlag,boolean value) {
            getPreferenceEditObject().putBoolean(keyFlag,value).commit();
        }


    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);


        // A banner from an earlier view of this fragment is destroyed before the field points to
        // the new layout's banner.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = v.findViewById(R.id.av_bottom_banner);

        // Only monthlyId decides the outcome. The nested checks just set GONE again, so if
        // monthlyId is false the banner loads even when another flag is true.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
            }
        }
        }else {
            setUpBottomBanner();

        }

        // "spWords" is the file itemClicked writes to before launching WordActivity.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = v.findViewById(R.id.reciclador);


        // The adapter gets wordsList while it is still empty. prepareWordsList adds the entries
        // after setAdapter.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);


        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

            return v;
        }





    @Override
    public void itemClicked(View view, int position) {
        // The position comes straight from the adapter, so it must index the same list that the
        // adapter shows.
        Word word = wordsList.get(position);

        int id = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();
        // The keys "word", "pos", "gif", "texto", "editText" and "video" form the hand-off to
        // WordActivity. Renaming one here requires the same change on the reading side.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", id);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);

        // commit is synchronous, so the values are stored before startActivity runs on the next
        // line.
        mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }

        /**
         * Adds 24 fixed entries, indices 0 to 23, each with a distinct last argument from
         * "Dia1Ejer_1_0" to "Dia1Ejer_1_23". The first five reuse the same string resource for the
         * second and fifth arguments. The rest pass a separate Desc_ resource as the fifth.
         */
        private void prepareWordsList() {


            Word word = new Word("3pCN2PYWf1A",R.string.bandas_11, R.string.musculo_1, "bandas_11.gif", R.string.bandas_11, "Dia1Ejer_1_0");
            wordsList.add(word);

            Word word1 = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.musculo_1, "bandas_16.gif", R.string.bandas_16, "Dia1Ejer_1_1");
            wordsList.add(word1);

            Word word2 = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.musculo_1, "bandas_17.gif", R.string.bandas_17, "Dia1Ejer_1_2");
            wordsList.add(word2);

            Word word3 = new Word("DALc8AffrcU", R.string.bandas_29, R.string.musculo_1, "bandas_29.gif", R.string.bandas_29, "Dia1Ejer_1_3");
            wordsList.add(word3);

            Word word4 = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_1, "bandas_31.gif", R.string.bandas_31, "Dia1Ejer_1_4");
            wordsList.add(word4);

            Word word5 = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_1, "z11.gif", R.string.Desc_z11, "Dia1Ejer_1_5");
            wordsList.add(word5);

            Word word6 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_1, "z15.gif", R.string.Desc_z15, "Dia1Ejer_1_6");
            wordsList.add(word6);

            Word word7 = new Word("mDIeogZ8SYQ", R.string.z17, R.string.musculo_1, "z17.gif", R.string.Desc_z17, "Dia1Ejer_1_7");
            wordsList.add(word7);

            Word word8 = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_1, "z18.gif", R.string.Desc_z18, "Dia1Ejer_1_8");
            wordsList.add(word8);

            Word word9 = new Word("MXCiTkb6AOU", R.string.z21, R.string.musculo_1, "z21.gif", R.string.Desc_z21, "Dia1Ejer_1_9");
            wordsList.add(word9);

            Word word10 = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_1, "z23.gif", R.string.Desc_z23, "Dia1Ejer_1_10");
            wordsList.add(word10);

            Word word11 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_1, "z34.gif", R.string.Desc_z34, "Dia1Ejer_1_11");
            wordsList.add(word11);

            Word word12 = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_1, "z37.gif", R.string.Desc_z37, "Dia1Ejer_1_12");
            wordsList.add(word12);
            Word word13 = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_1, "z40.gif", R.string.Desc_z40, "Dia1Ejer_1_13");
            wordsList.add(word13);
            Word word14 = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_1, "z50.gif", R.string.Desc_z50, "Dia1Ejer_1_14");
            wordsList.add(word14);
            Word word15 = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_1, "z55.gif", R.string.Desc_z55, "Dia1Ejer_1_15");
            wordsList.add(word15);
            Word word16 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_1, "z56.gif", R.string.Desc_z56, "Dia1Ejer_1_16");
            wordsList.add(word16);
            Word word17= new Word("diViHOkOZyg", R.string.z59, R.string.musculo_1, "z59.gif", R.string.Desc_z59, "Dia1Ejer_1_17");
            wordsList.add(word17);
            Word word18= new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_1, "z75.gif", R.string.Desc_z75, "Dia1Ejer_1_18");
            wordsList.add(word18);
            Word word19= new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_1, "z80.gif", R.string.Desc_z80, "Dia1Ejer_1_19");
            wordsList.add(word19);
            Word word20 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_1, "z88.gif", R.string.Desc_z88, "Dia1Ejer_1_20");
            wordsList.add(word20);
            Word word21= new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_1, "z89.gif", R.string.Desc_z89, "Dia1Ejer_1_21");
            wordsList.add(word21);
            Word word22= new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_1, "z91.gif", R.string.Desc_z91, "Dia1Ejer_1_22");
            wordsList.add(word22);
            Word word23 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_1, "z105.gif", R.string.Desc_z105, "Dia1Ejer_1_23");
            wordsList.add(word23);

        }

        /**
         * Runs only when the monthly flag is false. The request registers DEVICE_ID as a test
         * device. Both listener callbacks are empty.
         */
        private void setUpBottomBanner(){
            // Configure ads
            final AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(DEVICE_ID)
                    .build();

            mBottomBanner.loadAd(adRequest);
            mBottomBanner.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }

        @Override
        public void onResume() {
            super.onResume();
            // The null check covers callbacks that run before onCreateView has assigned the
            // banner.
            if (mBottomBanner != null) {
                mBottomBanner.resume();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (mBottomBanner != null) {
                mBottomBanner.pause();
            }
        }

        @Override
        public void onDestroy() {
            // Releases the banner's resources when the fragment itself is destroyed, as well as
            // the replacement done in onCreateView.
            super.onDestroy();
            if (mBottomBanner != null) {
                mBottomBanner.destroy();
            }
        }
    }
