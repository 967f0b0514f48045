/*
 * Shows one fixed list of 54 exercise entries in a single-column RecyclerView, with an ad banner
 * at the bottom unless a stored subscription flag is set. onCreateView does the setup: it checks
 * the flags in the "MyPrf" preferences file, then either hides the banner or requests an ad, then
 * builds the list and its adapter. A tap on a row reaches itemClicked through the adapter's
 * listener. itemClicked copies that entry's fields into the "spWords" preferences file and then
 * opens WordActivity. The banner field is shared by the lifecycle callbacks, which resume, pause
 * and release it, and onDestroyView clears it to null.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia2;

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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia2.adapter.RecyclerAdapter3;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the adapter's click listener in onCreateView, so row taps come back to itemClicked
 * with the row's position.
 */
public class MiR1Frag3 extends Fragment implements RecyclerAdapter3.ClickListener {
    /**
     * Passed to AdRequest.Builder.addTestDevice when the banner's ad request is built.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    /**
     * Holds the subscription flags, kept apart from the "spWords" file that carries the selected
     * entry to WordActivity.
     */
    public static final String PREF_FILE = "MyPrf";
    private AdView mBottomBanner;
    private Context mContext;
    private SharedPreferences.Editor mEditor;
    RecyclerAdapter3 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    /**
     * Filled once per view creation by prepareWordsList; its index order is both the display order
     * and the position that itemClicked receives.
     */
    private List<Word> wordsList;

