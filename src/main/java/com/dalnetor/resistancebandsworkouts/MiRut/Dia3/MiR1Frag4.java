/*
 * Shows a one-column scrolling list of 45 fixed exercise entries and opens WordActivity for the
 * entry the user taps. onCreateView first decides on the bottom ad banner. If any of three
 * subscription flags stored in the MyPrf preferences is true, the banner is hidden; otherwise an
 * AdMob request is loaded. It then builds the list, registers this fragment as the adapter's click
 * listener and fills the entries through prepareWordsList. itemClicked copies the tapped entry's
 * fields into the spWords preferences before starting the activity, and the lifecycle overrides
 * forward resume, pause and destroy to the banner.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia3.adapter.RecyclerAdapter4;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own adapter's click listener, so taps on rows arrive in itemClicked along with the
 * adapter position.
 */
public class MiR1Frag4 extends Fragment implements RecyclerAdapter4.ClickListener{


    /**
     * Backing data for the adapter: the index order here is the on-screen order, and itemClicked
     * looks entries up by that same index.
     */
    private List<Word>wordsList;

    private RecyclerView mRecyclerView;
    RecyclerAdapter4 mRecyclerAdapter;
    private Context mContext;

    private SharedPreferences mSharedPreferences;
    /**
     * Kept as a field but recreated on every click, so no pending edits carry over from one tap to
     * the next.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * Banner view taken from the layout; it is set to null in onDestroyView so that later
     * lifecycle callbacks skip it.
     */
    private AdView mBottomBanner;


    /**
     * Passed to addTestDevice on every ad request, so the device with this id is served test ads.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * File holding the subscription flags, separate from the spWords file used for clicks.
     */
    public static final String PREF_FILE = "MyPrf";

    // get the preference object
    private SharedPreferences getPreferenceObject() {
        // Uses the application context, so this is the same file any other component opens by this
        // name. getContext() must be non-null, meaning the fragment has to be attached. Mode 0 is
        // MODE_PRIVATE.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    // get the preference editor object
    private SharedPreferences.Editor getPreferenceEditObject() {
        // Opens a fresh editor on each call; edits persist only once the caller commits or applies
        // them.
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    // check if subscribe item is purchased or not
    public boolean getSubscribeItemValueFromPref(String itemID) {
        SharedPreferences pfs = getPreferenceObject();
        // A missing key reads as false, so a flag that was never saved counts as not purchased.
        return pfs.getBoolean(itemID, false);
    }

    // save subscribe item value to pref
    public void saveSubscribeItemValueToPref(String itemID, boolean isPurchased) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        // commit() writes synchronously before returning; its boolean success result is not
        // checked.
        editor.putBoolean(itemID, isPurchased).commit();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View contenido = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        mBottomBanner = contenido.findViewById(R.id.av_bottom_banner);
        // any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {

            // GONE also frees the banner's layout space. No ad is requested in this branch, yet
            // mBottomBanner stays non-null, so the lifecycle methods still call resume, pause and
            // destroy on it.
            mBottomBanner.setVisibility(View.GONE);

        }else {
            setUpBottomBanner();
        }



        // Private file used to hand the tapped entry to the next screen; getActivity() must be
        // non-null at this point.
        mSharedPreferences = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //inicializar los objetos


        wordsList =  new ArrayList<>();

        //uso el reciclador


        mRecyclerView = contenido.findViewById(R.id.reciclador);

        // The adapter receives the still-empty list, and prepareWordsList fills it further down
        // with no notify call. The rows therefore appear only if the adapter reads this same list
        // object and its first layout happens after onCreateView returns.
        mRecyclerAdapter =  new RecyclerAdapter4(getContext(),wordsList);

        // Declares that content changes never change the RecyclerView's own size, which lets it
        // skip re-measuring itself when items change.
        mRecyclerView.setHasFixedSize(true);

        // Must be set before any tap can reach itemClicked.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 makes the grid a single column, in effect a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return contenido;
    }

    @Override
    public void itemClicked(View view, int position) {//METODO PARA DIRIGIR A LA ACTIVIDAD PEDIDA

        // position comes from the adapter and indexes wordsList directly; a value outside 0..44
        // would throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        // These six values are read only so they can be stored below; the fragment does not
        // otherwise use them.
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        mEditor = mSharedPreferences.edit();  //class level declared
        mEditor.putInt("word" , wordId);
        mEditor.putInt("pos" , partOfSpeech);
        mEditor.putString("gif" , gif);
        mEditor.putInt("texto" , texto);
        mEditor.putString("editText" , editText);
        mEditor.putString("video" , video);
        // commit() is used rather than apply() so the values are on disk before WordActivity
        // starts. The intent below carries no extras, so these keys are the only data passed for
        // the tapped entry, and each tap overwrites the same six keys.
        mEditor.commit();

        Intent deCuartoAVideo = new Intent (getContext(), WordActivity.class);
        startActivity(deCuartoAVideo);

    }


