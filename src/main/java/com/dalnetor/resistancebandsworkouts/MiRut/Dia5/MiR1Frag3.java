/*
 * Shows a fixed list of exercise entries in a single-column RecyclerView, plus a bottom ad banner
 * for users with no subscription flag set. onCreateView reads three subscription booleans from the
 * "MyPrf" preferences to choose between hiding the banner and loading an ad. It then connects the
 * adapter to this fragment as click listener and fills wordsList. A tap copies the chosen Word's
 * fields into the "spWords" preferences and starts WordActivity. The banner's pause, resume and
 * destroy calls follow the fragment lifecycle, and the field is nulled once destroyed so later
 * callbacks skip it.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia5.adapter.RecyclerAdapter3;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Un simple {@link Fragment} subclass.
 */
public class MiR1Frag3 extends Fragment implements RecyclerAdapter3.ClickListener {

    /**
     * Registered through addTestDevice on every banner request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    /**
     * Holds the subscription booleans read and written by the helpers below; it is opened with
     * mode 0, which equals Context.MODE_PRIVATE.
     */
    public static final String PREF_FILE = "MyPrf";

    private Context mContext;
    private RecyclerView mRecyclerView;
    RecyclerAdapter3 mRecyclerAdapter;
    /**
     * Source of the rows: itemClicked looks an entry up by the adapter position, so row order must
     * match the order entries are added in prepareWordsList.
     */
    private List<Word> wordsList;

    /**
     * Points at the "spWords" file and is assigned in onCreateView, so itemClicked depends on the
     * view having been created first.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Set to null in onDestroyView; the resume, pause and destroy paths check for null before
     * touching it.
     */
    private AdView mBottomBanner;

