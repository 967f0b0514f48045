/*
 * Shows a one-column list of fixed exercise entries for one routine day and passes the tapped
 * entry to WordActivity. onCreateView inflates the layout, reads three subscription flags from the
 * "MyPrf" preferences to decide whether the bottom banner ad is loaded, then connects a
 * RecyclerAdapter4 to wordsList and fills that list. When the adapter calls itemClicked, the
 * entry's fields are written to the "spWords" preferences and WordActivity is started, so the data
 * reaches it through shared preferences rather than Intent extras. onResume, onPause and onDestroy
 * pass the lifecycle on to the banner.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia4.adapter.RecyclerAdapter4;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RecyclerAdapter4.ClickListener so the adapter can call itemClicked on this fragment
 * once setListener(this) has run in onCreateView.
 */
public class MiR1Frag4 extends Fragment implements RecyclerAdapter4.ClickListener{

    //preference name where all the key value datas are saved
    public static final String PREF_FILE = "MyPrf";
    /**
     * Opens PREF_FILE through the application context with mode 0, which is Context.MODE_PRIVATE;
     * getContext() is null while the fragment is detached, so this must only run while it is
     * attached.
     */
    private SharedPreferences getPreferenceObject() {

        return getContext().getApplicationContext()
                .getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Builds a new editor on every call, so each change needs its own commit to be saved.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {

        SharedPreferences pref = getContext().getApplicationContext()
                .getSharedPreferences(PREF_FILE, 0);

        return pref.edit();
    }

    /**
     * A key that was never stored reads as false, so a user with no purchase record counts as not
     * subscribed and sees the banner.
     */
    public boolean getSubscribeItemValueFromPref(String key) {

        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit writes synchronously before returning, so a later getSubscribeItemValueFromPref call
     * sees the new value.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {

        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    private Context mContext;

    /**
     * Replaced with a fresh editor on each click; it is not shared between clicks.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * The "spWords" file is the channel to WordActivity, which reads back the keys written in
     * itemClicked.
     */
    private SharedPreferences mSharedPreferences;
    RecyclerAdapter4 mRecyclerAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Backing data for the adapter; itemClicked uses the adapter position as an index into this
     * list, so its order must match what is displayed.
     */
    private List<Word> wordsList;

    /**
     * Passed to addTestDevice when the banner ad request is built.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Kept as a field so the lifecycle callbacks below can pause, resume and destroy the same
     * banner that onCreateView set up.
     */
    private AdView mBottomBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Banner loading: hidden for any active subscription
        if (mBottomBanner != null) {
            // If the fragment instance lives on but its view is rebuilt, the banner from the old
            // view is destroyed before the field is pointed at the new one.
            mBottomBanner.destroy();
        }
        mBottomBanner = v.findViewById(R.id.av_bottom_banner);
        // Any one flag is enough: with monthly false and biyearly true the banner becomes GONE and
        // no ad request is sent; only when all three are false is setUpBottomBanner called.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }



        // Uses the activity's private "spWords" file, which WordActivity reads back.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on every onCreateView, so calling prepareWordsList again after a view rebuild
        // does not duplicate entries.
        wordsList = new ArrayList<>();
        mRecyclerView = v.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter4(getContext(), wordsList);
        // Tells the RecyclerView that adapter content changes do not change its own size, letting
        // it skip relayout of itself.
        mRecyclerView.setHasFixedSize(true);
        // set adapter listener for the callback (itemClicked)
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //grid layout manager with one column
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // fills the list of exercises shown by the adapter
        prepareWordsList();
        return v;

    }

    // itemclick event for item selected and passing those datas to another activity
    @Override
    public void itemClicked(View view, int position) {

        // reading the values of the clicked item
        Word word = wordsList.get(position);
        // Copies every field WordActivity needs out of the clicked entry before anything is
        // written.
        int theWord = word.getWord();
        int pos = word.getPartOfSpeech();
        String img = word.getGif();
        int textito = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // editor of the shared preferences read by WordActivity
        mEditor = mSharedPreferences.edit();

        //storing the datas under keys that WordActivity uses to retrieve them
        mEditor.putInt("word", theWord);
        // Each key name here must match the key WordActivity reads; renaming one on only one side
        // leaves that value at its default there.
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", img);
        mEditor.putInt("texto", textito);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit returns only after the write, so the values are in place before WordActivity
        // starts and reads them.
        mEditor.commit();

        // Start an intent for WordActivity
        startActivity(new Intent(getContext(), WordActivity.class));

    }

    /**
     * Appends the entries in display order, so the first entry added is adapter position 0;
     * tapping the top row therefore sends the "Dia4Ejer_4_1" entry.
     */
    private void prepareWordsList() {

        // Every entry passes the same R.string.musculo_5 as its third argument, and the sixth
        // argument is a per-entry string label.
        Word word = new Word("TiiZjjRMwZY", R.string.bandas_1, R.string.musculo_5, "bandas_1.gif",
                R.string.bandas_1,"Dia4Ejer_4_1");
        wordsList.add(word);

        Word word1 = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.musculo_5, "bandas_5.gif",
                R.string.bandas_5,"Dia4Ejer_4_2");
        wordsList.add(word1);

        Word word2 = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.musculo_5, "bandas_6.gif",
                R.string.bandas_6,"Dia4Ejer_4_3");
        wordsList.add(word2);

        Word word3 = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.musculo_5, "bandas_9.gif",
                R.string.bandas_9,"Dia4Ejer_4_4");
        wordsList.add(word3);

