/*
 * Shows a scrollable single-column list of exercises and an ad banner that stays hidden when any
 * subscription flag is set. onCreateView reads three subscription booleans from the "MyPrf"
 * preferences to decide on the banner, then builds the list and fills it from fixed entries. A tap
 * on a row copies that entry's fields into the "spWords" preferences and then opens WordActivity,
 * which is expected to read them back. The banner's pause, resume and destroy calls follow the
 * fragment lifecycle, and a new onCreateView destroys the banner of the previous view before
 * replacing it.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia6;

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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia6.adapter.RecyclerAdapter5;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the adapter as its ClickListener in onCreateView, so taps on rows arrive in
 * itemClicked with the row's adapter position.
 */
public class MiR1Frag5 extends Fragment implements RecyclerAdapter5.ClickListener {
    /**
     * Passed to AdRequest.Builder.addTestDevice each time a banner ad is requested in
     * setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    /**
     * Name of the preferences file that holds the subscription booleans; the exercise hand-off to
     * WordActivity uses a different file, "spWords".
     */
    public static final String PREF_FILE = "MyPrf";
    private AdView mBottomBanner;
    private Context mContext;
    private SharedPreferences.Editor mEditor;
    /**
     * Created anew on each onCreateView around that view's wordsList, so it never keeps a list
     * from an earlier view.
     */
    RecyclerAdapter5 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private List<Word> wordsList;
    
    private SharedPreferences getPreferenceObject() {
		// Mode 0 is Context.MODE_PRIVATE. getContext() is null while the fragment is detached, so
		// these helpers only work between attach and detach.
		return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
	}
	
	private SharedPreferences.Editor getPreferenceEditObject() {
		return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
	}
	
	public boolean getSubscribeItemValueFromPref(String key) {
		SharedPreferences pref = getPreferenceObject();
		// A key that was never saved reads as false, so with no saved subscription data the user
		// counts as unsubscribed.
		return pref.getBoolean(key, false);
	}
	