    /**
     * Reads through the application context, but still calls getContext() first, so it is only
     * usable while the fragment is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }
    /**
     * A key that was never written reads as false, so the user counts as unsubscribed until a flag
     * is explicitly stored as true.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }
    /**
     * commit() writes synchronously, so a getSubscribeItemValueFromPref call made right after this
     * already sees the new value.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.activity_ejercicio_mirutina, viewGroup, false);
        // The banner is looked up before the subscription check, so the field is non-null in both
        // branches and the lifecycle callbacks act on it even when it is hidden.
        mBottomBanner = inflate.findViewById(R.id.av_bottom_banner);

        // Any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // No ad request is made on this branch, because setUpBottomBanner is only reached in
            // the else branch.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }

        // Mode 0 is Context.MODE_PRIVATE. This file is opened on the activity rather than the
        // application context, and itemClicked writes the tapped entry into it.
        this.mSharedPreferences = getActivity().getSharedPreferences("spWords", 0);
        this.wordsList = new ArrayList();
        this.mRecyclerView = inflate.findViewById(R.id.reciclador);
        // The adapter gets the list while it is still empty. prepareWordsList fills that same list
        // object a few lines later, before onCreateView returns the view.
        this.mRecyclerAdapter = new RecyclerAdapter3(getContext(), this.wordsList);
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // measuring itself again when items change.
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerAdapter.setListener(this);
        this.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid behave as a plain vertical list.
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.mRecyclerView.setAdapter(this.mRecyclerAdapter);
        prepareWordsList();
        return inflate;
    }

    /**
     * i indexes wordsList directly. Position 0 is the first entry added in prepareWordsList and 53
     * is the last; any other value makes get throw IndexOutOfBoundsException.
     */
    public void itemClicked(View view, int i) {
        Word word = this.wordsList.get(i);
        int word2 = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();
        // A new editor is taken on every tap, so the six keys below always describe only the most
        // recently tapped entry.
        this.mEditor = this.mSharedPreferences.edit();
        this.mEditor.putInt("word", word2);
        this.mEditor.putInt("pos", partOfSpeech);
        this.mEditor.putString("gif", gif);
        this.mEditor.putInt("texto", texto);
        this.mEditor.putString("editText", editText);
        this.mEditor.putString("video", video);
        // commit() finishes the write before startActivity runs, so the values are already saved
        // when WordActivity starts. The Intent itself carries no extras, so this file is the only
        // hand-off shown.
        this.mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Adds 54 entries in a fixed order, and that order is what the list shows. Every entry passes
     * R.string.musculo_12 as its third argument. The "bandas" entries pass the same string
     * resource as both their second and fifth arguments, while the "z" entries pass a separate
     * Desc_ resource as the fifth.
     */
    private void prepareWordsList() {
        // Each Word is built from a string, two string resources, a .gif file name, a third
        // resource and a label. The getters read back from it in itemClicked are the values stored
        // in "spWords".
        Word word = new Word("TiiZjjRMwZY", R.string.bandas_1, R.string.musculo_12, "bandas_1.gif", R.string.bandas_1, "Dia2Ejer_3_1");
        this.wordsList.add(word);
        Word word2 = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.musculo_12, "bandas_5.gif", R.string.bandas_5, "Dia2Ejer_3_2");
        this.wordsList.add(word2);
        Word word3 = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.musculo_12, "bandas_6.gif", R.string.bandas_6, "Dia2Ejer_3_3");
        this.wordsList.add(word3);
        Word word4 = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.musculo_12, "bandas_9.gif", R.string.bandas_9, "Dia2Ejer_3_4");
        this.wordsList.add(word4);
        Word word5 = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.musculo_12, "bandas_10.gif", R.string.bandas_10, "Dia2Ejer_3_5");
        this.wordsList.add(word5);
        Word word6 = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.musculo_12, "bandas_15.gif", R.string.bandas_15, "Dia2Ejer_3_6");
        this.wordsList.add(word6);
        Word word7 = new Word("2guBbgmktng", R.string.bandas_18, R.string.musculo_12, "bandas_18.gif", R.string.bandas_18, "Dia2Ejer_3_7");
        this.wordsList.add(word7);
        Word word8 = new Word("AnsWDdjD-PY", R.string.bandas_23, R.string.musculo_12, "bandas_23.gif", R.string.bandas_23, "Dia2Ejer_3_8");
        this.wordsList.add(word8);
        Word word9 = new Word("fpp2drUntHc", R.string.bandas_24, R.string.musculo_12, "bandas_24.gif", R.string.bandas_24, "Dia2Ejer_3_9");
        this.wordsList.add(word9);
        Word word10 = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_12, "bandas_27.gif", R.string.bandas_27, "Dia2Ejer_3_10");
        this.wordsList.add(word10);
        Word word11 = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_12, "bandas_28.gif", R.string.bandas_28, "Dia2Ejer_3_12");
        this.wordsList.add(word11);
        Word word12 = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_12, "bandas_30.gif", R.string.bandas_30, "Dia2Ejer_3_13");
        this.wordsList.add(word12);
        Word word13 = new Word("3Vhr5OOcO94", R.string.bandas_32, R.string.musculo_12, "bandas_32.gif", R.string.bandas_32, "Dia2Ejer_3_14");
        this.wordsList.add(word13);
        Word word14 = new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_12, "z04.gif", R.string.Desc_z04, "Dia2Ejer_3_15");
        this.wordsList.add(word14);
        Word word15 = new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_12, "z05.gif", R.string.Desc_z05, "Dia2Ejer_3_16");
        this.wordsList.add(word15);
        Word word16 = new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_12, "z06.gif", R.string.Desc_z06, "Dia2Ejer_3_17");
        this.wordsList.add(word16);
        Word word17 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_12, "z08.gif", R.string.Desc_z08, "Dia2Ejer_3_18");
        this.wordsList.add(word17);
        Word word18 = new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_12, "z09.gif", R.string.Desc_z09, "Dia2Ejer_3_19");
        this.wordsList.add(word18);
        Word word19 = new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_12, "z10.gif", R.string.Desc_z10, "Dia2Ejer_3_20");
        this.wordsList.add(word19);
        Word word20 = new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_12, "z12.gif", R.string.Desc_z12, "Dia2Ejer_3_21");
        this.wordsList.add(word20);
        Word word21 = new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_12, "z13.gif", R.string.Desc_z13, "Dia2Ejer_3_22");
        this.wordsList.add(word21);
        Word word22 = new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_12, "z14.gif", R.string.Desc_z14, "Dia2Ejer_3_23");
        this.wordsList.add(word22);
        Word word23 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_12, "z15.gif", R.string.Desc_z15, "Dia2Ejer_3_24");
        this.wordsList.add(word23);
        Word word24 = new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_12, "z16.gif", R.string.Desc_z16, "Dia2Ejer_3_25");
        this.wordsList.add(word24);
        Word word25 = new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_12, "z20.gif", R.string.Desc_z20, "Dia2Ejer_3_26");
        this.wordsList.add(word25);
        Word word26 = new Word("R4repvKqAmw", R.string.z33, R.string.musculo_12, "z33.gif", R.string.Desc_z33, "Dia2Ejer_3_27");
        this.wordsList.add(word26);
        Word word27 = new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_12, "z39.gif", R.string.Desc_z39, "Dia2Ejer_3_28");
        this.wordsList.add(word27);
        Word word28 = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_12, "z45.gif", R.string.Desc_z45, "Dia2Ejer_3_29");
        this.wordsList.add(word28);
        Word word29 = new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_12, "z46.gif", R.string.Desc_z46, "Dia2Ejer_3_30");
        this.wordsList.add(word29);
        Word word30 = new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_12, "z47.gif", R.string.Desc_z47, "Dia2Ejer_3_31");
        this.wordsList.add(word30);
        Word word31 = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_12, "z48.gif", R.string.Desc_z48, "Dia2Ejer_3_32");
        this.wordsList.add(word31);
        Word word32 = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_12, "z49.gif", R.string.Desc_z49, "Dia2Ejer_3_33");
        this.wordsList.add(word32);
        Word word33 = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_12, "z50.gif", R.string.Desc_z50, "Dia2Ejer_3_34");
        this.wordsList.add(word33);
        Word word34 = new Word("_GCwqq-gKc4", R.string.z51, R.string.musculo_12, "z51.gif", R.string.Desc_z51, "Dia2Ejer_3_35");
        this.wordsList.add(word34);
        Word word35 = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_12, "z53.gif", R.string.Desc_z53, "Dia2Ejer_3_36");
        this.wordsList.add(word35);
        Word word36 = new Word("8bOE-awwvdc", R.string.z62, R.string.musculo_12, "z62.gif", R.string.Desc_z62, "Dia2Ejer_3_37");
        this.wordsList.add(word36);
        Word word37 = new Word("BCW8kgr8D9c", R.string.z65, R.string.musculo_12, "z65.gif", R.string.Desc_z65, "Dia2Ejer_3_38");
        this.wordsList.add(word37);
        Word word38 = new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_12, "z66.gif", R.string.Desc_z66, "Dia2Ejer_3_39");
        this.wordsList.add(word38);
        Word word39 = new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_12, "z67.gif", R.string.Desc_z67, "Dia2Ejer_3_40");
        this.wordsList.add(word39);
        Word word40 = new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_12, "z68.gif", R.string.Desc_z68, "Dia2Ejer_3_41");
        this.wordsList.add(word40);
        Word word41 = new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_12, "z69.gif", R.string.Desc_z69, "Dia2Ejer_3_42");
        this.wordsList.add(word41);
        Word word42 = new Word("loYlX3awwt0", R.string.z70, R.string.musculo_12, "z70.gif", R.string.Desc_z70, "Dia2Ejer_3_43");
        this.wordsList.add(word42);
        Word word43 = new Word("oJr-W97tVWc", R.string.z71, R.string.musculo_12, "z71.gif", R.string.Desc_z71, "Dia2Ejer_3_44");
        this.wordsList.add(word43);
        Word word44 = new Word("WG-n88Uwyls", R.string.z72, R.string.musculo_12, "z72.gif", R.string.Desc_z72, "Dia2Ejer_3_45");
        this.wordsList.add(word44);
        Word word45 = new Word("RbeZLKiAk50", R.string.z74, R.string.musculo_12, "z74.gif", R.string.Desc_z74, "Dia2Ejer_3_46");
        this.wordsList.add(word45);
        Word word46 = new Word("5P_54Ds7-D4", R.string.z76, R.string.musculo_12, "z76.gif", R.string.Desc_z76, "Dia2Ejer_3_47");
        this.wordsList.add(word46);
        Word word47 = new Word("1uZfCPPS5Hk", R.string.z77, R.string.musculo_12, "z77.gif", R.string.Desc_z77, "Dia2Ejer_3_48");
        this.wordsList.add(word47);
        Word word48 = new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_12, "z78.gif", R.string.Desc_z78, "Dia2Ejer_3_49");
        this.wordsList.add(word48);
        Word word49 = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_12, "z79.gif", R.string.Desc_z79, "Dia2Ejer_3_50");
        this.wordsList.add(word49);
        Word word50 = new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_12, "z82.gif", R.string.Desc_z82, "Dia2Ejer_3_51");
        this.wordsList.add(word50);
        Word word51 = new Word("e84sxfF4Uv0", R.string.z84, R.string.musculo_12, "z84.gif", R.string.Desc_z84, "Dia2Ejer_3_52");
        this.wordsList.add(word51);
        Word word52 = new Word("zVGzY3E61rs", R.string.z85, R.string.musculo_12, "z85.gif", R.string.Desc_z85, "Dia2Ejer_3_53");
        this.wordsList.add(word52);
        Word word53 = new Word("C3TrNDt-qIY", R.string.z87, R.string.musculo_12, "z87.gif", R.string.Desc_z87, "Dia2Ejer_3_54");
        this.wordsList.add(word53);
        Word word54 = new Word("1N6IO0p89mQ", R.string.z90, R.string.musculo_12, "z90.gif", R.string.Desc_z90, "Dia2Ejer_3_55");
        this.wordsList.add(word54);
    }

    private void setUpBottomBanner() {
        // Built fresh on each call, and only reached when no subscription flag is set.
        AdRequest build = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        this.mBottomBanner.loadAd(build);
        // The listener is attached after loadAd, and both of its callbacks are empty, so loading
        // and closing the ad change nothing in this fragment.
        this.mBottomBanner.setAdListener(new AdListener() {
            public void onAdClosed() {
            }

            public void onAdLoaded() {

            }
        });
    }

    public void onResume() {
        super.onResume();
        // The null check matters after onDestroyView, which sets the field to null; a hidden
        // banner is still non-null here and is resumed like a visible one.
        if (this.mBottomBanner != null) {
            this.mBottomBanner.resume();
        }
    }

    public void onPause() {
        super.onPause();
        // Same guard as in onResume, so the fragment can pause before its view exists or after the
        // view is gone without a NullPointerException.
        if (this.mBottomBanner != null) {
            this.mBottomBanner.pause();
        }
    }

    /**
     * The AdView is released when the fragment's view is destroyed, so a recreated view does not
     * keep the previous banner alive.
     */
    public void onDestroyView() {
        // The guard keeps a second call harmless, because the field is cleared right after
        // destroy().
        if (this.mBottomBanner != null) {
            this.mBottomBanner.destroy();
            this.mBottomBanner = null;
        }
        // The banner is released before the superclass tears down the view, while the AdView is
        // still attached to it.
        super.onDestroyView();
    }

    public void onDestroy() {
        super.onDestroy();
        // onDestroyView runs before onDestroy and has usually cleared the field by then, so this
        // destroy call only runs if the field is still non-null at that point.
        if (this.mBottomBanner != null) {
            this.mBottomBanner.destroy();
        }
    }
}
