/*
 * Shows a one-column list of 47 fixed exercise entries, hides or loads a bottom ad banner
 * depending on stored subscription flags, and opens WordActivity when an entry is tapped.
 * onCreateView reads three boolean flags from the "MyPrf" preferences to choose between hiding the
 * banner and requesting an ad, then connects a RecyclerAdapter7 to wordsList and fills that list.
 * The fragment registers itself as the adapter's click listener, so itemClicked receives the
 * tapped position, copies that entry's six fields into the "spWords" preferences under fixed keys
 * and starts WordActivity without extras. The banner is resumed, paused and destroyed together
 * with the fragment, and a banner from an earlier view is destroyed when onCreateView replaces it.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia2.adapter.RecyclerAdapter7;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag7 extends Fragment implements RecyclerAdapter7.ClickListener{

    private RecyclerView mRecyclerView;
    RecyclerAdapter7 mRecyclerAdapter;


    private Context mContext;
    private SharedPreferences mSharedPreferences;
    /**
     * Assigned only in itemClicked, where a new editor is taken from mSharedPreferences for each
     * click.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * itemClicked reads entries by the position the adapter reports, so this list's order has to
     * match the order the adapter shows.
     */
    private List<Word> wordsList;


    /**
     * Reassigned on each onCreateView, and the previous AdView is destroyed before the new one
     * takes its place.
     */
    private AdView mBottomBanner;

    /**
     * Holds the subscription flags read by getSubscribeItemValueFromPref; mode 0 passed with it
     * equals Context.MODE_PRIVATE.
     */
    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    // Get Preference Instance
    private SharedPreferences getPreferenceObject() {
        // Must run while the fragment is attached, because getContext() returns null otherwise.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    // Get Preference Editor Instance
    private SharedPreferences.Editor getPreferenceEditObject() {

        // Opens the same file as getPreferenceObject and returns a new editor on each call.
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    public boolean getSubscribeItemValueFromPref(String key) {

        // The default false means a key that was never saved counts as not subscribed.
        return getPreferenceObject().getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean value) {

        // commit() writes synchronously and returns only once the value is stored, unlike apply().
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);



        // onCreateView can run more than once for one fragment instance, so the banner of an
        // earlier view is destroyed before the field points at the new one.
        if(mBottomBanner != null)
            mBottomBanner.destroy();
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // Check the stored subscription plans
        boolean flagged =  getSubscribeItemValueFromPref(SubsActivity.monthlyId);
        // The three plan ids come from SubsActivity; any one of them being true is enough to hide
        // ads.
        boolean flagged2 =  getSubscribeItemValueFromPref(SubsActivity.biyearlyId);
        boolean flagged3 =  getSubscribeItemValueFromPref(SubsActivity.yearlyId);

        if(flagged || flagged2 || flagged3){  // If any plan is subscribed, then remove ads

            // GONE also removes the banner's space from the layout, and no ad request is sent on
            // this branch.
            mBottomBanner.setVisibility(View.GONE);

        } else {  // if no subscription plan, then show ads


            setUpBottomBanner();
        }


        // A separate private file, "spWords", carries the selected entry from itemClicked to
        // WordActivity.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on every view creation keeps entries from being added twice when the view is
        // rebuilt.
        wordsList = new ArrayList<>();

        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        // Tells RecyclerView that its own size does not change with the adapter's contents, so
        // item changes need not relayout the whole view.
        mRecyclerView.setHasFixedSize(true);

        // Without this registration, taps in the adapter never reach itemClicked.
        mRecyclerAdapter.setListener(MiR1Frag7.this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, laid out the same as a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Fills wordsList, the same object passed to the RecyclerAdapter7 constructor above.
        prepareWordsList();



        return view;
    }


    @Override
    public void itemClicked(View view, int position) {

        // position is an index into wordsList; a value outside 0 to 46 throws
        // IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        // The three int getters are stored with putInt and the three String getters with
        // putString, matching the types Word returns.
        int myword = word.getWord();
        int mpos = word.getPartOfSpeech();
        String mgif = word.getGif();
        int mtexto2 = word.getTexto();
        String mEditText = word.getEditText();
        String mvideo = word.getVideo();

        // All six values go into one editor and one commit, so they are stored together.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", myword);
        mEditor.putInt("pos", mpos);
        mEditor.putString("gif", mgif);
        mEditor.putInt("texto", mtexto2);
        mEditor.putString("editText", mEditText);
        mEditor.putString("video", mvideo);
        // Because commit() returns only after the write finishes, the six values are already
        // stored when WordActivity is started below.
        mEditor.commit();

        // The intent carries no extras; the selection reaches the next screen only through
        // "spWords".
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }



    /**
     * Each entry gets six arguments; every one shares R.string.musculo_13, and the last string
     * runs from "Dia2Ejer_7_1" to "Dia2Ejer_7_47" in list order, matching the position passed to
     * itemClicked plus one.
     */
    private void prepareWordsList() {

        // In the first 22 entries the second and fifth arguments are the same string resource.
        Word word = new Word("oExrgxOwdTo",R.string.bandas_2, R.string.musculo_13, "bandas_2.gif",R.string.bandas_2, "Dia2Ejer_7_1");
        wordsList.add(word);
        Word word1 = new Word("z66VL-rkBYw",R.string.bandas_3, R.string.musculo_13, "bandas_3.gif",R.string.bandas_3, "Dia2Ejer_7_2");
        wordsList.add(word1);
        Word word2 = new Word("4iGUDhussBU",R.string.bandas_4, R.string.musculo_13, "bandas_4.gif",R.string.bandas_4, "Dia2Ejer_7_3");
        wordsList.add(word2);

        Word word3 = new Word("FkdYt_lhYuI",R.string.bandas_7, R.string.musculo_13, "bandas_7.gif",R.string.bandas_7, "Dia2Ejer_7_4");
        wordsList.add(word3);
        Word word4 = new Word("_pJVw7wad0o",R.string.bandas_8, R.string.musculo_13, "bandas_8.gif",R.string.bandas_8, "Dia2Ejer_7_5");
        wordsList.add(word4);
        Word word5 = new Word("3pCN2PYWf1A",R.string.bandas_11, R.string.musculo_13, "bandas_11.gif",R.string.bandas_11, "Dia2Ejer_7_6");
        wordsList.add(word5);

        Word word6 = new Word("DkWBEYRN5Qg",R.string.bandas_12, R.string.musculo_13, "bandas_12.gif",R.string.bandas_12, "Dia2Ejer_7_7");
        wordsList.add(word6);
        Word word7 = new Word("KkBXAHKuJw4",R.string.bandas_13, R.string.musculo_13, "bandas_13.gif",R.string.bandas_13, "Dia2Ejer_7_8");
        wordsList.add(word7);
        Word word8 = new Word("XNRm_ZTxCRw",R.string.bandas_14, R.string.musculo_13, "bandas_14.gif",R.string.bandas_14, "Dia2Ejer_7_9");
        wordsList.add(word8);

        Word word9 = new Word("YffCgUC4PmA",R.string.bandas_16, R.string.musculo_13, "bandas_16.gif",R.string.bandas_16, "Dia2Ejer_7_10");
        wordsList.add(word9);
        Word word10 = new Word("_q5NJU4oHBg",R.string.bandas_17, R.string.musculo_13, "bandas_17.gif",R.string.bandas_17, "Dia2Ejer_7_11");
        wordsList.add(word10);
        Word word11 = new Word("0bPqzcyXVSA",R.string.bandas_19, R.string.musculo_13, "bandas_19.gif",R.string.bandas_19, "Dia2Ejer_7_12");
        wordsList.add(word11);

        Word word12 = new Word("y3KweSjviAM",R.string.bandas_20, R.string.musculo_13, "bandas_20.gif",R.string.bandas_20, "Dia2Ejer_7_13");
        wordsList.add(word12);
        Word word13 = new Word("59n3lbvW070",R.string.bandas_21, R.string.musculo_13, "bandas_21.gif",R.string.bandas_21, "Dia2Ejer_7_14");
        wordsList.add(word13);
        Word word14 = new Word("N0fvucSDCZw",R.string.bandas_22, R.string.musculo_13, "bandas_22.gif",R.string.bandas_22, "Dia2Ejer_7_15");
        wordsList.add(word14);

        Word word15 = new Word("VqF2AGjUrUM",R.string.bandas_25, R.string.musculo_13, "bandas_25.gif",R.string.bandas_25, "Dia2Ejer_7_16");
        wordsList.add(word15);
        Word word16 = new Word("nrLfYc5TPR0",R.string.bandas_26, R.string.musculo_13, "bandas_26.gif",R.string.bandas_26, "Dia2Ejer_7_17");
        wordsList.add(word16);
        Word word17 = new Word("FpveTxWbGhE",R.string.bandas_27, R.string.musculo_13, "bandas_27.gif",R.string.bandas_27, "Dia2Ejer_7_18");
        wordsList.add(word17);

        Word word18 = new Word("5WaCh0dWaog",R.string.bandas_28, R.string.musculo_13, "bandas_28.gif",R.string.bandas_28, "Dia2Ejer_7_19");
        wordsList.add(word18);
        Word word19 = new Word("DALc8AffrcU",R.string.bandas_29, R.string.musculo_13, "bandas_29.gif",R.string.bandas_29, "Dia2Ejer_7_20");
        wordsList.add(word19);
        Word word20 = new Word("-xMzohMglhE",R.string.bandas_30, R.string.musculo_13, "bandas_30.gif",R.string.bandas_30, "Dia2Ejer_7_21");
        wordsList.add(word20);
        Word word21 = new Word("y9CvNbTJ2pU",R.string.bandas_31, R.string.musculo_13, "bandas_31.gif",R.string.bandas_31, "Dia2Ejer_7_22");
        wordsList.add(word21);
        // From this entry on, the fifth argument is a separate Desc_ resource instead of repeating
        // the second.
        Word word22 = new Word("sNKyT22Drak",R.string.z02, R.string.musculo_13, "z02.gif",R.string.Desc_z02, "Dia2Ejer_7_23");
        wordsList.add(word22);
        Word word23 = new Word("x08sjIS7Q-Y",R.string.z03, R.string.musculo_13, "z03.gif",R.string.Desc_z03, "Dia2Ejer_7_24");
        wordsList.add(word23);
        Word word24 = new Word("OzBfHyk3uvc",R.string.z08, R.string.musculo_13, "z08.gif",R.string.Desc_z08, "Dia2Ejer_7_25");
        wordsList.add(word24);
        Word word25 = new Word("FgA3zq0ygXE",R.string.z11, R.string.musculo_13, "z11.gif",R.string.Desc_z11, "Dia2Ejer_7_26");
        wordsList.add(word25);
        Word word26 = new Word("SzlE8B9SV6U",R.string.z15, R.string.musculo_13, "z15.gif",R.string.Desc_z15, "Dia2Ejer_7_27");
        wordsList.add(word26);
        Word word27 = new Word("2lynchmmi9k",R.string.z18, R.string.musculo_13, "z18.gif",R.string.Desc_z18, "Dia2Ejer_7_28");
        wordsList.add(word27);
        Word word29 = new Word("8DfxDglAL5Y",R.string.z22, R.string.musculo_13, "z22.gif",R.string.Desc_z22, "Dia2Ejer_7_29");
        wordsList.add(word29);
        Word word30 = new Word("hovRGLJPQtU",R.string.z23, R.string.musculo_13, "z23.gif",R.string.Desc_z23, "Dia2Ejer_7_30");
        wordsList.add(word30);
        Word word31 = new Word("RpBphrBnkzM",R.string.z28, R.string.musculo_13, "z28.gif",R.string.Desc_z28, "Dia2Ejer_7_31");
        wordsList.add(word31);
        Word word32 = new Word("3HQdnyGzHEU",R.string.z34, R.string.musculo_13, "z34.gif",R.string.Desc_z34, "Dia2Ejer_7_32");
        wordsList.add(word32);
        Word word33 = new Word("rOmAC7jScvU",R.string.z37, R.string.musculo_13, "z37.gif",R.string.Desc_z37, "Dia2Ejer_7_33");
        wordsList.add(word33);
        Word word34 = new Word("Mg-fZKe2OuA",R.string.z40, R.string.musculo_13, "z40.gif",R.string.Desc_z40, "Dia2Ejer_7_34");
        wordsList.add(word34);
        Word word35 = new Word("P7nsub4t6AE",R.string.z49, R.string.musculo_13, "z49.gif",R.string.Desc_z49, "Dia2Ejer_7_35");
        wordsList.add(word35);
        Word word36 = new Word("ZCYXlIwMCVw",R.string.z50, R.string.musculo_13, "z50.gif",R.string.Desc_z50, "Dia2Ejer_7_36");
        wordsList.add(word36);
        Word word37 = new Word("8ZT4m47m0bU",R.string.z54, R.string.musculo_13, "z54.gif",R.string.Desc_z54, "Dia2Ejer_7_37");
        wordsList.add(word37);
        Word word38 = new Word("yadSyxuu0DA",R.string.z55, R.string.musculo_13, "z55.gif",R.string.Desc_z55, "Dia2Ejer_7_38");
        wordsList.add(word38);
        Word word39 = new Word("PefclAK8zFk",R.string.z56, R.string.musculo_13, "z56.gif",R.string.Desc_z56, "Dia2Ejer_7_39");
        wordsList.add(word39);
        Word word40 = new Word("diViHOkOZyg",R.string.z59, R.string.musculo_13, "z59.gif",R.string.Desc_z59, "Dia2Ejer_7_40");
        wordsList.add(word40);
        Word word41 = new Word("sFNgGBd9M7w",R.string.z75, R.string.musculo_13, "z75.gif",R.string.Desc_z75, "Dia2Ejer_7_41");
        wordsList.add(word41);
        Word word42 = new Word("ua4CCDebjy0",R.string.z80, R.string.musculo_13, "z80.gif",R.string.Desc_z80, "Dia2Ejer_7_42");
        wordsList.add(word42);
        Word word43 = new Word("rOk4p4_Rjdc",R.string.z88, R.string.musculo_13, "z88.gif",R.string.Desc_z88, "Dia2Ejer_7_43");
        wordsList.add(word43);
        Word word44 = new Word("io7QFa_4zgk",R.string.z89, R.string.musculo_13, "z89.gif",R.string.Desc_z89, "Dia2Ejer_7_44");
        wordsList.add(word44);
        Word word45 = new Word("z53Hkzkpvic",R.string.z91, R.string.musculo_13, "z91.gif",R.string.Desc_z91, "Dia2Ejer_7_45");
        wordsList.add(word45);
        Word word46 = new Word("zZxMxLtjVgI",R.string.z101, R.string.musculo_13, "z101.gif",R.string.Desc_z101, "Dia2Ejer_7_46");
        wordsList.add(word46);
        Word word47 = new Word("Yas0kF33MVE",R.string.z105, R.string.musculo_13, "z105.gif",R.string.Desc_z105, "Dia2Ejer_7_47");
        wordsList.add(word47);
    }

    /**
     * Called only from onCreateView, and only when none of the three subscription flags is set.
     */
    private void setUpBottomBanner(){
        // create ad request
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();

        // Load ad from ad request
        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so a loaded or closed ad changes nothing in this fragment.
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

        // Keeps the banner's ad activity in step with the fragment's visibility; the null check
        // covers a fragment without an assigned banner.
        if(mBottomBanner != null)
            mBottomBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing the AdView while the fragment is not in the foreground stops its extra
        // processing until onResume calls resume().
        if(mBottomBanner != null)
            mBottomBanner.pause();
    }

    @Override
    public void onDestroy() {
        // The current AdView is destroyed here in onDestroy, and an earlier one when onCreateView
        // replaces it. This happens whether or not an ad was loaded.
        super.onDestroy();

        if(mBottomBanner != null)
            mBottomBanner.destroy();
    }



}
