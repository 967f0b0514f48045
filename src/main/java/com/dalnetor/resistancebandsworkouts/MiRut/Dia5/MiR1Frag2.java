/*
 * A fragment that shows eighteen fixed exercise entries in a one-column RecyclerView, with a
 * bottom banner ad unless a subscription flag is stored. onCreateView inflates the layout, checks
 * the flags under PREF_FILE to hide the banner or load an ad, attaches the adapter and then fills
 * wordsList. A tap copies that entry's fields into the "spWords" preferences and then starts
 * WordActivity, so the data goes through shared preferences rather than intent extras. The
 * lifecycle overrides pass resume, pause and destroy on to the banner.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.resistancebandsworkouts.MiRut.Dia5.adapter.RecyclerAdapter2;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag2 extends Fragment implements RecyclerAdapter2.ClickListener {

    /**
     * Preferences file where the subscription flags read by getSubscribeItemValueFromPref are
     * stored.
     */
    public static final String PREF_FILE= "MyPrf";
    RecyclerAdapter2 mRecyclerAdapter;
    private AdView mBottomBanner;
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private RecyclerView mRecyclerView;
    private List<Word> wordsList;
    /**
     * Passed to the ad request builder in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Opens PREF_FILE through the application context with mode 0, the value of
     * Context.MODE_PRIVATE. getContext() is null while the fragment is detached, so callers must
     * run while it is attached.
     */
    private SharedPreferences getPreferenceObject()
    {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private SharedPreferences.Editor getPreferenceEditObject()
    {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }
    /**
     * A key that was never saved returns false, so a missing flag counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String id){
        return getPreferenceObject().getBoolean(id,false);
    }
    /**
     * commit writes synchronously and returns whether it succeeded; that result is ignored here.
     */
    public void saveSubscribeItemValueToPref(String id, boolean value){
        getPreferenceEditObject().putBoolean(id, value).commit();}


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // The fragment instance can outlive its view, so a banner from an earlier onCreateView is
        // destroyed before the field is replaced.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
            mBottomBanner.setVisibility(View.GONE);
        }else {
            setUpBottomBanner();
        }

        // A separate "spWords" file that carries the tapped entry to WordActivity; itemClicked
        // needs this field to be set.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter2(getContext(), wordsList);

        // Tells RecyclerView that changes to the adapter's contents do not change the view's own
        // size.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1 ));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Entries are added in display order, which itemClicked relies on when it uses the adapter
        // position as a list index.
        prepareWordsList();

        return  view;

    }

    /**
     * Looks up the entry at position in wordsList, stores six of its fields under fixed keys and
     * commits before starting WordActivity, so the values are on disk when the activity opens.
     * Each tap overwrites the keys from the tap before it.
     */
    @Override
    public void itemClicked(View view, int position) {
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        mEditor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    /**
     * Every entry shares R.string.musculo_2 as its third argument. The last argument runs from
     * "Dia5Ejer_2_1" to "Dia5Ejer_2_18" in list order, so adding or reordering entries should keep
     * that numbering matched to position.
     */
    private void prepareWordsList() {

                // In the first eleven entries, the same string resource is passed as both the
                // second and the fifth argument.
                Word w = new Word("oExrgxOwdTo",  R.string.bandas_2, R.string.musculo_2, "bandas_2.gif"
                ,R.string.bandas_2
                ,"Dia5Ejer_2_1");
        wordsList.add(w);
                w = new Word("4iGUDhussBU",  R.string.bandas_4, R.string.musculo_2, "bandas_4.gif"
                ,R.string.bandas_4
                ,"Dia5Ejer_2_2");
        wordsList.add(w);
                w = new Word("KkBXAHKuJw4",  R.string.bandas_13, R.string.musculo_2, "bandas_13.gif"
                ,R.string.bandas_13
                , "Dia5Ejer_2_3");
        wordsList.add(w);
                w = new Word("YffCgUC4PmA",  R.string.bandas_16, R.string.musculo_2, "bandas_16.gif"
                ,R.string.bandas_16
                ,"Dia5Ejer_2_4");
        wordsList.add(w);
                w = new Word("VqF2AGjUrUM",  R.string.bandas_25, R.string.musculo_2, "bandas_25.gif"
                ,R.string.bandas_25
                ,"Dia5Ejer_2_5");
        wordsList.add(w);
        w = new Word("nrLfYc5TPR0",  R.string.bandas_26, R.string.musculo_2, "bandas_26.gif"
                ,R.string.bandas_26
                ,"Dia5Ejer_2_6");
        wordsList.add(w);
                w = new Word("FpveTxWbGhE",  R.string.bandas_27, R.string.musculo_2, "bandas_27.gif"
                ,R.string.bandas_27
                ,"Dia5Ejer_2_7");
        wordsList.add(w);
                w = new Word("5WaCh0dWaog",  R.string.bandas_28, R.string.musculo_2, "bandas_28.gif"
                ,R.string.bandas_28
                ,"Dia5Ejer_2_8");
        wordsList.add(w);
                w = new Word("DALc8AffrcU",  R.string.bandas_29, R.string.musculo_2, "bandas_29.gif"
                ,R.string.bandas_29
                ,"Dia5Ejer_2_9");
        wordsList.add(w);
                w = new Word("-xMzohMglhE",  R.string.bandas_30, R.string.musculo_2, "bandas_30.gif"
                        ,R.string.bandas_30
                        ,"Dia5Ejer_2_10");
        wordsList.add(w);
        w = new Word("y9CvNbTJ2pU",  R.string.bandas_31, R.string.musculo_2, "bandas_31.gif"
                        ,R.string.bandas_31
                        ,"Dia5Ejer_2_11");
        wordsList.add(w);

        // The last seven entries use a separate Desc_ resource as the fifth argument instead of
        // repeating the second.
        w = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_2,"z18.gif",
                R.string.Desc_z18,"Dia5Ejer_2_12");
        wordsList.add(w);
        w = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_2,"z34.gif",
                R.string.Desc_z34, "Dia5Ejer_2_13");
        wordsList.add(w);
        w = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_2, "z56.gif",
                R.string.Desc_z56, "Dia5Ejer_2_14");
        wordsList.add(w);
        w = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_2,"z59.gif",
                R.string.Desc_z59,"Dia5Ejer_2_15");
        wordsList.add(w);
        w = new Word("ZcEpO65_OdU", R.string.z86, R.string.musculo_2,"z86.gif",
                R.string.Desc_z86,"Dia5Ejer_2_16");
        wordsList.add(w);
        w = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_2,"z100.gif",
                R.string.Desc_z100,  "Dia5Ejer_2_17");
        wordsList.add(w);
        w = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_2,"z101.gif",
                R.string.Desc_z101,"Dia5Ejer_2_18");
        wordsList.add(w);
    }


    /**
     * Called only when no subscription flag is set. Both listener callbacks are empty, so loading
     * or closing the ad triggers nothing in this fragment.
     */
    private void setUpBottomBanner() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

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


    /**
     * The null check covers a resume before onCreateView has assigned the banner.
     */
    @Override
    public void onResume() {
        super.onResume();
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
            mBottomBanner.destroy();
        }
    }
}
