/*
 * Shows a one-column list of fixed exercise entries, with a bottom ad banner that is hidden when
 * any of three subscription flags is stored as true. onCreateView reads those flags from the
 * shared "MyPrf" file, builds the list adapter over wordsList and then fills that same list
 * through prepareWordsList. When an item is tapped, the adapter calls itemClicked, which copies
 * the chosen entry's six fields into the "spWords" preferences and starts WordActivity with no
 * extras, so the selection travels only through those preferences. The banner's pause, resume and
 * destroy calls follow the fragment lifecycle.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia1.Adapter.RecyclerAdapter3;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with RecyclerAdapter3 as its click listener, so taps on list rows arrive in
 * itemClicked with the row position.
 */
public class MiR1Frag3 extends Fragment implements RecyclerAdapter3.ClickListener {

    /**
     * Passed to addTestDevice each time setUpBottomBanner builds an ad request.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    /**
     * Name of the preferences file holding the subscription booleans; it is separate from the
     * "spWords" file that itemClicked writes.
     */
    public static final String PREF_FILE = "MyPrf";
    RecyclerAdapter3 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private AdView mBottomBanner;
    private Context mContext;
    /**
     * Set in onCreateView to the activity's "spWords" file; itemClicked relies on it, so taps can
     * only be handled after the view was created.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Backs both the adapter and itemClicked: the position the adapter reports is used as an index
     * into this list.
     */
    private List<Word> wordsList;