    /**
     * Goes through getContext(), so this must run while the fragment is attached; a detached
     * fragment has a null context and the call throws NullPointerException.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref;
        pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return  pref.edit();
    }

    /**
     * A key that was never written reads as false, so a device with no saved flags counts as
     * unsubscribed and gets the banner.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit() writes synchronously on the calling thread; its boolean success result is dropped,
     * so a failed write goes unnoticed here.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public MiR1Frag3() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if( getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId) ){
            // GONE rather than INVISIBLE, so the banner also gives up its layout space; no ad
            // request is made in this branch.
            mBottomBanner.setVisibility(View.GONE);
        }else{
            // Reached only when all three flags read false, which includes the case where none was
            // ever saved.
            setUpBottomBanner();
        }

        // Kept apart from PREF_FILE: this file carries only the fields of the most recently tapped
        // entry.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives wordsList while it is still empty; entries are added further down.
        mRecyclerAdapter = new RecyclerAdapter3(getContext(), wordsList);
        // Tells the RecyclerView its own size does not depend on adapter content, so item changes
        // need not re-measure the whole view.
        mRecyclerView.setHasFixedSize(true);
        // Registered before setAdapter, so any row the adapter binds already has this fragment as
        // its click target.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid lay out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after setAdapter and issues no change notification; the list is filled before
        // onCreateView returns, that is, before the RecyclerView's first layout pass.
        prepareWordsList();

        return view;
    }
    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter and must lie in 0 to size minus 1; a position past the
        // end makes get throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int pal = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // All six keys are overwritten on each tap, so the file only ever describes the latest
        // tap, not earlier ones.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", pal);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() rather than apply() finishes the disk write before startActivity below, so the
        // six values are stored by the time the next screen is launched.
        mEditor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));
    }
    private void prepareWordsList() {

        // Entries are appended in display order, and a row's adapter position is its index here.
        // Every entry passes R.string.musculo_12 as third argument, and the last argument is a
        // distinct string per entry.
        Word words = new Word("TiiZjjRMwZY", R.string.bandas_1, R.string.musculo_12, "bandas_1.gif", R.string.bandas_1, "Dia5Ejer_3_1");
        // The same local variable is reused for each new Word; each add stores the object just
        // built, so earlier entries are not affected by the reassignment.
        wordsList.add(words);

        words = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.musculo_12, "bandas_5.gif", R.string.bandas_5, "Dia5Ejer_3_2");
        wordsList.add(words);

        words = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.musculo_12, "bandas_6.gif", R.string.bandas_6, "Dia5Ejer_3_3");
        wordsList.add(words);

        words = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.musculo_12, "bandas_9.gif", R.string.bandas_9, "Dia5Ejer_3_4");
        wordsList.add(words);

        words = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.musculo_12, "bandas_10.gif", R.string.bandas_10, "Dia5Ejer_3_5");
        wordsList.add(words);

        words = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.musculo_12, "bandas_15.gif", R.string.bandas_15, "Dia5Ejer_3_6");
        wordsList.add(words);

        words = new Word("2guBbgmktng", R.string.bandas_18, R.string.musculo_12, "bandas_18.gif", R.string.bandas_18, "Dia5Ejer_3_7");
        wordsList.add(words);

        words = new Word("AnsWDdjD-PY", R.string.bandas_23, R.string.musculo_12, "bandas_23.gif", R.string.bandas_23, "Dia5Ejer_3_8");
        wordsList.add(words);

        words = new Word("fpp2drUntHc", R.string.bandas_24, R.string.musculo_12, "bandas_24.gif", R.string.bandas_24, "Dia5Ejer_3_9");
        wordsList.add(words);

        words = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_12, "bandas_27.gif", R.string.bandas_27, "Dia5Ejer_3_10");
        wordsList.add(words);

        words = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_12, "bandas_28.gif", R.string.bandas_28, "Dia5Ejer_3_12");
        wordsList.add(words);

        words = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_12, "bandas_30.gif", R.string.bandas_30, "Dia5Ejer_3_13");
        wordsList.add(words);

        words = new Word("3Vhr5OOcO94", R.string.bandas_32, R.string.musculo_12, "bandas_32.gif", R.string.bandas_32, "Dia5Ejer_3_14");
        wordsList.add(words);

        // From here on the fifth argument is a separate Desc_ resource; the thirteen entries above
        // pass the same resource as both second and fifth argument.
        words = new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_12, "z04.gif", R.string.Desc_z04, "Dia5Ejer_3_15");
        wordsList.add(words);

        words = new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_12, "z05.gif", R.string.Desc_z05, "Dia5Ejer_3_16");
        wordsList.add(words);

        words = new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_12, "z06.gif", R.string.Desc_z06, "Dia5Ejer_3_17");
        wordsList.add(words);

        words = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_12, "z08.gif", R.string.Desc_z08, "Dia5Ejer_3_18");
        wordsList.add(words);

        words = new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_12, "z09.gif", R.string.Desc_z09, "Dia5Ejer_3_19");
        wordsList.add(words);

        words = new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_12, "z10.gif", R.string.Desc_z10, "Dia5Ejer_3_20");
        wordsList.add(words);

        words = new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_12, "z12.gif", R.string.Desc_z12, "Dia5Ejer_3_21");
        wordsList.add(words);

        words = new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_12, "z13.gif", R.string.Desc_z13, "Dia5Ejer_3_22");
        wordsList.add(words);

        words = new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_12, "z14.gif", R.string.Desc_z14, "Dia5Ejer_3_23");
        wordsList.add(words);

        words = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_12, "z15.gif", R.string.Desc_z15, "Dia5Ejer_3_24");
        wordsList.add(words);

        words = new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_12, "z16.gif", R.string.Desc_z16, "Dia5Ejer_3_25");
        wordsList.add(words);

        words = new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_12, "z20.gif", R.string.Desc_z20, "Dia5Ejer_3_26");
        wordsList.add(words);

        words = new Word("R4repvKqAmw", R.string.z33, R.string.musculo_12, "z33.gif", R.string.Desc_z33, "Dia5Ejer_3_27");
        wordsList.add(words);

        words = new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_12, "z39.gif", R.string.Desc_z39, "Dia5Ejer_3_28");
        wordsList.add(words);

        words = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_12, "z45.gif", R.string.Desc_z45, "Dia5Ejer_3_29");
        wordsList.add(words);

        words = new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_12, "z46.gif", R.string.Desc_z46, "Dia5Ejer_3_30");
        wordsList.add(words);

        words = new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_12, "z47.gif", R.string.Desc_z47, "Dia5Ejer_3_31");
        wordsList.add(words);

        words = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_12, "z48.gif", R.string.Desc_z48, "Dia5Ejer_3_32");
        wordsList.add(words);

        words = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_12, "z49.gif", R.string.Desc_z49, "Dia5Ejer_3_33");
        wordsList.add(words);

        words = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_12, "z50.gif", R.string.Desc_z50, "Dia5Ejer_3_34");
        wordsList.add(words);

        words = new Word("_GCwqq-gKc4", R.string.z51, R.string.musculo_12, "z51.gif", R.string.Desc_z51, "Dia5Ejer_3_35");
        wordsList.add(words);

        words = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_12, "z53.gif", R.string.Desc_z53, "Dia5Ejer_3_36");
        wordsList.add(words);

        words = new Word("8bOE-awwvdc", R.string.z62, R.string.musculo_12, "z62.gif", R.string.Desc_z62, "Dia5Ejer_3_37");
        wordsList.add(words);

        words = new Word("BCW8kgr8D9c", R.string.z65, R.string.musculo_12, "z65.gif", R.string.Desc_z65, "Dia5Ejer_3_38");
        wordsList.add(words);

        words = new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_12, "z66.gif", R.string.Desc_z66, "Dia5Ejer_3_39");
        wordsList.add(words);

        words = new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_12, "z67.gif", R.string.Desc_z67, "Dia5Ejer_3_40");
        wordsList.add(words);

        words = new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_12, "z68.gif", R.string.Desc_z68, "Dia5Ejer_3_41");
        wordsList.add(words);

        words = new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_12, "z69.gif", R.string.Desc_z69, "Dia5Ejer_3_42");
        wordsList.add(words);

        words = new Word("loYlX3awwt0", R.string.z70, R.string.musculo_12, "z70.gif", R.string.Desc_z70, "Dia5Ejer_3_43");
        wordsList.add(words);

        words = new Word("oJr-W97tVWc", R.string.z71, R.string.musculo_12, "z71.gif", R.string.Desc_z71, "Dia5Ejer_3_44");
        wordsList.add(words);

        words = new Word("WG-n88Uwyls", R.string.z72, R.string.musculo_12, "z72.gif", R.string.Desc_z72, "Dia5Ejer_3_45");
        wordsList.add(words);

        words = new Word("RbeZLKiAk50", R.string.z74, R.string.musculo_12, "z74.gif", R.string.Desc_z74, "Dia5Ejer_3_46");
        wordsList.add(words);

        words = new Word("5P_54Ds7-D4", R.string.z76, R.string.musculo_12, "z76.gif", R.string.Desc_z76, "Dia5Ejer_3_47");
        wordsList.add(words);

        words = new Word("1uZfCPPS5Hk", R.string.z77, R.string.musculo_12, "z77.gif", R.string.Desc_z77, "Dia5Ejer_3_48");
        wordsList.add(words);

        words = new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_12, "z78.gif", R.string.Desc_z78, "Dia5Ejer_3_49");
        wordsList.add(words);

        words = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_12, "z79.gif", R.string.Desc_z79, "Dia5Ejer_3_50");
        wordsList.add(words);

        words = new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_12, "z82.gif", R.string.Desc_z82, "Dia5Ejer_3_51");
        wordsList.add(words);

        words = new Word("e84sxfF4Uv0", R.string.z84, R.string.musculo_12, "z84.gif", R.string.Desc_z84, "Dia5Ejer_3_52");
        wordsList.add(words);

        words = new Word("zVGzY3E61rs", R.string.z85, R.string.musculo_12, "z85.gif", R.string.Desc_z85, "Dia5Ejer_3_53");
        wordsList.add(words);

        words = new Word("C3TrNDt-qIY", R.string.z87, R.string.musculo_12, "z87.gif", R.string.Desc_z87, "Dia5Ejer_3_54");
        wordsList.add(words);

        words = new Word("1N6IO0p89mQ", R.string.z90, R.string.musculo_12, "z90.gif", R.string.Desc_z90, "Dia5Ejer_3_55");
        wordsList.add(words);

    }

    /**
     * Called only from the no-subscription branch of onCreateView, right after mBottomBanner is
     * assigned, so it needs no null check.
     */
    private void setUpBottomBanner(){
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // The request starts loading here; the listener is attached on the next statement, after
        // loadAd has already been called.
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener(){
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
        if(mBottomBanner != null) {
            // Pairs with the pause in onPause, so the banner's work restarts when the fragment
            // returns to the foreground.
            mBottomBanner.resume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if(mBottomBanner != null) {
            // Paused before the fragment leaves the foreground; onResume undoes this.
            mBottomBanner.pause();
        }
    }
    @Override
    public void onDestroyView() {
        if(mBottomBanner != null) {
            // Released before super.onDestroyView. Nulling the field makes onDestroy and the other
            // checks skip it, and a recreated view gets a fresh banner reference from
            // onCreateView.
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
        super.onDestroyView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed and cleared in onDestroyView together with its view hierarchy,
        // so it is normally null here.
        if(mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
