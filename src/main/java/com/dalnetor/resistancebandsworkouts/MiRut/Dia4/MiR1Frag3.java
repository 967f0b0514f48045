/*
 * Shows one exercise list inside a fragment, with a bottom banner ad above or beside it. The ad is
 * hidden when any of three subscription flags stored as booleans in the "MyPrf" preferences file
 * is true. The list holds a fixed set of Word entries built in code and is shown in a single
 * column. A tap copies the chosen entry's fields into the "spWords" preferences file and then
 * starts WordActivity. The banner is forwarded the fragment's resume, pause and destroy callbacks.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia4.adapter.RecyclerAdapter3;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag3 extends Fragment implements RecyclerAdapter3.ClickListener {

    /**
     * Passed to addTestDevice when the banner request is built, so requests from that one device
     * get test ads instead of live ones.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Set only in onCreateView, so every other use checks it for null first.
     */
    private AdView mBottomBanner;

    private Context mContext;

    private List <Word> wordsList;

    private RecyclerView mRecyclerView;
    /**
     * Gets this fragment as its click listener, so taps on rows arrive at itemClicked with the
     * row's adapter position.
     */
    RecyclerAdapter3 mRecyclerAdapter;

    // Shared Preferences
    private SharedPreferences mSharedPreferences;
    /**
     * Reassigned on every tap in itemClicked, so it never holds pending edits between taps.
     */
    private SharedPreferences.Editor mEditor;
    public static final String PREF_FILE = "MyPrf";

    /**
     * Mode 0 is MODE_PRIVATE. getContext() returns null once the fragment is detached, so this may
     * only be called while it is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Opens the same "MyPrf" file as getPreferenceObject and returns a fresh editor each call, so
     * unrelated writes never share an editor.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A flag that was never saved reads as false, so a fresh install counts as unsubscribed and
     * gets the banner.
     */
    public boolean getSubscribeItemValueFromPref(String itemId) {
        return getPreferenceObject().getBoolean(itemId, false);
    }

    /**
     * Uses commit, which writes synchronously before returning, so a later
     * getSubscribeItemValueFromPref in the same flow sees the new value.
     */
    public void saveSubscribeItemValueToPref(String itemId, boolean value) {
        getPreferenceEditObject().putBoolean(itemId, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated without attaching to container, because the fragment manager adds
        // the returned view itself.
        View v = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        // Anuncio
        if (mBottomBanner != null) {
            // If the view is rebuilt while the fragment instance lives on, the old banner is
            // destroyed before its field is pointed at the new one.
            mBottomBanner.destroy();
        }
        mBottomBanner = v.findViewById (R.id.av_bottom_banner);
        // Hide the banner for any active subscription, otherwise load it
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // GONE also removes the banner's space from the layout, and skipping setUpBottomBanner
            // means no ad request is sent at all.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }

        // A separate file from "MyPrf", opened through the activity and needing it to be non-null
        // here. itemClicked writes the selected entry into it.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = v.findViewById(R.id.reciclador);
        // The adapter receives wordsList while it is still empty; prepareWordsList fills that same
        // list instance afterwards.
        mRecyclerAdapter = new RecyclerAdapter3 (getContext(), wordsList);

        // Tells RecyclerView that content changes do not alter its own size, so it can skip a full
        // relayout on item updates.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as one vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager (getContext(), 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return v;
    }

    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly, so it must lie in 0 to size minus 1. With the 54
        // entries from prepareWordsList that is 0 to 53.
        Word word = wordsList.get(position);

        int wordId = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // mSharedPreferences is assigned in onCreateView, so a tap can only be handled after the
        // view has been created.
        mEditor = mSharedPreferences.edit();

        // Any code that reads the selection must use these same six keys: "word", "pos", "gif",
        // "texto", "editText" and "video". Each tap overwrites all of them, so only the last
        // selection is kept.
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit writes to storage synchronously, so the values are in place before the activity
        // started on the next lines can read them.
        mEditor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);

        startActivity(intent);
    }

    /**
     * The order of the adds fixes each entry's adapter position. For example, the entry with
     * "bandas_1.gif" is position 0, so tapping the first row stores its values. Every entry passes
     * R.string.musculo_12 as its third argument.
     */
    private void prepareWordsList() {
        Word word;
        // In the first thirteen entries the same bandas resource is passed as both the second and
        // the fifth argument. From z04 onward the fifth argument is a separate Desc_ resource.
        word = new Word ("TiiZjjRMwZY", R.string.bandas_1, R.string.musculo_12, "bandas_1.gif", R.string.bandas_1, "Dia4Ejer_3_1");
        wordsList.add(word);

        word = new Word ("XoLFY0IB-rw", R.string.bandas_5, R.string.musculo_12, "bandas_5.gif", R.string.bandas_5, "Dia4Ejer_3_2");
        wordsList.add(word);

        word = new Word ("GMqYpT01Eyw", R.string.bandas_6, R.string.musculo_12, "bandas_6.gif", R.string.bandas_6, "Dia4Ejer_3_3");
        wordsList.add(word);

        word = new Word ("J3jsYXp5lA0", R.string.bandas_9, R.string.musculo_12, "bandas_9.gif", R.string.bandas_9, "Dia4Ejer_3_4");
        wordsList.add(word);

        word = new Word ("CEOO5OtulSU", R.string.bandas_10, R.string.musculo_12, "bandas_10.gif", R.string.bandas_10, "Dia4Ejer_3_5");
        wordsList.add(word);

        word = new Word ("29NuIZtT1N4", R.string.bandas_15, R.string.musculo_12, "bandas_15.gif", R.string.bandas_15, "Dia4Ejer_3_6");
        wordsList.add(word);

        word = new Word ("2guBbgmktng", R.string.bandas_18, R.string.musculo_12, "bandas_18.gif", R.string.bandas_18, "Dia4Ejer_3_7");
        wordsList.add(word);

        word = new Word ("AnsWDdjD-PY", R.string.bandas_23, R.string.musculo_12, "bandas_23.gif", R.string.bandas_23, "Dia4Ejer_3_8");
        wordsList.add(word);

                word = new Word ("fpp2drUntHc", R.string.bandas_24, R.string.musculo_12, "bandas_24.gif", R.string.bandas_24, "Dia4Ejer_3_9");
        wordsList.add(word);

        word = new Word ("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_12, "bandas_27.gif", R.string.bandas_27, "Dia4Ejer_3_10");
        wordsList.add(word);

        word = new Word ("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_12, "bandas_28.gif", R.string.bandas_28, "Dia4Ejer_3_12");
        wordsList.add(word);

        word = new Word ("-xMzohMglhE", R.string.bandas_30, R.string.musculo_12, "bandas_30.gif", R.string.bandas_30, "Dia4Ejer_3_13");
        wordsList.add(word);

        word = new Word ("3Vhr5OOcO94", R.string.bandas_32, R.string.musculo_12, "bandas_32.gif", R.string.bandas_32, "Dia4Ejer_3_14");
        wordsList.add(word);

        // The z-series entries follow the bandas entries, so they take positions 13 through 53.
        word = new Word ("Y7G1Vp_f314", R.string.z04, R.string.musculo_12, "z04.gif", R.string.Desc_z04, "Dia4Ejer_3_15");
        wordsList.add(word);

        word = new Word ("nRtDrd__ibI", R.string.z05, R.string.musculo_12, "z05.gif", R.string.Desc_z05, "Dia4Ejer_3_16");
        wordsList.add(word);

        word = new Word ("setxD5B4_Sk", R.string.z06, R.string.musculo_12, "z06.gif", R.string.Desc_z06, "Dia4Ejer_3_17");
        wordsList.add(word);

        word = new Word ("OzBfHyk3uvc", R.string.z08, R.string.musculo_12, "z08.gif", R.string.Desc_z08, "Dia4Ejer_3_18");
        wordsList.add(word);

        word = new Word ("L-LGD9r77wg", R.string.z09, R.string.musculo_12, "z09.gif", R.string.Desc_z09, "Dia4Ejer_3_19");
        wordsList.add(word);

        word = new Word ("dCf5YExPDwE", R.string.z10, R.string.musculo_12, "z10.gif", R.string.Desc_z10, "Dia4Ejer_3_20");
        wordsList.add(word);

        word = new Word ("voRLqCVuFsA", R.string.z12, R.string.musculo_12, "z12.gif", R.string.Desc_z12, "Dia4Ejer_3_21");
        wordsList.add(word);

        word = new Word ("GdptS7IsEnQ", R.string.z13, R.string.musculo_12, "z13.gif", R.string.Desc_z13, "Dia4Ejer_3_22");
        wordsList.add(word);

        word = new Word ("mb20Un3wPSY", R.string.z14, R.string.musculo_12, "z14.gif", R.string.Desc_z14, "Dia4Ejer_3_23");
        wordsList.add(word);

        word = new Word ("SzlE8B9SV6U", R.string.z15, R.string.musculo_12, "z15.gif", R.string.Desc_z15, "Dia4Ejer_3_24");
        wordsList.add(word);

        word = new Word ("Nevs3w-r_bs", R.string.z16, R.string.musculo_12, "z16.gif", R.string.Desc_z16, "Dia4Ejer_3_25");
        wordsList.add(word);

        word = new Word ("cGd6TOb4q1I", R.string.z20, R.string.musculo_12, "z20.gif", R.string.Desc_z20, "Dia4Ejer_3_26");
        wordsList.add(word);

        word = new Word ("R4repvKqAmw", R.string.z33, R.string.musculo_12, "z33.gif", R.string.Desc_z33, "Dia4Ejer_3_27");
        wordsList.add(word);

        word = new Word ("GzjEFH4ioqY", R.string.z39, R.string.musculo_12, "z39.gif", R.string.Desc_z39, "Dia4Ejer_3_28");
        wordsList.add(word);

        word = new Word ("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_12, "z45.gif", R.string.Desc_z45, "Dia4Ejer_3_29");
        wordsList.add(word);

        word = new Word ("udBYUk9Hyro", R.string.z46, R.string.musculo_12, "z46.gif", R.string.Desc_z46, "Dia4Ejer_3_30");
        wordsList.add(word);

        word = new Word ("D7rwphgy1kY", R.string.z47, R.string.musculo_12, "z47.gif", R.string.Desc_z47, "Dia4Ejer_3_31");
        wordsList.add(word);

        word = new Word ("8BLeDR1QCwc", R.string.z48, R.string.musculo_12, "z48.gif", R.string.Desc_z48, "Dia4Ejer_3_32");
        wordsList.add(word);

        word = new Word ("P7nsub4t6AE", R.string.z49, R.string.musculo_12, "z49.gif", R.string.Desc_z49, "Dia4Ejer_3_33");
        wordsList.add(word);

        word = new Word ("ZCYXlIwMCVw", R.string.z50, R.string.musculo_12, "z50.gif", R.string.Desc_z50, "Dia4Ejer_3_34");
        wordsList.add(word);

        word = new Word ("_GCwqq-gKc4", R.string.z51, R.string.musculo_12, "z51.gif", R.string.Desc_z51, "Dia4Ejer_3_35");
        wordsList.add(word);

        word = new Word ("aKRixbyS1wE", R.string.z53, R.string.musculo_12, "z53.gif", R.string.Desc_z53, "Dia4Ejer_3_36");
        wordsList.add(word);

        word = new Word ("8bOE-awwvdc", R.string.z62, R.string.musculo_12, "z62.gif", R.string.Desc_z62, "Dia4Ejer_3_37");
        wordsList.add(word);

        word = new Word ("BCW8kgr8D9c", R.string.z65, R.string.musculo_12, "z65.gif", R.string.Desc_z65, "Dia4Ejer_3_38");
        wordsList.add(word);

        word = new Word ("DAgKBDxyKpc", R.string.z66, R.string.musculo_12, "z66.gif", R.string.Desc_z66, "Dia4Ejer_3_39");
        wordsList.add(word);

        word = new Word ("mW9Pqq1JOgg", R.string.z67, R.string.musculo_12, "z67.gif", R.string.Desc_z67, "Dia4Ejer_3_40");
        wordsList.add(word);

        word = new Word ("ZOJA0dN1yUw", R.string.z68, R.string.musculo_12, "z68.gif", R.string.Desc_z68, "Dia4Ejer_3_41");
        wordsList.add(word);

        word = new Word ("KgbXYG50FC0", R.string.z69, R.string.musculo_12, "z69.gif", R.string.Desc_z69, "Dia4Ejer_3_42");
        wordsList.add(word);

        word = new Word ("loYlX3awwt0", R.string.z70, R.string.musculo_12, "z70.gif", R.string.Desc_z70, "Dia4Ejer_3_43");
        wordsList.add(word);

        word = new Word ("oJr-W97tVWc", R.string.z71, R.string.musculo_12, "z71.gif", R.string.Desc_z71, "Dia4Ejer_3_44");
        wordsList.add(word);

        word = new Word ("WG-n88Uwyls", R.string.z72, R.string.musculo_12, "z72.gif", R.string.Desc_z72, "Dia4Ejer_3_45");
        wordsList.add(word);

        word = new Word ("RbeZLKiAk50", R.string.z74, R.string.musculo_12, "z74.gif", R.string.Desc_z74, "Dia4Ejer_3_46");
        wordsList.add(word);

        word = new Word ("5P_54Ds7-D4", R.string.z76, R.string.musculo_12, "z76.gif", R.string.Desc_z76, "Dia4Ejer_3_47");
        wordsList.add(word);

        word = new Word ("1uZfCPPS5Hk", R.string.z77, R.string.musculo_12, "z77.gif", R.string.Desc_z77, "Dia4Ejer_3_48");
        wordsList.add(word);

        word = new Word ("P4JLDGwpY1w", R.string.z78, R.string.musculo_12, "z78.gif", R.string.Desc_z78, "Dia4Ejer_3_49");
        wordsList.add(word);

        word = new Word ("p4_2zLcvmLY", R.string.z79, R.string.musculo_12, "z79.gif", R.string.Desc_z79, "Dia4Ejer_3_50");
        wordsList.add(word);

        word = new Word ("4uAg63GuC1I", R.string.z82, R.string.musculo_12, "z82.gif", R.string.Desc_z82, "Dia4Ejer_3_51");
        wordsList.add(word);

        word = new Word ("e84sxfF4Uv0", R.string.z84, R.string.musculo_12, "z84.gif", R.string.Desc_z84, "Dia4Ejer_3_52");
        wordsList.add(word);

        word = new Word ("zVGzY3E61rs", R.string.z85, R.string.musculo_12, "z85.gif", R.string.Desc_z85, "Dia4Ejer_3_53");
        wordsList.add(word);

        word = new Word ("C3TrNDt-qIY", R.string.z87, R.string.musculo_12, "z87.gif", R.string.Desc_z87, "Dia4Ejer_3_54");
        wordsList.add(word);

        word = new Word ("1N6IO0p89mQ", R.string.z90, R.string.musculo_12, "z90.gif", R.string.Desc_z90, "Dia4Ejer_3_55");
        wordsList.add(word);

    }

    /**
     * Runs only when no subscription flag is set, since onCreateView hides the banner instead of
     * calling this.
     */
    private void setUpBottomBanner() {
        //Bottom Banner
        final AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // The request is sent before the listener is attached on the next line.
        mBottomBanner.loadAd(request);
        // Both callbacks are empty, so a finished load or a closed ad triggers no further action
        // here.
        mBottomBanner.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){}
            @Override
            public void onAdClosed(){}
        });
    }

    /**
     * Resumes the banner's ad work together with the fragment. The null check covers the case
     * where onCreateView has not run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Pauses the banner whenever the fragment pauses, so it does no ad work while the fragment is
     * in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Releases the banner's resources when the fragment itself is destroyed; a banner replaced
     * earlier was already destroyed in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
