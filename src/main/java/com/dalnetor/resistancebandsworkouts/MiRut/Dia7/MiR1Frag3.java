/*
 * Shows a single-column list of resistance-band exercises built in code, with a bottom ad banner
 * that appears only when no subscription flag is set. onCreateView reads three subscription
 * booleans from the "MyPrf" preferences file to choose between hiding the banner and loading an
 * ad. It then wires the RecyclerView to RecyclerAdapter3 and fills the shared wordsList. A tap
 * comes back through itemClicked, which copies the chosen entry's fields into the "spWords"
 * preferences file and then starts WordActivity. The lifecycle overrides forward resume, pause and
 * destroy to the banner.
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
import com.dalnetor.resistancebandsworkouts.MiRut.Dia7.adapter.RecyclerAdapter3;
import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's ClickListener, so list taps are delivered to itemClicked with the tapped
 * row's adapter position.
 */
public class MiR1Frag3 extends Fragment implements RecyclerAdapter3.ClickListener  {

    /**
     * Holds the "spWords" file; it is set in onCreateView, so itemClicked depends on the view
     * having been created first.
     */
    private SharedPreferences mSharedPreferences; //para guardar en shared pref
    /**
     * Editor for one tap's writes, reassigned on each click.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * Passed to addTestDevice when the ad request is built.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Banner view from the current layout; every lifecycle method checks it for null because it
     * stays unset until onCreateView runs.
     */
    private AdView mBottomBanner;
    /**
     * Name of the preferences file that holds the subscription flags, separate from the "spWords"
     * file.
     */
    public static final String PREF_FILE = "MyPrf";

    //para imagenes, videos, etc
    private Context mContext;
    /**
     * Receives its layout manager, animator and adapter in onCreateView.
     */
    private RecyclerView mRecyclerView;
    /**
     * Package-private, unlike the other fields, and built from the same wordsList object that
     * prepareWordsList fills.
     */
    RecyclerAdapter3 mRecyclerAdapter;

    //aray con modelo de word
    private List<Word> wordsList;


