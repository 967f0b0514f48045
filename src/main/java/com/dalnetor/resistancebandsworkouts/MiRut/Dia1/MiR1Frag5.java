/*
 * Shows a scrolling, one-column list of 46 fixed Word entries and, when an entry is tapped, saves
 * that entry's fields to the "spWords" preferences file and opens WordActivity. The list is built
 * in onCreateView, and the same list instance backs both the adapter and the click handler, so a
 * clicked position maps straight to an entry. A bottom ad banner is loaded unless any of three
 * subscription flags in the "MyPrf" preferences file is true. The banner's pause, resume and
 * destroy calls follow the fragment's lifecycle, and each call checks for null because the banner
 * reference is cleared when the view is destroyed.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia1.Adapter.RecyclerAdapter5;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click listener, so taps come back here through itemClicked.
 */
public class MiR1Frag5 extends Fragment implements RecyclerAdapter5.ClickListener {
    /**
     * Preferences file holding the subscription flags, opened with mode 0 (private) through the
     * application context by both helper methods.
     */
    public static  final String PREF_FILE = "MyPrf";

    /**
     * Passed to addTestDevice when the banner request is built, so requests from a device with
     * this id are served as test ads.
     */
    public static  final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Handed to the adapter by reference, so an adapter position is also an index into this list;
     * a fresh list is made on each onCreateView, so recreating the view does not duplicate
     * entries.
     */
    private List<Word> wordsList;

    private RecyclerView mRecyclerView;
    RecyclerAdapter5 mRecyclerAdapter;

    private Context mContext;
    /**
     * Replaced with a new editor on every click.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * The "spWords" file written by itemClicked; it stays null until onCreateView runs, so clicks
     * depend on the view having been created first.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * Becomes null after onDestroyView, which is why every lifecycle method checks it.
     */
    private AdView mBottomBanner;

    /**
     * getContext() returns null when the fragment is not attached, so this helper, and the two
     * that use it, may only be called while attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Each call opens a new editor, so changes made through one editor are not seen by another
     * until committed.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A key that was never saved reads as false, so a missing subscription flag counts as not
     * subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String item){
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(item, false);
    }

    /**
     * commit() writes synchronously and returns whether the write succeeded; that result is not
     * checked here.
     */
    public void saveSubscribeItemValueToPref(String item, boolean value){
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(item, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true ){
            mBottomBanner.setVisibility(View.GONE);
        }else{
            setUpBottomBanner();
        }

        // A separate file from PREF_FILE; taken from the hosting activity, which must therefore be
        // attached at this point.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", 0);

        wordsList = new ArrayList<>();

        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter5(getContext(), wordsList);
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip a full re-measure when items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 places one item per row, which looks like a plain vertical
        // list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The list is filled after setAdapter without a notify call; this works because the view
        // has not been laid out yet, so the first layout already sees all 46 entries.
        prepareWordsList();


        return view;
    }