    /**
     * Appends 45 entries in the order they are displayed, so the first add becomes position 0 and
     * word44 becomes position 44. Every entry passes R.string.musculo_5 as its third argument. The
     * first thirteen reuse one string resource for both the second and fifth arguments, while the
     * rest pair a name resource with a matching Desc_ resource. Calling this twice would duplicate
     * every row, because the list is never cleared.
     */
    private void prepareWordsList() {



        Word word = new Word("TiiZjjRMwZY", R.string.bandas_1, R.string.musculo_5,"bandas_1.gif",R.string.bandas_1,"Dia3Ejer_4_1");
        wordsList.add(word);

        Word word1 = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.musculo_5,"bandas_5.gif",R.string.bandas_5,"Dia3Ejer_4_2");
        wordsList.add(word1);

        Word word2 = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.musculo_5,"bandas_6.gif",R.string.bandas_6,"Dia3Ejer_4_3");
        wordsList.add(word2);

        Word word3 = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.musculo_5,"bandas_9.gif",R.string.bandas_9,"Dia3Ejer_4_4");
        wordsList.add(word3);

        Word word4 = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.musculo_5,"bandas_10.gif",R.string.bandas_10,"Dia3Ejer_4_5");
        wordsList.add(word4);

        Word word5 = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.musculo_5,"bandas_15.gif",R.string.bandas_15,"Dia3Ejer_4_6");
        wordsList.add(word5);

        Word word6 = new Word("2guBbgmktng", R.string.bandas_18, R.string.musculo_5,"bandas_18.gif",R.string.bandas_18,"Dia3Ejer_4_7");
        wordsList.add(word6);

        Word word7 = new Word("AnsWDdjD-PY", R.string.bandas_23, R.string.musculo_5,"bandas_23.gif",R.string.bandas_23,"Dia3Ejer_4_8");
        wordsList.add(word7);

        Word word8 = new Word("fpp2drUntHc", R.string.bandas_24, R.string.musculo_5,"bandas_24.gif",R.string.bandas_24,"Dia3Ejer_4_9");
        wordsList.add(word8);

        Word word9 = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_5,"bandas_27.gif",R.string.bandas_27,"Dia3Ejer_4_10");
        wordsList.add(word9);

        Word word10 = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_5,"bandas_28.gif",R.string.bandas_28,"Dia3Ejer_4_12");
        wordsList.add(word10);

        Word word11 = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_5,"bandas_30.gif",R.string.bandas_30,"Dia3Ejer_4_13");
        wordsList.add(word11);

        Word word12 = new Word("3Vhr5OOcO94", R.string.bandas_32, R.string.musculo_5,"bandas_32.gif",R.string.bandas_32,"Dia3Ejer_4_14");
        wordsList.add(word12);

        Word word13 = new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_5,"z04.gif",R.string.Desc_z04,"Dia3Ejer_4_15");
        wordsList.add(word13);

        Word word14 = new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_5,"z05.gif",R.string.Desc_z05,"Dia3Ejer_4_16");
        wordsList.add(word14);

        Word word15 = new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_5,"z06.gif",R.string.Desc_z06,"Dia3Ejer_4_17");
        wordsList.add(word15);

        Word word16 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_5,"z08.gif",R.string.Desc_z08,"Dia3Ejer_4_18");
        wordsList.add(word16);

        Word word17 = new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_5,"z09.gif",R.string.Desc_z09,"Dia3Ejer_4_19");
        wordsList.add(word17);

        Word word18 = new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_5,"z10.gif",R.string.Desc_z10,"Dia3Ejer_4_20");
        wordsList.add(word18);

        Word word19 = new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_5,"z12.gif",R.string.Desc_z12,"Dia3Ejer_4_21");
        wordsList.add(word19);

        Word word20 = new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_5,"z13.gif",R.string.Desc_z13,"Dia3Ejer_4_22");
        wordsList.add(word20);

        Word word21 = new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_5,"z14.gif",R.string.Desc_z14,"Dia3Ejer_4_23");
        wordsList.add(word21);

        Word word22 = new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_5,"z16.gif",R.string.Desc_z16,"Dia3Ejer_4_24");
        wordsList.add(word22);

        Word word23 = new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_5,"z20.gif",R.string.Desc_z20,"Dia3Ejer_4_25");
        wordsList.add(word23);

        Word word24 = new Word("Dimhm8K_8T0", R.string.z24, R.string.musculo_5,"z24.gif",R.string.Desc_z24,"Dia3Ejer_4_26");
        wordsList.add(word24);

        Word word25 = new Word("5aByLdI89G0", R.string.z25, R.string.musculo_5,"z25.gif",R.string.Desc_z25,"Dia3Ejer_4_27");
        wordsList.add(word25);

        Word word26 = new Word("G0eYxz1su6s", R.string.z26, R.string.musculo_5,"z26.gif",R.string.Desc_z26,"Dia3Ejer_4_28");
        wordsList.add(word26);

        Word word27 = new Word("kR7dpUDUtXc", R.string.z27, R.string.musculo_5,"z27.gif",R.string.Desc_z27,"Dia3Ejer_4_29");
        wordsList.add(word27);

        Word word28 = new Word("YQVcMTwQ0Jw", R.string.z29, R.string.musculo_5,"z29.gif",R.string.Desc_z29,"Dia3Ejer_4_30");
        wordsList.add(word28);

        Word word29 = new Word("uFcrpTqOOzQ", R.string.z30, R.string.musculo_5,"z30.gif",R.string.Desc_z30,"Dia3Ejer_4_31");
        wordsList.add(word29);

        Word word30 = new Word("DXePV3AtvkU", R.string.z31, R.string.musculo_5,"z31.gif",R.string.Desc_z31,"Dia3Ejer_4_32");
        wordsList.add(word30);

        Word word31 = new Word("BOc-AiqYbpA", R.string.z35, R.string.musculo_5,"z35.gif",R.string.Desc_z35,"Dia3Ejer_4_33");
        wordsList.add(word31);

        Word word32 = new Word("eeswH9_hBGk", R.string.z36, R.string.musculo_5,"z36.gif",R.string.Desc_z36,"Dia3Ejer_4_34");
        wordsList.add(word32);

        Word word33 = new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_5,"z39.gif",R.string.Desc_z39,"Dia3Ejer_4_35");
        wordsList.add(word33);

        Word word34 = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_5,"z45.gif",R.string.Desc_z45,"Dia3Ejer_4_36");
        wordsList.add(word34);

        Word word35 = new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_5,"z46.gif",R.string.Desc_z46,"Dia3Ejer_4_37");
        wordsList.add(word35);

        Word word36 = new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_5,"z47.gif",R.string.Desc_z47,"Dia3Ejer_4_38");
        wordsList.add(word36);

        Word word37 = new Word("OSR8Vqetjc8", R.string.z58, R.string.musculo_5,"z58.gif",R.string.Desc_z58,"Dia3Ejer_4_39");
        wordsList.add(word37);

        Word word38 = new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_5,"z66.gif",R.string.Desc_z66,"Dia3Ejer_4_40");
        wordsList.add(word38);

        Word word39 = new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_5,"z67.gif",R.string.Desc_z67,"Dia3Ejer_4_41");
        wordsList.add(word39);

        Word word40 = new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_5,"z68.gif",R.string.Desc_z68,"Dia3Ejer_4_42");
        wordsList.add(word40);

        Word word41 = new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_5,"z69.gif",R.string.Desc_z69,"Dia3Ejer_4_43");
        wordsList.add(word41);

        Word word42 = new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_5,"z78.gif",R.string.Desc_z78,"Dia3Ejer_4_44");
        wordsList.add(word42);

        Word word43 = new Word("RGWa4Ae7KJc", R.string.z81, R.string.musculo_5,"z81.gif",R.string.Desc_z81,"Dia3Ejer_4_45");
        wordsList.add(word43);

        Word word44 = new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_5,"z82.gif",R.string.Desc_z82,"Dia3Ejer_4_46");
        wordsList.add(word44);





    }

    // Setting up the bottom banner of admob
    private void setUpBottomBanner() {

        // load the ad
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // loadAd starts an asynchronous request; the listener is attached afterwards and both
        // callbacks are empty, so load and close events trigger nothing.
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

    // lifecycle methods which resume, pause & destroy the banner ad
    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the period after onDestroyView has cleared the field.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner while the fragment is out of the foreground, matching the resume call
        // above.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBottomBanner != null) {
            // The banner is destroyed together with the view it belongs to. Nulling the field
            // stops onResume, onPause and onDestroy from touching a destroyed banner if the
            // fragment instance outlives its view.
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // A non-null banner reaches this line only if onDestroyView has not already cleared
            // it.
            mBottomBanner.destroy();
        }
    }
}
