/*
 * Shows one fixed list of resistance-band exercises in a single-column RecyclerView and opens
 * WordActivity when an entry is tapped. Before it starts that activity, the tap handler copies the
 * tapped entry's fields into the "spWords" shared preferences, and the Intent carries no extras. A
 * bottom banner ad is hidden when any of three subscription flags in the PREF_FILE preferences is
 * true. Otherwise it is loaded and then paused, resumed and destroyed along with the fragment's
 * lifecycle. onCreateView must run before any click, because it opens the preferences and builds
 * the list that itemClicked reads.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia5;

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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia5.adapter.RecyclerAdapter4;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter as the ClickListener, so taps arrive in itemClicked as a view
 * and an adapter position.
 */
public class MiR1Frag4 extends Fragment implements RecyclerAdapter4.ClickListener{

    /**
     * Rebuilt empty in each onCreateView and filled by prepareWordsList, so an adapter position is
     * used directly as an index into it.
     */
    private List<Word> wordsList;



    /**
     * Holds the "spWords" file from the host activity; it stays null until onCreateView assigns
     * it, and itemClicked depends on that.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * A fresh editor is taken from mSharedPreferences on every click and kept here afterwards.
     */
    private SharedPreferences.Editor mEditor;

    private RecyclerView mRecyclerView;
    RecyclerAdapter4 mRecyclerAdapter;

    private Context mContext;

    private AdView mBottomBanner;

    /**
     * Name of the preferences file holding the subscription flags; both helpers below open it
     * through the application context.
     */
    public static final String PREF_FILE = "MyPrf";
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Each call opens the file and returns a new editor, so changes from separate calls are
     * committed separately.
     */
    private SharedPreferences.Editor getPreferenceEditObject(){
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * An absent key reads as false, so an item with no stored record counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String itemId) {
        return getPreferenceObject().getBoolean(itemId, false);
    }
    /**
     * commit writes to disk synchronously before returning; its success result is ignored here.
     */
    public void saveSubscribeItemValueToPref(String itemId, boolean isBought) {
        getPreferenceEditObject().putBoolean(itemId, isBought).commit();
    }

