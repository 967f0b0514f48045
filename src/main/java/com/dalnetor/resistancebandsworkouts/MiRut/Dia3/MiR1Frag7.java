/*
 * Shows one fixed list of 47 exercise entries in a single-column RecyclerView and, when one is
 * tapped, opens a detail screen for it. onCreateView first decides on the bottom banner: it is
 * hidden if any of three subscription flags in the "MyPrf" preferences is true, and an ad is
 * loaded otherwise. It then wires RecyclerAdapter7 to wordsList with this fragment as click
 * listener and fills the list. On a tap, itemClicked writes six fields of the chosen Word into the
 * "spWords" preferences and only then starts WordActivity, so the hand-off between screens happens
 * through that file and not through Intent extras. The onResume, onPause and onDestroy overrides
 * pass each lifecycle step on to the banner.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia3;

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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia3.adapter.RecyclerAdapter7;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RecyclerAdapter7.ClickListener so the adapter can report taps back through
 * itemClicked with the tapped position.
 */
public class MiR1Frag7 extends Fragment implements RecyclerAdapter7.ClickListener {
    /**
     * Passed to AdRequest.Builder.addTestDevice in setUpBottomBanner; public, so other classes can
     * read it as well.
     */
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
    /**
     * Stays null until onCreateView binds it; the lifecycle overrides check for null because they
     * can run when no view has been created.
     */
    private AdView mBottomBanner;
    private Context mContext;
    // All the various preferences names
    public static final String PREF_FILE = "MyPrf";

    /**
     * Opens "MyPrf" through the application context in mode 0 (MODE_PRIVATE); getContext() returns
     * null once the fragment is detached, so this only works while it is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    /**
     * Returns a new Editor on every call, so a change is written only if the caller commits that
     * same Editor.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }
    // Get the subscription item value using the key
    public boolean getSubscribeItemValueFromPref(String key) {
        // A missing key reads as false, so a device that never stored a flag counts as not
        // subscribed and gets the banner.
        return getPreferenceObject().getBoolean(key, false);
    }
    // Save the subscription item value using the key
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }
    /**
     * Preferences file "spWords", separate from "MyPrf", through which the selected entry reaches
     * the next screen.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced by a new Editor on every click in itemClicked.
     */
    private SharedPreferences.Editor mEditor;
    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Order in this list is the adapter position: the index passed to itemClicked is used directly
     * with get.
     */
    private List<Word> wordsList;


