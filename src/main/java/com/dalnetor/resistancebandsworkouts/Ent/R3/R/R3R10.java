/*
 * Lists the exercises of a second fixed routine in one column and opens the detail screen for the
 * exercise the user taps. onCreate sets the header and image, then uses the "MyPrf" subscription
 * flags to either hide the bottom banner or load an ad. It then gives AdapterRutina the wordsList,
 * registers this activity for clicks and fills the list. On a tap, the chosen Word's values are
 * committed to the "spWords" preferences before DetailRAct starts, and the menu and the AdView
 * lifecycle also depend on the same flags.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R3.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.resistancebandsworkouts.Ent.Datos.DetailRAct;
import com.dalnetor.resistancebandsworkouts.Ent.Datos.Word;
import com.dalnetor.resistancebandsworkouts.Ent.R7.AdapterRutina;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AdapterRutina.ClickListener and registers itself in onCreate, so taps on rows arrive
 * in itemClicked.
 */
public class R3R10 extends AppCompatActivity implements AdapterRutina.ClickListener {

    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    private Context mContext;

    private Toolbar mToolBar;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Display order equals insertion order in prepareWordsList, and the adapter's positions index
     * straight into this list.
     */
    private List<Word> wordsList;
    /**
     * Opened on "spWords"; it carries the tapped exercise across and is separate from the
     * PREF_FILE subscription flags.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /********  SUBS  ********/
    public static final String PREF_FILE = "MyPrf";
    private SharedPreferences getPreferenceObject() {
        // Mode 0 is MODE_PRIVATE; the application context makes every reader of PREF_FILE share a
        // single file.
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }
    //Returning a value from shared preference based on the item id parameter passed
    public boolean getSubscribeItemValueFromPref(String sharedPreferenceItemKey){
        SharedPreferences pref = getPreferenceObject();
        // Missing keys default to false, so without a stored flag the user is treated as not
        // subscribed.
        return pref.getBoolean(sharedPreferenceItemKey, false);
    }
    //saving a value to shared preference based on the item id parameter passed
    public void saveSubscribeItemValueToPref(String sharedPreferenceItemKey,
                                             boolean sharedPreferenceItemValue){
        SharedPreferences.Editor prefsEditor = getPreferenceEditObject();
        // commit blocks until the write finishes; its boolean result is not checked.
        prefsEditor.putBoolean(sharedPreferenceItemKey, sharedPreferenceItemValue).commit();
    }
    /********  SUBS  ********/

    TextView t_level;
    TextView t_nEjercicios;

    /*********  BANNERS  **********/
    private AdView mBottomBanner;
    /******  BANNERS  ******/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina3);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // A hard-coded count that must match the 12 entries prepareWordsList adds.
        t_nEjercicios.setText("12");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_3);

        /********  BANNERS  ********/
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The decision rests on the monthly flag alone: if it is false, an ad loads whatever the
        // biyearly and yearly flags hold, and if it is true, the nested checks only set GONE
        // again.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }
        else {
            setUpBottomBanner();
        }
        /******  BANNERS  ******/

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Safe to dereference only because setSupportActionBar ran just before. The home arrow it
        // enables is handled as android.R.id.home below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas10);

        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<Word>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter receives the same list that prepareWordsList fills after setAdapter.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        //Method to add items into {@link wordsList}
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // The adapter position indexes wordsList directly; an out-of-range position throws
        // IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int title = word.getTitulo();
        int num = word.getCantidad();
        int series = word.getSeries();
        String num_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String imagen = word.getGif();
        String videoID = word.getVideo();
        int texto = word.getTexto();

        // Each tap overwrites the same keys, so only the last selection survives.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", title); 
        mEditor.putInt("cantidad", num);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a",num_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",imagen);
        mEditor.putString("video",videoID);
        mEditor.putInt("texto",texto);
        // The synchronous commit ensures the keys are saved before DetailRAct is launched.
        mEditor.commit();

        // The Intent has no extras; the exercise reaches the next screen only through "spWords".
        Intent detailAct = new Intent(getApplication(), DetailRAct.class);
        startActivity(detailAct);
    }

    private void prepareWordsList() {
        // Twelve distinct exercises are added in display order, matching the "12" shown above.
        Word word = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.bandas_2, "bandas_2.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("z66VL-rkBYw", R.string.bandas_3, R.string.bandas_3, "bandas_3.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.bandas_4, "bandas_4.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.bandas_5, "bandas_5.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.bandas_6, "bandas_6.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.bandas_7, "bandas_7.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.bandas_28, "bandas_28.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.bandas_13, "bandas_13.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.bandas_14, "bandas_14.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.bandas_30, "bandas_30.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17, "bandas_17.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // main_pro is used when the monthly flag is true and main otherwise. If the biyearly and
        // yearly flags are also true, main_pro is inflated again into the same menu each time.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }
        else {
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share returns immediately after the chooser launches.
        if (item.getItemId() == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");

            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // This branch and the other-apps branch do not return, so control continues to the home
        // check and then to super.onOptionsItemSelected.
        if(item.getItemId()==R.id.action_versiongold){
            Intent versiongold = new Intent(this, SubsActivity.class);
            startActivity(versiongold);
        }
        if (item.getItemId()==R.id.otrasapps){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(browserIntent);
        }
        if (item.getItemId() == android.R.id.home)
        {
            Log.i("ActionBar", "Atrás!");
            // The up arrow just finishes this activity, returning to the previous screen on the
            // back stack.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /********  BANNERS  ********/
    /**
     * Sets up and loads the bottom banner.
     */
    private void setUpBottomBanner() {
        //Doar anunt test
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // Reached only from onCreate when the monthly flag is false. The test-device request makes
        // DEVICE_ID receive test ads.
        mBottomBanner.loadAd(adRequest);
        // The listener is set after loadAd was issued, and its two callbacks do nothing.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The AdView reference is kept even when the banner is hidden, so lifecycle calls still
        // reach it. The null check covers a layout without av_bottom_banner.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mBottomBanner != null) {
            // Destroys the AdView after super.onDestroy has run.
            mBottomBanner.destroy();
        }
    }
    /********  BANNERS  ********/
}
