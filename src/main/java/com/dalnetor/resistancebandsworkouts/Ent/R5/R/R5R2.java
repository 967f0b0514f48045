/*
 * Shows one fixed workout routine as a single-column list, and opens a detail screen for whichever
 * exercise the user taps. onCreate reads the subscription flags in "MyPrf" to decide whether to
 * load the bottom ad banner, then builds the toolbar, the adapter and the hard-coded exercise
 * list. When the adapter reports a tap, itemClicked copies that exercise's fields into the
 * "spWords" preferences and starts DetailRAct, so the two screens share data through that file
 * rather than through Intent extras. The menu and the banner's pause, resume and destroy calls
 * follow the same subscription flags and the activity lifecycle.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R5.R;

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
 * Implementing AdapterRutina.ClickListener lets the adapter call itemClicked on this activity once
 * onCreate has registered it with setListener.
 */
public class R5R2 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Holds the subscription flags; it is a separate file from "spWords", which holds the tapped
     * exercise.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Mode 0 is Context.MODE_PRIVATE, and the application context gives the same file no matter
     * which activity asks.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        SharedPreferences.Editor editor = pref.edit();
        return editor;
    }

    /**
     * A key that was never written reads as false, so a user with no stored flag is treated as
     * unsubscribed and gets ads.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(key, false);
    }

    /**
     * commit() writes synchronously and blocks until the value is stored.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(key, value).commit();
    }

    TextView t_level, t_nEjercicios;

    private Context mContext;
    private Toolbar mToolBar;
    private AdView mBottomBanner;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    private android.content.SharedPreferences.Editor mEditor;
    /**
     * Used only in setUpBottomBanner, where it is registered with the ad request builder as a test
     * device.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina5);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        t_nEjercicios.setText("7");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_5);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly key decides the outcome: when it is true the banner is set to GONE, and
        // the nested biyearly and yearly checks only set GONE again. When it is false, ads are
        // loaded even if the other two keys are true.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {

            mBottomBanner.setVisibility(View.GONE);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){

                mBottomBanner.setVisibility(View.GONE);

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {

                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {

            setUpBottomBanner();
        }

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here. Enabling home-as-up makes the back arrow arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.minutos_8);

        // itemClicked overwrites the same keys in this file on every tap, so it only ever holds
        // the most recently tapped exercise.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<Word>();

        mRecyclerView = findViewById(R.id.reciclador);


        // The adapter is handed wordsList itself, which is still empty here and is filled by
        // prepareWordsList at the end of onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one item per row, like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);


        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // The position comes from the adapter, so it indexes the same list in display order. For
        // example, position 3 is the fourth entry, which carries the same arguments as position 0.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // The values are stored synchronously before DetailRAct starts, so they are already in
        // "spWords" when the next screen runs.
        mEditor.commit();

        startActivity(new Intent(getApplication(), DetailRAct.class));
    }
    /**
     * Adds seven entries, which matches the "7" set in onCreate. The entries at positions 0, 3 and
     * 4 share the same arguments, as do positions 1 and 5, and positions 2 and 6, so repeated rows
     * in the list are intended.
     */
    private void prepareWordsList() {

        Word word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.bandas_4, "bandas_4.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.bandas_5, "bandas_5.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.bandas_6, "bandas_6.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.bandas_4, "bandas_4.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.bandas_4, "bandas_4.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.bandas_5, "bandas_5.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.bandas_6, "bandas_6.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Each true key in the chain inflates main_pro into the same menu again, while a false
        // monthly key leads to the plain main menu with no further checks.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {

            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {

                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {

                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        } else {

            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sends the store page link as plain text through a chooser and returns true, so the later
        // checks are skipped.
        if (id == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(intent, "Share with"));
            return true;
        }

        // This branch and the otrasapps branch do not return; after starting their activity they
        // reach the home check, fail it, and end at the super call.
        if (id == R.id.action_versiongold){
            startActivity(new Intent(this, SubsActivity.class));
        }
        if (id == R.id.otrasapps){
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            startActivity(i);
        }

        // The home id comes from the up arrow enabled in onCreate, and finishing the activity
        // returns to the previous screen.
        if (item.getItemId() == android.R.id.home){
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {

        AdRequest adRequest;
        // Runs only for unsubscribed users, and the builder marks DEVICE_ID as a test device.
        adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so loading or closing an ad triggers no further work.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the ad is closed.
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mBottomBanner is assigned in onCreate for every user. For subscribers the banner is
        // hidden and never loaded, but pause, resume and destroy are still forwarded to it.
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
