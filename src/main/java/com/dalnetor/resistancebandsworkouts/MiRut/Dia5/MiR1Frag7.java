/*
 * Fragment that shows a fixed, single-column list of 47 band exercises. When one is tapped, it
 * stores that exercise in the "spWords" preferences file and opens WordActivity. onCreateView does
 * the setup. It reads three subscription flags from the "MyPrf" file and either hides the bottom
 * banner or requests an ad. It then wires the RecyclerView to a RecyclerAdapter7 that reports taps
 * to itemClicked, and fills wordsList. wordsList is handed to the adapter and also read by the
 * click handler, which uses the adapter position as a list index. The banner's resume, pause and
 * destroy calls follow the fragment's own lifecycle callbacks.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia5.adapter.RecyclerAdapter7;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag7 extends Fragment implements RecyclerAdapter7.ClickListener {
    /**
     * Name of the preferences file that holds the subscription flags read by
     * getSubscribeItemValueFromPref. It is separate from the "spWords" file used for the clicked
     * exercise.
     */
    public static final String PREF_FILE = "MyPrf";

    private RecyclerView mRecyclerView;
    /**
     * Built in onCreateView over wordsList with this fragment as its listener, so taps arrive in
     * itemClicked.
     */
    RecyclerAdapter7 mRecyclerAdapter;
    /**
     * Exercises in display order; an adapter position is used directly as an index into this list.
     */
    private List<Word> wordsList;

    private Context mContext;

    /**
     * Handle to the "spWords" file, assigned in onCreateView; itemClicked needs it to be set
     * before any tap.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced with a fresh editor on each click.
     */
    private SharedPreferences.Editor mEditor;

    //ADMOB
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    /**
     * Bottom ad view from the inflated layout; it stays null until onCreateView runs, which is why
     * the lifecycle methods check it.
     */
    private AdView mBottomBanner;

    private SharedPreferences getPreferenceObject()
    {
        // Goes through getContext(), so it can only be called while the fragment is attached; mode
        // 0 is MODE_PRIVATE.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE,0);
    }

    private SharedPreferences.Editor getPreferenceEditObject()
    {
        // Each call opens a new editor, so changes on one returned editor are not seen through
        // another until committed.
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE,0);
        return pref.edit();
    }

    public boolean getSubscribeItemValueFromPref(String key)
    {
        // A missing key reads as false, so a device that never stored a flag is treated as not
        // subscribed.
        return getPreferenceObject().getBoolean(key,false);
    }

    public void saveSubscribeItemValueToPref(String  key,boolean value)
    {
        // commit() writes synchronously, and its boolean result is discarded here.
        getPreferenceEditObject().putBoolean(key, value).commit();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // Any one of the three plans being true hides the banner; with none stored, all three
        // default to false and an ad is requested. Example: monthly false, biyearly true, yearly
        // false gives a GONE banner and no ad request.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId))
        {
            // Suscriptor: ocultar el banner
            mBottomBanner.setVisibility(View.GONE);
        }
        else
        {
            setUpBottomBanner();
        }


        // Opened through the activity rather than the application context; the file name alone
        // identifies the stored selection.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        // Registers this fragment so the adapter has somewhere to report taps.
        mRecyclerAdapter.setListener(this);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);
        // A grid with span count 1 lays items out in a single column, like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Metodo Privado
        prepareWordsList();


        return view;

    }



    @Override
    public void itemClicked(View view, int position) {

        // position comes from the adapter and must fall inside wordsList, otherwise get throws
        // IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // The exercise reaches WordActivity through the "spWords" preferences file under six fixed
        // keys, not as Intent extras. Any code reading it must use these same key names.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() is synchronous, so the values are stored before the activity starts; each click
        // overwrites the previous selection.
        mEditor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }


    /**
     * Builds the 47 entries in display order. Every entry passes R.string.musculo_13 as its third
     * argument. The last argument runs from Dia5Ejer_7_1 to Dia5Ejer_7_47, equal to the list index
     * plus one, and the gif name matches the resource name of the second argument.
     */
    private void prepareWordsList(){

        //EJERCIICOS DE BANDAS
        Word word = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.musculo_13, "bandas_2.gif", R.string.bandas_2, "Dia5Ejer_7_1");
        // The first 22 entries pass the same bandas resource as both the second and fifth
        // arguments.
        wordsList.add(word);

        Word word1 = new Word("z66VL-rkBYw", R.string.bandas_3, R.string.musculo_13, "bandas_3.gif", R.string.bandas_3, "Dia5Ejer_7_2");
        wordsList.add(word1);

        Word word2 = new Word("4iGUDhussBU", R.string.bandas_4, R.string.musculo_13, "bandas_4.gif", R.string.bandas_4, "Dia5Ejer_7_3");
        wordsList.add(word2);

        Word word3 = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.musculo_13, "bandas_7.gif", R.string.bandas_7, "Dia5Ejer_7_4");
        wordsList.add(word3);

        Word word4 = new Word("_pJVw7wad0o", R.string.bandas_8, R.string.musculo_13, "bandas_8.gif", R.string.bandas_8, "Dia5Ejer_7_5");
        wordsList.add(word4);

        Word word5 = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.musculo_13, "bandas_11.gif", R.string.bandas_11, "Dia5Ejer_7_6");
        wordsList.add(word5);

        Word word6 = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.musculo_13, "bandas_12.gif", R.string.bandas_12, "Dia5Ejer_7_7");
        wordsList.add(word6);

        Word word7 = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.musculo_13, "bandas_13.gif", R.string.bandas_13, "Dia5Ejer_7_8");
        wordsList.add(word7);

        Word word8 = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.musculo_13, "bandas_14.gif", R.string.bandas_14, "Dia5Ejer_7_9");
        wordsList.add(word8);

        Word word9 = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.musculo_13, "bandas_16.gif", R.string.bandas_16, "Dia5Ejer_7_10");
        wordsList.add(word9);

        Word word10 = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.musculo_13, "bandas_17.gif", R.string.bandas_17, "Dia5Ejer_7_11");
        wordsList.add(word10);

        Word word11 = new Word("0bPqzcyXVSA", R.string.bandas_19, R.string.musculo_13, "bandas_19.gif", R.string.bandas_19, "Dia5Ejer_7_12");
        wordsList.add(word11);

        Word word12 = new Word("y3KweSjviAM", R.string.bandas_20, R.string.musculo_13, "bandas_20.gif", R.string.bandas_20, "Dia5Ejer_7_13");
        wordsList.add(word12);

        Word word13 = new Word("59n3lbvW070", R.string.bandas_21, R.string.musculo_13, "bandas_21.gif", R.string.bandas_21, "Dia5Ejer_7_14");
        wordsList.add(word13);

        Word word14 = new Word("N0fvucSDCZw", R.string.bandas_22, R.string.musculo_13, "bandas_22.gif", R.string.bandas_22, "Dia5Ejer_7_15");
        wordsList.add(word14);

        Word word15 = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.musculo_13, "bandas_25.gif", R.string.bandas_25, "Dia5Ejer_7_16");
        wordsList.add(word15);

        Word word16 = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.musculo_13, "bandas_26.gif", R.string.bandas_26, "Dia5Ejer_7_17");
        wordsList.add(word16);

        Word word17 = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_13, "bandas_27.gif", R.string.bandas_27, "Dia5Ejer_7_18");
        wordsList.add(word17);

        Word word18 = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_13, "bandas_28.gif", R.string.bandas_28, "Dia5Ejer_7_19");
        wordsList.add(word18);

        Word word19 = new Word("DALc8AffrcU", R.string.bandas_29, R.string.musculo_13, "bandas_29.gif", R.string.bandas_29, "Dia5Ejer_7_20");
        wordsList.add(word19);

        Word word20 = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_13, "bandas_30.gif", R.string.bandas_30, "Dia5Ejer_7_21");
        wordsList.add(word20);

        Word word21 = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_13, "bandas_31.gif", R.string.bandas_31, "Dia5Ejer_7_22");
        wordsList.add(word21);

        // The z entries start here and pair each name resource with its Desc_ counterpart.
        // Inserting or removing an entry shifts which exercise every later position selects in
        // itemClicked.
        Word word22 = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_13, "z02.gif", R.string.Desc_z02, "Dia5Ejer_7_23");
        wordsList.add(word22);

        Word word23 = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_13, "z03.gif", R.string.Desc_z03, "Dia5Ejer_7_24");
        wordsList.add(word23);

        Word word24 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_13, "z08.gif", R.string.Desc_z08, "Dia5Ejer_7_25");
        wordsList.add(word24);

        Word word25 = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13, "z11.gif", R.string.Desc_z11, "Dia5Ejer_7_26");
        wordsList.add(word25);

        Word word26 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_13, "z15.gif", R.string.Desc_z15, "Dia5Ejer_7_27");
        wordsList.add(word26);

        Word word27 = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_13, "z18.gif", R.string.Desc_z18, "Dia5Ejer_7_28");
        wordsList.add(word27);

        Word word28 = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_13, "z22.gif", R.string.Desc_z22, "Dia5Ejer_7_29");
        wordsList.add(word28);

        Word word29 = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_13, "z23.gif", R.string.Desc_z23, "Dia5Ejer_7_30");
        wordsList.add(word29);

        Word word30 = new Word("RpBphrBnkzM", R.string.z28, R.string.musculo_13, "z28.gif", R.string.Desc_z28, "Dia5Ejer_7_31");
        wordsList.add(word30);

        Word word31 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_13, "z34.gif", R.string.Desc_z34, "Dia5Ejer_7_32");
        wordsList.add(word31);

        Word word32 = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_13, "z37.gif", R.string.Desc_z37, "Dia5Ejer_7_33");
        wordsList.add(word32);

        Word word33 = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_13, "z40.gif", R.string.Desc_z40, "Dia5Ejer_7_34");
        wordsList.add(word33);

        Word word34 = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_13, "z49.gif", R.string.Desc_z49, "Dia5Ejer_7_35");
        wordsList.add(word34);

        Word word35 = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_13, "z50.gif", R.string.Desc_z50, "Dia5Ejer_7_36");
        wordsList.add(word35);

        Word word36 = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_13, "z54.gif", R.string.Desc_z54, "Dia5Ejer_7_37");
        wordsList.add(word36);

        Word word37 = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_13, "z55.gif", R.string.Desc_z55, "Dia5Ejer_7_38");
        wordsList.add(word37);

        Word word38 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_13, "z56.gif", R.string.Desc_z56, "Dia5Ejer_7_39");
        wordsList.add(word38);

        Word word39 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_13, "z59.gif", R.string.Desc_z59, "Dia5Ejer_7_40");
        wordsList.add(word39);

        Word word40 = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_13, "z75.gif", R.string.Desc_z75, "Dia5Ejer_7_41");
        wordsList.add(word40);

        Word word41 = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_13, "z80.gif", R.string.Desc_z80, "Dia5Ejer_7_42");
        wordsList.add(word41);

        Word word42 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_13, "z88.gif", R.string.Desc_z88, "Dia5Ejer_7_43");
        wordsList.add(word42);

        Word word43 = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_13, "z89.gif", R.string.Desc_z89, "Dia5Ejer_7_44");
        wordsList.add(word43);

        Word word44 = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_13, "z91.gif", R.string.Desc_z91, "Dia5Ejer_7_45");
        wordsList.add(word44);

        Word word45 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_13, "z101.gif", R.string.Desc_z101, "Dia5Ejer_7_46");
        wordsList.add(word45);

        Word word46 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_13, "z105.gif", R.string.Desc_z105, "Dia5Ejer_7_47");
        // Last entry, index 46, key Dia5Ejer_7_47.
        wordsList.add(word46);

    }


    // BANNER DE ADMOB
    private void setUpBottomBanner()
    {
        // addTestDevice marks requests from the device with this ID as test requests; other
        // devices send normal requests.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so loading or closing an ad triggers nothing in this fragment.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    // Ciclo de vida del banner
    @Override
    public void onResume() {
        super.onResume();
        // A subscriber's banner is only hidden, not removed, so the field is non-null and resume()
        // is still called on it.
        if (mBottomBanner != null) {
            mBottomBanner.resume();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: the same guard applies, and a hidden banner is paused as well.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same null guard as onResume. The banner belongs to the view, so it is released with it.
        if (mBottomBanner != null) {
            // After destroy() the field still refers to the old view until the next onCreateView
            // replaces it.
            mBottomBanner.destroy();
        }
    }
}
