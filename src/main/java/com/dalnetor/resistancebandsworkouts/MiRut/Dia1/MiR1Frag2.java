/*
 * Shows a fixed list of eighteen exercise entries in a single-column RecyclerView, under a banner
 * ad that stays hidden when any of three subscription flags in the "MyPrf" preferences is true.
 * When a row is tapped, the fields of the selected Word are written to a separate "spWords"
 * preferences file, and then WordActivity is started with an Intent that carries no extras. The
 * fragment forwards its resume, pause and destroy events to the banner view.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia1.Adapter.RecyclerAdapter2;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag2 extends Fragment implements RecyclerAdapter2.ClickListener {
    RecyclerAdapter2 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private Context mContext;
    public static final String PREF_FILE = "MyPrf";
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private List<Word> wordsList = null;
    private AdView mBottomBanner;

    /**
     * Mode 0 is Context.MODE_PRIVATE. Using the application context means the same file is opened
     * whatever activity hosts the fragment, but getContext() must not be null, so the fragment has
     * to be attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Each call opens a fresh Editor, so edits made through one returned editor are not visible to
     * another until committed.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A key that was never saved reads as false, so a missing subscription record counts as not
     * subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit() writes synchronously on the calling thread and returns a success flag, which is
     * ignored here.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // The fragment instance can outlive its view, so a banner left over from an earlier view
        // is destroyed before the field is pointed at the newly inflated one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = v.findViewById(R.id.av_bottom_banner);
        // Hide the banner for any active subscription
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // Hidden banners get no ad request, but the view is still referenced, so the lifecycle
            // forwarding below still reaches it.
            mBottomBanner.setVisibility(AdView.GONE);
        } else {
            setUpBottomBanner();
        }

        // This file is separate from PREF_FILE; it holds only the last selected entry.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // The same list object is passed to the adapter and read by itemClicked, so a position
        // reported by the adapter indexes straight into it.
        wordsList = new ArrayList<Word>();

        mRecyclerView = v.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter2(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid lay out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Entries are added after setAdapter with no notify call, so they must be in the list
        // before the first layout pass.
        prepareWordsList();


        return v;
    }

    @Override
    public void itemClicked(View view, int position) {
        // Valid positions run from 0 to 17, because prepareWordsList adds eighteen entries.
        Word word = wordsList.get(position);
        int word2 = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String edit = word.getEditText();
        String video = word.getVideo();

        // Each tap overwrites the same six keys, so only the most recent selection is kept.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word2);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", edit);
        mEditor.putString("video", video);
        // commit() finishes writing before startActivity runs, so the values are on disk before
        // the next screen starts.
        mEditor.commit();


        //Open WordActivity which displays info of the selected ListItem
        startActivity(new Intent(getContext(), WordActivity.class));
    }


    /**
     * Every entry passes R.string.musculo_2 as its third argument. The first eleven reuse one
     * resource for their second and fifth arguments, and the last seven pass a separate Desc_
     * resource as the fifth. The last argument ends in a counter from 1 to 18 that follows list
     * order.
     */
    private void prepareWordsList() {
        Word word = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.musculo_2,   "bandas_2.gif",    R.string.bandas_2,  "Dia1Ejer_2_1");
        wordsList.add(word);
        word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.musculo_2, "bandas_4.gif", R.string.bandas_4, "Dia1Ejer_2_2");
        wordsList.add(word);
        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.musculo_2, "bandas_13.gif", R.string.bandas_13, "Dia1Ejer_2_3");
        wordsList.add(word);
        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.musculo_2, "bandas_16.gif", R.string.bandas_16, "Dia1Ejer_2_4");
        wordsList.add(word);
        word = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.musculo_2, "bandas_25.gif", R.string.bandas_25, "Dia1Ejer_2_5");
        wordsList.add(word);
        word = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.musculo_2, "bandas_26.gif", R.string.bandas_26, "Dia1Ejer_2_6");
        wordsList.add(word);
        word = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_2, "bandas_27.gif", R.string.bandas_27, "Dia1Ejer_2_7");
        wordsList.add(word);
        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_2, "bandas_28.gif", R.string.bandas_28, "Dia1Ejer_2_8");
        wordsList.add(word);
        word = new Word("DALc8AffrcU", R.string.bandas_29, R.string.musculo_2, "bandas_29.gif", R.string.bandas_29, "Dia1Ejer_2_9");
        wordsList.add(word);
        word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_2, "bandas_30.gif", R.string.bandas_30, "Dia1Ejer_2_10");
        wordsList.add(word);
        word = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_2, "bandas_31.gif", R.string.bandas_31, "Dia1Ejer_2_11");
        wordsList.add(word);
        word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_2, "z18.gif", R.string.Desc_z18, "Dia1Ejer_2_12");
        wordsList.add(word);
        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_2, "z34.gif", R.string.Desc_z34, "Dia1Ejer_2_13");
        wordsList.add(word);
        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_2, "z56.gif", R.string.Desc_z56, "Dia1Ejer_2_14");
        wordsList.add(word);
        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_2, "z59.gif", R.string.Desc_z59, "Dia1Ejer_2_15");
        wordsList.add(word);
        word = new Word("ZcEpO65_OdU", R.string.z86, R.string.musculo_2, "z86.gif", R.string.Desc_z86, "Dia1Ejer_2_16");
        wordsList.add(word);
        word = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_2, "z100.gif", R.string.Desc_z100, "Dia1Ejer_2_17");
        wordsList.add(word);
        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_2, "z101.gif", R.string.Desc_z101, "Dia1Ejer_2_18");
        wordsList.add(word);
    }

    private void setUpBottomBanner() {
        // addTestDevice registers the DEVICE_ID constant with the request builder before build()
        // creates the request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so loading or closing an ad changes nothing in this fragment.
        // The listener is attached after loadAd has been called.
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
        // The null check covers the case where onCreateView has not yet set the field.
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
        // Cleanup runs in onDestroy rather than onDestroyView, so a banner from a destroyed view
        // stays referenced until this call or until the next onCreateView replaces it.
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
