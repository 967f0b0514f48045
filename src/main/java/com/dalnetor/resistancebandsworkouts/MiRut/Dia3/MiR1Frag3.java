/*
 * Shows a one-column list of 54 fixed exercise entries, loaded into a RecyclerView when the view
 * is created, with a bottom AdMob banner that is hidden or loaded depending on a subscription flag
 * stored in the "MyPrf" preferences file. Tapping an entry copies that entry's fields into the
 * "spWords" preferences file and then starts WordActivity, so the tapped item reaches the next
 * screen through stored preferences rather than through Intent extras. The banner reference lives
 * across view recreation and is paused, resumed and destroyed in step with the fragment lifecycle.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia3;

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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia3.adapter.RecyclerAdapter3;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's click listener in onCreateView, so itemClicked receives the
 * adapter position of each tap.
 */
public class MiR1Frag3 extends Fragment implements RecyclerAdapter3.ClickListener {

    /**
     * Holds the banner from the most recent view; onCreateView destroys any earlier instance
     * before replacing it.
     */
    private AdView mBottomBanner;
    /**
     * Points at the "spWords" file, which is only assigned in onCreateView; itemClicked depends on
     * that having run first.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced with a fresh editor on every click, so no edits carry over between taps.
     */
    private SharedPreferences.Editor mEditor;
    RecyclerAdapter3 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Rebuilt and refilled on each onCreateView; its indexes are the positions passed to
     * itemClicked.
     */
    private List<Word> wordsList;
    private Context mContext;

    /**
     * Names the file that holds the subscription flags; it is separate from "spWords", which holds
     * the tapped exercise.
     */
    public static final String PREF_FILE = "MyPrf";

    // obtener el objeto SharedPreference
    private SharedPreferences getPreferenceObject() {
        // getContext() is only non-null while the fragment is attached, so this and the other
        // preference helpers must run between attach and detach; mode 0 is Context.MODE_PRIVATE.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Opens the same file as getPreferenceObject and returns a new editor each time, so each save
     * is its own transaction.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Returns false for any key never written, so a user with no stored flag is treated as not
     * subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return this.getPreferenceObject().getBoolean(key, false);
    }