    @Override
    public void itemClicked(View view, int position) {

        // The position comes from the adapter that shares this list, so it is in range for any
        // item the adapter has shown.
        Word word = wordsList.get(position);

        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif =  word.getGif();
        int texto =  word.getTexto();
        String editText = word.getEditText();
        String video =  word.getVideo();

        // All six values go into the same editor, so a single commit stores them together.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() finishes writing before startActivity is called, so the next screen can read
        // the new values as soon as it starts.
        mEditor.commit();

        // No extras are attached; the chosen entry reaches the next screen only through the
        // "spWords" values saved above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Appends entries in display order, so index 0 is the top row. Every entry passes
     * R.string.musculo_6 as its third argument. The first four pass the same resource as both
     * second and fifth arguments, and the rest pass a Desc_ resource as the fifth. The last
     * argument is "Dia1Ejer_5_" followed by the index plus one; for example, word4 at index 4
     * carries "Dia1Ejer_5_5".
     */
    private void prepareWordsList() {

        Word word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.musculo_6, "bandas_4.gif",  R.string.bandas_4, "Dia1Ejer_5_1");
        wordsList.add(word);
        Word word1 = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_6, "bandas_28.gif",  R.string.bandas_28, "Dia1Ejer_5_2");
        wordsList.add(word1);
        Word word2 = new Word("DALc8AffrcU", R.string.bandas_29, R.string.musculo_6, "bandas_29.gif",  R.string.bandas_29, "Dia1Ejer_5_3");
        wordsList.add(word2);
        Word word3 = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_6, "bandas_31.gif",  R.string.bandas_31, "Dia1Ejer_5_4");
        wordsList.add(word3);
        Word word4 = new Word("qcRAk5ydfu0", R.string.z01, R.string.musculo_6, "z01.gif",  R.string.Desc_z01, "Dia1Ejer_5_5");
        wordsList.add(word4);

        Word word5 = new Word("HPfyY8XATxo", R.string.z07, R.string.musculo_6, "z07.gif",  R.string.Desc_z07, "Dia1Ejer_5_6");
        wordsList.add(word5);
        Word word6 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_6, "z15.gif",  R.string.Desc_z15, "Dia1Ejer_5_7");
        wordsList.add(word6);
        Word word7 = new Word("huQF5U68EGE", R.string.z19, R.string.musculo_6, "z19.gif",  R.string.Desc_z19, "Dia1Ejer_5_8");
        wordsList.add(word7);
        Word word8 = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_6, "z22.gif",  R.string.Desc_z22, "Dia1Ejer_5_9");
        wordsList.add(word8);
        Word word9 = new Word("PCZJbQdYpsI", R.string.z32, R.string.musculo_6, "z32.gif",  R.string.Desc_z32, "Dia1Ejer_5_10");
        wordsList.add(word9);
        Word word10 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_6, "z34.gif",  R.string.Desc_z34, "Dia1Ejer_5_11");
        wordsList.add(word10);
        Word word11 = new Word("dfI5p6mjDFo", R.string.z41, R.string.musculo_6, "z41.gif",  R.string.Desc_z41, "Dia1Ejer_5_12");
        wordsList.add(word11);
        Word word12 = new Word("KM56YRZ-RJ8", R.string.z42, R.string.musculo_6, "z42.gif",  R.string.Desc_z42, "Dia1Ejer_5_13");
        wordsList.add(word12);
        Word word13 = new Word("4h8Kr1iYGqs", R.string.z43, R.string.musculo_6, "z43.gif",  R.string.Desc_z43, "Dia1Ejer_5_14");
        wordsList.add(word13);
        Word word14 = new Word("47MsLuknI1w", R.string.z44, R.string.musculo_6, "z44.gif",  R.string.Desc_z44, "Dia1Ejer_5_15");
        wordsList.add(word14);
        Word word15 = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_6, "z48.gif",  R.string.Desc_z48, "Dia1Ejer_5_16");
        wordsList.add(word15);
        Word word16 = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_6, "z49.gif",  R.string.Desc_z49, "Dia1Ejer_5_17");
        wordsList.add(word16);
        Word word17 = new Word("E0H8ps7zvb8", R.string.z52, R.string.musculo_6, "z52.gif",  R.string.Desc_z52, "Dia1Ejer_5_18");
        wordsList.add(word17);
        Word word18 = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_6, "z53.gif",  R.string.Desc_z53, "Dia1Ejer_5_19");
        wordsList.add(word18);
        Word word19 = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_6, "z54.gif",  R.string.Desc_z54, "Dia1Ejer_5_20");
        wordsList.add(word19);
        Word word20 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_6, "z56.gif",  R.string.Desc_z56, "Dia1Ejer_5_21");
        wordsList.add(word20);
        Word word21 = new Word("MqFVcLfKbnI", R.string.z57, R.string.musculo_6, "z57.gif",  R.string.Desc_z57, "Dia1Ejer_5_22");
        wordsList.add(word21);
        Word word22 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_6, "z59.gif",  R.string.Desc_z59, "Dia1Ejer_5_23");
        wordsList.add(word22);
        Word word23 = new Word("dfI5p6mjDFo", R.string.z60, R.string.musculo_6, "z60.gif",  R.string.Desc_z60, "Dia1Ejer_5_24");
        wordsList.add(word23);
        Word word24 = new Word("KM56YRZ-RJ8", R.string.z61, R.string.musculo_6, "z61.gif",  R.string.Desc_z61, "Dia1Ejer_5_25");
        wordsList.add(word24);
        Word word25 = new Word("W-whbDygCLM", R.string.z63, R.string.musculo_6, "z63.gif",  R.string.Desc_z63, "Dia1Ejer_5_26");
        wordsList.add(word25);
        Word word26 = new Word("kJTcAzsC1Go", R.string.z64, R.string.musculo_6, "z64.gif",  R.string.Desc_z64, "Dia1Ejer_5_27");
        wordsList.add(word26);
        Word word27 = new Word("CfPpScpPQVc", R.string.z73, R.string.musculo_6, "z73.gif",  R.string.Desc_z73, "Dia1Ejer_5_28");
        wordsList.add(word27);
        Word word28 = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_6, "z75.gif",  R.string.Desc_z75, "Dia1Ejer_5_29");
        wordsList.add(word28);
        Word word29 = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_6, "z79.gif",  R.string.Desc_z79, "Dia1Ejer_5_30");
        wordsList.add(word29);
        Word word30 = new Word("gRpViqO-H6M", R.string.z83, R.string.musculo_6, "z83.gif",  R.string.Desc_z83, "Dia1Ejer_5_31");
        wordsList.add(word30);
        Word word31 = new Word("-yK3pmNJ6eI", R.string.z92, R.string.musculo_6, "z92.gif",  R.string.Desc_z92, "Dia1Ejer_5_32");
        wordsList.add(word31);
        Word word32 = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_6, "z93.gif",  R.string.Desc_z93, "Dia1Ejer_5_33");
        wordsList.add(word32);
        Word word33 = new Word("CtCXpxIJpZs", R.string.z94, R.string.musculo_6, "z94.gif",  R.string.Desc_z94, "Dia1Ejer_5_34");
        wordsList.add(word33);
        Word word34 = new Word("GvXwMoOGGiE", R.string.z95, R.string.musculo_6, "z95.gif",  R.string.Desc_z95, "Dia1Ejer_5_35");
        wordsList.add(word34);
        Word word35 = new Word("R99ADR9aIxI", R.string.z96, R.string.musculo_6, "z96.gif",  R.string.Desc_z96, "Dia1Ejer_5_36");
        wordsList.add(word35);
        Word word36 = new Word("gcFTKTqT-1Y", R.string.z97, R.string.musculo_6, "z97.gif",  R.string.Desc_z97, "Dia1Ejer_5_37");
        wordsList.add(word36);
        Word word37 = new Word("sMMFQFeQhh8", R.string.z98, R.string.musculo_6, "z98.gif",  R.string.Desc_z98, "Dia1Ejer_5_38");
        wordsList.add(word37);
        Word word38 = new Word("eEH107-AsGI", R.string.z99, R.string.musculo_6, "z99.gif",  R.string.Desc_z99, "Dia1Ejer_5_39");
        wordsList.add(word38);
        Word word39 = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_6, "z100.gif",  R.string.Desc_z100, "Dia1Ejer_5_40");
        wordsList.add(word39);
        Word word40 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_6, "z101.gif",  R.string.Desc_z101, "Dia1Ejer_5_41");
        wordsList.add(word40);
        Word word41 = new Word("qWGC6RQJqGk", R.string.z102, R.string.musculo_6, "z102.gif",  R.string.Desc_z102, "Dia1Ejer_5_42");
        wordsList.add(word41);
        Word word42 = new Word("DILcloQLjns", R.string.z103, R.string.musculo_6, "z103.gif",  R.string.Desc_z103, "Dia1Ejer_5_43");
        wordsList.add(word42);
        Word word43 = new Word("ee5gWZl_jPw", R.string.z104, R.string.musculo_6, "z104.gif",  R.string.Desc_z104, "Dia1Ejer_5_44");
        wordsList.add(word43);
        Word word44 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_6, "z105.gif",  R.string.Desc_z105, "Dia1Ejer_5_45");
        wordsList.add(word44);
        Word word45 = new Word("iZVyrm-bR1Y", R.string.z106, R.string.musculo_6, "z106.gif",  R.string.Desc_z106, "Dia1Ejer_5_46");
        wordsList.add(word45);

    }
    /**
     * Called only from onCreateView, after mBottomBanner has been looked up, and only when no
     * subscription flag is true.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);
        // The listener is set after loadAd is called; loading runs asynchronously, so its
        // callbacks arrive after this method has returned.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The banner also exists while hidden for subscribers, so it is still resumed and paused;
        // the null check covers the time after onDestroyView.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference after destroy() keeps onResume, onPause and onDestroy from
        // touching a banner that has already been released.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // The ad view is normally released in onDestroyView; this covers any view that is
            // still held when the fragment itself goes.
            mBottomBanner.destroy();
        }
    }

}
