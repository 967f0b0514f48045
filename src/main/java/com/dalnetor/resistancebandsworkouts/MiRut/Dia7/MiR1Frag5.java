/*
 * Shows a one-column scrolling list of 46 resistance-band exercises and opens a detail screen for
 * the one tapped, while hiding or loading a bottom banner ad according to stored subscription
 * flags. onCreateView reads three subscription flags from the "MyPrf" preferences file to decide
 * whether the banner loads. It then wires the RecyclerView to a RecyclerAdapter5 built over
 * wordsList, and only afterwards fills that list in prepareWordsList. A tap comes back through
 * itemClicked, which copies the chosen Word's fields into the "spWords" preferences file before
 * starting WordActivity, so the selection reaches the next screen through preferences rather than
 * Intent extras. The lifecycle overrides pause, resume and destroy the banner in step with the
 * fragment and its view.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia7.adapter.RecyclerAdapter5;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag5 extends Fragment implements RecyclerAdapter5.ClickListener {


    private Context mContext;
    /**
     * Opened in onCreateView on the "spWords" file and written by itemClicked, so a click can only
     * be handled after onCreateView has run.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Built over wordsList in onCreateView and given this fragment as its click listener.
     */
    RecyclerAdapter5 mRecyclerAdapter;
    private RecyclerView mRecyclerView;


    /**
     * Exercises in display order; the position the adapter reports to itemClicked indexes straight
     * into this list, so its order must match the order the rows are shown.
     */
    private List<Word> wordsList;

