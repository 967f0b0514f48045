/*
 * Shows one routine's exercise list in a single-column RecyclerView, with a bottom banner ad shown
 * unless a subscription flag is stored. onCreateView wires the view, the adapter and the banner,
 * then fills the list, and the fragment registers itself as the adapter's click listener. A tap
 * copies the chosen Word's fields into the "spWords" preferences and then opens WordActivity. The
 * lifecycle overrides forward resume, pause and destroy to the banner.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia7.adapter.RecyclerAdapter2;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag2 extends Fragment implements RecyclerAdapter2.ClickListener{

    private Context mContext;
    private RecyclerView mRecyclerView;
    RecyclerAdapter2 mRecyclerAdapter;
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Preferences file that holds the subscription flags, which are read and written under the
     * SubsActivity item ids.
     */
    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    private AdView mBottomBanner;



    /**
     * Goes through the application context so the same file is reached whatever the host activity
     * is; mode 0 is private mode.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A flag that was never saved reads as false, so on a fresh install the banner ad is loaded.
     */
    public boolean getSubscribeItemValueFromPref(String item) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(item, false);
    }

    /**
     * commit writes synchronously, so a read that follows this call sees the new value.
     */
    public void saveSubscribeItemValueToPref(String item, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(item, value).commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);


        // If the view is created again, the banner from the earlier view is destroyed before its
        // reference is replaced.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // Hide the banner for subscribers, otherwise load an ad
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }


        // Separate "spWords" file that passes the tapped exercise on to the next screen.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter and this method both index wordsList, so a click position matches the entry
        // that was added at that index.
        mRecyclerAdapter = new RecyclerAdapter2(getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 lays the grid out as one column, like a vertical list.
        RecyclerView.LayoutManager mLayoutmanager = new GridLayoutManager(getContext(),1);


        mRecyclerView.setLayoutManager(mLayoutmanager);
        mRecyclerView.setAdapter(mRecyclerAdapter);



        prepareWordsList();
        return view;
    }



    @Override
    public void itemClicked(View view, int position) {
        Word listWord = wordsList.get(position);
        int wordId = listWord.getWord();
        int pos = listWord.getPartOfSpeech();
        String gif = listWord.getGif();
        int text = listWord.getTexto();
        String editText = listWord.getEditText();
        String video = listWord.getVideo();

        //save prefs
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", text);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        mEditor.commit();
        //launch word activity
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    /**
     * Adds eighteen entries in display order. All of them pass R.string.musculo_2 as their third
     * argument. Each passes a distinct key from Dia7Ejer_2_1 to Dia7Ejer_2_18 as its last
     * argument.
     */
    private void prepareWordsList() {

        Word word = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.musculo_2, "bandas_2.gif", R.string.bandas_2,"Dia7Ejer_2_1");
        wordsList.add(word);

        word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.musculo_2, "bandas_4.gif", R.string.bandas_4,"Dia7Ejer_2_2");
        wordsList.add(word);

        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.musculo_2, "bandas_13.gif", R.string.bandas_13,"Dia7Ejer_2_3");
        wordsList.add(word);

        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.musculo_2, "bandas_16.gif", R.string.bandas_16,"Dia7Ejer_2_4");
        wordsList.add(word);

        word = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.musculo_2, "bandas_25.gif", R.string.bandas_25,"Dia7Ejer_2_5");
        wordsList.add(word);

        word = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.musculo_2, "bandas_26.gif", R.string.bandas_26,"Dia7Ejer_2_6");
        wordsList.add(word);

        word = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_2, "bandas_27.gif", R.string.bandas_27,"Dia7Ejer_2_7");
        wordsList.add(word);

        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_2, "bandas_28.gif", R.string.bandas_28,"Dia7Ejer_2_8");
        wordsList.add(word);

        word = new Word("DALc8AffrcU", R.string.bandas_29, R.string.musculo_2, "bandas_29.gif", R.string.bandas_29,"Dia7Ejer_2_9");
        wordsList.add(word);

        word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_2, "bandas_30.gif", R.string.bandas_30,"Dia7Ejer_2_10");
        wordsList.add(word);

        word = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_2, "bandas_31.gif", R.string.bandas_31,"Dia7Ejer_2_11");
        wordsList.add(word);

        // From here on, the fifth argument is a separate Desc_ resource. The entries above repeat
        // their second resource in that place.
        word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_2, "z18.gif", R.string.Desc_z18,"Dia7Ejer_2_12");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_2, "z34.gif", R.string.Desc_z34,"Dia7Ejer_2_13");
        wordsList.add(word);

        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_2, "z56.gif", R.string.Desc_z56,"Dia7Ejer_2_14");
        wordsList.add(word);

        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_2, "z59.gif", R.string.Desc_z59,"Dia7Ejer_2_15");
        wordsList.add(word);

        word = new Word("ZcEpO65_OdU", R.string.z86, R.string.musculo_2, "z86.gif", R.string.Desc_z86,"Dia7Ejer_2_16");
        wordsList.add(word);

        word = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_2, "z100.gif", R.string.Desc_z100,"Dia7Ejer_2_17");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_2, "z101.gif", R.string.Desc_z101,"Dia7Ejer_2_18");
        wordsList.add(word);

    }




    /**
     * Registers DEVICE_ID as a test device, so that device is served test ads. The listener's
     * callbacks are empty and add no behaviour.
     */
    private void setUpBottomBanner(){
        final AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(request);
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
        // Resume Banner ad
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause Banner ad
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy Banner ad
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }

    }

}