    public MiR1Frag4() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // The banner view must be found before the subscription check, since both branches below
        // use it.
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);


        // Any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // If any one flag is true (for example only yearlyId), the || chain short-circuits to
            // true and the banner is hidden without any ad request.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            // This is the only place an ad is requested, so users with a subscription flag set
            // never load one.
            setUpBottomBanner();}

        // Opened through the activity, not the application context used for PREF_FILE; a file is
        // looked up by name, so both give the same "spWords" file.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter4(getContext(), wordsList);
        // Tells the RecyclerView that item changes do not alter its own size, which lets it skip
        // some full re-layouts.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 places one item per row, like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);



        // The list is filled after the adapter is attached and no notify call follows; the entries
        // are in place before the view is returned for its first layout.
        prepareWordsList();
        return view;
    }


    @Override
    public void itemClicked(View view, int position) {
        // The adapter position is used directly as the list index; a position outside 0 to size-1
        // makes get throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int id = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String edText = word.getEditText();
        String vid = word.getVideo();



        // The six keys are overwritten on each click, so the file only ever holds the most
        // recently tapped entry.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", id);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", edText);
        mEditor.putString("video", vid);


        // commit finishes the write synchronously, so the values are stored before startActivity
        // runs and the next screen can read them.
        mEditor.commit();
        // Nothing is attached to the Intent; the selection reaches WordActivity only through the
        // "spWords" values written above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }
    /**
     * Appends 45 entries in display order, and each call adds all of them again. Every entry
     * passes R.string.musculo_5 as its third argument. The first thirteen pass the same string
     * resource as both second and fifth argument, while the later ones pass a separate Desc_
     * resource as the fifth. The last argument is a distinct key beginning with "Dia5Ejer_4_".
     */
    private void prepareWordsList() {
        Word word = new Word("TiiZjjRMwZY", R.string.bandas_1, R.string.musculo_5, "bandas_1.gif", R.string.bandas_1, "Dia5Ejer_4_1");
        wordsList.add(word);
        word = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.musculo_5, "bandas_5.gif", R.string.bandas_5, "Dia5Ejer_4_2");
        wordsList.add(word);
        word = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.musculo_5, "bandas_6.gif", R.string.bandas_6, "Dia5Ejer_4_3");
        wordsList.add(word);
        word = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.musculo_5, "bandas_9.gif", R.string.bandas_9, "Dia5Ejer_4_4");
        wordsList.add(word);
        word = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.musculo_5, "bandas_10.gif", R.string.bandas_10, "Dia5Ejer_4_5");
        wordsList.add(word);
        word = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.musculo_5, "bandas_15.gif", R.string.bandas_15, "Dia5Ejer_4_6");
        wordsList.add(word);
        word = new Word("2guBbgmktng", R.string.bandas_18, R.string.musculo_5, "bandas_18.gif", R.string.bandas_18, "Dia5Ejer_4_7");
        wordsList.add(word);
        word = new Word("AnsWDdjD-PY", R.string.bandas_23, R.string.musculo_5, "bandas_23.gif", R.string.bandas_23, "Dia5Ejer_4_8");
        wordsList.add(word);
        word = new Word("fpp2drUntHc", R.string.bandas_24, R.string.musculo_5, "bandas_24.gif", R.string.bandas_24, "Dia5Ejer_4_9");
        wordsList.add(word);
        word = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_5, "bandas_27.gif", R.string.bandas_27, "Dia5Ejer_4_10");
        wordsList.add(word);
        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_5, "bandas_28.gif", R.string.bandas_28, "Dia5Ejer_4_12");
        wordsList.add(word);
        word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_5, "bandas_30.gif", R.string.bandas_30, "Dia5Ejer_4_13");
        wordsList.add(word);
        word = new Word("3Vhr5OOcO94", R.string.bandas_32, R.string.musculo_5, "bandas_32.gif", R.string.bandas_32, "Dia5Ejer_4_14");
        wordsList.add(word);
        word = new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_5, "z04.gif", R.string.Desc_z04, "Dia5Ejer_4_15");
        wordsList.add(word);
        word = new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_5, "z05.gif", R.string.Desc_z05, "Dia5Ejer_4_16");
        wordsList.add(word);
        word = new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_5, "z06.gif", R.string.Desc_z06, "Dia5Ejer_4_17");
        wordsList.add(word);
        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_5, "z08.gif", R.string.Desc_z08, "Dia5Ejer_4_18");
        wordsList.add(word);
        word = new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_5, "z09.gif", R.string.Desc_z09, "Dia5Ejer_4_19");
        wordsList.add(word);
        word = new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_5, "z10.gif", R.string.Desc_z10, "Dia5Ejer_4_20");
        wordsList.add(word);
        word = new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_5, "z12.gif", R.string.Desc_z12, "Dia5Ejer_4_21");
        wordsList.add(word);
        word = new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_5, "z13.gif", R.string.Desc_z13, "Dia5Ejer_4_22");
        wordsList.add(word);
        word = new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_5, "z14.gif", R.string.Desc_z14, "Dia5Ejer_4_23");
        wordsList.add(word);
        word = new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_5, "z16.gif", R.string.Desc_z16, "Dia5Ejer_4_24");
        wordsList.add(word);
        word = new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_5, "z20.gif", R.string.Desc_z20, "Dia5Ejer_4_25");
        wordsList.add(word);
        word = new Word("Dimhm8K_8T0", R.string.z24, R.string.musculo_5, "z24.gif", R.string.Desc_z24, "Dia5Ejer_4_26");
        wordsList.add(word);
        word = new Word("5aByLdI89G0", R.string.z25, R.string.musculo_5, "z25.gif", R.string.Desc_z25, "Dia5Ejer_4_27");
        wordsList.add(word);
        word = new Word("G0eYxz1su6s", R.string.z26, R.string.musculo_5, "z26.gif", R.string.Desc_z26, "Dia5Ejer_4_28");
        wordsList.add(word);
        word = new Word("kR7dpUDUtXc", R.string.z27, R.string.musculo_5, "z27.gif", R.string.Desc_z27, "Dia5Ejer_4_29");
        wordsList.add(word);
        word = new Word("YQVcMTwQ0Jw", R.string.z29, R.string.musculo_5, "z29.gif", R.string.Desc_z29, "Dia5Ejer_4_30");
        wordsList.add(word);
        word = new Word("uFcrpTqOOzQ", R.string.z30, R.string.musculo_5, "z30.gif", R.string.Desc_z30, "Dia5Ejer_4_31");
        wordsList.add(word);
        word = new Word("DXePV3AtvkU", R.string.z31, R.string.musculo_5, "z31.gif", R.string.Desc_z31, "Dia5Ejer_4_32");
        wordsList.add(word);
        word = new Word("BOc-AiqYbpA", R.string.z35, R.string.musculo_5, "z35.gif", R.string.Desc_z35, "Dia5Ejer_4_33");
        wordsList.add(word);
        word = new Word("eeswH9_hBGk", R.string.z36, R.string.musculo_5, "z36.gif", R.string.Desc_z36, "Dia5Ejer_4_34");
        wordsList.add(word);
        word = new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_5, "z39.gif", R.string.Desc_z39, "Dia5Ejer_4_35");
        wordsList.add(word);
        word = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_5, "z45.gif", R.string.Desc_z45, "Dia5Ejer_4_36");
        wordsList.add(word);
        word = new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_5, "z46.gif", R.string.Desc_z46, "Dia5Ejer_4_37");
        wordsList.add(word);
        word = new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_5, "z47.gif", R.string.Desc_z47, "Dia5Ejer_4_38");
        wordsList.add(word);
        word = new Word("OSR8Vqetjc8", R.string.z58, R.string.musculo_5, "z58.gif", R.string.Desc_z58, "Dia5Ejer_4_39");
        wordsList.add(word);
        word = new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_5, "z66.gif", R.string.Desc_z66, "Dia5Ejer_4_40");
        wordsList.add(word);
        word = new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_5, "z67.gif", R.string.Desc_z67, "Dia5Ejer_4_41");
        wordsList.add(word);
        word = new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_5, "z68.gif", R.string.Desc_z68, "Dia5Ejer_4_42");
        wordsList.add(word);
        word = new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_5, "z69.gif", R.string.Desc_z69, "Dia5Ejer_4_43");
        wordsList.add(word);
        word = new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_5, "z78.gif", R.string.Desc_z78, "Dia5Ejer_4_44");
        wordsList.add(word);
        word = new Word("RGWa4Ae7KJc", R.string.z81, R.string.musculo_5, "z81.gif", R.string.Desc_z81, "Dia5Ejer_4_45");
        wordsList.add(word);
        word = new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_5, "z82.gif", R.string.Desc_z82, "Dia5Ejer_4_46");
        wordsList.add(word);

    }


    /**
     * Passed to addTestDevice when the banner request is built.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Builds the request, starts loading, then attaches a listener whose overrides are empty, so
     * load and close events cause no action here.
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
        // The field is null after onDestroyView has run, and the check skips the call in that
        // case.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Pauses the banner along with the fragment, pairing with resume in onResume.
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // The banner is destroyed and the field cleared before super.onDestroyView, so the later
        // lifecycle methods see null and make no further banner calls.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is normally already destroyed in onDestroyView, together with the view that
        // holds it.
        if (mBottomBanner != null) {
            // Runs only if the field is still set here, that is, if onDestroyView did not already
            // destroy and clear it.
            mBottomBanner.destroy();
        }
    }

}