//AdMob
    private AdView mBottomBanner;
    /**
     * Passed to AdRequest.Builder.addTestDevice each time setUpBottomBanner builds a request.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Preferences file holding one boolean per subscription id; it is separate from the "spWords"
     * file that carries the selected exercise.
     */
    public static final String PREF_FILE = "MyPrf";


    /**
     * Mode 0 equals Context.MODE_PRIVATE. getContext() is null when the fragment is not attached,
     * so this and the editor helper only work while the fragment is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    /**
     * Opens the same file as getPreferenceObject and returns a fresh editor on each call; nothing
     * is stored until the caller commits.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return  pref.edit();
    }
    /**
     * An id that was never stored reads as false, so a fresh install counts as not subscribed and
     * the banner is loaded.
     */
    public boolean getSubscribeItemValueFromPref(String subscribeItemId) {
        SharedPreferences pref = getPreferenceObject();
        return  pref.getBoolean(subscribeItemId, false); // getting Boolean
    }
    /**
     * commit() writes synchronously and returns whether the write succeeded; that result is
     * ignored here.
     */
    public void saveSubscribeItemValueToPref(String subscribeItemId, boolean purchased) {
        SharedPreferences.Editor prefEditor = getPreferenceEditObject();
        prefEditor.putBoolean(subscribeItemId, purchased).commit(); // Storing boolean - true/false

    }



    /**
     * Builds the view in a fixed order: the banner decision first, then the list wiring, then the
     * data. The three flags are combined with OR, so any single stored true hides the banner and
     * no ad request is made.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView =  inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        //AdMob
        // Lookup the AdView in the view hierarchy
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);
        // check whether the user has subscribed any item, if so then do not display the ad again...
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // user has subscribed so don't show ads....
            mBottomBanner.setVisibility(View.GONE);
        } else {
            // try to load the ad
            setUpBottomBanner();
        }


        // This is the file itemClicked writes the selection into; it must be open before any row
        // can be clicked.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.reciclador);
        // The adapter receives wordsList while it is still empty; prepareWordsList adds to this
        // same list object further down.
        mRecyclerAdapter = new RecyclerAdapter5(getContext(), wordsList);
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip remeasuring itself when items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);
        // A GridLayoutManager with a span count of 1 places one item per row, giving a plain
        // vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after setAdapter with no notify call, so the list has to be complete before the
        // RecyclerView's first layout pass reads the adapter.
        prepareWordsList();
        return rootView;
    }



    /**
     * Called by RecyclerAdapter5 with the tapped row's position, which indexes wordsList directly;
     * for example, tapping the third row gives position 2 and the Word tagged "Dia7Ejer_5_3". A
     * position outside 0 to 45 would make get throw IndexOutOfBoundsException.
     */
    @Override
    public void itemClicked(View view, int position) {
        Word singleWord = wordsList.get(position);
        int word = singleWord.getWord();
        int pos = singleWord.getPartOfSpeech();
        String gif= singleWord.getGif();
        int texto = singleWord.getTexto();
        String editText = singleWord.getEditText();
        String video = singleWord.getVideo();

        // All six values go under fixed keys and are committed before startActivity, so the file
        // already holds this selection when the next screen starts; each click overwrites the
        // values of the previous one.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        mEditor.commit();

        // No extras are attached, so the selection travels only through the "spWords" preferences
        // written above.
        Intent intent = new Intent(getContext(), WordActivity.class);

        startActivity(intent);
    }

    /**
     * Appends 46 fixed entries in display order, tagged "Dia7Ejer_5_1" to "Dia7Ejer_5_46" in their
     * last argument, and all of them use R.string.musculo_6 as the third argument. In the first
     * four entries the second and fifth arguments are the same resource; the rest pair
     * R.string.zNN with R.string.Desc_zNN. The list is never cleared here, so it relies on
     * onCreateView creating a new list before each call.
     */
    private void prepareWordsList() {

        Word word;
        word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.musculo_6,
                "bandas_4.gif", R.string.bandas_4, "Dia7Ejer_5_1");
        wordsList.add(word);

        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_6,
                "bandas_28.gif", R.string.bandas_28, "Dia7Ejer_5_2");
        wordsList.add(word);

        word = new Word("DALc8AffrcU", R.string.bandas_29, R.string.musculo_6,
                "bandas_29.gif", R.string.bandas_29, "Dia7Ejer_5_3");
        wordsList.add(word);

        word = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_6,
                "bandas_31.gif", R.string.bandas_31, "Dia7Ejer_5_4");
        wordsList.add(word);

        word = new Word("qcRAk5ydfu0", R.string.z01, R.string.musculo_6,
                "z01.gif", R.string.Desc_z01, "Dia7Ejer_5_5");
        wordsList.add(word);

        word = new Word("HPfyY8XATxo", R.string.z07, R.string.musculo_6,
                "z07.gif", R.string.Desc_z07, "Dia7Ejer_5_6");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_6,
                "z15.gif", R.string.Desc_z15, "Dia7Ejer_5_7");
        wordsList.add(word);

        word = new Word("huQF5U68EGE", R.string.z19, R.string.musculo_6,
                "z19.gif", R.string.Desc_z19, "Dia7Ejer_5_8");
        wordsList.add(word);

        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_6,
                "z22.gif", R.string.Desc_z22, "Dia7Ejer_5_9");
        wordsList.add(word);

        word = new Word("PCZJbQdYpsI", R.string.z32, R.string.musculo_6,
                "z32.gif", R.string.Desc_z32, "Dia7Ejer_5_10");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_6,
                "z34.gif", R.string.Desc_z34, "Dia7Ejer_5_11");
        wordsList.add(word);

        word = new Word("dfI5p6mjDFo", R.string.z41, R.string.musculo_6,
                "z41.gif", R.string.Desc_z41, "Dia7Ejer_5_12");
        wordsList.add(word);

        word = new Word("KM56YRZ-RJ8", R.string.z42, R.string.musculo_6,
                "z42.gif", R.string.Desc_z42, "Dia7Ejer_5_13");
        wordsList.add(word);

        word = new Word("4h8Kr1iYGqs", R.string.z43, R.string.musculo_6,
                "z43.gif", R.string.Desc_z43, "Dia7Ejer_5_14");
        wordsList.add(word);

        word = new Word("47MsLuknI1w", R.string.z44, R.string.musculo_6,
                "z44.gif", R.string.Desc_z44, "Dia7Ejer_5_15");
        wordsList.add(word);

        word = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_6,
                "z48.gif", R.string.Desc_z48, "Dia7Ejer_5_16");
        wordsList.add(word);

        word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_6,
                "z49.gif", R.string.Desc_z49, "Dia7Ejer_5_17");
        wordsList.add(word);

        word = new Word("E0H8ps7zvb8", R.string.z52, R.string.musculo_6,
                "z52.gif", R.string.Desc_z52, "Dia7Ejer_5_18");
        wordsList.add(word);

        word = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_6,
                "z53.gif", R.string.Desc_z53, "Dia7Ejer_5_19");
        wordsList.add(word);

        word = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_6,
                "z54.gif", R.string.Desc_z54, "Dia7Ejer_5_20");
        wordsList.add(word);

        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_6,
                "z56.gif", R.string.Desc_z56, "Dia7Ejer_5_21");
        wordsList.add(word);

        word = new Word("MqFVcLfKbnI", R.string.z57, R.string.musculo_6,
                "z57.gif", R.string.Desc_z57, "Dia7Ejer_5_22");
        wordsList.add(word);

        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_6,
                "z59.gif", R.string.Desc_z59, "Dia7Ejer_5_23");
        wordsList.add(word);

        word = new Word("dfI5p6mjDFo", R.string.z60, R.string.musculo_6,
                "z60.gif", R.string.Desc_z60, "Dia7Ejer_5_24");
        wordsList.add(word);

        word = new Word("KM56YRZ-RJ8", R.string.z61, R.string.musculo_6,
                "z61.gif", R.string.Desc_z61, "Dia7Ejer_5_25");
        wordsList.add(word);

        word = new Word("W-whbDygCLM", R.string.z63, R.string.musculo_6,
                "z63.gif", R.string.Desc_z63, "Dia7Ejer_5_26");
        wordsList.add(word);

        word = new Word("kJTcAzsC1Go", R.string.z64, R.string.musculo_6,
                "z64.gif", R.string.Desc_z64, "Dia7Ejer_5_27");
        wordsList.add(word);

        word = new Word("CfPpScpPQVc", R.string.z73, R.string.musculo_6,
                "z73.gif", R.string.Desc_z73, "Dia7Ejer_5_28");
        wordsList.add(word);

        word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_6,
                "z75.gif", R.string.Desc_z75, "Dia7Ejer_5_29");
        wordsList.add(word);

        word = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_6,
                "z79.gif", R.string.Desc_z79, "Dia7Ejer_5_30");
        wordsList.add(word);

        word = new Word("gRpViqO-H6M", R.string.z83, R.string.musculo_6,
                "z83.gif", R.string.Desc_z83, "Dia7Ejer_5_31");
        wordsList.add(word);

        word = new Word("-yK3pmNJ6eI", R.string.z92, R.string.musculo_6,
                "z92.gif", R.string.Desc_z92, "Dia7Ejer_5_32");
        wordsList.add(word);

        word = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_6,
                "z93.gif", R.string.Desc_z93, "Dia7Ejer_5_33");
        wordsList.add(word);

        word = new Word("CtCXpxIJpZs", R.string.z94, R.string.musculo_6,
                "z94.gif", R.string.Desc_z94, "Dia7Ejer_5_34");
        wordsList.add(word);

        word = new Word("GvXwMoOGGiE", R.string.z95, R.string.musculo_6,
                "z95.gif", R.string.Desc_z95, "Dia7Ejer_5_35");
        wordsList.add(word);

        word = new Word("R99ADR9aIxI", R.string.z96, R.string.musculo_6,
                "z96.gif", R.string.Desc_z96, "Dia7Ejer_5_36");
        wordsList.add(word);

        word = new Word("gcFTKTqT-1Y", R.string.z97, R.string.musculo_6,
                "z97.gif", R.string.Desc_z97, "Dia7Ejer_5_37");
        wordsList.add(word);

        word = new Word("sMMFQFeQhh8", R.string.z98, R.string.musculo_6,
                "z98.gif", R.string.Desc_z98, "Dia7Ejer_5_38");
        wordsList.add(word);

        word = new Word("eEH107-AsGI", R.string.z99, R.string.musculo_6,
                "z99.gif", R.string.Desc_z99, "Dia7Ejer_5_39");
        wordsList.add(word);

        word = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_6,
                "z100.gif", R.string.Desc_z100, "Dia7Ejer_5_40");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_6,
                "z101.gif", R.string.Desc_z101, "Dia7Ejer_5_41");
        wordsList.add(word);

        word = new Word("qWGC6RQJqGk", R.string.z102, R.string.musculo_6,
                "z102.gif", R.string.Desc_z102, "Dia7Ejer_5_42");
        wordsList.add(word);

        word = new Word("DILcloQLjns", R.string.z103, R.string.musculo_6,
                "z103.gif", R.string.Desc_z103, "Dia7Ejer_5_43");
        wordsList.add(word);

        word = new Word("ee5gWZl_jPw", R.string.z104, R.string.musculo_6,
                "z104.gif", R.string.Desc_z104, "Dia7Ejer_5_44");
        wordsList.add(word);

        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_6,
                "z105.gif", R.string.Desc_z105, "Dia7Ejer_5_45");
        wordsList.add(word);

        word = new Word("iZVyrm-bR1Y", R.string.z106, R.string.musculo_6,
                "z106.gif", R.string.Desc_z106, "Dia7Ejer_5_46");
        wordsList.add(word);


    }

    //AdMob
    private void setUpBottomBanner() {
        // A new request is built and loaded each time a view is created for a non-subscribed user;
        // the listener is attached after loadAd has been called.
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Set an AdListener for the AdView
        mBottomBanner.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                        }

                                        public void onAdClosed() {

                                        }
                                    }
        );
    }


    /**
     * Called when leaving the fragment
     */
    @Override
    public void onPause() {
        // mBottomBanner is null only before onCreateView or after onDestroyView, so the check
        // keeps pause off a destroyed banner. When the user is subscribed the banner is hidden but
        // not null, so it is still paused even though nothing was loaded.
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Called when returning to the fragment
     */
    @Override
    public void onResume() {
        // Mirrors onPause: the banner is resumed after the superclass, and the null check skips it
        // once onDestroyView has released it.
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Called when the fragment view is destroyed
     */
    @Override
    public void onDestroyView() {
        // Destroys the banner before the superclass tears the view down, then clears the field so
        // the pause, resume and onDestroy hooks skip it until the next onCreateView assigns a new
        // one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    /**
     * Called before the fragment is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is normally released in onDestroyView, so each rebuilt view's banner is
        // destroyed before being replaced.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


}
