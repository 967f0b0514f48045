/*
 * Shows another day of the same routine: a one-column list of six fixed exercises under a header
 * and image, with an ad banner that is hidden when the stored monthly subscription flag is true.
 * onCreate checks the flags in the "MyPrf" preferences, configures the toolbar with this day's
 * title and fills the list through prepareWordsList. A tap writes the chosen exercise's fields
 * into the "spWords" preferences and starts DetailRAct, which therefore depends on those keys
 * being written first. Menu handling and the banner's lifecycle calls run alongside.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R10.Dias;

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

public class R4D17 extends AppCompatActivity implements AdapterRutina.ClickListener {


    private Toolbar mToolBar;

    /**
     * Given to addTestDevice in setUpBottomBanner so requests from this device return test ads.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793"; // ad test device
    private AdView mBottomBanner;


    private SharedPreferences mSharedPreferences;
    AdapterRutina mRecyclerAdapter;
    /**
     * Shared with the adapter and read by itemClicked at the tapped position; prepareWordsList
     * puts six entries in it.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private SharedPreferences.Editor mEditor;
    private Context mContext;
    TextView t_level, t_nEjercicios;

    /**
     * Name of the preferences file for the subscription flags, opened with mode 0 (private) on the
     * application context.
     */
    public static final String PREF_FILE = "MyPrf";

    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Returns false for any key that was never stored, so a missing flag means no subscription.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * Uses commit(), which blocks until the flag is written, so a following read sees it.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        // The header, the count "6" and the image are fixed; the count must stay equal to the
        // number of entries in prepareWordsList.
        t_level.setText(R.string.rutina10);
        t_nEjercicios= findViewById(R.id.t_nEjercicios);
        t_nEjercicios.setText("6");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_10);




        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // The monthly flag alone decides: true sets the banner to GONE, and the nested biyearly
        // and yearly checks only repeat that; false loads an ad regardless of the other two flags.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE);

            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);

                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }

        }

        else {
            // set ads

            setUpBottomBanner();
        }

        //Configurar Action Bar
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // setSupportActionBar must come first or getSupportActionBar() would return null; the Up
        // arrow shows up as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia17);


        // Opened once here and reused by each click to hand the selected exercise to the detail
        // screen.
        mSharedPreferences = getSharedPreferences("spWords", 0);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Span count 1 gives a single vertical column of rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager( this, 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The entries are added after the adapter is set, still within onCreate and before the
        // first layout pass.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View v, int position) {

        // Indexes wordsList with the adapter's position; a value outside 0..5 would throw
        // IndexOutOfBoundsException.
        Word currentWord = wordsList.get(position);

        final int titulo = currentWord.getTitulo();
        final int cantidad = currentWord.getCantidad();
        final int series = currentWord.getSeries();
        final String cantidad_a = currentWord.getCantidad_a();
        final String series_a = currentWord.getSeries_a();
        final String gif = currentWord.getGif();
        final String video = currentWord.getVideo();
        final int texto = currentWord.getTexto();

        // Hand the selected exercise to the detail screen through shared preferences
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);


        // Writing synchronously guarantees the eight keys are stored before DetailRAct starts; a
        // later tap overwrites them all.
        mEditor.commit();

        // The intent carries no extras; the detail screen reads the exercise from "spWords".
        Intent showDetailsActivityIntent = new Intent(getApplication(), DetailRAct.class);
        startActivity(showDetailsActivityIntent);
    }

    // Add items in wordsList ArrayList using prepareWordsList Method
    private void prepareWordsList() {

        // Exercises bandas_15 to bandas_20, each with a video id, two string resources, a GIF file
        // name and the reps and series hints with their texts, here all 15 reps and 3 series.
        Word word1 = new Word("29NuIZtT1N4",R.string.bandas_15, R.string.bandas_15, "bandas_15.gif",
                R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word1);

        Word word2 = new Word("YffCgUC4PmA",R.string.bandas_16, R.string.bandas_16, "bandas_16.gif",
                R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word2);

        Word word3 = new Word("_q5NJU4oHBg",R.string.bandas_17, R.string.bandas_17, "bandas_17.gif",
                R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word3);

        Word word4 = new Word("2guBbgmktng",R.string.bandas_18, R.string.bandas_18, "bandas_18.gif",
                R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word4);

        Word word5 = new Word("0bPqzcyXVSA",R.string.bandas_19, R.string.bandas_19, "bandas_19.gif",
                R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word5);

        Word word6 = new Word("y3KweSjviAM",R.string.bandas_20, R.string.bandas_20, "bandas_20.gif",
                R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word6);


    }

    /**
     * A false monthly flag inflates the free menu; a true one inflates the pro menu, once more for
     * each nested flag that is also true, into the same menu. Returning true makes the menu
     * visible.
     */
    @Override
    public boolean onCreateOptionsMenu (Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            //Inflate to suscribed menu
            getMenuInflater().inflate(R.menu.main_pro, menu);

            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                //Inflate to suscribed menu
                getMenuInflater().inflate(R.menu.main_pro, menu);

                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    //Inflate to suscribed menu
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }else{
            //Inflate to free menu
            getMenuInflater().inflate(R.menu.main, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only share and home return true directly; the other handled items start their screens
        // and then reach super.onOptionsItemSelected.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";
            share.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(share, "Share with"));
            return true;
        }

        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }

        if (id == R.id.otrasapps) {
            Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(browseIntent);}


        if (item.getItemId() == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            String TAG = "ActionBar";

            Log.i(TAG, "Atrás!");
            // Closes this screen and goes back to the previous one in the back stack rather than
            // to a declared parent.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reached only when the monthly flag is false; the listener is set after loadAd and its two
     * callbacks do nothing.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                // ad testing!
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

    @Override
    protected void onResume() {
        super.onResume();
        // The banner comes from onCreate, so this check only guards a layout without it; resume,
        // pause and destroy keep the ad view in step with the activity.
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
            mBottomBanner.destroy();
        }
    }


}
