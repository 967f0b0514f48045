/*
 * Shows one fixed list of 26 exercise entries in a single-column RecyclerView, with a bottom ad
 * banner shown only when none of the three subscription flags is set. onCreateView decides on the
 * banner, builds the adapter around wordsList and then fills that list. A tap on a row reaches
 * itemClicked, which copies that entry's fields into the "spWords" preferences and then opens
 * WordActivity. The lifecycle callbacks resume, pause and destroy the banner, and they check it
 * for null because it is cleared when the view goes away.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia4;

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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia4.adapter.RecyclerAdapter6;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the adapter's click listener, so RecyclerAdapter6 calls itemClicked with the row
 * position.
 */
public class MiR1Frag6 extends Fragment implements RecyclerAdapter6.ClickListener {
    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID =
            "YOUR_TEST_DEVICE_ID";
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private RecyclerView mRecyclerView;
    /**
     * Holds the same list object as wordsList, so the list should not be replaced by a new
     * instance after onCreateView.
     */
    RecyclerAdapter6 mRecyclerAdapter;
    private List<Word> wordsList;
    private Context mContext;
    private AdView mBottomBanner;

    /**
     * Mode 0 is Context.MODE_PRIVATE. getContext() must be non-null, so this works only while the
     * fragment is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    /**
     * Each call opens a new Editor, so a single put has to be committed on the editor that this
     * call returns.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
    }

    /**
     * Returns false for any ID that was never saved, so an unknown subscription counts as inactive
     * and the banner is shown.
     */
    public boolean getSubscribeItemValueFromPref(String subscribeItemID) {
        return getPreferenceObject().getBoolean(subscribeItemID, false);
    }

    /**
     * commit() writes synchronously on the calling thread, so the flag is stored before the method
     * returns.
     */
    public void saveSubscribeItemValueToPref(String subsItemId, boolean status) {
        getPreferenceEditObject().putBoolean(subsItemId, status).commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina,container,false);

