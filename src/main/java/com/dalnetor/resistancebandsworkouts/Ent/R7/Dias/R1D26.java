/*
 * Shows one day of a resistance-band routine as a single-column list of six exercises, and hands
 * the tapped exercise to a detail screen. onCreate fills the header views and decides whether to
 * show the bottom banner ad by reading subscription flags from the "MyPrf" preferences. It then
 * wires the RecyclerView to AdapterRutina and fills the shared wordsList through prepareWordsList.
 * On a tap, itemClicked copies that Word's fields into the separate "spWords" preferences before
 * starting DetailRAct. The options menu and the AdView lifecycle calls depend on the same
 * subscription flags and on the banner field set in onCreate.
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

public class R1D26 extends AppCompatActivity implements AdapterRutina.ClickListener {

    private Toolbar mToolBar;
    /**
     * Opened on "spWords" in onCreate; it holds only the last tapped exercise and is kept apart
     * from the subscription flags in PREF_FILE.
     */
    private SharedPreferences mSharedPreferences;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    /**
     * Built in onCreate and given to the adapter before it is filled; itemClicked indexes this
     * same list by adapter position.
     */
    private List<Word> wordsList;
    private Context mContext;
    private SharedPreferences.Editor mEditor;
    private AdView mBottomBanner;

    TextView t_level;
    TextView t_nEjercicios;

    /**
     * Preferences file that holds the subscription booleans read by getSubscribeItemValueFromPref.
     */
    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Mode 0 is MODE_PRIVATE; the application context is used, so the instance does not hold this
     * activity.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Each call returns a new Editor, so edits made on one Editor are not visible through another
     * until committed.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A key that was never written reads as false, so a fresh install counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit() writes synchronously and returns only after the value is stored.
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
        // Typed by hand rather than taken from wordsList.size(); prepareWordsList adds six
        // entries, so both must change together.
        t_nEjercicios.setText("6");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);

        mBottomBanner = findViewById(R.id.av_bottom_banner);


        // The banner is hidden whenever the monthly flag is true; the nested biyearly and yearly
        // checks only hide it again. When the monthly flag is false, an ad is requested even if
        // the other flags are set.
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
        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia26);

        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter receives the still-empty list; its rows come from the adds in
        // prepareWordsList at the end of onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Runs last, after the adapter and layout manager are attached, so insertion order is
        // display order: word1 is position 0 and word6 is position 5.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // Valid positions are 0 to 5 because six Words are added; any other index throws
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

        // All fields of the tapped Word overwrite the previous keys, so "spWords" only ever holds
        // one exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);

        mEditor.putString("gif", gif);
        mEditor.putString("video", video);

        mEditor.putInt("texto", texto);

        // commit() is synchronous, so every key is written before DetailRAct is started on the
        // next line; the Intent itself carries no extras.
        mEditor.commit();
        Intent i = new Intent(getApplication(), DetailRAct.class);
        startActivity(i);
    }

    /**
     * Each Word gets a video string, one title resource used twice, a gif file name and two hint
     * resources, each paired with a count string. Every entry here uses "15" and "3".
     */
    private void prepareWordsList() {

        Word word1 = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10, "bandas_10.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word1);

        Word word2 = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.bandas_12, "bandas_12.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word2);

        Word word3 = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.bandas_14, "bandas_14.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word3);

        Word word4 = new Word("y3KweSjviAM", R.string.bandas_20, R.string.bandas_20, "bandas_20.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word4);

        Word word5 = new Word("59n3lbvW070", R.string.bandas_21, R.string.bandas_21, "bandas_21.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word5);

        Word word6 = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.bandas_26, "bandas_26.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word6);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The pro menu is picked by the monthly flag alone; with it false, the main menu is
        // inflated regardless of the other two flags.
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

        // Returns right after launching a chooser for a plain-text share, so none of the checks
        // below run for this item.
        if (id == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(share, "Share with"));
            return true;

        }
        // This branch and the next start an activity without returning, so control continues to
        // the home check and ends in the super call.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }
        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }


        // Handles the toolbar up arrow by finishing this activity, which returns to the screen
        // that launched it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void setUpBottomBanner() {
        // The request is tagged with DEVICE_ID as a test device before loading into the banner
        // found in onCreate.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so a loaded or closed ad changes nothing on this screen.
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
        // The guard only checks for null, so the AdView is resumed and paused even when
        // subscribers have it hidden.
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
        // Destroying the AdView after super.onDestroy releases the ad resources tied to this
        // activity.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