	/**
	 * Writes one subscription flag. commit() writes to disk before returning, so a later
	 * getSubscribeItemValueFromPref call sees the new value.
	 */
	public void saveSubscribeItemValueToPref(String key, boolean value) {
		SharedPreferences.Editor edit = getPreferenceEditObject();
		edit.putBoolean(key, value);
		edit.commit();
	}


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        // When the fragment's view is rebuilt, the old view's banner is still held in this field.
        // Destroying it here releases it before the field points at the new one.
        if (this.mBottomBanner != null) {
            this.mBottomBanner.destroy();
        }
        this.mBottomBanner = view.findViewById(R.id.av_bottom_banner);
		// Any active subscription hides the banner
		if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
				|| getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
				|| getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
					this.mBottomBanner.setVisibility(View.GONE);
		} else {
				setUpBottomBanner();
		}
        this.mSharedPreferences = getActivity().getSharedPreferences("spWords", 0);
        // A fresh list on each view creation keeps prepareWordsList from adding the 46 entries a
        // second time when the view is recreated.
        this.wordsList = new ArrayList();
        this.mRecyclerView = view.findViewById(R.id.reciclador);
        this.mRecyclerAdapter = new RecyclerAdapter5(getContext(), this.wordsList);
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerAdapter.setListener(this);
        this.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid behaves like a vertical list.
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.mRecyclerView.setAdapter(this.mRecyclerAdapter);
        // Runs after the adapter is attached. It fills the same list object that was passed to
        // RecyclerAdapter5 and that itemClicked indexes by position.
        prepareWordsList();
        return view;
    }

    /**
     * position is used directly as an index into wordsList, so it must lie in 0 to 45. For
     * example, tapping the first row (position 0) stores the fields of the entry whose last
     * argument is "Dia6Ejer_5_1".
     */
    public void itemClicked(View view, int position) {
        Word word = this.wordsList.get(position);
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();
        // Each key is overwritten on every tap, so "spWords" only ever holds the most recently
        // tapped entry.
        this.mEditor = this.mSharedPreferences.edit();
        this.mEditor.putInt("word", wordId);
        this.mEditor.putInt("pos", partOfSpeech);
        this.mEditor.putString("gif", gif);
        this.mEditor.putInt("texto", texto);
        this.mEditor.putString("editText", editText);
        this.mEditor.putString("video", video);
        // commit() finishes the write before startActivity runs, so WordActivity can read the six
        // values as soon as it starts.
        this.mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Appends 46 entries in a fixed order, and that order sets the row positions. Every entry
     * passes R.string.musculo_6 as its third argument. The last argument follows the pattern
     * "Dia6Ejer_5_" plus the entry's 1-based position, from 1 to 46.
     */
    private void prepareWordsList() {
		Word word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.musculo_6, "bandas_4.gif", R.string.bandas_4, "Dia6Ejer_5_1");
        this.wordsList.add(word);
        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_6, "bandas_28.gif", R.string.bandas_28, "Dia6Ejer_5_2");
        this.wordsList.add(word);
        word = new Word("DALc8AffrcU", R.string.bandas_29, R.string.musculo_6, "bandas_29.gif", R.string.bandas_29, "Dia6Ejer_5_3");
        this.wordsList.add(word);
        word = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_6, "bandas_31.gif", R.string.bandas_31, "Dia6Ejer_5_4");
        this.wordsList.add(word);
        // From this entry on, the fifth argument is a separate Desc_ string. The four entries
        // above reuse their second string resource in that place.
        word = new Word("qcRAk5ydfu0", R.string.z01, R.string.musculo_6, "z01.gif", R.string.Desc_z01, "Dia6Ejer_5_5");
        this.wordsList.add(word);
        word = new Word("HPfyY8XATxo", R.string.z07, R.string.musculo_6, "z07.gif", R.string.Desc_z07, "Dia6Ejer_5_6");
        this.wordsList.add(word);
        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_6, "z15.gif", R.string.Desc_z15, "Dia6Ejer_5_7");
        this.wordsList.add(word);
        word = new Word("huQF5U68EGE", R.string.z19, R.string.musculo_6, "z19.gif", R.string.Desc_z19, "Dia6Ejer_5_8");
        this.wordsList.add(word);
        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_6, "z22.gif", R.string.Desc_z22, "Dia6Ejer_5_9");
        this.wordsList.add(word);
        word = new Word("PCZJbQdYpsI", R.string.z32, R.string.musculo_6, "z32.gif", R.string.Desc_z32, "Dia6Ejer_5_10");
        this.wordsList.add(word);
        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_6, "z34.gif", R.string.Desc_z34, "Dia6Ejer_5_11");
        this.wordsList.add(word);
        word = new Word("dfI5p6mjDFo", R.string.z41, R.string.musculo_6, "z41.gif", R.string.Desc_z41, "Dia6Ejer_5_12");
        this.wordsList.add(word);
        word = new Word("KM56YRZ-RJ8", R.string.z42, R.string.musculo_6, "z42.gif", R.string.Desc_z42, "Dia6Ejer_5_13");
        this.wordsList.add(word);
        word = new Word("4h8Kr1iYGqs", R.string.z43, R.string.musculo_6, "z43.gif", R.string.Desc_z43, "Dia6Ejer_5_14");
        this.wordsList.add(word);
        word = new Word("47MsLuknI1w", R.string.z44, R.string.musculo_6, "z44.gif", R.string.Desc_z44, "Dia6Ejer_5_15");
        this.wordsList.add(word);
        word = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_6, "z48.gif", R.string.Desc_z48, "Dia6Ejer_5_16");
        this.wordsList.add(word);
        word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_6, "z49.gif", R.string.Desc_z49, "Dia6Ejer_5_17");
        this.wordsList.add(word);
        word = new Word("E0H8ps7zvb8", R.string.z52, R.string.musculo_6, "z52.gif", R.string.Desc_z52, "Dia6Ejer_5_18");
        this.wordsList.add(word);
        word = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_6, "z53.gif", R.string.Desc_z53, "Dia6Ejer_5_19");
        this.wordsList.add(word);
        word = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_6, "z54.gif", R.string.Desc_z54, "Dia6Ejer_5_20");
        this.wordsList.add(word);
        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_6, "z56.gif", R.string.Desc_z56, "Dia6Ejer_5_21");
        this.wordsList.add(word);
        word = new Word("MqFVcLfKbnI", R.string.z57, R.string.musculo_6, "z57.gif", R.string.Desc_z57, "Dia6Ejer_5_22");
        this.wordsList.add(word);
        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_6, "z59.gif", R.string.Desc_z59, "Dia6Ejer_5_23");
        this.wordsList.add(word);
        word = new Word("dfI5p6mjDFo", R.string.z60, R.string.musculo_6, "z60.gif", R.string.Desc_z60, "Dia6Ejer_5_24");
        this.wordsList.add(word);
        word = new Word("KM56YRZ-RJ8", R.string.z61, R.string.musculo_6, "z61.gif", R.string.Desc_z61, "Dia6Ejer_5_25");
        this.wordsList.add(word);
        word = new Word("W-whbDygCLM", R.string.z63, R.string.musculo_6, "z63.gif", R.string.Desc_z63, "Dia6Ejer_5_26");
        this.wordsList.add(word);
        word = new Word("kJTcAzsC1Go", R.string.z64, R.string.musculo_6, "z64.gif", R.string.Desc_z64, "Dia6Ejer_5_27");
        this.wordsList.add(word);
        word = new Word("CfPpScpPQVc", R.string.z73, R.string.musculo_6, "z73.gif", R.string.Desc_z73, "Dia6Ejer_5_28");
        this.wordsList.add(word);
        word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_6, "z75.gif", R.string.Desc_z75, "Dia6Ejer_5_29");
        this.wordsList.add(word);
        word = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_6, "z79.gif", R.string.Desc_z79, "Dia6Ejer_5_30");
        this.wordsList.add(word);
        word = new Word("gRpViqO-H6M", R.string.z83, R.string.musculo_6, "z83.gif", R.string.Desc_z83, "Dia6Ejer_5_31");
        this.wordsList.add(word);
        word = new Word("-yK3pmNJ6eI", R.string.z92, R.string.musculo_6, "z92.gif", R.string.Desc_z92, "Dia6Ejer_5_32");
        this.wordsList.add(word);
        word = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_6, "z93.gif", R.string.Desc_z93, "Dia6Ejer_5_33");
        this.wordsList.add(word);
        word = new Word("CtCXpxIJpZs", R.string.z94, R.string.musculo_6, "z94.gif", R.string.Desc_z94, "Dia6Ejer_5_34");
        this.wordsList.add(word);
        word = new Word("GvXwMoOGGiE", R.string.z95, R.string.musculo_6, "z95.gif", R.string.Desc_z95, "Dia6Ejer_5_35");
        this.wordsList.add(word);
        word = new Word("R99ADR9aIxI", R.string.z96, R.string.musculo_6, "z96.gif", R.string.Desc_z96, "Dia6Ejer_5_36");
        this.wordsList.add(word);
        word = new Word("gcFTKTqT-1Y", R.string.z97, R.string.musculo_6, "z97.gif", R.string.Desc_z97, "Dia6Ejer_5_37");
        this.wordsList.add(word);
        word = new Word("sMMFQFeQhh8", R.string.z98, R.string.musculo_6, "z98.gif", R.string.Desc_z98, "Dia6Ejer_5_38");
        this.wordsList.add(word);
        word = new Word("eEH107-AsGI", R.string.z99, R.string.musculo_6, "z99.gif", R.string.Desc_z99, "Dia6Ejer_5_39");
        this.wordsList.add(word);
        word = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_6, "z100.gif", R.string.Desc_z100, "Dia6Ejer_5_40");
        this.wordsList.add(word);
        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_6, "z101.gif", R.string.Desc_z101, "Dia6Ejer_5_41");
        this.wordsList.add(word);
        word = new Word("qWGC6RQJqGk", R.string.z102, R.string.musculo_6, "z102.gif", R.string.Desc_z102, "Dia6Ejer_5_42");
        this.wordsList.add(word);
        word = new Word("DILcloQLjns", R.string.z103, R.string.musculo_6, "z103.gif", R.string.Desc_z103, "Dia6Ejer_5_43");
        this.wordsList.add(word);
        word = new Word("ee5gWZl_jPw", R.string.z104, R.string.musculo_6, "z104.gif", R.string.Desc_z104, "Dia6Ejer_5_44");
        this.wordsList.add(word);
        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_6, "z105.gif", R.string.Desc_z105, "Dia6Ejer_5_45");
        this.wordsList.add(word);
        word = new Word("iZVyrm-bR1Y", R.string.z106, R.string.musculo_6, "z106.gif", R.string.Desc_z106, "Dia6Ejer_5_46");
        this.wordsList.add(word);
    }

    /**
     * Only called when no subscription flag is set. The request is built with DEVICE_ID marked as
     * a test device and loaded into this view's banner.
     */
    private void setUpBottomBanner() {
        this.mBottomBanner.loadAd(new AdRequest.Builder().addTestDevice(DEVICE_ID).build());
        // The listener is set after loadAd has been called, and both callbacks have empty bodies,
        // so ad load and close events cause no action here.
        this.mBottomBanner.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdClosed() {
            }
        });
    }

    public void onResume() {
        super.onResume();
        // The field is only assigned in onCreateView, so the null check covers a resume that comes
        // before any view has been created.
        if (this.mBottomBanner != null) {
            this.mBottomBanner.resume();
        }
    }

    public void onPause() {
        super.onPause();
        // Pauses the banner while the fragment is not in the foreground; onResume resumes it.
        if (this.mBottomBanner != null) {
            this.mBottomBanner.pause();
        }
    }

    /**
     * destroy() is called here for the last view's banner; an earlier one is destroyed when
     * onCreateView replaces it.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.mBottomBanner != null) {
            this.mBottomBanner.destroy();
        }
    }
}
