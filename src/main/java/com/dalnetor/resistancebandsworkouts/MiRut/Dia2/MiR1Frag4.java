/*
 * Shows a fixed catalogue of exercise entries in a one-column RecyclerView, with an ad banner at
 * the bottom. onCreateView reads three subscription flags from the "MyPrf" preferences: if any is
 * true the banner is hidden, otherwise an ad is requested. Tapping a row makes the adapter call
 * itemClicked. That method copies the chosen entry's fields into the "spWords" preferences and
 * then starts WordActivity. The banner's pause, resume and destroy calls follow the fragment's
 * lifecycle callbacks, and each is guarded against a null banner.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.resistancebandsworkouts.MiRut.Dia2.adapter.RecyclerAdapter4;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's ClickListener, so row taps come back to itemClicked with the
 * adapter position.
 */
public class MiR1Frag4 extends Fragment implements RecyclerAdapter4.ClickListener  {

    private Context mContext;
    /**
     * Both preference helpers open this file in private mode (0 is MODE_PRIVATE). It is separate
     * from the "spWords" file that holds the selected entry.
     */
    public static final String PREF_FILE = "MyPrf";
    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice when the banner request is built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    RecyclerAdapter4 mRecyclerAdapter;
    /**
     * Created empty in onCreateView and filled by prepareWordsList. itemClicked indexes it by
     * position, so its order must match the rows the adapter shows.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * getContext() is only non-null while the fragment is attached, so these helpers must not be
     * called before onAttach or after onDetach.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(
                PREF_FILE, 0);
    }

    /**
     * Each call opens a new editor. The caller must commit or apply it in the same expression, or
     * the change is lost.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getContext().getApplicationContext().getSharedPreferences(
                        PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A key that was never saved reads as false, so a user with no stored flags is treated as not
     * subscribed and sees the banner.
     */
    public boolean getSubscribeItemValueFromPref(String keyFlag) {
        return getPreferenceObject().getBoolean(keyFlag, false);
    }

