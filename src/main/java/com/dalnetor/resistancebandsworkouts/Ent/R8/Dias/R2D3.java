/*
 * Shows day 3 of routine 8 as a single-column list of four resistance-band exercises.
 * prepareWordsList loads them in a fixed order into the list behind the adapter. When an entry is
 * tapped, its fields are copied into the "spWords" preferences with a blocking commit, and only
 * then does DetailRAct open, with no extras on its intent. Subscription flags in the "MyPrf"
 * preferences decide whether the bottom banner loads an ad and which options menu is inflated. The
 * banner's pause, resume and destroy calls follow the activity lifecycle.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R8.Dias;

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
 * Registers itself as the adapter's click listener, so each tap arrives in itemClicked with the
 * tapped row's position.
 */
public class R2D3 extends AppCompatActivity implements AdapterRutina.ClickListener {

    private AdView mBottomBanner;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Toolbar mToolBar;
    private Context mContext;
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Both preference helpers open this same file name; mode 0 is MODE_PRIVATE.
     */
    public final static String PREF_FILE= "MyPrf";
    TextView t_level;
    TextView t_nEjercicios;


    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Returns false for any key that was never written, so a fresh install counts as not
     * subscribed and gets the banner and the plain menu.
     */
    public boolean getSubscribeItemValueFromPref(String entitlement_pref_key) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(entitlement_pref_key, false);
    }

    /**
     * commit writes the flag before returning.
     */
    public void saveSubscribeItemValueToPref(String entitlement_pref_key, boolean value) {
        SharedPreferences.Editor prefEditor = getPreferenceEditObject();
        prefEditor.putBoolean(entitlement_pref_key, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina8);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // This count is typed in by hand to match the four entries added in prepareWordsList, so
        // the two must change together.
        t_nEjercicios.setText("4");

        ImageView imagen;
        imagen = findViewById(R.id.image);
        imagen.setImageResource(R.drawable.rutina_8);

        // Subscribers get no banner; everyone else gets an ad loaded
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag decides here. When it is false, the ad loads whatever the other
        // two flags hold. The biyearly and yearly checks run only inside this branch, and each
        // sets the same GONE state.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else{
            setUpBottomBanner();
        }

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar returns the toolbar set on the line above, so setSupportActionBar
        // must stay before these calls.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia3);

        // This file is separate from PREF_FILE; itemClicked writes the selected exercise into it.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<Word>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter is built over wordsList while the list is still empty. prepareWordsList
        // fills it at the end of onCreate, before the screen is first drawn.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the exercises out as one column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter and indexes wordsList directly, so the order in
        // prepareWordsList is the row order.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();


        // The detail screen reads the selected exercise from these preferences
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        // commit, unlike apply, finishes writing before startActivity, so every key is stored
        // before the next screen starts.
        mEditor.commit();
        Intent i = new Intent(getApplication(),DetailRAct.class);
        startActivity(i);
    }

    private void prepareWordsList() {
        // Each entry passes one string resource twice, then "15" after the rep hint and "4" after
        // the series hint. Day 3 lists bandas_30, bandas_6, bandas_28 and bandas_22 in that order.
        Word word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.bandas_30,"bandas_30.gif",R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.bandas_6,"bandas_6.gif",R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.bandas_28,"bandas_28.gif",R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("N0fvucSDCZw", R.string.bandas_22, R.string.bandas_22,"bandas_22.gif",R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same monthly-first test as the banner in onCreate: if the monthly flag is true,
        // main_pro is inflated, otherwise main.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }else{
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Share returns at once. The gold and other-apps branches below do not return, so they
        // fall through the later checks and reach the super call.
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String urlGP = "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";
            shareIntent.putExtra(Intent.EXTRA_TEXT, urlGP);
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        }
        if (id == R.id.action_versiongold) {
            Intent buy = new Intent(this, SubsActivity.class);
            startActivity(buy);
        }

        if (id == R.id.otrasapps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(i);
        }

        // The up arrow enabled in onCreate simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Runs only for non-subscribers; the request registers DEVICE_ID as a test device before
     * loadAd is called.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so load and close events change nothing on screen.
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
        // mBottomBanner is looked up in onCreate whether or not the ad loads; the null checks
        // cover a layout without that view.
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