    /**
     * Goes through the application context, so the same "MyPrf" file is opened whichever activity
     * hosts the fragment; getContext() is only non-null while the fragment is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Opens the file again and returns a new editor on each call, so edits made through separate
     * calls are not batched.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * A key that was never saved reads as false, so a product with no stored value counts as not
     * subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit writes to disk synchronously before returning, so a read right after this call sees
     * the new value.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Looked up before the check because both branches use the view: one hides it, the other
        // loads an ad into it.
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the ad banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // GONE removes the banner from layout and skips setUpBottomBanner, so no ad request is
            // made; the lifecycle methods below still call resume, pause and destroy on this
            // unloaded view.
            mBottomBanner.setVisibility(View.GONE);
        }else
        {
            setUpBottomBanner();
        }
        // The keys written in itemClicked land in this activity-level file, not in PREF_FILE.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list each time the view is created, so recreating the view does not append the
        // entries a second time.
        wordsList = new ArrayList<>();

        mRecyclerView =  view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter3(getContext(), wordsList);

        // Tells RecyclerView that changes in adapter content do not change its own size, which
        // lets it skip some layout passes.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 puts one item per row, so the grid behaves as a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Fills the list after it has been handed to the adapter; the adapter receives this same
        // list instance.
        prepareWordsList();
        return view;
    }

    @Override
    public void itemClicked(View view, int position){

        // The position indexes wordsList directly, so the order entries were added in
        // prepareWordsList decides which entry a tap selects; a position outside the list would
        // throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // Each tap overwrites the same six keys, so only the most recently tapped entry is kept in
        // "spWords".
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video",video);

        // commit rather than apply, so the values are on disk before the next activity starts and
        // reads them back.
        mEditor.commit();
        // No extras are attached; anything the next screen needs about the chosen entry must come
        // from the keys written above.
        startActivity(new Intent(getContext(), WordActivity.class));

    }

    /**
     * Appends 54 fixed entries in display order; every one passes R.string.musculo_12 as its third
     * argument. In the first thirteen entries the second and fifth arguments are the same string
     * resource, while from the z04 entry onward the fifth is a separate Desc_ resource. Adding,
     * removing or reordering lines here changes both what is shown and which entry each row
     * position maps to in itemClicked.
     */
    private void prepareWordsList() {
        Word word = new Word("TiiZjjRMwZY", R.string.bandas_1, R.string.musculo_12, "bandas_1.gif", R.string.bandas_1, "Dia1Ejer_3_1");
        wordsList.add(word);
        word = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.musculo_12, "bandas_5.gif", R.string.bandas_5, "Dia1Ejer_3_2");
        wordsList.add(word);
        word = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.musculo_12, "bandas_6.gif", R.string.bandas_6, "Dia1Ejer_3_3");
        wordsList.add(word);
        word = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.musculo_12, "bandas_9.gif", R.string.bandas_9, "Dia1Ejer_3_4");
        wordsList.add(word);
        word = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.musculo_12, "bandas_10.gif", R.string.bandas_10, "Dia1Ejer_3_5");
        wordsList.add(word);
        word = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.musculo_12, "bandas_15.gif", R.string.bandas_15, "Dia1Ejer_3_6");
        wordsList.add(word);
        word = new Word("2guBbgmktng", R.string.bandas_18, R.string.musculo_12, "bandas_18.gif", R.string.bandas_18, "Dia1Ejer_3_7");
        wordsList.add(word);
        word = new Word("AnsWDdjD-PY", R.string.bandas_23, R.string.musculo_12, "bandas_23.gif", R.string.bandas_23, "Dia1Ejer_3_8");
        wordsList.add(word);
        word = new Word("fpp2drUntHc", R.string.bandas_24, R.string.musculo_12, "bandas_24.gif", R.string.bandas_24, "Dia1Ejer_3_9");
        wordsList.add(word);
        word = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_12, "bandas_27.gif", R.string.bandas_27, "Dia1Ejer_3_10");
        wordsList.add(word);

        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_12, "bandas_28.gif", R.string.bandas_28, "Dia1Ejer_3_12");
        wordsList.add(word);
        word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_12, "bandas_30.gif", R.string.bandas_30, "Dia1Ejer_3_13");
        wordsList.add(word);
        word = new Word("3Vhr5OOcO94", R.string.bandas_32, R.string.musculo_12, "bandas_32.gif", R.string.bandas_32, "Dia1Ejer_3_14");
        wordsList.add(word);
        word = new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_12, "z04.gif", R.string.Desc_z04, "Dia1Ejer_3_15");
        wordsList.add(word);
        word = new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_12, "z05.gif", R.string.Desc_z05, "Dia1Ejer_3_16");
        wordsList.add(word);
        word = new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_12, "z06.gif", R.string.Desc_z06, "Dia1Ejer_3_17");
        wordsList.add(word);
        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_12, "z08.gif", R.string.Desc_z08, "Dia1Ejer_3_18");
        wordsList.add(word);
        word = new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_12, "z09.gif", R.string.Desc_z09, "Dia1Ejer_3_19");
        wordsList.add(word);
        word = new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_12, "z10.gif", R.string.Desc_z10, "Dia1Ejer_3_20");
        wordsList.add(word);

        word = new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_12, "z12.gif", R.string.Desc_z12, "Dia1Ejer_3_21");
        wordsList.add(word);
        word = new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_12, "z13.gif", R.string.Desc_z13, "Dia1Ejer_3_22");
        wordsList.add(word);
        word = new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_12, "z14.gif", R.string.Desc_z14, "Dia1Ejer_3_23");
        wordsList.add(word);
        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_12, "z15.gif", R.string.Desc_z15, "Dia1Ejer_3_24");
        wordsList.add(word);
        word = new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_12, "z16.gif", R.string.Desc_z16, "Dia1Ejer_3_25");
        wordsList.add(word);
        word = new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_12, "z20.gif", R.string.Desc_z20, "Dia1Ejer_3_26");
        wordsList.add(word);
        word = new Word("R4repvKqAmw", R.string.z33, R.string.musculo_12, "z33.gif", R.string.Desc_z33, "Dia1Ejer_3_27");
        wordsList.add(word);
        word = new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_12, "z39.gif", R.string.Desc_z39, "Dia1Ejer_3_28");
        wordsList.add(word);
        word = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_12, "z45.gif", R.string.Desc_z45, "Dia1Ejer_3_29");
        wordsList.add(word);
        word = new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_12, "z46.gif", R.string.Desc_z46, "Dia1Ejer_3_30");
        wordsList.add(word);

        word = new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_12, "z47.gif", R.string.Desc_z47, "Dia1Ejer_3_31");
        wordsList.add(word);
        word = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_12, "z48.gif", R.string.Desc_z48, "Dia1Ejer_3_32");
        wordsList.add(word);
        word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_12, "z49.gif", R.string.Desc_z49, "Dia1Ejer_3_33");
        wordsList.add(word);
        word = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_12, "z50.gif", R.string.Desc_z50, "Dia1Ejer_3_34");
        wordsList.add(word);
        word = new Word("_GCwqq-gKc4", R.string.z51, R.string.musculo_12, "z51.gif", R.string.Desc_z51, "Dia1Ejer_3_35");
        wordsList.add(word);
        word = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_12, "z53.gif", R.string.Desc_z53, "Dia1Ejer_3_36");
        wordsList.add(word);
        word = new Word("8bOE-awwvdc", R.string.z62, R.string.musculo_12, "z62.gif", R.string.Desc_z62, "Dia1Ejer_3_37");
        wordsList.add(word);
        word = new Word("BCW8kgr8D9c", R.string.z65, R.string.musculo_12, "z65.gif", R.string.Desc_z65, "Dia1Ejer_3_38");
        wordsList.add(word);
        word = new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_12, "z66.gif", R.string.Desc_z66, "Dia1Ejer_3_39");
        wordsList.add(word);
        word = new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_12, "z67.gif", R.string.Desc_z67, "Dia1Ejer_3_40");
        wordsList.add(word);

        word = new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_12, "z68.gif", R.string.Desc_z68, "Dia1Ejer_3_41");
        wordsList.add(word);
        word = new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_12, "z69.gif", R.string.Desc_z69, "Dia1Ejer_3_42");
        wordsList.add(word);
        word = new Word("loYlX3awwt0", R.string.z70, R.string.musculo_12, "z70.gif", R.string.Desc_z70, "Dia1Ejer_3_43");
        wordsList.add(word);
        word = new Word("oJr-W97tVWc", R.string.z71, R.string.musculo_12, "z71.gif", R.string.Desc_z71, "Dia1Ejer_3_44");
        wordsList.add(word);
        word = new Word("WG-n88Uwyls", R.string.z72, R.string.musculo_12, "z72.gif", R.string.Desc_z72, "Dia1Ejer_3_45");
        wordsList.add(word);
        word = new Word("RbeZLKiAk50", R.string.z74, R.string.musculo_12, "z74.gif", R.string.Desc_z74, "Dia1Ejer_3_46");
        wordsList.add(word);
        word = new Word("5P_54Ds7-D4", R.string.z76, R.string.musculo_12, "z76.gif", R.string.Desc_z76, "Dia1Ejer_3_47");
        wordsList.add(word);
        word = new Word("1uZfCPPS5Hk", R.string.z77, R.string.musculo_12, "z77.gif", R.string.Desc_z77, "Dia1Ejer_3_48");
        wordsList.add(word);
        word = new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_12, "z78.gif", R.string.Desc_z78, "Dia1Ejer_3_49");
        wordsList.add(word);
        word = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_12, "z79.gif", R.string.Desc_z79, "Dia1Ejer_3_50");
        wordsList.add(word);

        word = new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_12, "z82.gif", R.string.Desc_z82, "Dia1Ejer_3_51");
        wordsList.add(word);
        word = new Word("e84sxfF4Uv0", R.string.z84, R.string.musculo_12, "z84.gif", R.string.Desc_z84, "Dia1Ejer_3_52");
        wordsList.add(word);
        word = new Word("zVGzY3E61rs", R.string.z85, R.string.musculo_12, "z85.gif", R.string.Desc_z85, "Dia1Ejer_3_53");
        wordsList.add(word);
        word = new Word("C3TrNDt-qIY", R.string.z87, R.string.musculo_12, "z87.gif", R.string.Desc_z87, "Dia1Ejer_3_54");
        wordsList.add(word);
        word = new Word("1N6IO0p89mQ", R.string.z90, R.string.musculo_12, "z90.gif", R.string.Desc_z90, "Dia1Ejer_3_55");
        wordsList.add(word);
    }

    private void setUpBottomBanner() {
        // Load an ad into the AdMob banner view.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
                // The listener is attached after loadAd has been called, and both callbacks are
                // empty, so ad load and close events trigger nothing in this fragment.
                mBottomBanner.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
            }


    /** Called when returning to the fragment */
    @Override
    public void onResume() {
        super.onResume();
        // The null check matters because onDestroyView clears the field; the check keeps a late
        // resume from touching a destroyed or missing banner.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /** Called when leaving the fragment */
    @Override
    public void onPause() {
        // The banner is paused after the fragment's own pause handling, so ad activity stops while
        // the fragment is not in the foreground.
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /** Called when the fragment's view is destroyed */
    @Override
    public void onDestroyView() {
        // Destroying the banner and nulling the field releases the view together with the
        // fragment's view hierarchy, and lets onResume, onPause and onDestroy skip it afterwards.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
        // The banner cleanup runs before the superclass tears down the view.
        super.onDestroyView();
    }

    /** Called before the fragment is destroyed */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // In the usual order onDestroyView has already nulled the field, so this only destroys the
        // banner when that earlier cleanup did not clear it.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
