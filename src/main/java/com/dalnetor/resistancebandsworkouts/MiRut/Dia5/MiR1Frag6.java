/*
 * Shows a one-column list of 26 exercise entries and, unless a subscription flag is stored, a
 * bottom banner ad. onCreateView reads three subscription flags from the "MyPrf" preferences to
 * decide on the banner, wires the RecyclerView to an adapter, and then fills wordsList. When a row
 * is tapped, the adapter calls back itemClicked. That method copies the chosen Word's fields into
 * the "spWords" preferences and starts WordActivity, so the selection is handed over through
 * shared storage rather than intent extras. The lifecycle overrides pass resume, pause and destroy
 * on to the banner while it is still held.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia5.adapter.RecyclerAdapter6;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag6 extends Fragment implements RecyclerAdapter6.ClickListener {
    /**
     * Registered as a test device on every banner request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    /**
     * Preferences file holding the subscription flags, keyed by item ID and opened in private mode
     * (0) from the application context.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Built around wordsList in onCreateView before the list is filled, and told to report row
     * taps to this fragment.
     */
    RecyclerAdapter6 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Rows in display order. itemClicked indexes it directly with the adapter position, so its
     * order must match what the adapter shows.
     */
    private List<Word> wordsList;
    /**
     * Null before onCreateView and after onDestroyView, which is why every lifecycle method checks
     * it before use.
     */
    private AdView mBottomBanner;
    private Context mContext;

    /**
     * Uses getContext(), so this only works while the fragment is attached; called while detached
     * it would throw a NullPointerException.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE,
                0);
    }

    /**
     * Opens the same "MyPrf" file and returns a new editor each time, so each save goes through
     * its own editor.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getContext().getApplicationContext().getSharedPreferences(PREF_FILE,
                        0);
        return pref.edit();
    }

    /**
     * A key that was never written reads as false, so an unrecorded subscription counts as not
     * purchased and the banner is shown.
     */
    public boolean getSubscribeItemValueFromPref(String itemID) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(itemID, false);
    }

    /**
     * commit() writes synchronously, so the flag is stored before this returns and a later
     * getSubscribeItemValueFromPref call sees it.
     */
    public void saveSubscribeItemValueToPref(String itemID, boolean purchased) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(itemID, purchased);
        editor.commit();
    }

    /**
     * Order matters: mSharedPreferences and wordsList must be set here before any tap can reach
     * itemClicked, and the list is filled only after the adapter and listener are attached.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.activity_ejercicio_mirutina, viewGroup, false);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            // No ad request is made when the banner is hidden, so subscribers never trigger a
            // load.
            setUpBottomBanner();
        }

        // Store that itemClicked writes the selected exercise into. It is separate from the
        // subscription flags in "MyPrf".
        mSharedPreferences = getActivity().getSharedPreferences("spWords", 0);
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        // Recreated with a new empty list on each onCreateView. Because prepareWordsList then
        // fills that fresh list, a recreated view does not collect duplicate entries.
        mRecyclerAdapter = new RecyclerAdapter6(getContext(), wordsList);

        // Declares that the RecyclerView's own size does not depend on its content, which lets it
        // skip relayout when items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column of rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
        return view;
    }

    /**
     * position comes from the adapter, and a value outside 0..25 would throw an
     * IndexOutOfBoundsException from wordsList.get. For example, tapping the first row stores the
     * values of the entry tagged "Dia7Ejer_6_1".
     */
    public void itemClicked(View view, int position) {
        Word wordEjercicios = wordsList.get(position);
        int word = wordEjercicios.getWord();
        int pos = wordEjercicios.getPartOfSpeech();
        String gif = wordEjercicios.getGif();
        int texto = wordEjercicios.getTexto();
        String editTexto = wordEjercicios.getEditText();
        String video = wordEjercicios.getVideo();
        // Each tap overwrites the same six keys, so only the most recently tapped entry is kept in
        // "spWords".
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editTexto);
        mEditor.putString("video", video);
        // commit() completes the write before startActivity, so the values are already stored when
        // the next screen starts.
        mEditor.commit();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    /**
     * Appends 26 entries in a fixed order, and that order is the order of the rows. Every entry
     * passes R.string.musculo_7 as its third argument. The last argument runs from "Dia7Ejer_6_1"
     * to "Dia7Ejer_6_26", matching each entry's place in the list. The fourth argument is a ".gif"
     * name that repeats the resource name used as the second argument.
     */
    private void prepareWordsList() {
        // For the first thirteen entries, the same bandas_ string is passed as both the second and
        // the fifth argument.
        Word wordIntent7 = new Word("oExrgxOwdTo"
                , R.string.bandas_2
                , R.string.musculo_7
                , "bandas_2.gif"
                , R.string.bandas_2
                ,"Dia7Ejer_6_1");
        wordsList.add(wordIntent7);

        Word wordIntent7W1 = new Word("3pCN2PYWf1A"
                , R.string.bandas_11
                , R.string.musculo_7
                , "bandas_11.gif"
                , R.string.bandas_11
                ,"Dia7Ejer_6_2");
        wordsList.add(wordIntent7W1);

        Word wordIntent7W2 = new Word("DkWBEYRN5Qg"
                , R.string.bandas_12
                , R.string.musculo_7
                , "bandas_12.gif"
                , R.string.bandas_12
                , "Dia7Ejer_6_3");
        wordsList.add(wordIntent7W2);

        Word wordIntent7W3 = new Word("YffCgUC4PmA"
                , R.string.bandas_16
                , R.string.musculo_7
                , "bandas_16.gif"
                , R.string.bandas_16
                , "Dia7Ejer_6_4");
        wordsList.add(wordIntent7W3);

        Word wordIntent7W4 = new Word("_q5NJU4oHBg"
                , R.string.bandas_17
                , R.string.musculo_7
                , "bandas_17.gif"
                , R.string.bandas_17
                , "Dia7Ejer_6_5");
        wordsList.add(wordIntent7W4);

        Word wordIntent7W5 = new Word("2guBbgmktng"
                , R.string.bandas_18
                , R.string.musculo_7
                , "bandas_18.gif"
                , R.string.bandas_18
                , "Dia7Ejer_6_6");
        wordsList.add(wordIntent7W5);

        Word wordIntent7W6 = new Word("0bPqzcyXVSA"
                , R.string.bandas_19
                , R.string.musculo_7
                , "bandas_19.gif"
                , R.string.bandas_19
                , "Dia7Ejer_6_7");
        wordsList.add(wordIntent7W6);

        Word wordIntent7W7 = new Word("y3KweSjviAM"
                , R.string.bandas_20
                , R.string.musculo_7
                , "bandas_20.gif"
                , R.string.bandas_20
                , "Dia7Ejer_6_8");
        wordsList.add(wordIntent7W7);

        Word wordIntent7W8 = new Word("VqF2AGjUrUM"
                , R.string.bandas_25
                , R.string.musculo_7
                , "bandas_25.gif"
                , R.string.bandas_25
                , "Dia7Ejer_6_9");
        wordsList.add(wordIntent7W8);

        Word wordIntent7W9 = new Word("nrLfYc5TPR0"
                , R.string.bandas_26
                , R.string.musculo_7
                , "bandas_26.gif"
                , R.string.bandas_26
                , "Dia7Ejer_6_10");
        wordsList.add(wordIntent7W9);
        Word wordIntent7W10 = new Word("FpveTxWbGhE"
                , R.string.bandas_27
                , R.string.musculo_7
                , "bandas_27.gif"
                , R.string.bandas_27
                , "Dia7Ejer_6_11");
        wordsList.add(wordIntent7W10);
        Word wordIntent7W11 = new Word("5WaCh0dWaog"
                , R.string.bandas_28
                , R.string.musculo_7
                , "bandas_28.gif"
                , R.string.bandas_28
                , "Dia7Ejer_6_12");
        wordsList.add(wordIntent7W11);
        Word wordIntent7W12 = new Word("-xMzohMglhE"
                , R.string.bandas_30
                , R.string.musculo_7
                , "bandas_30.gif"
                , R.string.bandas_30
                , "Dia7Ejer_6_13");
        wordsList.add(wordIntent7W12);
        Word wordIntent7W13 = new Word("y9CvNbTJ2pU"
                , R.string.bandas_31
                , R.string.musculo_7
                , "bandas_31.gif"
                , R.string.bandas_31
                , "Dia7Ejer_6_14");
        wordsList.add(wordIntent7W13);
        // From this entry on, the fifth argument switches to a separate Desc_ string resource
        // rather than repeating the second.
        Word wordIntent7W14 = new Word("sNKyT22Drak"
                , R.string.z02
                , R.string.musculo_7
                , "z02.gif"
                , R.string.Desc_z02
                , "Dia7Ejer_6_15");
        wordsList.add(wordIntent7W14);
        Word wordIntent7W15 = new Word("x08sjIS7Q-Y"
                , R.string.z03
                , R.string.musculo_7
                , "z03.gif"
                , R.string.Desc_z03
                , "Dia7Ejer_6_16");
        wordsList.add(wordIntent7W15);
        Word wordIntent7W16 = new Word("OzBfHyk3uvc"
                , R.string.z08
                , R.string.musculo_7
                , "z08.gif"
                , R.string.Desc_z08
                , "Dia7Ejer_6_17");
        wordsList.add(wordIntent7W16);
        Word wordIntent7W17 = new Word("SzlE8B9SV6U"
                , R.string.z15
                , R.string.musculo_7
                , "z15.gif"
                , R.string.Desc_z15
                , "Dia7Ejer_6_18");
        wordsList.add(wordIntent7W17);
        Word wordIntent7W18 = new Word("8DfxDglAL5Y"
                , R.string.z22
                , R.string.musculo_7
                , "z22.gif"
                , R.string.Desc_z22
                , "Dia7Ejer_6_19");
        wordsList.add(wordIntent7W18);
        Word wordIntent7W19 = new Word("3HQdnyGzHEU"
                , R.string.z34
                , R.string.musculo_7
                , "z34.gif"
                , R.string.Desc_z34
                , "Dia7Ejer_6_20");
        wordsList.add(wordIntent7W19);
        Word wordIntent7W20 = new Word("rOk4p4_Rjdc"
                , R.string.z88
                , R.string.musculo_7
                , "z88.gif"
                , R.string.Desc_z88
                , "Dia7Ejer_6_21");
        wordsList.add(wordIntent7W20);
        Word wordIntent7W21 = new Word("io7QFa_4zgk"
                , R.string.z89
                , R.string.musculo_7
                , "z89.gif"
                , R.string.Desc_z89
                , "Dia7Ejer_6_22");
        wordsList.add(wordIntent7W21);
        Word wordIntent7W22 = new Word("z53Hkzkpvic"
                , R.string.z91
                , R.string.musculo_7
                , "z91.gif"
                , R.string.Desc_z91
                , "Dia7Ejer_6_23");
        wordsList.add(wordIntent7W22);

        Word wordIntent7W23 = new Word("Q2eWSg5oHZw"
                , R.string.z93
                , R.string.musculo_7
                , "z93.gif"
                , R.string.Desc_z93
                , "Dia7Ejer_6_24");
        wordsList.add(wordIntent7W23);

        Word wordIntent7W24 = new Word("zZxMxLtjVgI"
                , R.string.z101
                , R.string.musculo_7
                , "z101.gif"
                , R.string.Desc_z101
                , "Dia7Ejer_6_25");
        wordsList.add(wordIntent7W24);

        Word wordIntent7W25 = new Word("Yas0kF33MVE"
                , R.string.z105
                , R.string.musculo_7
                , "z105.gif"
                , R.string.Desc_z105
                , "Dia7Ejer_6_26");
        wordsList.add(wordIntent7W25);
    }

    /**
     * Called only when no subscription flag is set. The ad load is started before the listener is
     * attached, and because both callbacks are empty the listener adds no behaviour.
     */
    private void setUpBottomBanner() {
        AdRequest bottomAdRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(bottomAdRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Resumes the banner when the fragment resumes. The null check skips this when no banner is
     * held, which covers the time after onDestroyView.
     */
    @Override
    public void onResume(){
        super.onResume();
        if(mBottomBanner != null){
            mBottomBanner.resume();
        }
    }

    /**
     * Pauses the banner together with the fragment, for the same reason as in onResume.
     */
    @Override
    public void onPause(){
        super.onPause();
        if(mBottomBanner != null){
            mBottomBanner.pause();
        }
    }

    /**
     * Nulling the field after destroy() keeps onDestroy and the other lifecycle methods from
     * touching a banner that has already been destroyed.
     */
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        if(mBottomBanner != null){
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // destroy() releases the ad view's resources. It is called when the fragment's view is
        // destroyed, and here for any banner still held.
        if(mBottomBanner != null){
            mBottomBanner.destroy();
        }
    }
}
