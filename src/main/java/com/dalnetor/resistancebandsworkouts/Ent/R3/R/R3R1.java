/*
 * Shows one fixed workout routine as a single-column list of exercises and opens a detail screen
 * for the exercise the user taps. onCreate fills the header, then shows or hides the bottom ad
 * banner based on subscription flags in the "MyPrf" preferences. It then connects a RecyclerView
 * to AdapterRutina, with this activity as the click listener, and fills the shared wordsList.
 * itemClicked copies the tapped Word's fields into the "spWords" preferences and then starts
 * DetailRAct, so the exercise is handed over through preferences, not Intent extras. The options
 * menu reads the same subscription flags, and the lifecycle methods forward resume, pause and
 * destroy to the AdView.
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
 * Registered as the adapter's ClickListener in onCreate, so row taps arrive in itemClicked with
 * the row's position.
 */
public class R3R1 extends AppCompatActivity implements AdapterRutina.ClickListener {

    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    private Context mContext;

    private Toolbar mToolBar;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Holds the exercises in display order; the adapter's positions index straight into it, and
     * the same exercise may appear more than once.
     */
    private List<Word> wordsList;
    /**
     * Opened on "spWords" in onCreate; this file is separate from PREF_FILE and is only used to
     * pass the tapped exercise on.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /********  SUBS  ********/
    public static final String PREF_FILE = "MyPrf";
    /**
     * Mode 0 is Context.MODE_PRIVATE; using the application context means every activity that
     * opens PREF_FILE reads and writes the same file.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }
    //Returning a value from shared preference based on the item id parameter passed
    public boolean getSubscribeItemValueFromPref(String sharedPreferenceItemKey){
        SharedPreferences pref = getPreferenceObject();
        // A key that was never stored reads as false, so a device with no saved subscription flag
        // counts as not subscribed.
        return pref.getBoolean(sharedPreferenceItemKey, false);
    }
    //saving a value to shared preference based on the item id parameter passed
    public void saveSubscribeItemValueToPref(String sharedPreferenceItemKey,
                                                    boolean sharedPreferenceItemValue){
        SharedPreferences.Editor prefsEditor = getPreferenceEditObject();
        // commit writes synchronously and returns whether it succeeded; that result is discarded
        // here.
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
        // The count is a literal, so it must be kept equal to the number of entries added in
        // prepareWordsList, which is 15.
        t_nEjercicios.setText("15");

        /********  BANNERS  ********/
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only the monthly flag chooses between hiding the banner and loading it. The inner
        // biyearly and yearly checks only hide it again. Example: monthly false and yearly true
        // still reaches setUpBottomBanner.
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

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_3);

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // setSupportActionBar has just been called, so getSupportActionBar returns the toolbar's
        // bar. The up arrow it shows arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas1);

        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<Word>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter is given the same list object that prepareWordsList fills at the end of
        // onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid lay out rows like a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        //Method to add items into {@link wordsList}
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter and indexes wordsList directly; a value outside
        // 0..size-1 would throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int title = word.getTitulo();
        int num = word.getCantidad();
        int series = word.getSeries();
        String num_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String imagen = word.getGif();
        String videoID = word.getVideo();
        int texto = word.getTexto();

        // A new editor is taken on each tap and the same keys are overwritten, so only the most
        // recently tapped exercise is stored.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", title); 
        mEditor.putInt("cantidad", num);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a",num_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",imagen);
        mEditor.putString("video",videoID);
        mEditor.putInt("texto",texto);
        // commit, unlike apply, writes before returning, so the values are saved before DetailRAct
        // is started below.
        mEditor.commit();

        // No extras are attached, so the new activity receives the exercise only through the
        // "spWords" keys written above.
        Intent detailAct = new Intent(getApplication(), DetailRAct.class);
        startActivity(detailAct);
    }

    private void prepareWordsList() {
        // Fifteen entries in total: one block of five exercises, then two identical blocks of five
        // that share four exercises with the first. Each row is a separate Word, even when its
        // data repeats.
        Word word = new Word("2guBbgmktng", R.string.bandas_18, R.string.bandas_18, "bandas_18.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.bandas_30, "bandas_30.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("z66VL-rkBYw", R.string.bandas_3, R.string.bandas_3, "bandas_3.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.bandas_13, "bandas_13.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("2guBbgmktng", R.string.bandas_18, R.string.bandas_18, "bandas_18.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17, "bandas_17.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("z66VL-rkBYw", R.string.bandas_3, R.string.bandas_3, "bandas_3.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.bandas_13, "bandas_13.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("2guBbgmktng", R.string.bandas_18, R.string.bandas_18, "bandas_18.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17, "bandas_17.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("z66VL-rkBYw", R.string.bandas_3, R.string.bandas_3, "bandas_3.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.bandas_13, "bandas_13.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates main_pro when the monthly flag is set and main otherwise. When the biyearly and
        // yearly flags are also set, main_pro is inflated into the same menu again, up to three
        // times in total.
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
        // Returning true lets the menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share returns as soon as the chooser is started. Tapping the up arrow finishes the
        // activity and also returns true.
        if (item.getItemId() == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");

            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // This branch and the next do not return, so after starting their activity control goes on
        // to the home check and super.onOptionsItemSelected.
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
            // finish closes this screen, so the user returns to whatever lies beneath it on the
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
        // Called only from onCreate when the monthly flag is false. The request is built with
        // addTestDevice(DEVICE_ID), so that device is served test ads.
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd has already been called, and both of its callbacks
        // are empty.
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

        // mBottomBanner is assigned in onCreate even when the banner is hidden, so a subscriber's
        // AdView is still resumed, paused and destroyed. The null check covers a layout that has
        // no av_bottom_banner.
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
            // Releases the AdView after the activity's own teardown in super.onDestroy.
            mBottomBanner.destroy();
        }
    }
    /********  BANNERS  ********/
}
