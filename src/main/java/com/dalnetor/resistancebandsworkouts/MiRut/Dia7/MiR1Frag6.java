/*
 * Shows a one-column list of 26 exercise entries built in code, and opens WordActivity when one is
 * tapped. The tapped entry's fields are written to the "spWords" preferences first, since the
 * Intent carries no extras. A bottom banner ad is loaded only when none of three subscription
 * flags in the "MyPrf" preferences is true. The fragment's resume, pause and destroy callbacks are
 * passed on to that banner.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia7.adapter.RecyclerAdapter6;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag6 extends Fragment implements RecyclerAdapter6.ClickListener{
    private AdView mBottomBanner;
    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private Context mContext;
    private SharedPreferences.Editor mEditor;

    /**
     * Reads the "MyPrf" file through the application context in mode 0, which is MODE_PRIVATE;
     * getContext() needs the fragment to be attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Opens a new editor on each call, so a change is stored only if the caller commits or applies
     * that same editor.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A key that was never saved gives false, so an unknown subscription counts as inactive.
     */
    public boolean getSubscribeItemValueFromPref(String itemName) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(itemName, false);
    }

    /**
     * commit() writes synchronously and returns only after the value is stored.
     */
    public void saveSubscribeItemValueToPref(String itemName, boolean val) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(itemName, val).commit();
    }

    RecyclerAdapter6 mRecyclerAdapter;
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        /// Initialize bottom banner ad
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }

        // Private store that itemClicked fills with the chosen entry just before starting
        // WordActivity.
        mSharedPreferences=getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);
        wordsList=new ArrayList<>();
        mRecyclerView=rootView.findViewById(R.id.reciclador);
        mRecyclerAdapter=new RecyclerAdapter6(getContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));

        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The list is filled after setAdapter, and its order fixes the positions that itemClicked
        // looks up.
        prepareWordsList();

        return rootView;

    }

    @Override
    public void itemClicked(View view, int position) {
        // The position indexes wordsList directly, so a position outside 0 to 25 makes get throw
        // IndexOutOfBoundsException.
        Word word= wordsList.get(position);

        int wordId=word.getWord();
        int pos=word.getPartOfSpeech();
        String gifId=word.getGif();
        int textoId=word.getTexto();
        String editTextID=word.getEditText();
        String videoID=word.getVideo();

        // Keys written: "word", "pos", "texto" as ints and "gif", "editText", "video" as strings.
        // A later click overwrites the earlier values.
        mEditor=mSharedPreferences.edit();
        mEditor.putInt("word",wordId);
        mEditor.putInt("pos",pos);
        mEditor.putString("gif",gifId);
        mEditor.putInt("texto",textoId);
        mEditor.putString("editText",editTextID);
        mEditor.putString("video",videoID);
        // commit() is synchronous, so the values are stored before the next activity starts.
        mEditor.commit();

        // The Intent has no extras, so the selection reaches WordActivity only through the
        // "spWords" store.
        startActivity(new Intent(getContext(),WordActivity.class));

    }

    private void prepareWordsList() {
        // Each entry takes six arguments: a string, two string resource ids, a gif file name,
        // another string resource id, and a key of the form "Dia7Ejer_6_n" numbered 1 to 26 in
        // list order. Every entry passes R.string.musculo_7 as its third argument.
        Word word=new Word("oExrgxOwdTo",R.string.bandas_2,R.string.musculo_7,"bandas_2.gif",R.string.bandas_2,"Dia7Ejer_6_1");
        wordsList.add(word);

        word=new Word("3pCN2PYWf1A",R.string.bandas_11,R.string.musculo_7,"bandas_11.gif",R.string.bandas_11,"Dia7Ejer_6_2");
        wordsList.add(word);

        word=new Word("DkWBEYRN5Qg",R.string.bandas_12,R.string.musculo_7,"bandas_12.gif",R.string.bandas_12,"Dia7Ejer_6_3");
        wordsList.add(word);

        word=new Word("YffCgUC4PmA",R.string.bandas_16,R.string.musculo_7,"bandas_16.gif",R.string.bandas_16,"Dia7Ejer_6_4");
        wordsList.add(word);

        word=new Word("_q5NJU4oHBg",R.string.bandas_17,R.string.musculo_7,"bandas_17.gif",R.string.bandas_17,"Dia7Ejer_6_5");
        wordsList.add(word);

        word=new Word("2guBbgmktng",R.string.bandas_18, R.string.musculo_7,"bandas_18.gif",R.string.bandas_18,"Dia7Ejer_6_6");
        wordsList.add(word);

        word=new Word("0bPqzcyXVSA",R.string.bandas_19, R.string.musculo_7,"bandas_19.gif",R.string.bandas_19,"Dia7Ejer_6_7");
        wordsList.add(word);

        word=new Word("y3KweSjviAM",R.string.bandas_20, R.string.musculo_7,"bandas_20.gif",R.string.bandas_20,"Dia7Ejer_6_8");
        wordsList.add(word);

        word=new Word("VqF2AGjUrUM",R.string.bandas_25, R.string.musculo_7,"bandas_25.gif",R.string.bandas_25,"Dia7Ejer_6_9");
        wordsList.add(word);

        word=new Word("nrLfYc5TPR0",R.string.bandas_26, R.string.musculo_7,"bandas_26.gif",R.string.bandas_26,"Dia7Ejer_6_10");
        wordsList.add(word);

        word=new Word("FpveTxWbGhE",R.string.bandas_27, R.string.musculo_7,"bandas_27.gif",R.string.bandas_27,"Dia7Ejer_6_11");
        wordsList.add(word);

        word=new Word("5WaCh0dWaog",R.string.bandas_28, R.string.musculo_7,"bandas_28.gif",R.string.bandas_28,"Dia7Ejer_6_12");
        wordsList.add(word);

        word=new Word("-xMzohMglhE",R.string.bandas_30, R.string.musculo_7,"bandas_30.gif",R.string.bandas_30,"Dia7Ejer_6_13");
        wordsList.add(word);

        word=new Word("y9CvNbTJ2pU",R.string.bandas_31, R.string.musculo_7,"bandas_31.gif",R.string.bandas_31,"Dia7Ejer_6_14");
        wordsList.add(word);

        // From here on, the fifth argument is a separate Desc_ resource rather than a repeat of
        // the second argument, as it was in the first fourteen entries.
        word=new Word("sNKyT22Drak",R.string.z02, R.string.musculo_7,"z02.gif",R.string.Desc_z02,"Dia7Ejer_6_15");
        wordsList.add(word);

        word=new Word("x08sjIS7Q-Y",R.string.z03, R.string.musculo_7,"z03.gif",R.string.Desc_z03,"Dia7Ejer_6_16");
        wordsList.add(word);

        word=new Word("OzBfHyk3uvc",R.string.z08, R.string.musculo_7,"z08.gif",R.string.Desc_z08,"Dia7Ejer_6_17");
        wordsList.add(word);

        word=new Word("SzlE8B9SV6U",R.string.z15, R.string.musculo_7,"z15.gif",R.string.Desc_z15,"Dia7Ejer_6_18");
        wordsList.add(word);

        word=new Word("8DfxDglAL5Y",R.string.z22, R.string.musculo_7,"z22.gif",R.string.Desc_z22,"Dia7Ejer_6_19");
        wordsList.add(word);

        word=new Word("3HQdnyGzHEU",R.string.z34, R.string.musculo_7,"z34.gif",R.string.Desc_z34,"Dia7Ejer_6_20");
        wordsList.add(word);

        word=new Word("rOk4p4_Rjdc",R.string.z88, R.string.musculo_7,"z88.gif",R.string.Desc_z88,"Dia7Ejer_6_21");
        wordsList.add(word);

        word=new Word("io7QFa_4zgk",R.string.z89, R.string.musculo_7,"z89.gif",R.string.Desc_z89,"Dia7Ejer_6_22");
        wordsList.add(word);

        word=new Word("z53Hkzkpvic",R.string.z91, R.string.musculo_7,"z91.gif",R.string.Desc_z91,"Dia7Ejer_6_23");
        wordsList.add(word);

        word=new Word("Q2eWSg5oHZw",R.string.z93, R.string.musculo_7,"z93.gif",R.string.Desc_z93,"Dia7Ejer_6_24");
        wordsList.add(word);

        word=new Word("zZxMxLtjVgI",R.string.z101, R.string.musculo_7,"z101.gif",R.string.Desc_z101,"Dia7Ejer_6_25");
        wordsList.add(word);

        word=new Word("Yas0kF33MVE",R.string.z105, R.string.musculo_7,"z105.gif",R.string.Desc_z105,"Dia7Ejer_6_26");
        wordsList.add(word);

    }

    /**
     * Builds the request with DEVICE_ID registered as a test device and starts loading it into the
     * banner from the current layout.
     */
    private void setUpBottomBanner() {
        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);

        // The listener is set after loadAd, but both callbacks are empty, so that order changes
        // nothing.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user has canceled viewing an overlay ad that covers the screen.
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check skips the call before a banner has been found. A banner hidden by a
        // subscription is still resumed here even though no ad was requested for it.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the same banner resumed above. Hidden and unloaded banners are paused as well.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroy the AdView
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
