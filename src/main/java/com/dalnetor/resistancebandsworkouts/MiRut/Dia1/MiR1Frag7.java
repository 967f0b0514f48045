/*
 * Shows one day's exercise list as a single-column RecyclerView of 47 fixed entries, with an ad
 * banner under a subscription check. The banner is hidden when any of three subscription flags in
 * the "MyPrf" preferences is true; otherwise an ad is loaded into it. Tapping a row copies that
 * entry's fields into the "spWords" preferences and then starts WordActivity, so the selection
 * travels through preferences rather than intent extras. The lifecycle overrides forward resume,
 * pause and destroy to the banner while it exists.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia1.Adapter.RecyclerAdapter7;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's ClickListener so that RecyclerAdapter7 can report taps back to
 * itemClicked once onCreateView has called setListener(this).
 */
public class MiR1Frag7 extends Fragment implements RecyclerAdapter7.ClickListener{
    /**
     * Name of the preferences file holding the subscription flags; it is opened from the
     * application context with mode 0, which is MODE_PRIVATE.
     */
    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Shared by the adapter and itemClicked, so an adapter position indexes straight into this
     * list.
     */
    private List<Word> wordsList;
    private Context mContext;
    /**
     * Opened in onCreateView on the "spWords" file; itemClicked depends on it already being set
     * there.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private AdView mBottomBanner;

    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Opens a new editor on each call, so every save is a separate edit and commit.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref;
        pref = (getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0));
        return pref.edit();
    }

    /**
     * A key that was never written reads as false, so a missing flag counts as not subscribed and
     * the banner stays visible.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit writes synchronously and returns its result, which is ignored here.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        // The banner has to be looked up before the subscription check, since both branches use
        // it.
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);

        // any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
            mBottomBanner.setVisibility(View.GONE);
        }

        else

        {
            setUpBottomBanner();
        }

        // This is a different file from PREF_FILE and is opened through the activity, not the
        // application context.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", 0);

        // The list starts empty and is handed to the adapter before prepareWordsList fills it. No
        // notify call follows, so the rows appear because the fill happens before the view is
        // first laid out.
        wordsList = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Filling the list must happen after wordsList is created, or the add calls would hit a
        // null field.
        prepareWordsList();

        return rootView;

    }


    @Override
    public void itemClicked(View view, int position) {

        //get selected word
        Word word = wordsList.get(position);

        //get word and description ids
        int wordId = word.getWord();
        // These getters read back the values given to the Word constructor in prepareWordsList,
        // one field per preference key below.
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();
        // add to shared preferences
        mEditor = mSharedPreferences.edit();
        // The keys are fixed strings, so whatever reads this file must use the same names. Each
        // tap overwrites the previous selection.
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit, not apply, makes sure the values are on disk before WordActivity is started on
        // the next lines.
        mEditor.commit();

        //create intent and start word activity
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The intent carries no extras, so WordActivity can only learn which exercise was chosen
        // from the spWords entries committed just above.
        startActivity(intent);
    }


    private void prepareWordsList() {

        // Each entry shares R.string.musculo_13 as its third argument. The first 22 entries pass
        // the same string resource in the second and fifth positions, and the rest pass a Desc_
        // resource in the fifth. The last argument ends in an index that is list position plus
        // one, so position 0 carries "Dia1Ejer_7_1" and position 46 carries "Dia1Ejer_7_47".
        Word word = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.musculo_13, "bandas_2.gif", R.string.bandas_2, "Dia1Ejer_7_1");wordsList.add(word);
        word = new Word("z66VL-rkBYw", R.string.bandas_3, R.string.musculo_13,"bandas_3.gif", R.string.bandas_3, "Dia1Ejer_7_2");wordsList.add(word);
        word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.musculo_13,"bandas_4.gif", R.string.bandas_4, "Dia1Ejer_7_3");wordsList.add(word);
        word = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.musculo_13,"bandas_7.gif", R.string.bandas_7, "Dia1Ejer_7_4");wordsList.add(word);
        word = new Word("_pJVw7wad0o", R.string.bandas_8, R.string.musculo_13,"bandas_8.gif", R.string.bandas_8, "Dia1Ejer_7_5");wordsList.add(word);
        word = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.musculo_13,"bandas_11.gif", R.string.bandas_11, "Dia1Ejer_7_6");wordsList.add(word);
        word = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.musculo_13,"bandas_12.gif", R.string.bandas_12, "Dia1Ejer_7_7");wordsList.add(word);
        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.musculo_13,"bandas_13.gif", R.string.bandas_13, "Dia1Ejer_7_8");wordsList.add(word);
        word = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.musculo_13,"bandas_14.gif", R.string.bandas_14, "Dia1Ejer_7_9");wordsList.add(word);
        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.musculo_13,"bandas_16.gif", R.string.bandas_16, "Dia1Ejer_7_10");wordsList.add(word);
        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.musculo_13,"bandas_17.gif", R.string.bandas_17, "Dia1Ejer_7_11");wordsList.add(word);
        word = new Word("0bPqzcyXVSA", R.string.bandas_19, R.string.musculo_13,"bandas_19.gif", R.string.bandas_19, "Dia1Ejer_7_12");wordsList.add(word);
        word = new Word("y3KweSjviAM", R.string.bandas_20, R.string.musculo_13,"bandas_20.gif", R.string.bandas_20, "Dia1Ejer_7_13");wordsList.add(word);
        word = new Word("59n3lbvW070", R.string.bandas_21, R.string.musculo_13,"bandas_21.gif", R.string.bandas_21, "Dia1Ejer_7_14");wordsList.add(word);
        word = new Word("N0fvucSDCZw", R.string.bandas_22, R.string.musculo_13,"bandas_22.gif", R.string.bandas_22, "Dia1Ejer_7_15");wordsList.add(word);
        word = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.musculo_13,"bandas_25.gif", R.string.bandas_25, "Dia1Ejer_7_16");wordsList.add(word);
        word = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.musculo_13,"bandas_26.gif", R.string.bandas_26, "Dia1Ejer_7_17");wordsList.add(word);
        word = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_13,"bandas_27.gif", R.string.bandas_27, "Dia1Ejer_7_18");wordsList.add(word);
        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_13,"bandas_28.gif", R.string.bandas_28, "Dia1Ejer_7_19");wordsList.add(word);
        word = new Word("DALc8AffrcU", R.string.bandas_29, R.string.musculo_13,"bandas_29.gif", R.string.bandas_29, "Dia1Ejer_7_20");wordsList.add(word);
        word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_13,"bandas_30.gif", R.string.bandas_30, "Dia1Ejer_7_21");wordsList.add(word);
        word = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_13,"bandas_31.gif", R.string.bandas_31,"Dia1Ejer_7_22");wordsList.add(word);
        // From here on the gif name matches the z-prefixed resource name, for example "z02.gif"
        // with R.string.z02.
        word = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_13,"z02.gif", R.string.Desc_z02, "Dia1Ejer_7_23");wordsList.add(word);
        word = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_13,"z03.gif", R.string.Desc_z03, "Dia1Ejer_7_24");wordsList.add(word);
        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_13,"z08.gif", R.string.Desc_z08, "Dia1Ejer_7_25");wordsList.add(word);
        word = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13,"z11.gif", R.string.Desc_z11, "Dia1Ejer_7_26");wordsList.add(word);
        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_13,"z15.gif", R.string.Desc_z15, "Dia1Ejer_7_27");wordsList.add(word);
        word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_13, "z18.gif", R.string.Desc_z18,"Dia1Ejer_7_28");wordsList.add(word);
        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_13,"z22.gif", R.string.Desc_z22, "Dia1Ejer_7_29");wordsList.add(word);
        word = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_13,"z23.gif", R.string.Desc_z23, "Dia1Ejer_7_30");wordsList.add(word);
        word = new Word("RpBphrBnkzM", R.string.z28, R.string.musculo_13,"z28.gif", R.string.Desc_z28, "Dia1Ejer_7_31");wordsList.add(word);
        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_13,"z34.gif", R.string.Desc_z34, "Dia1Ejer_7_32");wordsList.add(word);
        word = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_13,"z37.gif", R.string.Desc_z37, "Dia1Ejer_7_33");wordsList.add(word);
        word = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_13,"z40.gif", R.string.Desc_z40, "Dia1Ejer_7_34");wordsList.add(word);
        word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_13,"z49.gif", R.string.Desc_z49, "Dia1Ejer_7_35");wordsList.add(word);
        word = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_13,"z50.gif", R.string.Desc_z50, "Dia1Ejer_7_36");wordsList.add(word);
        word = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_13,"z54.gif", R.string.Desc_z54, "Dia1Ejer_7_37");wordsList.add(word);
        word = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_13,"z55.gif", R.string.Desc_z55, "Dia1Ejer_7_38");wordsList.add(word);
        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_13,"z56.gif", R.string.Desc_z56, "Dia1Ejer_7_39");wordsList.add(word);
        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_13,"z59.gif", R.string.Desc_z59, "Dia1Ejer_7_40");wordsList.add(word);
        word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_13, "z75.gif", R.string.Desc_z75,"Dia1Ejer_7_41");wordsList.add(word);
        word = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_13,"z80.gif", R.string.Desc_z80, "Dia1Ejer_7_42");wordsList.add(word);
        word = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_13,"z88.gif", R.string.Desc_z88, "Dia1Ejer_7_43");wordsList.add(word);
        word = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_13,"z89.gif", R.string.Desc_z89, "Dia1Ejer_7_44");wordsList.add(word);
        word = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_13,"z91.gif", R.string.Desc_z91, "Dia1Ejer_7_45");wordsList.add(word);
        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_13,"z101.gif", R.string.Desc_z101, "Dia1Ejer_7_46");wordsList.add(word);
        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_13,"z105.gif", R.string.Desc_z105, "Dia1Ejer_7_47");wordsList.add(word);


    }


    /**
     * Called only from onCreateView when no subscription flag is set, so on that path
     * mBottomBanner is already bound.
     */
    private void setUpBottomBanner() {
        // addTestDevice registers DEVICE_ID with the builder before the request is built and
        // loaded.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so loading or closing an ad changes nothing in the fragment.
        // The listener is set after loadAd has already been called.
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
        // The null check covers the case where onDestroyView has already cleared the field.
        if (mBottomBanner != null) mBottomBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is paused in step with the fragment, so it does no ad work while the fragment
        // is in the background.
        if (mBottomBanner != null) mBottomBanner.pause();
    }

    @Override
    public void onDestroyView() {
        // Destroying the banner here ties its lifetime to the view it was inflated with rather
        // than to the fragment instance.
        if (mBottomBanner != null) mBottomBanner.destroy();
        // Clearing the field lets the null checks in onResume, onPause and onDestroy skip a banner
        // that has already been destroyed.
        mBottomBanner = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first here, unlike onDestroyView, where the banner is released
        // before the superclass call.
        super.onDestroy();
        // The banner is released when the fragment's view is destroyed, before this runs.
        if (mBottomBanner != null) mBottomBanner.destroy();
    }

}
