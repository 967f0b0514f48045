/*
 * Shows the second day's list of resistance-band exercises in a one-column RecyclerView, with a
 * bottom ad banner unless a subscription flag is stored. onCreateView decides the banner from
 * three boolean keys in the "MyPrf" preferences, wires the adapter to this fragment as its click
 * listener, and fills wordsList with fixed Word entries. A tap copies the chosen Word's fields
 * into the "spWords" preferences and then opens WordActivity. The lifecycle overrides resume,
 * pause and destroy the banner, and each checks the field for null.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia2.adapter.RecyclerAdapter2;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag2 extends Fragment implements RecyclerAdapter2.ClickListener{

    private RecyclerView mRecyclerView;
    private List<Word> wordsList;
    private Context mContext;
    RecyclerAdapter2 mRecyclerAdapter;
    private SharedPreferences.Editor mEditor;
    private AdView mBottomBanner;
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
    private SharedPreferences mSharedPreferences;

    public static final String PREF_FILE = "MyPrf";     /*Declaramos sharedPreference*/

    /**
     * Mode 0 equals Context.MODE_PRIVATE. It uses getContext(), so it may only be called while the
     * fragment is attached, as it is during onCreateView.
     */
    private SharedPreferences getPreferenceObject() {                  /*Obtenemos SharedPreference*/
        return getContext().getApplicationContext().getSharedPreferences("MyPrf", 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences("MyPrf", 0);
        return pref.edit();
    }

    /**
     * A key that was never stored reads as false, so the default is "not subscribed" and the
     * banner stays.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(key, false);
    }

    /**
     * commit() writes synchronously on the calling thread, and its boolean success result is
     * discarded here.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(key, value).commit();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View item = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = item.findViewById(R.id.av_bottom_banner);
        // The three subscription keys are checked in order and any single true hides the banner.
        // For example, if only yearlyId is stored as true, the first two checks fail, the third
        // hides the banner, and setUpBottomBanner is never called, so no ad is requested.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {     /*Si mensualsuscrito = true banner bottom se esconde*/
            mBottomBanner.setVisibility(View.GONE);
        } else if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) { /*Si semestralsuscrito = true banner bottom se esconde*/
            mBottomBanner.setVisibility(View.GONE);
        } else if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true) { /*Si anualsuscrito = true banner bottom se esconde*/
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }

        // This is a different preferences file from "MyPrf". It holds only the fields of the last
        // tapped exercise, and itemClicked overwrites it on each tap.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE); // 0 - for private mode

        wordsList = new ArrayList<>();
        mRecyclerView = item.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter2(getContext(), wordsList);
        RecyclerView.LayoutManager mLayoutManager;   //Declaras en layour para ver los items
        mRecyclerView.setHasFixedSize(true);
        // Registering this fragment lets the adapter report taps to itemClicked with the row
        // position.
        mRecyclerAdapter.setListener(this);         //Para llamar el item creado luego en itemClicked, mira abajo
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mLayoutManager = new GridLayoutManager(getContext(), 1);    // 1 columna de cards
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The list is filled only after the adapter is attached, with no notify call.
        prepareWordsList();

        return item;
    }

    //es el que hace los clics
    @Override
    public void itemClicked(View view, int position) {
        //llamo al objeto mWord que esta ene le clase Word
        final Word mWord = wordsList.get(position);
        // Each value is read from the Word at the tapped position. The ints are string resource
        // ids and the strings are passed on unchanged.
        int word = mWord.getWord();
        int pos = mWord.getPartOfSpeech();
        String gif = mWord.getGif();
        int texto = mWord.getTexto();
        String editText = mWord.getEditText();
        String video = mWord.getVideo();
        // Every tap writes all six keys ("word", "pos", "gif", "texto", "editText", "video"), so
        // no value from an earlier tap is left behind.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() blocks until the values are written, so they are on disk before startActivity
        // runs on the next lines.
        mEditor.commit();
        Intent i = new Intent(getContext(), WordActivity.class); /*Entra a WordActivity*/
        startActivity(i);
    }


    /**
     * Adds 18 entries in display order, 11 "bandas_*" exercises and then 7 "z*" ones. Every entry
     * uses R.string.musculo_2 as its second resource id. itemClicked indexes wordsList directly,
     * so a row's position must match its index here. The last argument runs from "Dia2Ejer_2_1" to
     * "Dia2Ejer_2_18".
     */
    private void prepareWordsList() {

        Word mWord = new Word("oExrgxOwdTo", R.string.bandas_2,R.string.musculo_2, "bandas_2.gif", R.string.bandas_2, "Dia2Ejer_2_1");
        wordsList.add(mWord);

        mWord = new Word("4iGUDhussBU", R.string.bandas_4,R.string.musculo_2, "bandas_4.gif", R.string.bandas_4, "Dia2Ejer_2_2");
        wordsList.add(mWord);

        mWord = new Word("KkBXAHKuJw4", R.string.bandas_13,R.string.musculo_2, "bandas_13.gif", R.string.bandas_13, "Dia2Ejer_2_3");
        wordsList.add(mWord);

        mWord = new Word("YffCgUC4PmA", R.string.bandas_16,R.string.musculo_2, "bandas_16.gif", R.string.bandas_16, "Dia2Ejer_2_4");
        wordsList.add(mWord);

        mWord = new Word("VqF2AGjUrUM", R.string.bandas_25,R.string.musculo_2, "bandas_25.gif", R.string.bandas_25, "Dia2Ejer_2_5");
        wordsList.add(mWord);

        mWord = new Word("nrLfYc5TPR0", R.string.bandas_26,R.string.musculo_2, "bandas_26.gif", R.string.bandas_26, "Dia2Ejer_2_6");
        wordsList.add(mWord);

        mWord = new Word("FpveTxWbGhE", R.string.bandas_27,R.string.musculo_2, "bandas_27.gif", R.string.bandas_27, "Dia2Ejer_2_7");
        wordsList.add(mWord);

        mWord = new Word("5WaCh0dWaog", R.string.bandas_28,R.string.musculo_2, "bandas_28.gif", R.string.bandas_28, "Dia2Ejer_2_8");
        wordsList.add(mWord);

        mWord = new Word("DALc8AffrcU", R.string.bandas_29,R.string.musculo_2, "bandas_29.gif", R.string.bandas_29, "Dia2Ejer_2_9");
        wordsList.add(mWord);

        mWord = new Word("-xMzohMglhE", R.string.bandas_30,R.string.musculo_2, "bandas_30.gif", R.string.bandas_30, "Dia2Ejer_2_10");
        wordsList.add(mWord);

        mWord = new Word("y9CvNbTJ2pU", R.string.bandas_31,R.string.musculo_2, "bandas_31.gif", R.string.bandas_31, "Dia2Ejer_2_11");
        wordsList.add(mWord);

        // From here on, the fifth argument is a separate "Desc_" resource instead of repeating the
        // second argument as the "bandas_*" entries do.
        mWord = new Word("2lynchmmi9k", R.string.z18,R.string.musculo_2, "z18.gif", R.string.Desc_z18, "Dia2Ejer_2_12");
        wordsList.add(mWord);

        mWord = new Word("3HQdnyGzHEU", R.string.z34,R.string.musculo_2, "z34.gif", R.string.Desc_z34, "Dia2Ejer_2_13");
        wordsList.add(mWord);

        mWord = new Word("PefclAK8zFk", R.string.z56,R.string.musculo_2, "z56.gif", R.string.Desc_z56, "Dia2Ejer_2_14");
        wordsList.add(mWord);

        mWord = new Word("diViHOkOZyg", R.string.z59,R.string.musculo_2, "z59.gif", R.string.Desc_z59, "Dia2Ejer_2_15");
        wordsList.add(mWord);

        mWord = new Word("ZcEpO65_OdU", R.string.z86,R.string.musculo_2, "z86.gif", R.string.Desc_z86, "Dia2Ejer_2_16");
        wordsList.add(mWord);

        mWord = new Word("v_vhmbfQRcE", R.string.z100,R.string.musculo_2, "z100.gif", R.string.Desc_z100, "Dia2Ejer_2_17");
        wordsList.add(mWord);

        mWord = new Word("zZxMxLtjVgI", R.string.z101,R.string.musculo_2, "z101.gif", R.string.Desc_z101, "Dia2Ejer_2_18");
        wordsList.add(mWord);

    }

    /**
     * Only runs when none of the three subscription flags is true. addTestDevice marks DEVICE_ID
     * as a test device for the ad request.
     */
    private void setUpBottomBanner() {
        // Build a request and load it into the banner.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so load and close events trigger no action in this fragment.
        mBottomBanner.setAdListener(new AdListener() {
            // Event called when ads loads successfully
            @Override
            public void onAdLoaded() {
            }

            // Event called when the ad is closed
            @Override
            public void onAdClosed() {
            }
        });   //Patron observer
    }



    // Resume AdView.
    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the case where onDestroyView has already cleared the field.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    // Pause AdView.
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    // Destroy AdView together with the view that holds it.
    @Override
    public void onDestroyView() {
        // Destroying the banner before super.onDestroyView() releases it while its view still
        // exists. Clearing the field makes the later onResume, onPause and onDestroy checks skip a
        // destroyed banner.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    // Destroy AdView.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner's resources if onDestroyView has not already done so, whether or not
        // an ad was loaded.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
