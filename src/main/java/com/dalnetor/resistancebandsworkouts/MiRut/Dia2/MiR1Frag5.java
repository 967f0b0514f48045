/*
 * Shows a single-column list of 46 built-in exercise entries and optionally a bottom ad banner.
 * When the view is created, the fragment reads subscription flags from the "MyPrf" preferences
 * file to decide whether to hide the banner or request an ad. It then builds the list and attaches
 * this fragment as the adapter's click listener. A tap copies the chosen entry's fields into the
 * separate "spWords" preferences file and then starts WordActivity. The banner's resume, pause and
 * destroy are tied to the fragment's own lifecycle callbacks.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.Dia2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.resistancebandsworkouts.MiRut.Dia2.adapter.RecyclerAdapter5;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiR1Frag5 extends Fragment implements RecyclerAdapter5.ClickListener {

    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Name of the preferences file that holds the subscription flags; it is separate from the
     * "spWords" file used for the selected entry.
     */
    public static final String PREF_FILE = "MyPrf";
    private Context mContext;

    private RecyclerView mRecyclerView;
    RecyclerAdapter5 mRecyclerAdapter;
    private List<Word> wordsList;
    /**
     * Opened in onCreateView, so itemClicked depends on the view having been created first.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Assigned only in onCreateView, which is why every lifecycle method checks it for null before
     * use.
     */
    private AdView mBottomBanner;

    /**
     * Needs the fragment to be attached, since getContext() is dereferenced directly; the
     * application context is used so the preferences object does not hold the activity.
     */
    private SharedPreferences getPreferenceObject()
    {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Opens a fresh editor on each call, so each save goes through its own editor.
     */
    private SharedPreferences.Editor getPreferenceEditObject()
    {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }

    /**
     * Returns false for any id that was never stored, so a missing entry counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String itemID)
    {
        return getPreferenceObject().getBoolean(itemID, false);
    }

    /**
     * commit() writes synchronously and blocks the calling thread until the value is on disk.
     */
    public void saveSubscribeItemValueToPref(String itemId, boolean value) {
        getPreferenceEditObject().putBoolean(itemId, value).commit();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View mRootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // If the view is created again for the same fragment instance, the banner from the
        // previous view is destroyed before the field is pointed at the new one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = mRootView.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // With any one of the three flags true, the banner is only hidden and no ad request is
            // made; it stays non-null, so the lifecycle calls below still reach it.
            mBottomBanner.setVisibility(View.GONE);
        }else{
            setUpBottomBanner();
        }


        // Holds the fields of the last tapped entry, keyed by fixed names such as "word", "gif"
        // and "video".
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on each view creation keeps a recreated view from appending a second copy of
        // the 46 entries.
        wordsList = new ArrayList<>();
        mRecyclerView = mRootView.findViewById(R.id.reciclador);

        mRecyclerAdapter = new RecyclerAdapter5(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        // Registering this fragment routes the adapter's item taps to itemClicked.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after the adapter is set, filling the same list instance that was passed to the
        // adapter's constructor.
        prepareWordsList();

        return mRootView;
    }

    @Override
    public void itemClicked(View view, int position) {

        // The position is used directly as an index into wordsList, so it must lie between 0 and
        // 45. An out-of-range value throws IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int id = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // All six fields are written to one editor, so they are saved together and a previous
        // selection's values under the same keys are overwritten.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", id);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);

        // commit() is used rather than apply(), so the write finishes before startActivity is
        // called.
        mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));

    }


    /**
     * Adding entries in this order fixes their list positions. For example, position 0 holds the
     * entry tagged "Dia2Ejer_5_1" and position 45 the one tagged "Dia2Ejer_5_46", so each tag's
     * number is the position plus one. The first four entries pass the same string resource twice,
     * while the rest pass a separate Desc_ resource in that slot.
     */
    private void prepareWordsList() {

        Word word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.musculo_6, "bandas_4.gif", R.string.bandas_4, "Dia2Ejer_5_1");
        wordsList.add(word);

        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_6, "bandas_28.gif", R.string.bandas_28, "Dia2Ejer_5_2");
        wordsList.add(word);

        word = new Word("DALc8AffrcU", R.string.bandas_29, R.string.musculo_6, "bandas_29.gif", R.string.bandas_29, "Dia2Ejer_5_3");
        wordsList.add(word);

        word = new Word("y9CvNbTJ2pU", R.string.bandas_31, R.string.musculo_6, "bandas_31.gif", R.string.bandas_31, "Dia2Ejer_5_4");
        wordsList.add(word);

        word = new Word("qcRAk5ydfu0", R.string.z01, R.string.musculo_6, "z01.gif", R.string.Desc_z01, "Dia2Ejer_5_5");
        wordsList.add(word);

        word = new Word("HPfyY8XATxo", R.string.z07, R.string.musculo_6, "z07.gif", R.string.Desc_z07, "Dia2Ejer_5_6");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_6, "z15.gif", R.string.Desc_z15, "Dia2Ejer_5_7");
        wordsList.add(word);

        word = new Word("huQF5U68EGE", R.string.z19, R.string.musculo_6, "z19.gif", R.string.Desc_z19, "Dia2Ejer_5_8");
        wordsList.add(word);

        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_6, "z22.gif", R.string.Desc_z22, "Dia2Ejer_5_9");
        wordsList.add(word);

        word = new Word("PCZJbQdYpsI", R.string.z32, R.string.musculo_6, "z32.gif", R.string.Desc_z32, "Dia2Ejer_5_10");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_6, "z34.gif", R.string.Desc_z34, "Dia2Ejer_5_11");
        wordsList.add(word);

        word = new Word("dfI5p6mjDFo", R.string.z41, R.string.musculo_6, "z41.gif", R.string.Desc_z41, "Dia2Ejer_5_12");
        wordsList.add(word);

        word = new Word("KM56YRZ-RJ8", R.string.z42, R.string.musculo_6, "z42.gif", R.string.Desc_z42, "Dia2Ejer_5_13");
        wordsList.add(word);

        word = new Word("4h8Kr1iYGqs", R.string.z43, R.string.musculo_6, "z43.gif", R.string.Desc_z43, "Dia2Ejer_5_14");
        wordsList.add(word);

        word = new Word("47MsLuknI1w", R.string.z44, R.string.musculo_6, "z44.gif", R.string.Desc_z44, "Dia2Ejer_5_15");
        wordsList.add(word);

        word = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_6, "z48.gif", R.string.Desc_z48, "Dia2Ejer_5_16");
        wordsList.add(word);

        word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_6, "z49.gif", R.string.Desc_z49, "Dia2Ejer_5_17");
        wordsList.add(word);

        word = new Word("E0H8ps7zvb8", R.string.z52, R.string.musculo_6, "z52.gif", R.string.Desc_z52, "Dia2Ejer_5_18");
        wordsList.add(word);

        word = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_6, "z53.gif", R.string.Desc_z53, "Dia2Ejer_5_19");
        wordsList.add(word);

        word = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_6, "z54.gif", R.string.Desc_z54, "Dia2Ejer_5_20");
        wordsList.add(word);

        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_6, "z56.gif", R.string.Desc_z56, "Dia2Ejer_5_21");
        wordsList.add(word);

        word = new Word("MqFVcLfKbnI", R.string.z57, R.string.musculo_6, "z57.gif", R.string.Desc_z57, "Dia2Ejer_5_22");
        wordsList.add(word);

        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_6, "z59.gif", R.string.Desc_z59, "Dia2Ejer_5_23");
        wordsList.add(word);

        word = new Word("dfI5p6mjDFo", R.string.z60, R.string.musculo_6, "z60.gif", R.string.Desc_z60, "Dia2Ejer_5_24");
        wordsList.add(word);

        word = new Word("KM56YRZ-RJ8", R.string.z61, R.string.musculo_6, "z61.gif", R.string.Desc_z61, "Dia2Ejer_5_25");
        wordsList.add(word);

        word = new Word("W-whbDygCLM", R.string.z63, R.string.musculo_6, "z63.gif", R.string.Desc_z63, "Dia2Ejer_5_26");
        wordsList.add(word);

        word = new Word("kJTcAzsC1Go", R.string.z64, R.string.musculo_6, "z64.gif", R.string.Desc_z64, "Dia2Ejer_5_27");
        wordsList.add(word);

        word = new Word("CfPpScpPQVc", R.string.z73, R.string.musculo_6, "z73.gif", R.string.Desc_z73, "Dia2Ejer_5_28");
        wordsList.add(word);

        word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_6, "z75.gif", R.string.Desc_z75, "Dia2Ejer_5_29");
        wordsList.add(word);

        word = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_6, "z79.gif", R.string.Desc_z79, "Dia2Ejer_5_30");
        wordsList.add(word);

        word = new Word("gRpViqO-H6M", R.string.z83, R.string.musculo_6, "z83.gif", R.string.Desc_z83, "Dia2Ejer_5_31");
        wordsList.add(word);

        word = new Word("-yK3pmNJ6eI", R.string.z92, R.string.musculo_6, "z92.gif", R.string.Desc_z92, "Dia2Ejer_5_32");
        wordsList.add(word);

        word = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_6, "z93.gif", R.string.Desc_z93, "Dia2Ejer_5_33");
        wordsList.add(word);

        word = new Word("CtCXpxIJpZs", R.string.z94, R.string.musculo_6, "z94.gif", R.string.Desc_z94, "Dia2Ejer_5_34");
        wordsList.add(word);

        word = new Word("GvXwMoOGGiE", R.string.z95, R.string.musculo_6, "z95.gif", R.string.Desc_z95, "Dia2Ejer_5_35");
        wordsList.add(word);

        word = new Word("R99ADR9aIxI", R.string.z96, R.string.musculo_6, "z96.gif", R.string.Desc_z96, "Dia2Ejer_5_36");
        wordsList.add(word);

        word = new Word("gcFTKTqT-1Y", R.string.z97, R.string.musculo_6, "z97.gif", R.string.Desc_z97, "Dia2Ejer_5_37");
        wordsList.add(word);

        word = new Word("sMMFQFeQhh8", R.string.z98, R.string.musculo_6, "z98.gif", R.string.Desc_z98, "Dia2Ejer_5_38");
        wordsList.add(word);

        word = new Word("eEH107-AsGI", R.string.z99, R.string.musculo_6, "z99.gif", R.string.Desc_z99, "Dia2Ejer_5_39");
        wordsList.add(word);

        word = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_6, "z100.gif", R.string.Desc_z100, "Dia2Ejer_5_40");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_6, "z101.gif", R.string.Desc_z101, "Dia2Ejer_5_41");
        wordsList.add(word);

        word = new Word("qWGC6RQJqGk", R.string.z102, R.string.musculo_6, "z102.gif", R.string.Desc_z102, "Dia2Ejer_5_42");
        wordsList.add(word);

        word = new Word("DILcloQLjns", R.string.z103, R.string.musculo_6, "z103.gif", R.string.Desc_z103, "Dia2Ejer_5_43");
        wordsList.add(word);

        word = new Word("ee5gWZl_jPw", R.string.z104, R.string.musculo_6, "z104.gif", R.string.Desc_z104, "Dia2Ejer_5_44");
        wordsList.add(word);

        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_6, "z105.gif", R.string.Desc_z105, "Dia2Ejer_5_45");
        wordsList.add(word);

        word = new Word("iZVyrm-bR1Y", R.string.z106, R.string.musculo_6, "z106.gif", R.string.Desc_z106, "Dia2Ejer_5_46");
        wordsList.add(word);

    }



    /**
     * The request is built with the DEVICE_ID constant registered through addTestDevice.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so a loaded or closed ad has no effect on the fragment.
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
     * The banner is resumed only when it exists. Before the first onCreateView the field is null
     * and the call is skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    /**
     * Pausing on the fragment's onPause keeps the banner's activity tied to the fragment being in
     * the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Releases the banner's resources when the fragment itself is destroyed. A view recreated
     * before then is handled by the destroy call in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
