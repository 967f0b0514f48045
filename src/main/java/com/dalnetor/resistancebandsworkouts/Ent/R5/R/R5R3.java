/*
 * Same screen structure as R5R2, for a longer routine with eight exercises and a different toolbar
 * title. onCreate uses the "MyPrf" subscription flags to hide the banner or load an ad, then sets
 * up the toolbar and a one-column RecyclerView over a fixed exercise list. A tapped row's fields
 * are written to "spWords" and read by DetailRAct after it starts. The options menu and the banner
 * lifecycle calls depend on the same flags and on the activity callbacks.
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
 * The adapter calls itemClicked on this activity because onCreate passes it to setListener.
 */
public class R5R3 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Stores the subscription booleans, kept apart from "spWords", where the chosen exercise is
     * saved.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Mode 0 equals MODE_PRIVATE, and using the application context makes every screen read the
     * same file.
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
     * Returns false for any key that has never been saved, so a missing purchase flag leaves the
     * ads on.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(key, false);
    }

    /**
     * commit() blocks until the boolean is written.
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
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina5);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        t_nEjercicios.setText("8");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_5);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The banner stays visible only when the monthly key is false: a true monthly key hides
        // it, and the biyearly and yearly checks nested inside only repeat GONE. A user with only
        // the yearly key set still gets the ad load in the else branch.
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
        // getSupportActionBar returns the toolbar that was just installed. The up arrow it enables
        // is delivered as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.minutos_10);

        // Every tap rewrites the same eight keys here, so the file reflects only the latest
        // exercise chosen.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<Word>();

        mRecyclerView = findViewById(R.id.reciclador);


        // The adapter receives the list that prepareWordsList fills at the end of onCreate, so at
        // this point it is given an empty list.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 means a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);


        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // The adapter position matches the wordsList index. For example, position 7 is the last of
        // the eight entries and carries the same arguments as positions 0 and 4.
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
        // The synchronous commit stores every value before startActivity runs, so DetailRAct finds
        // the current exercise.
        mEditor.commit();

        startActivity(new Intent(getApplication(), DetailRAct.class));
    }
    /**
     * Adds eight entries, which agrees with the "8" in onCreate. Positions 0, 4 and 7 repeat the
     * same arguments, and positions 3 and 6 repeat another set, so rows appear more than once by
     * design.
     */
    private void prepareWordsList() {

        Word word = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.bandas_7, "bandas_7.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("_pJVw7wad0o", R.string.bandas_8, R.string.bandas_8, "bandas_8.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.bandas_28, "bandas_28.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10, "bandas_10.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.bandas_7, "bandas_7.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("DALc8AffrcU", R.string.bandas_29, R.string.bandas_29, "bandas_29.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10, "bandas_10.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.bandas_7, "bandas_7.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // A true monthly key inflates main_pro, and each further true key inflates it into the
        // same menu again. A false monthly key gives the main menu instead.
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

        // Sharing the store link ends the method with true, so none of the later id checks run.
        if (id == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(intent, "Share with"));
            return true;
        }

        // Neither the action_versiongold branch nor the otrasapps branch returns, so after each
        // starts its activity, control falls through the failed home check to the super call.
        if (id == R.id.action_versiongold){
            startActivity(new Intent(this, SubsActivity.class));
        }
        if (id == R.id.otrasapps){
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            startActivity(i);
        }

        // The id matches the up arrow enabled in onCreate, and finish() closes this screen.
        if (item.getItemId() == android.R.id.home){
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {

        AdRequest adRequest;
        // Reached only when the monthly flag is false; DEVICE_ID is added to the request as a test
        // device.
        adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        // Neither callback has a body, so ad events cause no further work here.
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
        // The view is found in onCreate whether or not an ad is loaded, so the lifecycle calls
        // also reach a banner that is hidden and never loaded.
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
