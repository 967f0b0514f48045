/*
 * Shows a one-column list of 26 exercise entries, and decides whether to show a bottom banner ad
 * from subscription flags in the "MyPrf" preferences file. onCreateView checks the flags, either
 * hides the banner or loads an ad, wires the adapter to this fragment as its click listener, and
 * fills the list. When an entry is tapped, the adapter calls back into itemClicked. That method
 * copies the entry's fields into the "spWords" preferences and then starts WordActivity. The
 * lifecycle overrides forward resume, pause and destroy to the banner while it is still
 * referenced.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia1.Adapter.RecyclerAdapter6;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the adapter's ClickListener lets the adapter hand taps back here through
 * setListener in onCreateView.
 */
public class MiR1Frag6 extends Fragment implements RecyclerAdapter6.ClickListener {

    RecyclerAdapter6 mRecyclerAdapter;
    private AdView mBottomBanner;
    /**
     * The adapter and itemClicked share this list, so an adapter position is used directly as an
     * index into it.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    /**
     * Assigned only in onCreateView, and itemClicked needs it to be set before it runs.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    public static final String DEVICE_ID ="YOUR_TEST_DEVICE_ID";

    /**
     * Mode 0 is Context.MODE_PRIVATE; getContext() is null while the fragment is detached, so
     * these helpers work only while it is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE,
                0);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE,
                0).edit();
    }

    /**
     * A missing key reads as false, so a user with no stored flag is treated as not subscribed and
     * gets ads.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit() writes synchronously on the calling thread before returning.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    public static final String PREF_FILE ="MyPrf";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // The banner is hidden if any one of the three flags is true; the nested checks only set
        // GONE again, so they leave the outcome unchanged. For example, monthly false and yearly
        // true hides the banner and sends no ad request.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            //  PINTA LOS ANUNCIOS
            setUpBottomBanner();
        }

        // This file is separate from PREF_FILE; it holds only the last tapped entry.
        mSharedPreferences = getActivity().getSharedPreferences("spWords",
                Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter gets the still-empty list, and prepareWordsList fills that same instance
        // afterwards.
        mRecyclerAdapter = new RecyclerAdapter6(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(MiR1Frag6.this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The entries are added before the view is returned from onCreateView, so the list is full
        // by the time the adapter is first asked for its item count.
        prepareWordsList();

        return view;
    }



    @Override
    public void itemClicked(View view, int position) {
        // The position must be in the range 0 to 25, matching the 26 entries added by
        // prepareWordsList.
        Word word = wordsList.get(position);

        int palabra = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();
        // Every tap overwrites the same six keys, so only the most recently tapped entry is kept.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", palabra);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);

        // commit() rather than apply() means the values are already written when the next line
        // starts WordActivity.
        mEditor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * The order of the adds fixes each entry's list position, from 0 for the first to 25 for the
     * last. All 26 entries pass R.string.musculo_7 as the third argument.
     */
    private void prepareWordsList() {
        // In the first fourteen entries the same bandas resource is passed twice, both as the
        // second and as the fifth argument.
        Word word = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.musculo_7,
                "bandas_2.gif", R.string.bandas_2, "Dia7Ejer_6_1");
        wordsList.add(word);

        word = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.musculo_7,
                "bandas_11.gif", R.string.bandas_11, "Dia7Ejer_6_2");
        wordsList.add(word);

        word = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.musculo_7,
                "bandas_12.gif", R.string.bandas_12, "Dia7Ejer_6_3");
        wordsList.add(word);

        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.musculo_7,
                "bandas_16.gif", R.string.bandas_16, "Dia7Ejer_6_4");
        wordsList.add(word);

        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.musculo_7,
                "bandas_17.gif", R.string.bandas_17, "Dia7Ejer_6_5");
        wordsList.add(word);

        word = new Word("2guBbgmktng", R.string.bandas_18, R.string.musculo_7,
                "bandas_18.gif", R.string.bandas_18, "Dia7Ejer_6_6");
        wordsList.add(word);

        word = new Word("0bPqzcyXVSA", R.string.bandas_19, R.string.musculo_7,
                "bandas_19.gif", R.string.bandas_19, "Dia7Ejer_6_7");
        wordsList.add(word);

        word = new Word("y3KweSjviAM", R.string.bandas_20, R.string.musculo_7,
                "bandas_20.gif", R.string.bandas_20, "Dia7Ejer_6_8");
        wordsList.add(word);

        word = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.musculo_7,
                "bandas_25.gif", R.string.bandas_25, "Dia7Ejer_6_9");
        wordsList.add(word);

        word = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.musculo_7,
                "bandas_26.gif", R.string.bandas_26, "Dia7Ejer_6_10");
        wordsList.add(word);

        word = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_7,
                "bandas_27.gif", R.string.bandas_27, "Dia7Ejer_6_11");
        wordsList.add(word);

        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_7,
                "bandas_28.gif", R.string.bandas_28, "Dia7Ejer_6_12");
        wordsList.add(word);

        word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_7,
                "bandas_30.gif", R.string.bandas_30, "Dia7Ejer_6_13");
        wordsList.add(word);

        word = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_7,
                "bandas_31.gif", R.string.bandas_31, "Dia7Ejer_6_14");
        wordsList.add(word);

        // From here on the fifth argument is a separate Desc_ resource instead of repeating the
        // name resource.
        word = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_7,
                "z02.gif", R.string.Desc_z02, "Dia7Ejer_6_15");
        wordsList.add(word);

        word = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_7,
                "z03.gif", R.string.Desc_z03, "Dia7Ejer_6_16");
        wordsList.add(word);

        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_7,
                "z08.gif", R.string.Desc_z08, "Dia7Ejer_6_17");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_7,
                "z15.gif", R.string.Desc_z15, "Dia7Ejer_6_18");
        wordsList.add(word);

        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_7,
                "z22.gif", R.string.Desc_z22, "Dia7Ejer_6_19");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_7,
                "z34.gif", R.string.Desc_z34, "Dia7Ejer_6_20");
        wordsList.add(word);

        word = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_7,
                "z88.gif", R.string.Desc_z88, "Dia7Ejer_6_21");
        wordsList.add(word);

        word = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_7,
                "z89.gif", R.string.Desc_z89, "Dia7Ejer_6_22");
        wordsList.add(word);

        word = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_7,
                "z91.gif", R.string.Desc_z91, "Dia7Ejer_6_23");
        wordsList.add(word);

        word = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_7,
                "z93.gif", R.string.Desc_z93, "Dia7Ejer_6_24");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_7,
                "z101.gif", R.string.Desc_z101, "Dia7Ejer_6_25");
        wordsList.add(word);

        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_7,
                "z105.gif", R.string.Desc_z105, "Dia7Ejer_6_26");
        wordsList.add(word);



    }

    private void setUpBottomBanner(){
        // Requests built with addTestDevice treat the device with this id as a test device when
        // the ad is served.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID).build();

        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd and both callbacks are empty, so loading and
        // closing have no side effects here.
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
        // The banner is null after onDestroyView, so the check guards against resuming a destroyed
        // view. It also covers an early call before a view exists.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the banner while the fragment is not in the foreground stops ad activity until
        // onResume runs again.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // Destroying the banner and clearing the field here ties the ad's lifetime to the view,
        // and it keeps onDestroy from destroying it a second time.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This only runs the destroy if onDestroyView left the field set, so in the normal order
        // it finds null and does nothing.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