    public void saveSubscribeItemValueToPref(String keyFlag, boolean value) {
        // commit writes synchronously and its boolean result is ignored here. Within this class
        // only getSubscribeItemValueFromPref reads the flags.
        getPreferenceEditObject().putBoolean(keyFlag, value).commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain both av_bottom_banner and reciclador, because both are looked up
        // below without null checks.
        View view=inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        mBottomBanner =view.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        }else if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        }else if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        }else{

            setUpBottomBanner();
        }

        // This file carries the selected entry to the next screen. It must be opened before any
        // click can reach itemClicked, and the adapter is only attached a few lines later.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<Word>();

        mRecyclerView = view.findViewById(R.id.reciclador);

        mRecyclerAdapter = new RecyclerAdapter4(getContext(), wordsList);

        // A fixed size lets RecyclerView skip re-measuring itself when adapter items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid behave as a vertical single-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled after it was handed to the adapter, so no notify call is made here.
        prepareWordsList();

        return view;
    }

    @Override
    public void itemClicked(View view, int position) {

        // position comes from the adapter. An index outside 0..size()-1 would throw
        // IndexOutOfBoundsException before anything is written.
        Word word = wordsList.get(position);
        int mPalabra = word.getWord();
        int mParteDelHabla = word.getPartOfSpeech();
        String mImagen = word.getGif();
        int mTexto = word.getTexto();
        String mEditText = word.getEditText();
        String mVideo = word.getVideo();

        // All six values go through one editor, so they are committed together. A later click
        // overwrites every key with the new entry's values.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", mPalabra);
        mEditor.putInt("pos", mParteDelHabla);
        mEditor.putString("gif", mImagen);
        mEditor.putInt("texto", mTexto);
        mEditor.putString("editText", mEditText);
        mEditor.putString("video", mVideo);
        // commit is synchronous, so the values are already stored when WordActivity is started on
        // the next line.
        mEditor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }


    /**
     * Each entry receives a string id, three string resources, a gif file name and a label string,
     * in that order. The third argument is R.string.musculo_5 for every entry.
     */
    private void prepareWordsList() {

        // In this first group the fifth argument repeats the second resource. From the z04 entry
        // on, a matching Desc_ resource is passed instead.
        Word word = new Word("TiiZjjRMwZY", R.string.bandas_1, R.string.musculo_5, "bandas_1.gif", R.string.bandas_1, "Dia2Ejer_4_1");
        wordsList.add(word);

        Word word2 = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.musculo_5, "bandas_5.gif", R.string.bandas_5, "Dia2Ejer_4_2");
        wordsList.add(word2);

        Word word3 = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.musculo_5, "bandas_6.gif", R.string.bandas_6, "Dia2Ejer_4_3");
        wordsList.add(word3);

        Word word4 = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.musculo_5, "bandas_9.gif", R.string.bandas_9, "Dia2Ejer_4_4");
        wordsList.add(word4);

        Word word5 = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.musculo_5, "bandas_10.gif", R.string.bandas_10, "Dia2Ejer_4_5");
        wordsList.add(word5);

        Word word6 = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.musculo_5, "bandas_15.gif", R.string.bandas_15, "Dia2Ejer_4_6");
        wordsList.add(word6);

        Word word7 = new Word("2guBbgmktng", R.string.bandas_18, R.string.musculo_5, "bandas_18.gif", R.string.bandas_18, "Dia2Ejer_4_7");
        wordsList.add(word7);

        Word word8 = new Word("AnsWDdjD-PY", R.string.bandas_23, R.string.musculo_5, "bandas_23.gif", R.string.bandas_23, "Dia2Ejer_4_8");
        wordsList.add(word8);

        Word word9 = new Word("fpp2drUntHc", R.string.bandas_24, R.string.musculo_5, "bandas_24.gif", R.string.bandas_24, "Dia2Ejer_4_9");
        wordsList.add(word9);

        Word word10 = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_5, "bandas_27.gif", R.string.bandas_27, "Dia2Ejer_4_10");
        wordsList.add(word10);

        Word word11 = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_5, "bandas_28.gif", R.string.bandas_28, "Dia2Ejer_4_12");
        wordsList.add(word11);

        Word word12 = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_5, "bandas_30.gif", R.string.bandas_30, "Dia2Ejer_4_13");
        wordsList.add(word12);

        Word word13 = new Word("3Vhr5OOcO94", R.string.bandas_32, R.string.musculo_5, "bandas_32.gif", R.string.bandas_32, "Dia2Ejer_4_14");
        wordsList.add(word13);

        // Entries from here on pair each z-named resource with a gif of the same name, for example
        // z04 with "z04.gif".
        Word word15 = new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_5, "z04.gif", R.string.Desc_z04, "Dia2Ejer_4_15");
        wordsList.add(word15);

        Word word16 = new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_5, "z05.gif", R.string.Desc_z05, "Dia2Ejer_4_16");
        wordsList.add(word16);

        Word word17 = new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_5, "z06.gif", R.string.Desc_z06, "Dia2Ejer_4_17");
        wordsList.add(word17);

        Word word18 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_5, "z08.gif", R.string.Desc_z08, "Dia2Ejer_4_18");
        wordsList.add(word18);

        Word word19 = new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_5, "z09.gif", R.string.Desc_z09, "Dia2Ejer_4_19");
        wordsList.add(word19);

        Word word20 = new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_5, "z10.gif", R.string.Desc_z10, "Dia2Ejer_4_20");
        wordsList.add(word20);

        Word word21 = new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_5, "z12.gif", R.string.Desc_z12, "Dia2Ejer_4_21");
        wordsList.add(word21);

        Word word22 = new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_5, "z13.gif", R.string.Desc_z13, "Dia2Ejer_4_22");
        wordsList.add(word22);

        Word word23 = new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_5, "z14.gif", R.string.Desc_z14, "Dia2Ejer_4_23");
        wordsList.add(word23);

        Word word24 = new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_5, "z16.gif", R.string.Desc_z16, "Dia2Ejer_4_24");
        wordsList.add(word24);

        Word word25 = new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_5, "z20.gif", R.string.Desc_z20, "Dia2Ejer_4_25");
        wordsList.add(word25);

        Word word26 = new Word("Dimhm8K_8T0", R.string.z24, R.string.musculo_5, "z24.gif", R.string.Desc_z24, "Dia2Ejer_4_26");
        wordsList.add(word26);

        Word word27 = new Word("5aByLdI89G0", R.string.z25, R.string.musculo_5, "z25.gif", R.string.Desc_z25, "Dia2Ejer_4_27");
        wordsList.add(word27);

        Word word28 = new Word("G0eYxz1su6s", R.string.z26, R.string.musculo_5, "z26.gif", R.string.Desc_z26, "Dia2Ejer_4_28");
        wordsList.add(word28);

        Word word29 = new Word("kR7dpUDUtXc", R.string.z27, R.string.musculo_5, "z27.gif", R.string.Desc_z27, "Dia2Ejer_4_29");
        wordsList.add(word29);

        Word word30 = new Word("YQVcMTwQ0Jw", R.string.z29, R.string.musculo_5, "z29.gif", R.string.Desc_z29, "Dia2Ejer_4_30");
        wordsList.add(word30);


        // The last argument keeps the "Dia2Ejer_4_" prefix followed by a number for every entry in
        // the list.
        Word word31 = new Word("uFcrpTqOOzQ", R.string.z30, R.string.musculo_5, "z30.gif", R.string.Desc_z30, "Dia2Ejer_4_31");
        wordsList.add(word31);

        Word word32 = new Word("DXePV3AtvkU", R.string.z31, R.string.musculo_5, "z31.gif", R.string.Desc_z31, "Dia2Ejer_4_32");
        wordsList.add(word32);

        Word word33 = new Word("BOc-AiqYbpA", R.string.z35, R.string.musculo_5, "z35.gif", R.string.Desc_z35, "Dia2Ejer_4_33");
        wordsList.add(word33);

        Word word34 = new Word("eeswH9_hBGk", R.string.z36, R.string.musculo_5, "z36.gif", R.string.Desc_z36, "Dia2Ejer_4_34");
        wordsList.add(word34);

        Word word35 = new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_5, "z39.gif", R.string.Desc_z39, "Dia2Ejer_4_35");
        wordsList.add(word35);

        Word word36 = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_5, "z45.gif", R.string.Desc_z45, "Dia2Ejer_4_36");
        wordsList.add(word36);

        Word word37 = new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_5, "z46.gif", R.string.Desc_z46, "Dia2Ejer_4_37");
        wordsList.add(word37);

        Word word38 = new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_5, "z47.gif", R.string.Desc_z47, "Dia2Ejer_4_38");
        wordsList.add(word38);

        Word word39 = new Word("OSR8Vqetjc8", R.string.z58, R.string.musculo_5, "z58.gif", R.string.Desc_z58, "Dia2Ejer_4_39");
        wordsList.add(word39);

        Word word40 = new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_5, "z66.gif", R.string.Desc_z66, "Dia2Ejer_4_40");
        wordsList.add(word40);

        Word word41 = new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_5, "z67.gif", R.string.Desc_z67, "Dia2Ejer_4_41");
        wordsList.add(word41);

        Word word42 = new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_5, "z68.gif", R.string.Desc_z68, "Dia2Ejer_4_42");
        wordsList.add(word42);

        Word word43 = new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_5, "z69.gif", R.string.Desc_z69, "Dia2Ejer_4_43");
        wordsList.add(word43);

        Word word44 = new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_5, "z78.gif", R.string.Desc_z78, "Dia2Ejer_4_44");
        wordsList.add(word44);

        Word word45 = new Word("RGWa4Ae7KJc", R.string.z81, R.string.musculo_5, "z81.gif", R.string.Desc_z81, "Dia2Ejer_4_45");
        wordsList.add(word45);

        Word word46 = new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_5, "z82.gif", R.string.Desc_z82, "Dia2Ejer_4_46");
        wordsList.add(word46);
    }



    //--------------------------------------
    /*
     * Sets up the bottom banner
     */
    private void setUpBottomBanner() {

        // The request is built once per onCreateView and marks DEVICE_ID as a test device before
        // it is sent by loadAd.
        final AdRequest bottomBannerRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(bottomBannerRequest);
        // The listener is attached after loadAd was called. Both callbacks have empty bodies, so
        // load and close events change nothing in this fragment.
        mBottomBanner.setAdListener(new AdListener() {
            // Code to be executed when an ad finishes loading.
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
        // The banner is null before onCreateView and after onDestroyView. When the user is
        // subscribed it is hidden but not null, so it is still resumed even though no ad was
        // requested.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same null guard as onResume. Pausing forwards the fragment's pause to the AdView.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // The banner belongs to the view, so it is destroyed with it before a new view replaces it.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            // Clearing the field lets onResume, onPause and onDestroy detect that the view is
            // gone. A later onCreateView assigns a fresh banner from the new layout.
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is normally already destroyed and cleared in onDestroyView.
        if (mBottomBanner != null) {
            // This reached branch only runs if onDestroyView did not clear the field first.
            mBottomBanner.destroy();
        }
    }

}
