/*
 * Shows a one-column list of 45 fixed exercise entries and, depending on stored subscription
 * flags, a bottom banner ad. onCreateView inflates the layout, decides whether to hide the banner
 * or load an ad, wires the RecyclerView and adapter to wordsList, and then fills that list. A tap
 * on a row goes back through itemClicked, which copies that entry's fields into the "spWords"
 * preferences and then opens WordActivity. The banner field outlives each view, so the lifecycle
 * callbacks pause, resume and destroy whichever banner is current.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia7;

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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia7.adapter.RecyclerAdapter4;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag4 extends Fragment implements RecyclerAdapter4.ClickListener {

    //In App
    private AdView mBottomBanner;
    private Context mContext;
    /**
     * Name of the preferences file holding the subscription flags, opened in mode 0 (private)
     * through the application context.
     */
    public static final String PREF_FILE= "MyPrf";
    /**
     * Needs the fragment to be attached, because getContext() returns null otherwise and the call
     * chain would throw a NullPointerException.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    /**
     * Opens the same file as getPreferenceObject and returns a fresh editor, so each save call
     * gets its own editor.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }
    /**
     * A key that was never saved reads as false, so a missing flag counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }
    /**
     * commit() writes synchronously, so the flag is stored before this method returns.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    /**
     * Passed to addTestDevice when the ad request is built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    RecyclerAdapter4 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private List<Word> wordsList;


    /**
     * Opened in onCreateView before the adapter listener is set, so itemClicked always has it.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        //BottomAds
        if (mBottomBanner != null) {
            // The field survives view teardown, so a repeated onCreateView finds the previous
            // view's banner here and releases it before taking the new one.
            mBottomBanner.destroy();
        }
        mBottomBanner = view.findViewById (R.id.av_bottom_banner);
        // Only the monthlyId flag decides here: when it is true the banner is hidden and no ad is
        // requested, and the nested biyearly and yearly checks run only in that branch. When it is
        // false, an ad is loaded whatever the other two flags hold.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE);

            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);

                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }

        }
        else{
            setUpBottomBanner();
        }

        // This file is separate from PREF_FILE and carries the tapped entry's fields rather than
        // subscription flags.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", 0);

        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter is given the list while it is still empty; prepareWordsList fills that same
        // list object later in this method.
        mRecyclerAdapter = new RecyclerAdapter4(getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        // Registers this fragment so row taps arrive in itemClicked with the adapter position.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //1 columna
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after setAdapter and before the view is returned, so the list is filled before the
        // fragment's view is first shown.
        prepareWordsList();

        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // The position indexes wordsList directly, so it must lie between 0 and 44 (the 45 entries
        // added by prepareWordsList), or get throws IndexOutOfBoundsException.
        Word currentWord = wordsList.get(position);
        int word =currentWord.getWord();
        int pos =currentWord.getPartOfSpeech();
        String gif =currentWord.getGif();
        int texto =currentWord.getTexto();
        String editText = currentWord.getEditText();
        String video = currentWord.getVideo();

        // Each key is overwritten on every tap, so only the most recently tapped entry's fields
        // are kept.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() rather than apply() makes the write synchronous, so the values are stored
        // before the next line starts WordActivity.
        mEditor.commit();

        // No extras are put on the Intent; the tapped entry travels only through the "spWords"
        // values written just above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Appends entries in display order, so list position i is the i-th add below. Every entry
     * passes R.string.musculo_5 as its third argument. The bandas_ entries repeat their name
     * resource as the fifth argument, while the z entries pass a matching Desc_ resource instead.
     * Calling this twice would append duplicates, since the list is not cleared first.
     */
    private void prepareWordsList() {
            Word word = new Word("TiiZjjRMwZY", R.string.bandas_1, R.string.musculo_5, "bandas_1.gif", R.string.bandas_1, "Dia7Ejer_4_1");
            wordsList.add(word);
        word = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.musculo_5, "bandas_5.gif", R.string.bandas_5, "Dia7Ejer_4_2");
        wordsList.add(word);
        word = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.musculo_5, "bandas_6.gif", R.string.bandas_6, "Dia7Ejer_4_3");
        wordsList.add(word);
        word = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.musculo_5, "bandas_9.gif", R.string.bandas_9, "Dia7Ejer_4_4");
        wordsList.add(word);
        word = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.musculo_5, "bandas_10.gif", R.string.bandas_10, "Dia7Ejer_4_5");
        wordsList.add(word);
        word = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.musculo_5, "bandas_15.gif", R.string.bandas_15, "Dia7Ejer_4_6");
        wordsList.add(word);
        word = new Word("2guBbgmktng", R.string.bandas_18, R.string.musculo_5, "bandas_18.gif", R.string.bandas_18, "Dia7Ejer_4_7");
        wordsList.add(word);
        word = new Word("AnsWDdjD-PY", R.string.bandas_23, R.string.musculo_5, "bandas_23.gif", R.string.bandas_23, "Dia7Ejer_4_8");
        wordsList.add(word);
        word = new Word("fpp2drUntHc", R.string.bandas_24, R.string.musculo_5, "bandas_24.gif", R.string.bandas_24, "Dia7Ejer_4_9");
        wordsList.add(word);
        word = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_5, "bandas_27.gif", R.string.bandas_27, "Dia7Ejer_4_10");
        wordsList.add(word);
        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_5, "bandas_28.gif", R.string.bandas_28, "Dia7Ejer_4_12");
        wordsList.add(word);
        word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_5, "bandas_30.gif", R.string.bandas_30, "Dia7Ejer_4_13");
        wordsList.add(word);
        word = new Word("3Vhr5OOcO94", R.string.bandas_32, R.string.musculo_5, "bandas_32.gif", R.string.bandas_32, "Dia7Ejer_4_14");
        wordsList.add(word);
        word = new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_5, "z04.gif", R.string.Desc_z04, "Dia7Ejer_4_15");
        wordsList.add(word);
        word = new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_5, "z05.gif", R.string.Desc_z05, "Dia7Ejer_4_16");
        wordsList.add(word);
        word = new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_5, "z06.gif", R.string.Desc_z06, "Dia7Ejer_4_17");
        wordsList.add(word);
        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_5, "z08.gif", R.string.Desc_z08, "Dia7Ejer_4_18");
        wordsList.add(word);
        word = new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_5, "z09.gif", R.string.Desc_z09, "Dia7Ejer_4_19");
        wordsList.add(word);
        word = new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_5, "z10.gif", R.string.Desc_z10, "Dia7Ejer_4_20");
        wordsList.add(word);
        word = new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_5, "z12.gif", R.string.Desc_z12, "Dia7Ejer_4_21");
        wordsList.add(word);
        word = new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_5, "z13.gif", R.string.Desc_z13, "Dia7Ejer_4_22");
        wordsList.add(word);
        word = new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_5, "z14.gif", R.string.Desc_z14, "Dia7Ejer_4_23");
        wordsList.add(word);
        word = new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_5, "z16.gif", R.string.Desc_z16, "Dia7Ejer_4_24");
        wordsList.add(word);
        word = new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_5, "z20.gif", R.string.Desc_z20, "Dia7Ejer_4_25");
        wordsList.add(word);
        word = new Word("Dimhm8K_8T0", R.string.z24, R.string.musculo_5, "z24.gif", R.string.Desc_z24, "Dia7Ejer_4_26");
        wordsList.add(word);
        word = new Word("5aByLdI89G0", R.string.z25, R.string.musculo_5, "z25.gif", R.string.Desc_z25, "Dia7Ejer_4_27");
        wordsList.add(word);
        word = new Word("G0eYxz1su6s", R.string.z26, R.string.musculo_5, "z26.gif", R.string.Desc_z26, "Dia7Ejer_4_28");
        wordsList.add(word);
        word = new Word("kR7dpUDUtXc", R.string.z27, R.string.musculo_5, "z27.gif", R.string.Desc_z27, "Dia7Ejer_4_29");
        wordsList.add(word);
        word = new Word("YQVcMTwQ0Jw", R.string.z29, R.string.musculo_5, "z29.gif", R.string.Desc_z29, "Dia7Ejer_4_30");
        wordsList.add(word);
        word = new Word("uFcrpTqOOzQ", R.string.z30, R.string.musculo_5, "z30.gif", R.string.Desc_z30, "Dia7Ejer_4_31");
        wordsList.add(word);
        word = new Word("DXePV3AtvkU", R.string.z31, R.string.musculo_5, "z31.gif", R.string.Desc_z31, "Dia7Ejer_4_32");
        wordsList.add(word);
        word = new Word("BOc-AiqYbpA", R.string.z35, R.string.musculo_5, "z35.gif", R.string.Desc_z35, "Dia7Ejer_4_33");
        wordsList.add(word);
        word = new Word("eeswH9_hBGk", R.string.z36, R.string.musculo_5, "z36.gif", R.string.Desc_z36, "Dia7Ejer_4_34");
        wordsList.add(word);
        word = new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_5, "z39.gif", R.string.Desc_z39, "Dia7Ejer_4_35");
        wordsList.add(word);
        word = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_5, "z45.gif", R.string.Desc_z45, "Dia7Ejer_4_36");
        wordsList.add(word);
        word = new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_5, "z46.gif", R.string.Desc_z46, "Dia7Ejer_4_37");
        wordsList.add(word);
        word = new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_5, "z47.gif", R.string.Desc_z47, "Dia7Ejer_4_38");
        wordsList.add(word);
        word = new Word("OSR8Vqetjc8", R.string.z58, R.string.musculo_5, "z58.gif", R.string.Desc_z58, "Dia7Ejer_4_39");
        wordsList.add(word);
        word = new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_5, "z66.gif", R.string.Desc_z66, "Dia7Ejer_4_40");
        wordsList.add(word);
        word = new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_5, "z67.gif", R.string.Desc_z67, "Dia7Ejer_4_41");
        wordsList.add(word);
        word = new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_5, "z68.gif", R.string.Desc_z68, "Dia7Ejer_4_42");
        wordsList.add(word);
        word = new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_5, "z69.gif", R.string.Desc_z69, "Dia7Ejer_4_43");
        wordsList.add(word);
        word = new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_5, "z78.gif", R.string.Desc_z78, "Dia7Ejer_4_44");
        wordsList.add(word);
        word = new Word("RGWa4Ae7KJc", R.string.z81, R.string.musculo_5, "z81.gif", R.string.Desc_z81, "Dia7Ejer_4_45");
        wordsList.add(word);
        word = new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_5, "z82.gif", R.string.Desc_z82, "Dia7Ejer_4_46");
        wordsList.add(word);
    }
    //BOTTOM BANNER
    private void setUpBottomBanner() {
        // The request registers DEVICE_ID with addTestDevice when it is built.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // The listener is attached after loadAd is called, and both of its callbacks are empty, so
        // a load or close changes nothing in this fragment.
        mBottomBanner.loadAd(request);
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
        // The banner stays null when no view has been created yet, so this check avoids a
        // NullPointerException in that case.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        // Pausing mirrors onResume, so the current banner is paused whenever the fragment leaves
        // the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the last view's banner; an earlier one is destroyed when onCreateView replaces
        // it.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }

    }

}