    /**
     * Runs each time the view is created, so the banner and list steps below run again when the
     * fragment comes back from the back stack.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         /*
                    *
                    *BANNER
                    *
                    * */
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        // The field outlives the view, so an AdView from an earlier view is destroyed before the
        // field is pointed at the new one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        // The banner is bound even for subscribers, so the lifecycle overrides still pause, resume
        // and destroy it; it is only hidden and never given an ad.
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // Subscribers of any plan get no banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // GONE also frees the banner's space in the layout. Example: if only the yearly flag
            // is true, the first two checks fail, the third passes, and no ad request is made.
            mBottomBanner.setVisibility(View.GONE);
        }
        else {
            // Reached only when all three flags are false or missing.
            setUpBottomBanner();
        }
         //configure shared preferences
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // initialize array list
        wordsList = new ArrayList<>();
        // wordsList is a new empty list here, so repeated view creation does not add the 47
        // entries on top of earlier ones.
        mRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter is built while the list is still empty; prepareWordsList fills it at the end
        // of this method, before the view is returned.
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        // Para mejorar el rendimiento de la RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // Configura un click listener
        mRecyclerAdapter.setListener(MiR1Frag7.this);
        // Configura la apariencia del RecyclerView cuando se estan eliminando y agregando los items.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Muestra los items en una lista vertical.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Establece el adaptador
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // prepare words list
        prepareWordsList();

        // By this point the banner has been hidden or set up and the list holds all entries.
        return view;
    }


    @Override
    public void itemClicked(View view, int position) {
        // Any position outside 0–46 makes get throw IndexOutOfBoundsException.
        Word currentWord = wordsList.get(position);

        int valWords = currentWord.getWord();
        int valPOS = currentWord.getPartOfSpeech();
        String gifWords = currentWord.getGif();
        int valTexto = currentWord.getTexto();
        String valEditText = currentWord.getEditText();
        String valVideo = currentWord.getVideo();

        // save data in shared preferences
        mEditor = mSharedPreferences.edit();
        // The six keys "word", "pos", "gif", "texto", "editText" and "video" must be read with the
        // same names and types (int or String) by whatever reads "spWords".
        mEditor.putInt("word", valWords);
        mEditor.putInt("pos", valPOS);
        mEditor.putString("gif", gifWords);
        mEditor.putInt("texto", valTexto);
        mEditor.putString("editText", valEditText);
        mEditor.putString("video", valVideo);

        // commit finishes the write before startActivity runs; each tap overwrites the same six
        // keys, so only the latest selection is kept.
        mEditor.commit();

        // start WordActivity
        startActivity(new Intent(getContext(), WordActivity.class));
    }
    /**
     * Adds entries in a fixed order that sets their positions: position 0 gets the entry whose
     * last argument is "Dia3Ejer_7_1", and position n gets "Dia3Ejer_7_(n+1)". Every entry passes
     * R.string.musculo_13 as its third argument.
     */
    private void prepareWordsList() {
        // In the first 22 entries the second and fifth arguments are the same string resource.
        Word words = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.musculo_13, "bandas_2.gif",  R.string.bandas_2, "Dia3Ejer_7_1");
        wordsList.add(words);
        Word words2 = new Word("z66VL-rkBYw", R.string.bandas_3, R.string.musculo_13, "bandas_3.gif",  R.string.bandas_3, "Dia3Ejer_7_2");
        wordsList.add(words2);
        Word words3 = new Word("4iGUDhussBU", R.string.bandas_4, R.string.musculo_13, "bandas_4.gif",  R.string.bandas_4, "Dia3Ejer_7_3");
        wordsList.add(words3);
        Word words4 = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.musculo_13, "bandas_7.gif",  R.string.bandas_7, "Dia3Ejer_7_4");
        wordsList.add(words4);
        Word words5 = new Word("_pJVw7wad0o", R.string.bandas_8, R.string.musculo_13, "bandas_8.gif",  R.string.bandas_8, "Dia3Ejer_7_5");
        wordsList.add(words5);
        Word words6 = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.musculo_13, "bandas_11.gif",  R.string.bandas_11, "Dia3Ejer_7_6");
        wordsList.add(words6);
        Word words7 = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.musculo_13, "bandas_12.gif",  R.string.bandas_12, "Dia3Ejer_7_7");
        wordsList.add(words7);
        Word words8 = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.musculo_13, "bandas_13.gif",  R.string.bandas_13, "Dia3Ejer_7_8");
        wordsList.add(words8);
        Word words9 = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.musculo_13 , "bandas_14.gif",  R.string.bandas_14, "Dia3Ejer_7_9");
        wordsList.add(words9);
        Word words10 = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.musculo_13, "bandas_16.gif",  R.string.bandas_16, "Dia3Ejer_7_10");
        wordsList.add(words10);
        Word words11 = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.musculo_13, "bandas_17.gif",  R.string.bandas_17, "Dia3Ejer_7_11");
        wordsList.add(words11);
        Word words12 = new Word("0bPqzcyXVSA", R.string.bandas_19, R.string.musculo_13, "bandas_19.gif",  R.string.bandas_19, "Dia3Ejer_7_12");
        wordsList.add(words12);
        Word words13 = new Word("y3KweSjviAM", R.string.bandas_20, R.string.musculo_13, "bandas_20.gif",  R.string.bandas_20, "Dia3Ejer_7_13");
        wordsList.add(words13);
        Word words14 = new Word("59n3lbvW070", R.string.bandas_21, R.string.musculo_13, "bandas_21.gif",  R.string.bandas_21, "Dia3Ejer_7_14");
        wordsList.add(words14);
        Word words15 = new Word("N0fvucSDCZw", R.string.bandas_22, R.string.musculo_13, "bandas_22.gif",  R.string.bandas_22, "Dia3Ejer_7_15");
        wordsList.add(words15);
        Word words16 = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.musculo_13, "bandas_25.gif",  R.string.bandas_25, "Dia3Ejer_7_16");
        wordsList.add(words16);
        Word words17 = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.musculo_13, "bandas_26.gif",  R.string.bandas_26, "Dia3Ejer_7_17");
        wordsList.add(words17);
        Word words18 = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_13, "bandas_27.gif",  R.string.bandas_27, "Dia3Ejer_7_18");
        wordsList.add(words18);
        Word words19 = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_13, "bandas_28.gif",  R.string.bandas_28, "Dia3Ejer_7_19");
        wordsList.add(words19);
        Word words20 = new Word("DALc8AffrcU", R.string.bandas_29, R.string.musculo_13, "bandas_29.gif",  R.string.bandas_29, "Dia3Ejer_7_20");
        wordsList.add(words20);
        Word words21 = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_13, "bandas_30.gif",  R.string.bandas_30, "Dia3Ejer_7_21");
        wordsList.add(words21);
        Word words22 = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_13, "bandas_31.gif",  R.string.bandas_31, "Dia3Ejer_7_22");
        wordsList.add(words22);
        // From here on the fifth argument is a separate Desc_ resource instead of repeating the
        // second.
        Word words23 = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_13, "z02.gif",  R.string.Desc_z02, "Dia3Ejer_7_23");
        wordsList.add(words23);
        Word words24 = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_13, "z03.gif",  R.string.Desc_z03, "Dia3Ejer_7_24");
        wordsList.add(words24);
        Word words25 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_13, "z08.gif",  R.string.Desc_z08, "Dia3Ejer_7_25");
        wordsList.add(words25);
        Word words26 = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13, "z11.gif",  R.string.Desc_z11, "Dia3Ejer_7_26");
        wordsList.add(words26);
        Word words27 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_13, "z15.gif",  R.string.Desc_z15, "Dia3Ejer_7_27");
        wordsList.add(words27);
        Word words28 = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_13, "z18.gif",  R.string.Desc_z18, "Dia3Ejer_7_28");
        wordsList.add(words28);
        Word words29 = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_13, "z22.gif",  R.string.Desc_z22, "Dia3Ejer_7_29");
        wordsList.add(words29);
        Word words30 = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_13, "z23.gif",  R.string.Desc_z23, "Dia3Ejer_7_30");
        wordsList.add(words30);
        Word words31 = new Word("RpBphrBnkzM", R.string.z28, R.string.musculo_13, "z28.gif",  R.string.Desc_z28, "Dia3Ejer_7_31");
        wordsList.add(words31);
        Word words32 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_13, "z34.gif",  R.string.Desc_z34, "Dia3Ejer_7_32");
        wordsList.add(words32);
        Word words33 = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_13, "z37.gif",  R.string.Desc_z37, "Dia3Ejer_7_33");
        wordsList.add(words33);
        Word words34 = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_13, "z40.gif",  R.string.Desc_z40, "Dia3Ejer_7_34");
        wordsList.add(words34);
        Word words35 = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_13, "z49.gif",  R.string.Desc_z49, "Dia3Ejer_7_35");
        wordsList.add(words35);
        Word words36 = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_13, "z50.gif",  R.string.Desc_z50, "Dia3Ejer_7_36");
        wordsList.add(words36);
        Word words37 = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_13, "z54.gif",  R.string.Desc_z54, "Dia3Ejer_7_37");
        wordsList.add(words37);
        Word words38 = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_13, "z55.gif",  R.string.Desc_z55, "Dia3Ejer_7_38");
        wordsList.add(words38);
        Word words39 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_13, "z56.gif",  R.string.Desc_z56, "Dia3Ejer_7_39");
        wordsList.add(words39);
        Word words40= new Word("diViHOkOZyg", R.string.z59, R.string.musculo_13, "z59.gif",  R.string.Desc_z59, "Dia3Ejer_7_40");
        wordsList.add(words40);
        Word words41 = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_13, "z75.gif",  R.string.Desc_z75, "Dia3Ejer_7_41");
        wordsList.add(words41);
        Word words42 = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_13, "z80.gif",  R.string.Desc_z80, "Dia3Ejer_7_42");
        wordsList.add(words42);
        Word words43 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_13, "z88.gif",  R.string.Desc_z88, "Dia3Ejer_7_43");
        wordsList.add(words43);
        Word words44 = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_13, "z89.gif",  R.string.Desc_z89, "Dia3Ejer_7_44");
        wordsList.add(words44);
        Word words45 = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_13, "z91.gif",  R.string.Desc_z91, "Dia3Ejer_7_45");
        wordsList.add(words45);
        Word words46 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_13, "z101.gif",  R.string.Desc_z101, "Dia3Ejer_7_46");
        wordsList.add(words46);
        Word words47 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_13, "z105.gif",  R.string.Desc_z105, "Dia3Ejer_7_47");
        // Last of 47 entries, at position 46.
        wordsList.add(words47);
    }




    /*
                    *
                    *BANNER
                    *
                    * */
    private void setUpBottomBanner() {
        // Builds the ad request with DEVICE_ID registered as a test device, and loadAd starts the
        // request without waiting for its result.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd has been called; both callbacks below are empty,
        // so a load or close changes nothing in this fragment.
        mBottomBanner.setAdListener(new AdListener() {

            // Called when a banner ad finishes loading; nothing is done with it.
            @Override
            public void onAdLoaded() {

            }

            // Called when the user returns from an ad; nothing is done with it.
            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Resumes the banner along with the fragment; the null check covers a fragment whose view was
     * never created.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Pauses the banner when the fragment leaves the foreground, and this also happens for
     * subscribers whose banner is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Runs when the fragment itself is destroyed, not on each view teardown; banners replaced by a
     * newer view were already destroyed in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


}
