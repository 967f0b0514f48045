/*
 * Shows a one-column list of 18 fixed exercise entries, plus a bottom banner ad unless a
 * subscription flag is set in preferences. onCreateView builds the adapter over wordsList and then
 * fills that list through prepareWordsList. The adapter reports taps back through itemClicked,
 * which writes the tapped entry's fields into the "spWords" preferences and then starts
 * WordActivity, so the entry is handed over through preferences rather than Intent extras. The
 * banner is paused, resumed and destroyed along with the fragment's lifecycle.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia3.adapter.RecyclerAdapter2;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's ClickListener so that setListener(this) routes item taps to
 * itemClicked.
 */
public class MiR1Frag2 extends Fragment implements RecyclerAdapter2.ClickListener {

    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";

    /**
     * The subscription flags are read from this file; mode 0 is Context.MODE_PRIVATE.
     */
    public static final String PREF_FILE = "MyPrf";
    private SharedPreferences.Editor mEditor;

    private Context mContext;

    /**
     * Returns a new editor on each call, built from the application context; getContext() must be
     * non-null, so this works only while the fragment is attached.
     */
    private SharedPreferences.Editor getPreferenceEditObject(){
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE,0);
        SharedPreferences.Editor editor = pref.edit();
        return editor;
    }

    private SharedPreferences getPreferenceObject(){
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE,0);
        return pref;
    }

    /**
     * A key that was never saved reads as false, so an unknown subscription counts as inactive.
     */
    public boolean getSubscribeItemValueFromPref(String key){
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit writes synchronously and returns only once the value is stored.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value){
        getPreferenceEditObject().putBoolean(key, value).commit();
    }
    /**
     * Stays null until onCreateView runs, which is why every lifecycle method checks it first.
     */
    private AdView mBottomBanner;

    private SharedPreferences mSharedPreferences;

    private RecyclerView mRecyclerView;
    private List<Word> wordsList;
    RecyclerAdapter2 mRecyclerAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);


        // When the view is recreated, the previous banner is destroyed before its reference is
        // replaced by the new layout's banner.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId))
        {
            mBottomBanner.setVisibility(View.GONE);
        }
        else
        {
            setUpBottomBanner();
        }


        // This is a separate file from PREF_FILE and holds only the last tapped entry.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", 0);

        wordsList = new ArrayList<Word>();

        mRecyclerView = view.findViewById(R.id.reciclador);

        // The adapter holds the same list instance, so entries that prepareWordsList adds later
        // show up without a notify call, because no layout pass has run yet.
        mRecyclerAdapter = new RecyclerAdapter2(getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 gives a single column, so the list behaves like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return view;
    }

    @Override
    public void itemClicked(View view, int position) {

        // The position indexes wordsList directly, which matches the adapter's order because both
        // use the same list.
        Word word = wordsList.get(position);

        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // All six keys are written in a single commit before startActivity, so the launched
        // activity sees a complete set for the tapped entry. Each tap overwrites the values from
        // the previous one.
        mEditor = mSharedPreferences.edit();


        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", (texto));


        mEditor.putString("editText", editText);

        mEditor.putString("video", video);

        mEditor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));

    }

    /**
     * Appends 18 entries in display order. The list is never cleared, so a second call would
     * duplicate every entry. Every entry passes R.string.musculo_2 as its third argument, and the
     * last argument runs from "Dia3Ejer_2_1" to "Dia3Ejer_2_18" in step with list position.
     */
    private void prepareWordsList() {

        Word word = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.musculo_2 , "bandas_2.gif", R.string.bandas_2, "Dia3Ejer_2_1");
        wordsList.add(word);

        word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.musculo_2 ,"bandas_4.gif", R.string.bandas_4, "Dia3Ejer_2_2");
        wordsList.add(word);

        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.musculo_2  ,"bandas_13.gif", R.string.bandas_13, "Dia3Ejer_2_3");
        wordsList.add(word);

        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.musculo_2 ,"bandas_16.gif", R.string.bandas_16, "Dia3Ejer_2_4");
        wordsList.add(word);

        word = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.musculo_2 ,"bandas_25.gif", R.string.bandas_25, "Dia3Ejer_2_5");
        wordsList.add(word);

        word = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.musculo_2 ,"bandas_26.gif", R.string.bandas_26, "Dia3Ejer_2_6");
        wordsList.add(word);

        word = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_2 ,"bandas_27.gif", R.string.bandas_27, "Dia3Ejer_2_7");
        wordsList.add(word);

        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_2 ,"bandas_28.gif", R.string.bandas_28, "Dia3Ejer_2_8");
        wordsList.add(word);

        word = new Word("DALc8AffrcU", R.string.bandas_29, R.string.musculo_2 ,"bandas_29.gif", R.string.bandas_29, "Dia3Ejer_2_9");
        wordsList.add(word);

        word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_2 ,"bandas_30.gif", R.string.bandas_30, "Dia3Ejer_2_10");
        wordsList.add(word);

        word = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_2  ,"bandas_31.gif", R.string.bandas_31, "Dia3Ejer_2_11");
        wordsList.add(word);

        word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_2  ,"z18.gif", R.string.Desc_z18, "Dia3Ejer_2_12");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_2 ,"z34.gif", R.string.Desc_z34, "Dia3Ejer_2_13");
        wordsList.add(word);

        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_2 ,"z56.gif", R.string.Desc_z56, "Dia3Ejer_2_14");
        wordsList.add(word);

        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_2  ,"z59.gif", R.string.Desc_z59, "Dia3Ejer_2_15");
        wordsList.add(word);

        word = new Word("ZcEpO65_OdU", R.string.z86, R.string.musculo_2 ,"z86.gif", R.string.Desc_z86, "Dia3Ejer_2_16");
        wordsList.add(word);

        word = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_2 ,"z100.gif", R.string.Desc_z100, "Dia3Ejer_2_17");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_2  ,"z101.gif", R.string.Desc_z101, "Dia3Ejer_2_18");
        wordsList.add(word);

    }

    /**
     * Called only when no subscription flag is true. It loads one ad request that registers
     * DEVICE_ID as a test device, and the listener callbacks do nothing.
     */
    private void setUpBottomBanner(){

        AdRequest request = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(request);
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

        // Resumes the banner's ad activity whenever the fragment becomes visible again.
        if(mBottomBanner != null){
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        if(mBottomBanner != null){
            // Pauses the banner while the fragment is not in the foreground.
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        if(mBottomBanner != null){
            // Releases the banner's ad resources once the fragment itself is destroyed.
            mBottomBanner.destroy();
        }
    }
}
