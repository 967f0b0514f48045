/*
 * Presents another day of the routine as a single-column list of four exercises, each at 15
 * repetitions and 4 series. The header, ad gating, menu and click handoff follow the same flow as
 * the neighbouring day screens. Subscription flags from "MyPrf" decide whether the banner loads
 * and which menu is inflated. A tap copies that Word's fields into the "spWords" preferences and
 * then opens DetailRAct.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R7.Dias;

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

public class R1D27 extends AppCompatActivity implements AdapterRutina.ClickListener {

    private Toolbar mToolBar;
    /**
     * Preferences named "spWords", written only in itemClicked; unrelated to the subscription file
     * PREF_FILE.
     */
    private SharedPreferences mSharedPreferences;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    /**
     * The one list shared by the adapter, prepareWordsList and itemClicked; its order defines the
     * row positions.
     */
    private List<Word> wordsList;
    private Context mContext;
    private SharedPreferences.Editor mEditor;
    private AdView mBottomBanner;

    TextView t_level;
    TextView t_nEjercicios;

    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Opens "MyPrf" privately (mode 0) through the application context on every call, rather than
     * caching it.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * The default false means a missing key reads as no subscription, so ads load until a flag is
     * stored as true.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * Uses a fresh Editor and commits synchronously, blocking the caller until the write finishes.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina7);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Must agree with the four adds in prepareWordsList, since nothing derives this count from
        // the list.
        t_nEjercicios.setText("4");

        ImageView alert = findViewById(R.id.image);
        alert.setImageResource(R.drawable.rutina_7);

        mBottomBanner = findViewById(R.id.av_bottom_banner);


        // Only a true monthly flag skips setUpBottomBanner; the inner biyearly and yearly branches
        // just repeat the hiding.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This title and rutina7 in the header are the only text that changes per day; the list
        // comes from prepareWordsList.
        getSupportActionBar().setTitle(R.string.dia27);

        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);
        // The list is still empty here and is filled by prepareWordsList once the RecyclerView is
        // fully set up.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Four Words are added in order, so adapter positions 0 to 3 map to word1 through word4.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // Position indexes wordsList directly; anything outside 0 to 3 throws
        // IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Every tap writes the same eight keys, replacing whatever the previous tap stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);

        mEditor.putString("gif", gif);
        mEditor.putString("video", video);

        mEditor.putInt("texto", texto);

        // The synchronous commit stores the selection before DetailRAct starts; the Intent passes
        // nothing itself.
        mEditor.commit();
        Intent i = new Intent(getApplication(), DetailRAct.class);
        startActivity(i);
    }

    /**
     * Compared with the six-exercise day, each entry here has "4" as its series count, with "15"
     * still as the repetition count.
     */
    private void prepareWordsList() {

        Word word1 = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.bandas_7, "bandas_7.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word1);

        Word word2 = new Word("-xMzohMglhE", R.string.bandas_30, R.string.bandas_30, "bandas_30.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word2);

        Word word3 = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word3);

        Word word4 = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.bandas_25, "bandas_25.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word4);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reads the monthly flag to choose main_pro; main is used only when that flag is false.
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

        // Builds a text/plain ACTION_SEND with the store link and wraps it in a chooser titled
        // "Share with", then returns true.
        if (id == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(share, "Share with"));
            return true;

        }
        // Opens SubsActivity, where subscriptions are handled; the method then falls through to
        // the super call.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }
        // Opens a fixed store page URI in whatever app handles ACTION_VIEW, without returning
        // early.
        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }


        // Up navigation closes this screen rather than starting a new parent activity.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void setUpBottomBanner() {
        // Adds DEVICE_ID as a test device, then loads the request; only called when the monthly
        // flag is false.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd and has empty callbacks, so it has no effect on
        // the screen.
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
        // mBottomBanner is assigned in onCreate from the layout, so this guard only skips the call
        // when the view is missing.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Pausing the banner whenever the activity leaves the foreground keeps ad work from
            // running in the background.
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy to release the AdView, whether or not an ad was ever
        // requested.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
