/*
 * Shows a one-column list of 26 fixed exercise entries and, unless a subscription flag is set, a
 * bottom banner ad. onCreateView inflates the layout and picks banner visibility from three
 * boolean keys in the "MyPrf" preferences. It then wires the RecyclerView with this fragment as
 * its click listener and fills the list. A click copies the chosen entry's fields into the
 * "spWords" preferences and then opens WordActivity. The lifecycle overrides pass resume, pause
 * and destroy on to the banner.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia2.adapter.RecyclerAdapter6;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag6 extends Fragment implements RecyclerAdapter6.ClickListener {
    /**
     * Passed to addTestDevice in setUpBottomBanner, so each ad request names the device with this
     * identifier as a test device.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Name of the preference file that holds the subscription flags; mode 0 used below is private
     * mode.
     */
    public static final String PREF_FILE = "MyPrf";


    /**
     * Goes through the application context, so every call opens the same "MyPrf" file whichever
     * activity hosts the fragment.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Hands out a new Editor on each call; its changes reach the file only once commit or apply is
     * called on that editor.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        SharedPreferences.Editor editor = pref.edit();
        return editor;
    }

    /**
     * Returns false for any key never stored, so a missing flag counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String itemName){
        SharedPreferences pref       = getPreferenceObject();
        boolean isPurchase           = pref.getBoolean(itemName, false);
        return isPurchase;
    }

    /**
     * commit writes synchronously, so the flag is stored by the time this method returns.
     */
    public void saveSubscribeItemValueToPref(String itemName, boolean value){
        SharedPreferences.Editor edit   = getPreferenceEditObject();
        edit.putBoolean(itemName, value);
        edit.commit();
    }
    private AdView mBottomBanner;

    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    RecyclerAdapter6 mRecyclerAdapter;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        // The view can be created more than once for one fragment instance; the banner from the
        // earlier view is destroyed before the field is pointed at the new one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);


        // Any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // If any one of the three flags is true, the banner is hidden and setUpBottomBanner is
            // never called, so no ad request is made.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            // Show banner ad
            setUpBottomBanner();
        }

        // A separate file from "MyPrf"; itemClicked writes the selected entry's fields here.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter is given the wordsList instance that prepareWordsList fills at the end of
        // this method.
        mRecyclerAdapter = new RecyclerAdapter6(getContext(), wordsList);

        // Tells the RecyclerView that changes to the adapter's contents do not change its own
        // size, so it can skip a full layout pass.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 gives a single column, one entry per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return view;
    }





    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly, so it must match the order set in prepareWordsList;
        // for example, position 0 is the entry built with R.string.bandas_2.
        Word word     = wordsList.get(position);
        int id        = word.getWord();
        int pos       = word.getPartOfSpeech();
        String gif    = word.getGif();
        int texto      = word.getTexto();
        String txtEdit = word.getEditText();
        String video  = word.getVideo();


        // The same six keys are overwritten on every click, so only the most recent selection is
        // kept; commit writes synchronously, so the values are stored before startActivity runs.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", id);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", txtEdit);
        mEditor.putString("video", video);
        mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }


    /**
     * Insertion order sets each entry's list position; the last argument of each entry ends with
     * its position plus one, e.g. position 0 gets "Dia7Ejer_6_1" and position 25 gets
     * "Dia7Ejer_6_26". Every entry passes R.string.musculo_7 as its third argument.
     */
    private void prepareWordsList() {

        // For the first 14 entries (positions 0 to 13) the second and fifth arguments are the same
        // string resource.
        Word word = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.musculo_7, "bandas_2.gif", R.string.bandas_2, "Dia7Ejer_6_1");
        wordsList.add(word);

        Word word1 = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.musculo_7, "bandas_11.gif", R.string.bandas_11, "Dia7Ejer_6_2");
        wordsList.add(word1);

        Word word2 = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.musculo_7, "bandas_12.gif", R.string.bandas_12, "Dia7Ejer_6_3");
        wordsList.add(word2);

        Word word3 = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.musculo_7, "bandas_16.gif", R.string.bandas_16, "Dia7Ejer_6_4");
        wordsList.add(word3);

        Word word4 = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.musculo_7, "bandas_17.gif", R.string.bandas_17, "Dia7Ejer_6_5");
        wordsList.add(word4);

        Word word5 = new Word("2guBbgmktng", R.string.bandas_18, R.string.musculo_7, "bandas_18.gif", R.string.bandas_18, "Dia7Ejer_6_6");
        wordsList.add(word5);

        Word word6 = new Word("0bPqzcyXVSA", R.string.bandas_19, R.string.musculo_7, "bandas_19.gif", R.string.bandas_19, "Dia7Ejer_6_7");
        wordsList.add(word6);

        Word word7 = new Word("y3KweSjviAM", R.string.bandas_20, R.string.musculo_7, "bandas_20.gif", R.string.bandas_20, "Dia7Ejer_6_8");
        wordsList.add(word7);

        Word word8 = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.musculo_7, "bandas_25.gif", R.string.bandas_25, "Dia7Ejer_6_9");
        wordsList.add(word8);

        Word word9 = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.musculo_7, "bandas_26.gif", R.string.bandas_26, "Dia7Ejer_6_10");
        wordsList.add(word9);

        Word word10 = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_7, "bandas_27.gif", R.string.bandas_27, "Dia7Ejer_6_11");
        wordsList.add(word10);

        Word word11 = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_7, "bandas_28.gif", R.string.bandas_28, "Dia7Ejer_6_12");
        wordsList.add(word11);

        Word word12 = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_7, "bandas_30.gif", R.string.bandas_30, "Dia7Ejer_6_13");
        wordsList.add(word12);

        Word word13 = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_7, "bandas_31.gif", R.string.bandas_31, "Dia7Ejer_6_14");
        wordsList.add(word13);

        // From here to the end (positions 14 to 25) the fifth argument is the matching Desc_
        // resource instead of repeating the second one.
        Word word14 = new Word("sNKyT22Drak",R.string.z02,R.string.musculo_7,"z02.gif", R.string.Desc_z02, "Dia7Ejer_6_15");
        wordsList.add(word14);

        Word word15 = new Word("x08sjIS7Q-Y",R.string.z03,R.string.musculo_7,"z03.gif", R.string.Desc_z03, "Dia7Ejer_6_16");
        wordsList.add(word15);

        Word word16 = new Word("OzBfHyk3uvc", R.string.z08,R.string.musculo_7,"z08.gif", R.string.Desc_z08, "Dia7Ejer_6_17");
        wordsList.add(word16);

        Word word17 = new Word("SzlE8B9SV6U",R.string.z15,R.string.musculo_7,"z15.gif", R.string.Desc_z15, "Dia7Ejer_6_18");
        wordsList.add(word17);

        Word word18 = new Word("8DfxDglAL5Y",R.string.z22,R.string.musculo_7,"z22.gif", R.string.Desc_z22, "Dia7Ejer_6_19");
        wordsList.add(word18);

        Word word19 = new Word("3HQdnyGzHEU",R.string.z34,R.string.musculo_7,"z34.gif", R.string.Desc_z34, "Dia7Ejer_6_20");
        wordsList.add(word19);

        Word word20 = new Word("rOk4p4_Rjdc",R.string.z88,R.string.musculo_7,"z88.gif", R.string.Desc_z88, "Dia7Ejer_6_21");
        wordsList.add(word20);

        Word word21 = new Word("io7QFa_4zgk",R.string.z89, R.string.musculo_7,"z89.gif", R.string.Desc_z89, "Dia7Ejer_6_22");
        wordsList.add(word21);

        Word word22 = new Word("z53Hkzkpvic",R.string.z91, R.string.musculo_7,"z91.gif", R.string.Desc_z91, "Dia7Ejer_6_23");
        wordsList.add(word22);

        Word word23 = new Word("Q2eWSg5oHZw",R.string.z93,R.string.musculo_7, "z93.gif", R.string.Desc_z93, "Dia7Ejer_6_24");
        wordsList.add(word23);

        Word word24 = new Word("zZxMxLtjVgI",R.string.z101, R.string.musculo_7,"z101.gif", R.string.Desc_z101, "Dia7Ejer_6_25");
        wordsList.add(word24);

        Word word25 = new Word("Yas0kF33MVE",R.string.z105,R.string.musculo_7, "z105.gif", R.string.Desc_z105, "Dia7Ejer_6_26");
        wordsList.add(word25);


    }
    private void setUpBottomBanner() {
        // Called only when no subscription flag is set; builds an ad request that includes the
        // test device identifier.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);
        // The listener is attached to the banner whose ad was requested on the line above.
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
        // The null check covers calls before onCreateView has assigned the banner; a hidden banner
        // for subscribers is still non-null and still gets resumed.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Pauses the banner while the fragment is not in the foreground; onResume resumes it.
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner last assigned in onCreateView; earlier ones were already destroyed
        // when the view was recreated.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
