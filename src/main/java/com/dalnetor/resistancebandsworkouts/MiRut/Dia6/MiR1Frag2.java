/*
 * Shows a single-column list of eighteen exercises, with a bottom banner ad that is hidden when
 * any of three subscription flags in the "MyPrf" preferences is true. onCreateView reads those
 * flags, sets up the banner, and wires the RecyclerView to RecyclerAdapter2, with this fragment as
 * its click listener. It then fills wordsList. A click copies the chosen Word's fields into the
 * separate "spWords" preferences and starts WordActivity, so the two screens share data through
 * that file rather than through Intent extras. The banner's resume, pause and destroy calls follow
 * the fragment's lifecycle.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia6.adapter.RecyclerAdapter2;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag2 extends Fragment implements RecyclerAdapter2.ClickListener {

    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    RecyclerAdapter2 mRecyclerAdapter;

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;
    private AdView mBottomBanner;
    public static final String PREF_FILE = "MyPrf";

    /**
     * Passed to addTestDevice when the banner request is built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    // preference object
    private SharedPreferences getPreferenceObject() {
        // Mode 0 is Context.MODE_PRIVATE. getContext() is used, so this must only run while the
        // fragment is attached.
        return getContext().getApplicationContext()
                .getSharedPreferences(PREF_FILE, 0);
    }

    // Preference Editor
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext()
                .getSharedPreferences(PREF_FILE, 0);
        // Opens a fresh editor on each call, so each save in saveSubscribeItemValueToPref is its
        // own commit.
        return pref.edit();
    }

    public boolean getSubscribeItemValueFromPref(String itemId) {
        // A flag that was never saved reads as false, so a device with no stored subscription
        // shows the banner.
        return getPreferenceObject().getBoolean(itemId, false);
    }

    public void saveSubscribeItemValueToPref(String itemId, boolean value) {
        // commit writes synchronously and returns only after the value is stored.
        getPreferenceEditObject().putBoolean(itemId, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // The fragment object can outlive its view. If a banner from an earlier onCreateView is
        // still held here, it is destroyed before the field points at the new layout's banner.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        // set banner ad
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Check purchase value: any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {

            // The banner is still assigned in this branch, so onResume, onPause and onDestroy act
            // on the hidden view without loading an ad.
            mBottomBanner.setVisibility(View.GONE);
        } else {

            setUpBottomBanner();
        }

        // A different file from "MyPrf"; it holds only the last clicked exercise, which
        // itemClicked writes.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter2(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a plain one-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list object was already handed to the adapter above. The items are added here,
        // before the view is returned and laid out.
        prepareWordsList();

        return view;
    }

    // Runs when a list item is clicked: stores the clicked exercise's data in the "spWords"
    // preferences and opens WordActivity, which reads it from there
    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly, so list order must match the order the adapter
        // displays. For example, a click at position 0 picks item1.
        Word clickedItem = wordsList.get(position);
        int clickedWord = clickedItem.getWord();
        int clickedPos = clickedItem.getPartOfSpeech();
        String clickedGif = clickedItem.getGif();
        int clickedTexto = clickedItem.getTexto();
        String clickedEdit = clickedItem.getEditText();
        String clickedVideo = clickedItem.getVideo();

        // Every key is overwritten on each click, so WordActivity always sees the fields of one
        // exercise, never a mix of two.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", clickedWord);
        mEditor.putInt("pos", clickedPos);
        mEditor.putString("gif", clickedGif);
        mEditor.putInt("texto", clickedTexto);
        mEditor.putString("editText", clickedEdit);
        mEditor.putString("video", clickedVideo);
        // commit rather than apply keeps the write synchronous, so the values are on disk before
        // WordActivity is started.
        mEditor.commit();


        startActivity(new Intent(getContext(), WordActivity.class));
    }


    // This method populates the wordsList. If you want to add a new item, add it here!
    private void prepareWordsList() {

        // Each item's last argument follows the pattern "Dia6Ejer_2_N", where N is the item's
        // number, so item1 gets "Dia6Ejer_2_1". Items 1 to 11 pass the same bandas resource twice,
        // while items 12 to 18 pass a separate Desc_ resource in the fifth position.
        Word item1 = new Word("oExrgxOwdTo", R.string.bandas_2,
                R.string.musculo_2, "bandas_2.gif", R.string.bandas_2, "Dia6Ejer_2_1");
        wordsList.add(item1);

        Word item2 = new Word("4iGUDhussBU", R.string.bandas_4,
                R.string.musculo_2, "bandas_4.gif", R.string.bandas_4, "Dia6Ejer_2_2");
        wordsList.add(item2);


        Word item3 = new Word("KkBXAHKuJw4", R.string.bandas_13,
                R.string.musculo_2, "bandas_13.gif", R.string.bandas_13, "Dia6Ejer_2_3");
        wordsList.add(item3);


        Word item4 = new Word("YffCgUC4PmA", R.string.bandas_16,
                R.string.musculo_2, "bandas_16.gif", R.string.bandas_16, "Dia6Ejer_2_4");
        wordsList.add(item4);



        Word item5 = new Word("VqF2AGjUrUM", R.string.bandas_25,
                R.string.musculo_2, "bandas_25.gif", R.string.bandas_25, "Dia6Ejer_2_5");
        wordsList.add(item5);



        Word item6 = new Word("nrLfYc5TPR0", R.string.bandas_26,
                R.string.musculo_2, "bandas_26.gif", R.string.bandas_26, "Dia6Ejer_2_6");
        wordsList.add(item6);



        Word item7 = new Word("FpveTxWbGhE", R.string.bandas_27,
                R.string.musculo_2, "bandas_27.gif", R.string.bandas_27, "Dia6Ejer_2_7");
        wordsList.add(item7);


        Word item8 = new Word("5WaCh0dWaog", R.string.bandas_28,
                R.string.musculo_2, "bandas_28.gif", R.string.bandas_28, "Dia6Ejer_2_8");
        wordsList.add(item8);



        Word item9 = new Word("DALc8AffrcU", R.string.bandas_29,
                R.string.musculo_2, "bandas_29.gif", R.string.bandas_29, "Dia6Ejer_2_9");
        wordsList.add(item9);



        Word item10 = new Word("-xMzohMglhE", R.string.bandas_30,
                R.string.musculo_2, "bandas_30.gif", R.string.bandas_30, "Dia6Ejer_2_10");
        wordsList.add(item10);

        Word item11 = new Word("y9CvNbTJ2pU", R.string.bandas_31,
                R.string.musculo_2, "bandas_31.gif", R.string.bandas_31, "Dia6Ejer_2_11");
        wordsList.add(item11);

        Word item12 = new Word("2lynchmmi9k", R.string.z18,
                R.string.musculo_2, "z18.gif", R.string.Desc_z18, "Dia6Ejer_2_12");
        wordsList.add(item12);

        Word item13 = new Word("3HQdnyGzHEU", R.string.z34,
                R.string.musculo_2, "z34.gif", R.string.Desc_z34, "Dia6Ejer_2_13");
        wordsList.add(item13);


        Word item14 = new Word("PefclAK8zFk", R.string.z56,
                R.string.musculo_2, "z56.gif", R.string.Desc_z56, "Dia6Ejer_2_14");
        wordsList.add(item14);


        Word item15 = new Word("diViHOkOZyg", R.string.z59,
                R.string.musculo_2, "z59.gif", R.string.Desc_z59, "Dia6Ejer_2_15");
        wordsList.add(item15);


        Word item16 = new Word("ZcEpO65_OdU", R.string.z86,
                R.string.musculo_2, "z86.gif", R.string.Desc_z86, "Dia6Ejer_2_16");
        wordsList.add(item16);

        Word item17 = new Word("v_vhmbfQRcE", R.string.z100,
                R.string.musculo_2, "z100.gif", R.string.Desc_z100, "Dia6Ejer_2_17");
        wordsList.add(item17);


        Word item18 = new Word("zZxMxLtjVgI", R.string.z101,
                R.string.musculo_2, "z101.gif", R.string.Desc_z101, "Dia6Ejer_2_18");
        wordsList.add(item18);
    }

    /**
     * Called only from onCreateView, and only when none of the three subscription flags is set.
     */
    private void setUpBottomBanner() {
        // Create an ad request; the registered test device gets test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // Start loading the ad in the background.
        mBottomBanner.loadAd(adRequest);

        // Adding listener for bottom banner
        mBottomBanner.setAdListener(new AdListener() {
            // Both overrides only delegate to the default AdListener behaviour.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();

        // The field stays null until onCreateView has run, so the check covers a resume with no
        // view yet.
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

        // Releases the banner held from the most recent onCreateView. Earlier banners were already
        // destroyed there when the view was rebuilt.
        if (mBottomBanner != null)
            mBottomBanner.destroy();
    }
}