        // The subscription flags come from "MyPrf" through the application context, which is a
        // different file from "spWords" below.
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }

        // This file carries the selected exercise to the next screen; it is read here once and
        // written in itemClicked.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<Word>();
        mRecyclerView = rootView.findViewById(R.id.reciclador);
        // The adapter gets the list while it is still empty; prepareWordsList fills it below,
        // still inside onCreateView and before the view is returned.
        mRecyclerAdapter = new RecyclerAdapter6(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);
        // A span count of 1 gives one column, so the grid behaves like a vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return rootView;
    }
    @Override
    public void itemClicked(View view, int position) {
        // The position indexes wordsList directly, so valid positions run from 0 to 25. Any other
        // value throws IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int wordID = word.getWord();
        int partOfSpeechID = word.getPartOfSpeech();
        String gif = word.getGif();
        int descript = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // Hand the selected exercise over to WordActivity
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordID);
        mEditor.putInt("pos", partOfSpeechID);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", descript);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() instead of apply() makes the write finish before startActivity runs on the next
        // line.
        mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));

    }
    /**
     * The list order is the display order and the click index. For example, position 14 is the
     * entry built from R.string.z02. Every entry shares R.string.musculo_7 as its third argument.
     * The first 14 entries pass the same resource twice, while the later ones pass a separate
     * Desc_ resource in fifth place.
     */
    private void prepareWordsList() {

        Word word = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.musculo_7, "bandas_2.gif", R.string.bandas_2, "Dia7Ejer_6_1");
        wordsList.add(word);
        Word word1 = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.musculo_7, "bandas_11.gif", R.string.bandas_11, "Dia7Ejer_6_2");
        wordsList.add(word1);
        Word word2 = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.musculo_7, "bandas_12.gif", R.string.bandas_12, "Dia7Ejer_6_3");
        wordsList.add(word2);
        Word word3 = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.musculo_7, "bandas_16.gif", R.string.bandas_16, "Dia7Ejer_6_4");
        wordsList.add(word3);
        Word word4 = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.musculo_7, "bandas_17.gif", R.string.bandas_17, "Dia7Ejer_6_5");
        wordsList.add(word4);
        Word word5 = new Word("2guBbgmktng", R.string.bandas_18, R.string.musculo_7, "bandas_18.gif", R.string.bandas_18, "Dia7Ejer_6_6");
        wordsList.add(word5);
        Word word6 = new Word("0bPqzcyXVSA", R.string.bandas_19, R.string.musculo_7, "bandas_19.gif", R.string.bandas_19, "Dia7Ejer_6_7");
        wordsList.add(word6);
        Word word7 = new Word("y3KweSjviAM", R.string.bandas_20, R.string.musculo_7, "bandas_20.gif", R.string.bandas_20, "Dia7Ejer_6_8");
        wordsList.add(word7);
        Word word8 = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.musculo_7, "bandas_25.gif", R.string.bandas_25, "Dia7Ejer_6_9");
        wordsList.add(word8);
        Word word9 = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.musculo_7, "bandas_26.gif", R.string.bandas_26, "Dia7Ejer_6_10");
        wordsList.add(word9);
        Word word10 = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_7, "bandas_27.gif", R.string.bandas_27, "Dia7Ejer_6_11");
        wordsList.add(word10);
        Word word11 = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_7, "bandas_28.gif", R.string.bandas_28, "Dia7Ejer_6_12");
        wordsList.add(word11);
        Word word12 = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_7, "bandas_30.gif", R.string.bandas_30, "Dia7Ejer_6_13");
        wordsList.add(word12);
        Word word13 = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_7, "bandas_31.gif", R.string.bandas_31, "Dia7Ejer_6_14");
        wordsList.add(word13);
        Word word14 = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_7, "z02.gif", R.string.Desc_z02, "Dia7Ejer_6_15");
        wordsList.add(word14);
        Word word15 = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_7, "z03.gif", R.string.Desc_z03, "Dia7Ejer_6_16");
        wordsList.add(word15);
        Word word16 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_7, "z08.gif", R.string.Desc_z08, "Dia7Ejer_6_17");
        wordsList.add(word16);
        Word word17 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_7, "z15.gif", R.string.Desc_z15, "Dia7Ejer_6_18");
        wordsList.add(word17);
        Word word18 = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_7, "z22.gif", R.string.Desc_z22, "Dia7Ejer_6_19");
        wordsList.add(word18);
        Word word19 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_7, "z34.gif", R.string.Desc_z34, "Dia7Ejer_6_20");
        wordsList.add(word19);
        Word word20 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_7, "z88.gif", R.string.Desc_z88, "Dia7Ejer_6_21");
        wordsList.add(word20);
        Word word21 = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_7, "z89.gif", R.string.Desc_z89, "Dia7Ejer_6_22");
        wordsList.add(word21);
        Word word22 = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_7, "z91.gif", R.string.Desc_z91, "Dia7Ejer_6_23");
        wordsList.add(word22);
        Word word23 = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_7, "z93.gif", R.string.Desc_z93, "Dia7Ejer_6_24");
        wordsList.add(word23);
        Word word24 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_7, "z101.gif", R.string.Desc_z101, "Dia7Ejer_6_25");
        wordsList.add(word24);
        Word word25 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_7, "z105.gif", R.string.Desc_z105, "Dia7Ejer_6_26");
        wordsList.add(word25);

    }

    /**
     * Runs only when no subscription flag is set, so subscribers never send an ad request.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd, and both of its callbacks are empty, so it has no
        // effect on loading or display.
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
        // The field is null before onCreateView has run and again after onDestroyView, so the
        // check stops these calls from hitting a destroyed or missing banner.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops the banner's ad refresh and any of its processing while the fragment
        // is not in the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }

    @Override
    public void onDestroyView() {
        // Each view has its own banner, so it is destroyed along with that view.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            // Clearing the field tells onResume, onPause and onDestroy that no live banner
            // remains.
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is normally destroyed and cleared in onDestroyView already.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


}
