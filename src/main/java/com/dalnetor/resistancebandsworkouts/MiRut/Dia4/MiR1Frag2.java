/*
 * Shows a fixed, one-column list of 18 exercise entries and, unless a subscription flag is set, a
 * bottom banner ad. The subscription check reads three boolean flags from the "MyPrf" preferences
 * when the view is built. If any flag is true, the banner is hidden; otherwise an ad is requested.
 * Tapping an entry copies its fields into the "spWords" preferences under fixed keys and then
 * starts WordActivity with no extras. The banner's pause, resume and destroy follow the fragment's
 * own lifecycle callbacks.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia4.adapter.RecyclerAdapter2;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's click listener, so itemClicked receives adapter positions that
 * index into wordsList.
 */
public class MiR1Frag2 extends Fragment implements RecyclerAdapter2.ClickListener {

    /**
     * Holds the subscription flags, keyed by product id; it is a separate file from "spWords",
     * which carries the tapped entry.
     */
    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    private AdView mBottomBanner;

    private SharedPreferences.Editor mEditor;

    private Context mContext;
    private SharedPreferences mSharedPreferences;


    /**
     * Uses getContext(), so this only works while the fragment is attached; mode 0 is
     * Context.MODE_PRIVATE.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }


    /**
     * A product id that was never stored reads as false, so a fresh install counts as unsubscribed
     * and sees the banner.
     */
    public boolean getSubscribeItemValueFromPref(String productId) {
        return getPreferenceObject().getBoolean(productId, false);
    }

    /**
     * commit() writes synchronously on the calling thread and returns only after the write.
     */
    public void saveSubscribeItemValueToPref(String productId, boolean value) {
        getPreferenceEditObject().putBoolean(productId, value).commit();
    }

    RecyclerAdapter2 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * The same list instance is handed to the adapter, so filling it here fills what the adapter
     * shows.
     */
    private List<Word> wordsList;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);


        // onCreateView can run again for a retained fragment instance, so any banner from an
        // earlier view is destroyed before the field is replaced.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);

        // Any active subscription hides the banner ad
        boolean m = getSubscribeItemValueFromPref(SubsActivity.monthlyId);
        boolean bn = getSubscribeItemValueFromPref(SubsActivity.biyearlyId);
        boolean y = getSubscribeItemValueFromPref(SubsActivity.yearlyId);
        // For example, monthly false, biyearly true and yearly false gives true, so the banner is
        // set to GONE and no ad request is made.
        if (m || bn || y) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }


        // itemClicked relies on this field, so it must be set before any entry can be tapped.
        mSharedPreferences = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);


        // A fresh list on each view creation keeps prepareWordsList from appending the entries a
        // second time.
        wordsList= new ArrayList<Word>();

        mRecyclerView = rootView.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter2(getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the entries out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Filling the list before the first layout pass lets the adapter see all 18 entries
        // without a change notification.
        prepareWordsList();

        return rootView;

    }

    @Override
    public void itemClicked(View view, int position) {
        // position runs from 0 to 17, following the order in prepareWordsList.
        Word word = wordsList.get(position);
        int iword = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // WordActivity must read these same six keys from "spWords". Committing synchronously
        // stores the values before startActivity runs.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", iword);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        mEditor.commit();

        // The intent carries no extras; the chosen entry reaches the next screen only through the
        // preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }
    /**
     * Appends entries in display order. All 18 entries pass R.string.musculo_2 as the third
     * argument. The first eleven pass the same resource as both the second and fifth arguments.
     */
    private void prepareWordsList() {

        //Dia4Ejer_2_1
        Word word = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.musculo_2, "bandas_2.gif", R.string.bandas_2, "Dia4Ejer_2_1");
        wordsList.add(word);
        //Dia4Ejer_2_2
        word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.musculo_2, "bandas_4.gif", R.string.bandas_4, "Dia4Ejer_2_2");
        wordsList.add(word);
        //Dia4Ejer_2_3
        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.musculo_2, "bandas_13.gif", R.string.bandas_13, "Dia4Ejer_2_3");
        wordsList.add(word);
        //Dia4Ejer_2_4
        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.musculo_2, "bandas_16.gif", R.string.bandas_16, "Dia4Ejer_2_4");
        wordsList.add(word);
        //Dia4Ejer_2_5
        word = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.musculo_2, "bandas_25.gif", R.string.bandas_25, "Dia4Ejer_2_5");
        wordsList.add(word);
        //Dia4Ejer_2_6
        word = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.musculo_2, "bandas_26.gif", R.string.bandas_26, "Dia4Ejer_2_6");
        wordsList.add(word);
        //Dia4Ejer_2_7
        word = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_2, "bandas_27.gif", R.string.bandas_27, "Dia4Ejer_2_7");
        wordsList.add(word);
        //Dia4Ejer_2_8
        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_2, "bandas_28.gif", R.string.bandas_28, "Dia4Ejer_2_8");
        wordsList.add(word);
        //Dia4Ejer_2_9
        word = new Word("DALc8AffrcU", R.string.bandas_29, R.string.musculo_2, "bandas_29.gif", R.string.bandas_29, "Dia4Ejer_2_9");
        wordsList.add(word);
        //Dia4Ejer_2_10
        word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_2, "bandas_30.gif", R.string.bandas_30, "Dia4Ejer_2_10");
        wordsList.add(word);
        //Dia4Ejer_2_11
        word = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_2, "bandas_31.gif", R.string.bandas_31, "Dia4Ejer_2_11");
        wordsList.add(word);
        //Dia4Ejer_2_12
        word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_2, "z18.gif", R.string.Desc_z18, "Dia4Ejer_2_12");
        wordsList.add(word);
        //Dia4Ejer_2_13
        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_2, "z34.gif", R.string.Desc_z34, "Dia4Ejer_2_13");
        wordsList.add(word);
        //Dia4Ejer_2_14
        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_2, "z56.gif", R.string.Desc_z56, "Dia4Ejer_2_14");
        wordsList.add(word);
        //Dia4Ejer_2_15
        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_2, "z59.gif", R.string.Desc_z59, "Dia4Ejer_2_15");
        wordsList.add(word);
        //Dia4Ejer_2_16
        word = new Word("ZcEpO65_OdU", R.string.z86, R.string.musculo_2, "z86.gif", R.string.Desc_z86, "Dia4Ejer_2_16");
        wordsList.add(word);
        //Dia4Ejer_2_17
        word = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_2, "z100.gif", R.string.Desc_z100, "Dia4Ejer_2_17");
        wordsList.add(word);
        //Dia4Ejer_2_18
        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_2, "z101.gif", R.string.Desc_z101, "Dia4Ejer_2_18");
        wordsList.add(word);
    }
    /**
     * Marks DEVICE_ID as a test device in the request before loading; both listener callbacks do
     * nothing.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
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
        // The null check covers the case where no view, and so no banner, has been created yet.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the banner's activity while the fragment is not in the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The field keeps the banner reference, so it is released here when the fragment itself is
        // destroyed.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