    /**
     * Mode 0 is Context.MODE_PRIVATE; getContext() returns null while the fragment is detached, so
     * this only works between attach and detach.
     */
    private SharedPreferences getPreferenceObject() {//para subscripcion
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Gets a new editor on every call, so a value written through it is saved only by the commit
     * in saveSubscribeItemValueToPref.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {//para subscripcion
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A key that was never written reads as false, so a missing subscription flag counts as "not
     * subscribed" and leaves the banner visible.
     */
    public boolean getSubscribeItemValueFromPref(String key) {//para subscripcion
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit() writes synchronously on the calling thread and its boolean result is ignored here.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {//para subscripcion
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain both av_bottom_banner and reciclador, or the findViewById
        // results used below are null.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        //////Banner
        if (mBottomBanner != null) {
            // Releases a banner left over from an earlier view of this fragment before the field
            // is pointed at the new layout's banner.
            mBottomBanner.destroy();
        }
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // Hide the banner for any active subscription
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // Any one of the three flags being true is enough; for example monthly=false,
            // biyearly=true, yearly=false hides the banner, and no ad request is made.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            // Only reached when all three flags read false.
            setUpBottomBanner();
        }

        // Get saved words from shared preferences
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        /////// para imagenes, videos, etc
        wordsList = new ArrayList<>();
        // The list starts empty here and is filled by prepareWordsList after the adapter has been
        // attached.
        mRecyclerView = view.findViewById(R.id.reciclador);


        // se usa RecyclerAdapter3
        mRecyclerAdapter = new RecyclerAdapter3(getContext(), wordsList);
        // Tells the RecyclerView that content changes do not resize it, which lets it skip some
        // layout passes.
        mRecyclerView.setHasFixedSize(true);

        // Registers this fragment so row taps call back into itemClicked.
        mRecyclerAdapter.setListener(this);

        //propiedades para el recyclerview animaciones, tipo de layout, orientación y adapter
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays out one item per row, the same as a
        // vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after setAdapter, still inside the same onCreateView call.
        prepareWordsList();   ///para imagenes, videos, etc

       // The banner state and list contents are both set before the view is returned.
       return view;
    }



    //metodo clickListender para RecyclerAdapter
    @Override
    public void itemClicked(View view, int position) {
        // The position indexes wordsList directly, so rows must stay in the list's order; an index
        // outside 0..size-1 throws IndexOutOfBoundsException.
        Word word = wordsList.get(position); //variable word de tipo word=wordlist
        int wordID = word.getWord(); //palabara del numero de posicion
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // All six values go into one edit, so they are saved together under fixed keys and each
        // tap overwrites the previous tap's values.
        mEditor = mSharedPreferences.edit(); ///shared preferences
        mEditor.putInt("word",wordID);
        mEditor.putInt("pos",pos);
        mEditor.putString("gif",gif);
        mEditor.putInt("texto",texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video",video);
        // commit() finishes the write before startActivity below runs, rather than saving in the
        // background as apply() would.
        mEditor.commit(); ///Commit the values.

        // No extras are put on the intent; the tapped entry's data is carried only by the
        // preferences written above.
        Intent itemIntent = new Intent(getContext(), WordActivity.class);
        startActivity(itemIntent);
    }

    //FUNCION PARA IMAGENES, ETC
    private void prepareWordsList() {
        // One local variable is reused; each new Word is created before add, so every list slot
        // holds a distinct object.
        Word word; //variable word de tipo word
        // Every entry passes R.string.musculo_12 in the same argument slot, and the first 13
        // entries repeat one string resource in two slots. The add order sets both the display
        // order and the position itemClicked receives.
        word = new Word("TiiZjjRMwZY",R.string.bandas_1,R.string.musculo_12,"bandas_1.gif",R.string.bandas_1,"Dia7Ejer_3_1");
        wordsList.add(word);
        word = new Word("XoLFY0IB-rw",R.string.bandas_5,R.string.musculo_12,"bandas_5.gif",R.string.bandas_5,"Dia7Ejer_3_2");
        wordsList.add(word);
        word = new Word("GMqYpT01Eyw",R.string.bandas_6,R.string.musculo_12,"bandas_6.gif",R.string.bandas_6,"Dia7Ejer_3_3");
        wordsList.add(word);
        word = new Word("J3jsYXp5lA0",R.string.bandas_9,R.string.musculo_12,"bandas_9.gif",R.string.bandas_9,"Dia7Ejer_3_4");
        wordsList.add(word);
        word = new Word("CEOO5OtulSU",R.string.bandas_10,R.string.musculo_12,"bandas_10.gif",R.string.bandas_10,"Dia7Ejer_3_5");
        wordsList.add(word);
        word = new Word("29NuIZtT1N4",R.string.bandas_15,R.string.musculo_12,"bandas_15.gif",R.string.bandas_15,"Dia7Ejer_3_6");
        wordsList.add(word);
        word = new Word("2guBbgmktng",R.string.bandas_18,R.string.musculo_12,"bandas_18.gif",R.string.bandas_18,"Dia7Ejer_3_7");
        wordsList.add(word);
        word = new Word("AnsWDdjD-PY",R.string.bandas_23,R.string.musculo_12,"bandas_23.gif",R.string.bandas_23,"Dia7Ejer_3_8");
        wordsList.add(word);
        word = new Word("fpp2drUntHc",R.string.bandas_24,R.string.musculo_12,"bandas_24.gif",R.string.bandas_24,"Dia7Ejer_3_9");
        wordsList.add(word);
        word = new Word("FpveTxWbGhE",R.string.bandas_27,R.string.musculo_12,"bandas_27.gif",R.string.bandas_27,"Dia7Ejer_3_10");
        wordsList.add(word);
        word = new Word("5WaCh0dWaog",R.string.bandas_28,R.string.musculo_12,"bandas_28.gif",R.string.bandas_28,"Dia7Ejer_3_12");
        wordsList.add(word);
        word = new Word("-xMzohMglhE",R.string.bandas_30,R.string.musculo_12,"bandas_30.gif",R.string.bandas_30,"Dia7Ejer_3_13");
        wordsList.add(word);
        word = new Word("3Vhr5OOcO94",R.string.bandas_32,R.string.musculo_12,"bandas_32.gif",R.string.bandas_32,"Dia7Ejer_3_14");
        wordsList.add(word);
        // From here on, the entries pass a separate Desc_ resource instead of repeating the same
        // resource twice.
        word = new Word("Y7G1Vp_f314",R.string.z04,R.string.musculo_12,"z04.gif",R.string.Desc_z04,"Dia7Ejer_3_15");
        wordsList.add(word);
        word = new Word("nRtDrd__ibI",R.string.z05,R.string.musculo_12,"z05.gif",R.string.Desc_z05,"Dia7Ejer_3_16");
        wordsList.add(word);
        word = new Word("setxD5B4_Sk",R.string.z06,R.string.musculo_12,"z06.gif",R.string.Desc_z06,"Dia7Ejer_3_17");
        wordsList.add(word);
        word = new Word("OzBfHyk3uvc",R.string.z08,R.string.musculo_12,"z08.gif",R.string.Desc_z08,"Dia7Ejer_3_18");
        wordsList.add(word);
        word = new Word("L-LGD9r77wg",R.string.z09,R.string.musculo_12,"z09.gif",R.string.Desc_z09,"Dia7Ejer_3_19");
        wordsList.add(word);
        word = new Word("dCf5YExPDwE",R.string.z10,R.string.musculo_12,"z10.gif",R.string.Desc_z10,"Dia7Ejer_3_20");
        wordsList.add(word);
        word = new Word("voRLqCVuFsA",R.string.z12,R.string.musculo_12,"z12.gif",R.string.Desc_z12,"Dia7Ejer_3_21");
        wordsList.add(word);
        word = new Word("GdptS7IsEnQ",R.string.z13,R.string.musculo_12,"z13.gif",R.string.Desc_z13,"Dia7Ejer_3_22");
        wordsList.add(word);
        word = new Word("mb20Un3wPSY",R.string.z14,R.string.musculo_12,"z14.gif",R.string.Desc_z14,"Dia7Ejer_3_23");
        wordsList.add(word);
        word = new Word("SzlE8B9SV6U",R.string.z15,R.string.musculo_12,"z15.gif",R.string.Desc_z15,"Dia7Ejer_3_24");
        wordsList.add(word);
        word = new Word("Nevs3w-r_bs",R.string.z16,R.string.musculo_12,"z16.gif",R.string.Desc_z16,"Dia7Ejer_3_25");
        wordsList.add(word);
        word = new Word("cGd6TOb4q1I",R.string.z20,R.string.musculo_12,"z20.gif",R.string.Desc_z20,"Dia7Ejer_3_26");
        wordsList.add(word);
        word = new Word("R4repvKqAmw",R.string.z33,R.string.musculo_12,"z33.gif",R.string.Desc_z33,"Dia7Ejer_3_27");
        wordsList.add(word);
        word = new Word("GzjEFH4ioqY",R.string.z39,R.string.musculo_12,"z39.gif",R.string.Desc_z39,"Dia7Ejer_3_28");
        wordsList.add(word);
        word = new Word("Gd_n6VHpwJQ",R.string.z45,R.string.musculo_12,"z45.gif",R.string.Desc_z45,"Dia7Ejer_3_29");
        wordsList.add(word);
        word = new Word("udBYUk9Hyro",R.string.z46,R.string.musculo_12,"z46.gif",R.string.Desc_z46,"Dia7Ejer_3_30");
        wordsList.add(word);
        word = new Word("D7rwphgy1kY",R.string.z47,R.string.musculo_12,"z47.gif",R.string.Desc_z47,"Dia7Ejer_3_31");
        wordsList.add(word);
        word = new Word("8BLeDR1QCwc",R.string.z48,R.string.musculo_12,"z48.gif",R.string.Desc_z48,"Dia7Ejer_3_32");
        wordsList.add(word);
        word = new Word("P7nsub4t6AE",R.string.z49,R.string.musculo_12,"z49.gif",R.string.Desc_z49,"Dia7Ejer_3_33");
        wordsList.add(word);
        word = new Word("ZCYXlIwMCVw",R.string.z50,R.string.musculo_12,"z50.gif",R.string.Desc_z50,"Dia7Ejer_3_34");
        wordsList.add(word);
        word = new Word("_GCwqq-gKc4",R.string.z51,R.string.musculo_12,"z51.gif",R.string.Desc_z51,"Dia7Ejer_3_35");
        wordsList.add(word);
        word = new Word("aKRixbyS1wE",R.string.z53,R.string.musculo_12,"z53.gif",R.string.Desc_z53,"Dia7Ejer_3_36");
        wordsList.add(word);
        word = new Word("8bOE-awwvdc",R.string.z62,R.string.musculo_12,"z62.gif",R.string.Desc_z62,"Dia7Ejer_3_37");
        wordsList.add(word);
        word = new Word("BCW8kgr8D9c",R.string.z65,R.string.musculo_12,"z65.gif",R.string.Desc_z65,"Dia7Ejer_3_38");
        wordsList.add(word);
        word = new Word("DAgKBDxyKpc",R.string.z66,R.string.musculo_12,"z66.gif",R.string.Desc_z66,"Dia7Ejer_3_39");
        wordsList.add(word);
        word = new Word("mW9Pqq1JOgg",R.string.z67,R.string.musculo_12,"z67.gif",R.string.Desc_z67,"Dia7Ejer_3_40");
        wordsList.add(word);
        word = new Word("ZOJA0dN1yUw",R.string.z68,R.string.musculo_12,"z68.gif",R.string.Desc_z68,"Dia7Ejer_3_41");
        wordsList.add(word);
        word = new Word("KgbXYG50FC0",R.string.z69,R.string.musculo_12,"z69.gif",R.string.Desc_z69,"Dia7Ejer_3_42");
        wordsList.add(word);
        word = new Word("loYlX3awwt0",R.string.z70,R.string.musculo_12,"z70.gif",R.string.Desc_z70,"Dia7Ejer_3_43");
        wordsList.add(word);
        word = new Word("oJr-W97tVWc",R.string.z71,R.string.musculo_12,"z71.gif",R.string.Desc_z71,"Dia7Ejer_3_44");
        wordsList.add(word);
        word = new Word("WG-n88Uwyls",R.string.z72,R.string.musculo_12,"z72.gif",R.string.Desc_z72,"Dia7Ejer_3_45");
        wordsList.add(word);
        word = new Word("RbeZLKiAk50",R.string.z74,R.string.musculo_12,"z74.gif",R.string.Desc_z74,"Dia7Ejer_3_46");
        wordsList.add(word);
        word = new Word("5P_54Ds7-D4",R.string.z76,R.string.musculo_12,"z76.gif",R.string.Desc_z76,"Dia7Ejer_3_47");
        wordsList.add(word);
        word = new Word("1uZfCPPS5Hk",R.string.z77,R.string.musculo_12,"z77.gif",R.string.Desc_z77,"Dia7Ejer_3_48");
        wordsList.add(word);
        word = new Word("P4JLDGwpY1w",R.string.z78,R.string.musculo_12,"z78.gif",R.string.Desc_z78,"Dia7Ejer_3_49");
        wordsList.add(word);
        word = new Word("p4_2zLcvmLY",R.string.z79,R.string.musculo_12,"z79.gif",R.string.Desc_z79,"Dia7Ejer_3_50");
        wordsList.add(word);
        word = new Word("4uAg63GuC1I",R.string.z82,R.string.musculo_12,"z82.gif",R.string.Desc_z82,"Dia7Ejer_3_51");
        wordsList.add(word);
        word = new Word("e84sxfF4Uv0",R.string.z84,R.string.musculo_12,"z84.gif",R.string.Desc_z84,"Dia7Ejer_3_52");
        wordsList.add(word);
        word = new Word("zVGzY3E61rs",R.string.z85,R.string.musculo_12,"z85.gif",R.string.Desc_z85,"Dia7Ejer_3_53");
        wordsList.add(word);
        word = new Word("C3TrNDt-qIY",R.string.z87,R.string.musculo_12,"z87.gif",R.string.Desc_z87,"Dia7Ejer_3_54");
        wordsList.add(word);
        // The last entry added, so it is shown at the bottom of the list and has the highest
        // position.
        word = new Word("1N6IO0p89mQ",R.string.z90,R.string.musculo_12,"z90.gif",R.string.Desc_z90,"Dia7Ejer_3_55");
        wordsList.add(word);
    }

    //metodo para el banner
    private void setUpBottomBanner() {
        // addTestDevice marks requests from the matching device as test requests; build() produces
        // the request passed to loadAd.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build(); //Load ad request into the ad view
        // loadAd starts the request before the listener below is attached.
        mBottomBanner.loadAd(adRequest);

        // Both overridden callbacks have empty bodies, so closing or loading an ad causes no extra
        // action in this fragment.
        mBottomBanner.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    //Metodos para el banner
    @Override
    public void onResume() {
        // The super call comes first, and then the banner is resumed only if onCreateView has set
        // it.
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused on every fragment pause and resumed again in onResume.
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        // onDestroy runs after the view is gone, so destroy() here releases whichever banner was
        // set last, including one from a layout created again later.
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
