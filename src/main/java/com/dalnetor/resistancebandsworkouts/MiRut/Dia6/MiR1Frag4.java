/*
 * Shows one fixed list of exercise entries in a single-column RecyclerView and opens WordActivity
 * for whichever entry is tapped. onCreateView inflates the layout, decides from stored
 * subscription flags whether to hide the bottom ad banner or load it, wires the adapter to this
 * fragment as its click listener, and fills the entry list. On a tap, itemClicked copies the
 * chosen entry's fields into the "spWords" preferences file before starting WordActivity, so that
 * activity gets no extras from the Intent. The resume, pause and destroy callbacks pass the
 * fragment lifecycle on to the banner.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia6.adapter.RecyclerAdapter4;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag4 extends Fragment implements RecyclerAdapter4.ClickListener {

    /**
     * Name of the preferences file that holds the subscription flags, opened with mode 0, which is
     * Context.MODE_PRIVATE.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Passed to AdRequest.Builder.addTestDevice on every banner request that setUpBottomBanner
     * builds.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    private RecyclerView mRecyclerView;
    /**
     * Created once per onCreateView around the same wordsList instance that itemClicked indexes,
     * so adapter positions and list indexes match.
     */
    RecyclerAdapter4 mRecyclerAdapter;
    /**
     * Opened on the "spWords" file in onCreateView, so itemClicked depends on onCreateView having
     * run first.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private List<Word> wordsList;
    private Context mContext;

    /**
     * Assigned only in onCreateView, which is why each lifecycle callback checks it for null
     * before use.
     */
    private AdView mBottomBanner;

    /**
     * Goes through the application context so the preferences do not hold a reference to the
     * fragment's activity; getContext() must be non-null, which means the fragment must be
     * attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Opens the same "MyPrf" file as getPreferenceObject and returns a fresh editor on each call.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A key that has never been written reads as false, so a device with no stored flags counts as
     * not subscribed and gets the banner.
     */
    public boolean getSubscribeItemValueFromPref(String itemName) {
        return getPreferenceObject().getBoolean(itemName, false);
    }

    /**
     * commit writes synchronously on the calling thread and returns after the write, unlike apply.
     */
    public void saveSubscribeItemValueToPref(String itemName, boolean value) {
        getPreferenceEditObject().putBoolean(itemName, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated with attachToRoot false, because the fragment manager adds the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // If the view is recreated while the fragment instance lives on, the banner from the
        // previous view is destroyed before the field is overwritten, so it does not keep running
        // unseen.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner =  view.findViewById(R.id.av_bottom_banner);

        // Hide ads if user is subscribed
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // A true value under any one of the three subscription keys is enough to hide the
            // banner, and in that case no ad request is made.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }

        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on each view creation keeps a recreated view from holding the entries twice,
        // since prepareWordsList appends to whatever list it finds.
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter4(getContext(), wordsList);
        // The list is filled once and never changes size afterwards, which fits setHasFixedSize.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid behave like a vertical single-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Filled after the adapter is attached but still inside onCreateView, before the view is
        // returned for its first layout.
        prepareWordsList();

        return view;

    }

    @Override
    public void itemClicked(View view, int position) {

        // position comes from the adapter and indexes the same list it displays; a position
        // outside the list would throw IndexOutOfBoundsException here.
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // Each tap overwrites the same six keys, so the file only ever holds the most recently
        // tapped entry.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit finishes the write before startActivity runs, so the values are already stored
        // when WordActivity is launched.
        mEditor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Appends entries in display order, and that order is the position index itemClicked receives.
     * For example, a tap on the first row reads the bandas1 entry. Every entry shares
     * R.string.musculo_5 and carries a distinct trailing key string; the second group passes
     * separate Desc_ resources where the first group repeats its name resource.
     */
    private void prepareWordsList() {

        Word bandas1 = new Word("TiiZjjRMwZY",R.string.bandas_1,R.string.musculo_5,"bandas_1.gif",R.string.bandas_1,"Dia6Ejer_4_1");
        wordsList.add(bandas1);
        Word bandas5 = new Word("XoLFY0IB-rw",R.string.bandas_5,R.string.musculo_5,"bandas_5.gif",R.string.bandas_5,"Dia6Ejer_4_2");
        wordsList.add(bandas5);
        Word bandas6 = new Word("GMqYpT01Eyw",R.string.bandas_6,R.string.musculo_5,"bandas_6.gif",R.string.bandas_6,"Dia6Ejer_4_3");
        wordsList.add(bandas6);
        Word bandas9 = new Word("J3jsYXp5lA0",R.string.bandas_9,R.string.musculo_5,"bandas_9.gif",R.string.bandas_9,"Dia6Ejer_4_4");
        wordsList.add(bandas9);
        Word bandas10 = new Word("CEOO5OtulSU",R.string.bandas_10,R.string.musculo_5,"bandas_10.gif",R.string.bandas_10,"Dia6Ejer_4_5");
        wordsList.add(bandas10);
        Word bandas15 = new Word("29NuIZtT1N4",R.string.bandas_15,R.string.musculo_5,"bandas_15.gif",R.string.bandas_15,"Dia6Ejer_4_6");
        wordsList.add(bandas15);
        Word bandas18 = new Word("2guBbgmktng",R.string.bandas_18,R.string.musculo_5,"bandas_18.gif",R.string.bandas_18,"Dia6Ejer_4_7");
        wordsList.add(bandas18);
        Word bandas23 = new Word("AnsWDdjD-PY",R.string.bandas_23,R.string.musculo_5,"bandas_23.gif",R.string.bandas_23,"Dia6Ejer_4_8");
        wordsList.add(bandas23);
        Word bandas24 = new Word("fpp2drUntHc",R.string.bandas_24,R.string.musculo_5,"bandas_24.gif",R.string.bandas_24,"Dia6Ejer_4_9");
        wordsList.add(bandas24);
        Word bandas27 = new Word("FpveTxWbGhE",R.string.bandas_27,R.string.musculo_5,"bandas_27.gif",R.string.bandas_27,"Dia6Ejer_4_10");
        wordsList.add(bandas27);
        Word bandas28 = new Word("5WaCh0dWaog",R.string.bandas_28,R.string.musculo_5,"bandas_28.gif",R.string.bandas_28,"Dia6Ejer_4_12");
        wordsList.add(bandas28);
        Word bandas30 = new Word("-xMzohMglhE",R.string.bandas_30,R.string.musculo_5,"bandas_30.gif",R.string.bandas_30,"Dia6Ejer_4_13");
        wordsList.add(bandas30);
        Word bandas32 = new Word("3Vhr5OOcO94",R.string.bandas_32,R.string.musculo_5,"bandas_32.gif",R.string.bandas_32,"Dia6Ejer_4_14");
        wordsList.add(bandas32);

        // From here the entries switch to the z-prefixed resources and gif files, still appended
        // to the same list.
        Word z04 = new Word("Y7G1Vp_f314",R.string.z04,R.string.musculo_5,"z04.gif",R.string.Desc_z04,"Dia6Ejer_4_15");
        wordsList.add(z04);
        Word z05 = new Word("nRtDrd__ibI",R.string.z05,R.string.musculo_5,"z05.gif",R.string.Desc_z05,"Dia6Ejer_4_16");
        wordsList.add(z05);
        Word z06 = new Word("setxD5B4_Sk",R.string.z06,R.string.musculo_5,"z06.gif",R.string.Desc_z06,"Dia6Ejer_4_17");
        wordsList.add(z06);
        Word z08 = new Word("OzBfHyk3uvc",R.string.z08,R.string.musculo_5,"z08.gif",R.string.Desc_z08,"Dia6Ejer_4_18");
        wordsList.add(z08);
        Word z09 = new Word("L-LGD9r77wg",R.string.z09,R.string.musculo_5,"z09.gif",R.string.Desc_z09,"Dia6Ejer_4_19");
        wordsList.add(z09);
        Word z10 = new Word("dCf5YExPDwE",R.string.z10,R.string.musculo_5,"z10.gif",R.string.Desc_z10,"Dia6Ejer_4_20");
        wordsList.add(z10);
        Word z12 = new Word("voRLqCVuFsA",R.string.z12,R.string.musculo_5,"z12.gif",R.string.Desc_z12,"Dia6Ejer_4_21");
        wordsList.add(z12);
        Word z13 = new Word("GdptS7IsEnQ",R.string.z13,R.string.musculo_5,"z13.gif",R.string.Desc_z13,"Dia6Ejer_4_22");
        wordsList.add(z13);
        Word z14 = new Word("mb20Un3wPSY",R.string.z14,R.string.musculo_5,"z14.gif",R.string.Desc_z14,"Dia6Ejer_4_23");
        wordsList.add(z14);
        Word z16 = new Word("Nevs3w-r_bs",R.string.z16,R.string.musculo_5,"z16.gif",R.string.Desc_z16,"Dia6Ejer_4_24");
        wordsList.add(z16);
        Word z20 = new Word("cGd6TOb4q1I",R.string.z20,R.string.musculo_5,"z20.gif",R.string.Desc_z20,"Dia6Ejer_4_25");
        wordsList.add(z20);
        Word z24 = new Word("Dimhm8K_8T0",R.string.z24,R.string.musculo_5,"z24.gif",R.string.Desc_z24,"Dia6Ejer_4_26");
        wordsList.add(z24);
        Word z25 = new Word("5aByLdI89G0",R.string.z25,R.string.musculo_5,"z25.gif",R.string.Desc_z25,"Dia6Ejer_4_27");
        wordsList.add(z25);
        Word z26 = new Word("G0eYxz1su6s",R.string.z26,R.string.musculo_5,"z26.gif",R.string.Desc_z26,"Dia6Ejer_4_28");
        wordsList.add(z26);
        Word z27 = new Word("kR7dpUDUtXc",R.string.z27,R.string.musculo_5,"z27.gif",R.string.Desc_z27,"Dia6Ejer_4_29");
        wordsList.add(z27);
        Word z29 = new Word("YQVcMTwQ0Jw",R.string.z29,R.string.musculo_5,"z29.gif",R.string.Desc_z29,"Dia6Ejer_4_30");
        wordsList.add(z29);
        Word z30 = new Word("uFcrpTqOOzQ",R.string.z30,R.string.musculo_5,"z30.gif",R.string.Desc_z30,"Dia6Ejer_4_31");
        wordsList.add(z30);
        Word z31 = new Word("DXePV3AtvkU",R.string.z31,R.string.musculo_5,"z31.gif",R.string.Desc_z31,"Dia6Ejer_4_32");
        wordsList.add(z31);
        Word z35 = new Word("BOc-AiqYbpA",R.string.z35,R.string.musculo_5,"z35.gif",R.string.Desc_z35,"Dia6Ejer_4_33");
        wordsList.add(z35);
        Word z36 = new Word("eeswH9_hBGk",R.string.z36,R.string.musculo_5,"z36.gif",R.string.Desc_z36,"Dia6Ejer_4_34");
        wordsList.add(z36);
        Word z39 = new Word("GzjEFH4ioqY",R.string.z39,R.string.musculo_5,"z39.gif",R.string.Desc_z39,"Dia6Ejer_4_35");
        wordsList.add(z39);
        Word z45 = new Word("Gd_n6VHpwJQ",R.string.z45,R.string.musculo_5,"z45.gif",R.string.Desc_z45,"Dia6Ejer_4_36");
        wordsList.add(z45);
        Word z46 = new Word("udBYUk9Hyro",R.string.z46,R.string.musculo_5,"z46.gif",R.string.Desc_z46,"Dia6Ejer_4_37");
        wordsList.add(z46);
        Word z47 = new Word("D7rwphgy1kY",R.string.z47,R.string.musculo_5,"z47.gif",R.string.Desc_z47,"Dia6Ejer_4_38");
        wordsList.add(z47);
        Word z58 = new Word("OSR8Vqetjc8",R.string.z58,R.string.musculo_5,"z58.gif",R.string.Desc_z58,"Dia6Ejer_4_39");
        wordsList.add(z58);
        Word z66 = new Word("DAgKBDxyKpc",R.string.z66,R.string.musculo_5,"z66.gif",R.string.Desc_z66,"Dia6Ejer_4_40");
        wordsList.add(z66);
        Word z67 = new Word("mW9Pqq1JOgg",R.string.z67,R.string.musculo_5,"z67.gif",R.string.Desc_z67,"Dia6Ejer_4_41");
        wordsList.add(z67);
        Word z68 = new Word("ZOJA0dN1yUw",R.string.z68,R.string.musculo_5,"z68.gif",R.string.Desc_z68,"Dia6Ejer_4_42");
        wordsList.add(z68);
        Word z69 = new Word("KgbXYG50FC0",R.string.z69,R.string.musculo_5,"z69.gif",R.string.Desc_z69,"Dia6Ejer_4_43");
        wordsList.add(z69);
        Word z78 = new Word("P4JLDGwpY1w",R.string.z78,R.string.musculo_5,"z78.gif",R.string.Desc_z78,"Dia6Ejer_4_44");
        wordsList.add(z78);
        Word z81 = new Word("RGWa4Ae7KJc",R.string.z81,R.string.musculo_5,"z81.gif",R.string.Desc_z81,"Dia6Ejer_4_45");
        wordsList.add(z81);
        Word z82 = new Word("4uAg63GuC1I",R.string.z82,R.string.musculo_5,"z82.gif",R.string.Desc_z82,"Dia6Ejer_4_46");
        wordsList.add(z82);
    }

    /**
     * Builds a single request, starts loading it into the banner, and attaches a listener whose
     * callbacks do nothing. It is only called when none of the subscription flags are set.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // The listener is attached after loadAd has been called.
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
        // A banner hidden for subscribers was never given a request, but it is still resumed and
        // paused here because the field is non-null.
        super.onResume();
        if (mBottomBanner != null)
            mBottomBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null)
            mBottomBanner.pause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources when the fragment itself is destroyed; banners replaced
        // on view recreation are already released in onCreateView.
        super.onDestroy();

        // Destroy the AdView
        if (mBottomBanner != null)
            mBottomBanner.destroy();

    }
}
