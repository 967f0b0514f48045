/*
 * Shows one day of a routine as a single-column list of 26 fixed exercise entries, with a bottom
 * banner ad that is hidden for subscribers. onCreateView decides on the banner from the
 * subscription flags in the "MyPrf" preferences, then fills wordsList and hands it to
 * RecyclerAdapter6, which calls back itemClicked. A click copies that entry's fields into the
 * separate "spWords" preferences and then opens WordActivity, so the two steps must stay in that
 * order. The lifecycle callbacks pass pause, resume and destroy on to the banner and release it
 * once.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia6;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.resistancebandsworkouts.MiRut.Dia6.adapter.RecyclerAdapter6;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag6 extends Fragment implements RecyclerAdapter6.ClickListener {

    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    public static final String PREF_FILE = "MyPrf";

    RecyclerAdapter6 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private AdView mBottomBanner;

    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private List<Word> wordsList;

    /**
     * Reads the subscription flags from the private "MyPrf" file through the application context,
     * so the lookup does not depend on the hosting activity; mode 0 is MODE_PRIVATE.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Each call opens a fresh editor, so every save is its own separate write.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A key that was never stored reads as false, so an unknown or missing plan counts as not
     * subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit writes synchronously and returns only after the file is updated.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = v.findViewById(R.id.av_bottom_banner);

        // Subscribers of any plan get no banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // GONE also frees the banner's layout space, and no ad request is made.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }

        // This is a different file from PREF_FILE; it holds only the last clicked exercise.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list is made each time the view is built, so a rebuilt view does not add the 26
        // entries a second time.
        wordsList = new ArrayList<>();

        mRecyclerView = v.findViewById(R.id.reciclador);
        // The adapter is given this same list that prepareWordsList fills and itemClicked indexes
        // into.
        mRecyclerAdapter = new RecyclerAdapter6(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as one column, one entry per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The entries go in after the adapter is attached, into the list the adapter was given.
        prepareWordsList();

        return v;
    }

    // Stores the selected exercise so WordActivity can read it
    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter and matches the order entries were added in
        // prepareWordsList, e.g. 0 is bandas2 and 25 is z105.
        Word word = wordsList.get(position);
        int word1 = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // Each click replaces all six keys, so the activity only ever sees the latest selection.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word1);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // Because commit is synchronous, the values are written before WordActivity starts and
        // reads them.
        mEditor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * The insertion order here is the on-screen order and the index used by itemClicked. The last
     * argument counts up from "Dia7Ejer_6_1" to "Dia7Ejer_6_26", one per entry in this order. The
     * first fourteen entries reuse their title resource as the fifth argument, while the z entries
     * pass a separate Desc_ resource.
     */
    private void prepareWordsList() {

        Word bandas2 = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.musculo_7, "bandas_2.gif", R.string.bandas_2, "Dia7Ejer_6_1");
        wordsList.add(bandas2);

        Word bandas11 = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.musculo_7, "bandas_11.gif", R.string.bandas_11, "Dia7Ejer_6_2");
        wordsList.add(bandas11);

        Word bandas12 = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.musculo_7, "bandas_12.gif", R.string.bandas_12, "Dia7Ejer_6_3");
        wordsList.add(bandas12);

        Word bandas16 = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.musculo_7, "bandas_16.gif", R.string.bandas_16, "Dia7Ejer_6_4");
        wordsList.add(bandas16);

        Word bandas17 = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.musculo_7, "bandas_17.gif", R.string.bandas_17, "Dia7Ejer_6_5");
        wordsList.add(bandas17);

        Word bandas18 = new Word("2guBbgmktng", R.string.bandas_18, R.string.musculo_7, "bandas_18.gif", R.string.bandas_18, "Dia7Ejer_6_6");
        wordsList.add(bandas18);

        Word bandas19 = new Word("0bPqzcyXVSA", R.string.bandas_19, R.string.musculo_7, "bandas_19.gif", R.string.bandas_19, "Dia7Ejer_6_7");
        wordsList.add(bandas19);

        Word bandas20 = new Word("y3KweSjviAM", R.string.bandas_20, R.string.musculo_7, "bandas_20.gif", R.string.bandas_20, "Dia7Ejer_6_8");
        wordsList.add(bandas20);

        Word bandas25 = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.musculo_7, "bandas_25.gif", R.string.bandas_25, "Dia7Ejer_6_9");
        wordsList.add(bandas25);

        Word bandas26 = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.musculo_7, "bandas_26.gif", R.string.bandas_26, "Dia7Ejer_6_10");
        wordsList.add(bandas26);

        Word bandas27 = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_7, "bandas_27.gif", R.string.bandas_27, "Dia7Ejer_6_11");
        wordsList.add(bandas27);

        Word bandas28 = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_7, "bandas_28.gif", R.string.bandas_28, "Dia7Ejer_6_12");
        wordsList.add(bandas28);

        Word bandas30 = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_7, "bandas_30.gif", R.string.bandas_30, "Dia7Ejer_6_13");
        wordsList.add(bandas30);

        Word bandas31 = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_7, "bandas_31.gif", R.string.bandas_31, "Dia7Ejer_6_14");
        wordsList.add(bandas31);

        Word z02 = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_7, "z02.gif", R.string.Desc_z02, "Dia7Ejer_6_15");
        wordsList.add(z02);

        Word z03 = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_7, "z03.gif", R.string.Desc_z03, "Dia7Ejer_6_16");
        wordsList.add(z03);

        Word z08 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_7, "z08.gif", R.string.Desc_z08, "Dia7Ejer_6_17");
        wordsList.add(z08);

        Word z15 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_7, "z15.gif", R.string.Desc_z15, "Dia7Ejer_6_18");
        wordsList.add(z15);

        Word z22 = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_7, "z22.gif", R.string.Desc_z22, "Dia7Ejer_6_19");
        wordsList.add(z22);

        Word z34 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_7, "z34.gif", R.string.Desc_z34, "Dia7Ejer_6_20");
        wordsList.add(z34);

        Word z88 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_7, "z88.gif", R.string.Desc_z88, "Dia7Ejer_6_21");
        wordsList.add(z88);

        Word z89 = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_7, "z89.gif", R.string.Desc_z89, "Dia7Ejer_6_22");
        wordsList.add(z89);

        Word z91 = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_7, "z91.gif", R.string.Desc_z91, "Dia7Ejer_6_23");
        wordsList.add(z91);

        Word z93 = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_7, "z93.gif", R.string.Desc_z93, "Dia7Ejer_6_24");
        wordsList.add(z93);

        Word z101 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_7, "z101.gif", R.string.Desc_z101, "Dia7Ejer_6_25");
        wordsList.add(z101);

        Word z105 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_7, "z105.gif", R.string.Desc_z105, "Dia7Ejer_6_26");
        wordsList.add(z105);
    }

    private void setUpBottomBanner() {

        // addTestDevice registers DEVICE_ID with the ad request builder before the request is
        // built.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // loadAd starts the request, and the banner fills in when the ad arrives.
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
        // The field is null before onCreateView and after onDestroyView, so the check keeps resume
        // from reaching a released or missing banner.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the banner while the fragment is in the background stops its ad activity until
        // onResume.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // The view is rebuilt when the fragment returns from the back stack, so the banner is
        // released with the view it belongs to.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            // Clearing the field makes onPause, onResume and onDestroy skip the released banner
            // instead of calling it again.
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The framework call comes first here, the reverse of onDestroyView, where the banner is
        // released before super.
        super.onDestroy();
        // destroy() releases the AdView if onDestroyView has not already released it.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