        Word word4 = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.musculo_5, "bandas_10.gif",
                R.string.bandas_10,"Dia4Ejer_4_5");
        wordsList.add(word4);

        Word word5 = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.musculo_5, "bandas_15.gif",
                R.string.bandas_15,"Dia4Ejer_4_6");
        wordsList.add(word5);

        Word word6 = new Word("2guBbgmktng", R.string.bandas_18, R.string.musculo_5, "bandas_18.gif",
                R.string.bandas_18,"Dia4Ejer_4_7");
        wordsList.add(word6);

        Word word7 = new Word("AnsWDdjD-PY", R.string.bandas_23, R.string.musculo_5, "bandas_23.gif",
                R.string.bandas_23,"Dia4Ejer_4_8");
        wordsList.add(word7);

        Word word8 = new Word("fpp2drUntHc", R.string.bandas_24, R.string.musculo_5, "bandas_24.gif",
                R.string.bandas_24,"Dia4Ejer_4_9");
        wordsList.add(word8);

        Word word9 = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_5,"bandas_27.gif",
                R.string.bandas_27,"Dia4Ejer_4_10");
        wordsList.add(word9);

        Word word10 = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_5, "bandas_28.gif",
                R.string.bandas_28,"Dia4Ejer_4_12");
        wordsList.add(word10);

        Word word11 = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_5, "bandas_30.gif",
                R.string.bandas_30,"Dia4Ejer_4_13");
        wordsList.add(word11);

        Word word12 = new Word("3Vhr5OOcO94", R.string.bandas_32, R.string.musculo_5, "bandas_32.gif",
                R.string.bandas_32,"Dia4Ejer_4_14");
        wordsList.add(word12);

        // From here on the fifth argument is a separate Desc_ resource rather than the same
        // resource as the second argument.
        Word word13 = new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_5, "z04.gif",
                R.string.Desc_z04,"Dia4Ejer_4_15");
        wordsList.add(word13);


        Word word14 = new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_5, "z05.gif",
                R.string.Desc_z05,"Dia4Ejer_4_16");
        wordsList.add(word14);

        Word word15 = new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_5, "z06.gif",
                R.string.Desc_z06,"Dia4Ejer_4_17");
        wordsList.add(word15);



        Word word17 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_5, "z08.gif",
                R.string.Desc_z08,"Dia4Ejer_4_18");
        wordsList.add(word17);

        Word word18 = new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_5, "z09.gif",
                R.string.Desc_z09,"Dia4Ejer_4_19");
        wordsList.add(word18);

        Word word20 = new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_5, "z10.gif",
                R.string.Desc_z10,"Dia4Ejer_4_20");
        wordsList.add(word20);


        Word word21 = new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_5, "z12.gif",
                R.string.Desc_z12,"Dia4Ejer_4_21");
        wordsList.add(word21);



        Word word23 = new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_5, "z13.gif",
                R.string.Desc_z13,"Dia4Ejer_4_22");
        wordsList.add(word23);


        Word word24 = new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_5, "z14.gif",
                R.string.Desc_z14,"Dia4Ejer_4_23");
        wordsList.add(word24);

        Word word25 = new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_5, "z16.gif",
                R.string.Desc_z16,"Dia4Ejer_4_24");
        wordsList.add(word25);


        Word word26 = new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_5, "z20.gif",
                R.string.Desc_z20,"Dia4Ejer_4_25");
        wordsList.add(word26);


        Word word29 = new Word("Dimhm8K_8T0", R.string.z24, R.string.musculo_5, "z24.gif",
                R.string.Desc_z24,"Dia4Ejer_4_26");
        wordsList.add(word29);


        Word word31 = new Word("5aByLdI89G0", R.string.z25, R.string.musculo_5, "z25.gif",
                R.string.Desc_z25,"Dia4Ejer_4_27");
        wordsList.add(word31);

        Word word32 = new Word("G0eYxz1su6s", R.string.z26, R.string.musculo_5, "z26.gif",
                R.string.Desc_z26,"Dia4Ejer_4_28");
        wordsList.add(word32);


        Word word33 = new Word("kR7dpUDUtXc", R.string.z27, R.string.musculo_5, "z27.gif",
                R.string.Desc_z27,"Dia4Ejer_4_29");
        wordsList.add(word33);

        Word word34 = new Word("YQVcMTwQ0Jw", R.string.z29, R.string.musculo_5, "z29.gif",
                R.string.Desc_z29,"Dia4Ejer_4_30");
        wordsList.add(word34);

        Word word35 = new Word("uFcrpTqOOzQ", R.string.z30, R.string.musculo_5, "z30.gif",
                R.string.Desc_z30,"Dia4Ejer_4_31");
        wordsList.add(word35);


        Word word36 = new Word("DXePV3AtvkU", R.string.z31, R.string.musculo_5, "z31.gif",
                R.string.Desc_z31,"Dia4Ejer_4_32");
        wordsList.add(word36);


        Word word38 = new Word("BOc-AiqYbpA", R.string.z35, R.string.musculo_5, "z35.gif",
                R.string.Desc_z35,"Dia4Ejer_4_33");
        wordsList.add(word38);

        Word word39 = new Word("eeswH9_hBGk", R.string.z36, R.string.musculo_5, "z36.gif",
                R.string.Desc_z36,"Dia4Ejer_4_34");
        wordsList.add(word39);

        Word word40 = new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_5, "z39.gif",
                R.string.Desc_z39,"Dia4Ejer_4_35");
        wordsList.add(word40);


        Word word42 = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_5, "z45.gif",
                R.string.Desc_z45,"Dia4Ejer_4_36");
        wordsList.add(word42);

        Word word43 = new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_5, "z46.gif",
                R.string.Desc_z46,"Dia4Ejer_4_37");
        wordsList.add(word43);

        Word word45 = new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_5, "z47.gif",
                R.string.Desc_z47,"Dia4Ejer_4_38");
        wordsList.add(word45);

        Word word48 = new Word("OSR8Vqetjc8", R.string.z58, R.string.musculo_5, "z58.gif",
                R.string.Desc_z58,"Dia4Ejer_4_39");
        wordsList.add(word48);


        Word word55 = new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_5, "z66.gif",
                R.string.Desc_z66,"Dia4Ejer_4_40");
        wordsList.add(word55);

        Word word56 = new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_5, "z67.gif",
                R.string.Desc_z67,"Dia4Ejer_4_41");
        wordsList.add(word56);

        Word word57 = new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_5, "z68.gif",
                R.string.Desc_z68,"Dia4Ejer_4_42");
        wordsList.add(word57);

        Word word58 = new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_5, "z69.gif",
                R.string.Desc_z69,"Dia4Ejer_4_43");
        wordsList.add(word58);


        Word word64 = new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_5, "z78.gif",
                R.string.Desc_z78,"Dia4Ejer_4_44");
        wordsList.add(word64);


        Word word67 = new Word("RGWa4Ae7KJc", R.string.z81, R.string.musculo_5, "z81.gif",
                R.string.Desc_z81,"Dia4Ejer_4_45");
        wordsList.add(word67);

        Word word68 = new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_5, "z82.gif",
                R.string.Desc_z82,"Dia4Ejer_4_46");
        wordsList.add(word68);


    }

    // loads the bottom banner ad
    private void setUpBottomBanner() {
        // The builder marks DEVICE_ID as a test device before the request is built.
        AdRequest mAdRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // The request is sent before the listener is attached, and both listener callbacks are
        // empty, so load results do not change the layout.
        mBottomBanner.loadAd(mAdRequest);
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
        // The null check guards against the banner field not having been set; a banner hidden
        // because of a subscription is still paused and resumed, though it never received an ad
        // request.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Releases the banner's resources when the fragment is destroyed; it is not used after
            // this call.
            mBottomBanner.destroy();
        }
    }
}