    // Método para editar las preferencias compartidas para Banderas
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit() writes synchronously on the calling thread, and its boolean success result is
        // discarded here.
        this.getPreferenceEditObject().putBoolean(key, value).commit();
    }

    //AdMob test device
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        //admob
        if (mBottomBanner != null) {
            // If the fragment instance outlives its view, for example on the back stack, the old
            // AdView is released here before the new layout's banner replaces it.
            mBottomBanner.destroy();
        }
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // Ocultar el banner a los suscriptores
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // Only the monthly flag decides the outcome: when it is true the banner is hidden and
            // no ad is requested, and the nested checks for the other two flags can only set GONE
            // again.
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            // When the monthly flag is absent or false, an ad request is sent even if the other
            // subscription flags are true.
            this.setUpBottomBanner();
        }

        // Opened here rather than lazily in itemClicked, so a click can only be handled after a
        // view has been created.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", 0);
        // A new list on each view creation keeps prepareWordsList from appending a second set of
        // 54 entries onto an old list.
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; it is filled below within the
        // same onCreateView call, before the view is returned.
        mRecyclerAdapter = new RecyclerAdapter3(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid behave as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly, so the adapter must present items in the same order
        // in which prepareWordsList added them.
        final Word word = wordsList.get(position);
        int id = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();
        // Each tap overwrites the same six keys, so only the last tapped entry is kept in
        // "spWords".
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", id);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() is synchronous, so all six values are stored before startActivity below
        // launches the next screen.
        mEditor.commit();

        // The Intent carries no extras; the tapped entry is passed only through the "spWords"
        // values just written.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    /**
     * Adds 54 entries in a fixed order, word through word53, which becomes the on-screen order and
     * the position mapping. Every entry passes R.string.musculo_12 as its third argument.
     */
    private void prepareWordsList() {
        // In this first group of entries, the same bandas string resource is passed as both the
        // second and the fifth constructor argument.
        Word word =new Word("TiiZjjRMwZY",R.string.bandas_1, R.string.musculo_12,"bandas_1.gif",R.string.bandas_1,"Dia3Ejer_3_1");
        wordsList.add(word);

        Word word1 =new Word("XoLFY0IB-rw",R.string.bandas_5, R.string.musculo_12,"bandas_5.gif",R.string.bandas_5,"Dia3Ejer_3_2");
        wordsList.add(word1);

        Word word2 =new Word("GMqYpT01Eyw",R.string.bandas_6, R.string.musculo_12,"bandas_6.gif",R.string.bandas_6,"Dia3Ejer_3_3");
        wordsList.add(word2);

        Word word3 =new Word("J3jsYXp5lA0",R.string.bandas_9, R.string.musculo_12,"bandas_9.gif",R.string.bandas_9,"Dia3Ejer_3_4");
        wordsList.add(word3);

        Word word4 =new Word("CEOO5OtulSU",R.string.bandas_10, R.string.musculo_12,"bandas_10.gif",R.string.bandas_10,"Dia3Ejer_3_5");
        wordsList.add(word4);

        Word word5 =new Word("29NuIZtT1N4",R.string.bandas_15, R.string.musculo_12,"bandas_15.gif",R.string.bandas_15,"Dia3Ejer_3_6");
        wordsList.add(word5);

        Word word6 =new Word("2guBbgmktng",R.string.bandas_18, R.string.musculo_12,"bandas_18.gif",R.string.bandas_18,"Dia3Ejer_3_7");
        wordsList.add(word6);

        Word word7 =new Word("AnsWDdjD-PY",R.string.bandas_23, R.string.musculo_12,"bandas_23.gif",R.string.bandas_23,"Dia3Ejer_3_8");
        wordsList.add(word7);

        Word word8 =new Word("fpp2drUntHc",R.string.bandas_24, R.string.musculo_12,"bandas_24.gif",R.string.bandas_24,"Dia3Ejer_3_9");
        wordsList.add(word8);

        Word word9 =new Word("FpveTxWbGhE",R.string.bandas_27, R.string.musculo_12,"bandas_27.gif",R.string.bandas_27,"Dia3Ejer_3_10");
        wordsList.add(word9);

        Word word10 =new Word("5WaCh0dWaog",R.string.bandas_28, R.string.musculo_12,"bandas_28.gif",R.string.bandas_28,"Dia3Ejer_3_12");
        wordsList.add(word10);

        Word word11 =new Word("-xMzohMglhE",R.string.bandas_30, R.string.musculo_12,"bandas_30.gif",R.string.bandas_30,"Dia3Ejer_3_13");
        wordsList.add(word11);

        Word word12 =new Word("3Vhr5OOcO94",R.string.bandas_32, R.string.musculo_12,"bandas_32.gif",R.string.bandas_32,"Dia3Ejer_3_14");
        wordsList.add(word12);

        // From this entry on, the fifth argument is a separate Desc_ resource rather than a repeat
        // of the second.
        Word word13 =new Word("Y7G1Vp_f314",R.string.z04, R.string.musculo_12,"z04.gif",R.string.Desc_z04,"Dia3Ejer_3_15");
        wordsList.add(word13);

        Word word14 =new Word("nRtDrd__ibI",R.string.z05, R.string.musculo_12,"z05.gif",R.string.Desc_z05,"Dia3Ejer_3_16");
        wordsList.add(word14);

        Word word15 =new Word("setxD5B4_Sk",R.string.z06, R.string.musculo_12,"z06.gif",R.string.Desc_z06,"Dia3Ejer_3_17");
        wordsList.add(word15);

        Word word16 =new Word("OzBfHyk3uvc",R.string.z08, R.string.musculo_12,"z08.gif",R.string.Desc_z08,"Dia3Ejer_3_18");
        wordsList.add(word16);

        Word word17 =new Word("L-LGD9r77wg",R.string.z09, R.string.musculo_12,"z09.gif",R.string.Desc_z09,"Dia3Ejer_3_19");
        wordsList.add(word17);

        Word word18 =new Word("dCf5YExPDwE",R.string.z10, R.string.musculo_12,"z10.gif",R.string.Desc_z10,"Dia3Ejer_3_20");
        wordsList.add(word18);

        Word word19 =new Word("voRLqCVuFsA",R.string.z12, R.string.musculo_12,"z12.gif",R.string.Desc_z12,"Dia3Ejer_3_21");
        wordsList.add(word19);

        Word word20 =new Word("GdptS7IsEnQ",R.string.z13, R.string.musculo_12,"z13.gif",R.string.Desc_z13,"Dia3Ejer_3_22");
        wordsList.add(word20);

        Word word21 =new Word("mb20Un3wPSY",R.string.z14, R.string.musculo_12,"z14.gif",R.string.Desc_z14,"Dia3Ejer_3_23");
        wordsList.add(word21);

        Word word22 =new Word("SzlE8B9SV6U",R.string.z15, R.string.musculo_12,"z15.gif",R.string.Desc_z15,"Dia3Ejer_3_24");
        wordsList.add(word22);

        Word word23 =new Word("Nevs3w-r_bs",R.string.z16, R.string.musculo_12,"z16.gif",R.string.Desc_z16,"Dia3Ejer_3_25");
        wordsList.add(word23);

        Word word24 =new Word("cGd6TOb4q1I",R.string.z20, R.string.musculo_12,"z20.gif",R.string.Desc_z20,"Dia3Ejer_3_26");
        wordsList.add(word24);

        Word word25 =new Word("R4repvKqAmw",R.string.z33, R.string.musculo_12,"z33.gif",R.string.Desc_z33,"Dia3Ejer_3_27");
        wordsList.add(word25);

        Word word26 =new Word("GzjEFH4ioqY",R.string.z39, R.string.musculo_12,"z39.gif",R.string.Desc_z39,"Dia3Ejer_3_28");
        wordsList.add(word26);

        Word word27 =new Word("Gd_n6VHpwJQ",R.string.z45, R.string.musculo_12,"z45.gif",R.string.Desc_z45,"Dia3Ejer_3_29");
        wordsList.add(word27);

        Word word28 =new Word("udBYUk9Hyro",R.string.z46, R.string.musculo_12,"z46.gif",R.string.Desc_z46,"Dia3Ejer_3_30");
        wordsList.add(word28);

        Word word29 =new Word("D7rwphgy1kY",R.string.z47, R.string.musculo_12,"z47.gif",R.string.Desc_z47,"Dia3Ejer_3_31");
        wordsList.add(word29);

        Word word30 =new Word("8BLeDR1QCwc",R.string.z48, R.string.musculo_12,"z48.gif",R.string.Desc_z48,"Dia3Ejer_3_32");
        wordsList.add(word30);

        Word word31 =new Word("P7nsub4t6AE",R.string.z49, R.string.musculo_12,"z49.gif",R.string.Desc_z49,"Dia3Ejer_3_33");
        wordsList.add(word31);

        Word word32 =new Word("ZCYXlIwMCVw",R.string.z50, R.string.musculo_12,"z50.gif",R.string.Desc_z50,"Dia3Ejer_3_34");
        wordsList.add(word32);

        Word word33 =new Word("_GCwqq-gKc4",R.string.z51, R.string.musculo_12,"z51.gif",R.string.Desc_z51,"Dia3Ejer_3_35");
        wordsList.add(word33);

        Word word34 =new Word("aKRixbyS1wE",R.string.z53, R.string.musculo_12,"z53.gif",R.string.Desc_z53,"Dia3Ejer_3_36");
        wordsList.add(word34);

        Word word35 =new Word("8bOE-awwvdc",R.string.z62, R.string.musculo_12,"z62.gif",R.string.Desc_z62,"Dia3Ejer_3_37");
        wordsList.add(word35);

        Word word36 =new Word("BCW8kgr8D9c",R.string.z65, R.string.musculo_12,"z65.gif",R.string.Desc_z65,"Dia3Ejer_3_38");
        wordsList.add(word36);

        Word word37 =new Word("DAgKBDxyKpc",R.string.z66, R.string.musculo_12,"z66.gif",R.string.Desc_z66,"Dia3Ejer_3_39");
        wordsList.add(word37);

        Word word38 =new Word("mW9Pqq1JOgg",R.string.z67, R.string.musculo_12,"z67.gif",R.string.Desc_z67,"Dia3Ejer_3_40");
        wordsList.add(word38);

        Word word39 =new Word("ZOJA0dN1yUw",R.string.z68, R.string.musculo_12,"z68.gif",R.string.Desc_z68,"Dia3Ejer_3_41");
        wordsList.add(word39);

        Word word40 =new Word("KgbXYG50FC0",R.string.z69, R.string.musculo_12,"z69.gif",R.string.Desc_z69,"Dia3Ejer_3_42");
        wordsList.add(word40);

        Word word41 =new Word("loYlX3awwt0",R.string.z70, R.string.musculo_12,"z70.gif",R.string.Desc_z70,"Dia3Ejer_3_43");
        wordsList.add(word41);

        Word word42 =new Word("oJr-W97tVWc",R.string.z71, R.string.musculo_12,"z71.gif",R.string.Desc_z71,"Dia3Ejer_3_44");
        wordsList.add(word42);

        Word word43 =new Word("WG-n88Uwyls",R.string.z72, R.string.musculo_12,"z72.gif",R.string.Desc_z72,"Dia3Ejer_3_45");
        wordsList.add(word43);

        Word word44 =new Word("RbeZLKiAk50",R.string.z74, R.string.musculo_12,"z74.gif",R.string.Desc_z74,"Dia3Ejer_3_46");
        wordsList.add(word44);

        Word word45 =new Word("5P_54Ds7-D4",R.string.z76, R.string.musculo_12,"z76.gif",R.string.Desc_z76,"Dia3Ejer_3_47");
        wordsList.add(word45);

        Word word46 =new Word("1uZfCPPS5Hk",R.string.z77, R.string.musculo_12,"z77.gif",R.string.Desc_z77,"Dia3Ejer_3_48");
        wordsList.add(word46);

        Word word47 =new Word("P4JLDGwpY1w",R.string.z78, R.string.musculo_12,"z78.gif",R.string.Desc_z78,"Dia3Ejer_3_49");
        wordsList.add(word47);

        Word word48 =new Word("p4_2zLcvmLY",R.string.z79, R.string.musculo_12,"z79.gif",R.string.Desc_z79,"Dia3Ejer_3_50");
        wordsList.add(word48);

        Word word49 =new Word("4uAg63GuC1I",R.string.z82, R.string.musculo_12,"z82.gif",R.string.Desc_z82,"Dia3Ejer_3_51");
        wordsList.add(word49);

        Word word50 =new Word("e84sxfF4Uv0",R.string.z84, R.string.musculo_12,"z84.gif",R.string.Desc_z84,"Dia3Ejer_3_52");
        wordsList.add(word50);

        Word word51 =new Word("zVGzY3E61rs",R.string.z85, R.string.musculo_12,"z85.gif",R.string.Desc_z85,"Dia3Ejer_3_53");
        wordsList.add(word51);

        Word word52 =new Word("C3TrNDt-qIY",R.string.z87, R.string.musculo_12,"z87.gif",R.string.Desc_z87,"Dia3Ejer_3_54");
        wordsList.add(word52);

        Word word53 =new Word("1N6IO0p89mQ",R.string.z90, R.string.musculo_12,"z90.gif",R.string.Desc_z90,"Dia3Ejer_3_55");
        wordsList.add(word53);
    }

    //AdMob
    private void setUpBottomBanner() {
        //Test mode
        AdRequest adsRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        // Test-device registration uses the DEVICE_ID constant declared above.
        mBottomBanner.loadAd(adsRequest);

        // Both callbacks are empty, so neither a loaded nor a closed ad changes anything in the
        // fragment.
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
        // Calls super first, then forwards the resume to the banner; the null check covers a
        // layout that lacks av_bottom_banner, where findViewById returns null.
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        // Calls super first, then pauses the banner so it does not keep running while the fragment
        // is not in the foreground.
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Runs after the last onDestroyView, so mBottomBanner still refers to the AdView from the
        // final layout.
        super.onDestroy();
        // Releases the last view's AdView; an earlier one is destroyed when onCreateView replaces
        // it.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
