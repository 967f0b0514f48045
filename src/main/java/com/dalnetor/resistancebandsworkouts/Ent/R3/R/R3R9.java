/*
 * Shows another fixed routine from the same level as a single-column list of fifteen band
 * exercises, under a header with a level label, an exercise count and an image. The "MyPrf"
 * subscription flags are read first to choose between loading a bottom ad banner and hiding it.
 * AdapterRutina then displays the list and reports taps back to this activity. Each tap writes the
 * chosen Word's fields into the "spWords" preferences and starts DetailRAct, which is how the
 * selection reaches the next screen. The same monthly flag picks the toolbar menu, whose share,
 * subscription, more-apps and back actions are handled here.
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

public class R3R9 extends AppCompatActivity implements AdapterRutina.ClickListener {
    /**
     * Store for the exercise most recently tapped, kept in the "spWords" file.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Fresh editor on each tap; not used outside itemClicked.
     */
    private SharedPreferences.Editor mEditor;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    /**
     * Rows in the order shown; the adapter's click position indexes into it directly.
     */
    private List<Word> wordsList;

    // Banners
    private AdView mBottomBanner;
    private Context mContext;
    /**
     * Given to the ad request builder as a test device id.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * The count in t_nEjercicios is a literal and has to be kept equal to the list size.
     */
    TextView t_nEjercicios, t_level;

    /**
     * Shared subscription preference file; the flag keys are defined in SubsActivity.
     */
    public static final String PREF_FILE = "MyPrf";

    /**
     * Mode 0 equals Context.MODE_PRIVATE, and the application context makes every screen open the
     * same file.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Defaults to false, so an absent flag is treated as no subscription.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit() blocks until the value is written, so the next read here sees it.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }
    private Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        // Level label and image match R3R8 (rutina3 and rutina_3); only the toolbar title and the
        // list differ.
        t_level.setText(R.string.rutina3);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        t_nEjercicios.setText("15");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_3);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag matters here: false loads the banner regardless of the biyearly
        // and yearly flags, true hides it on every branch.
        if (!getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            setUpBottomBanner();
        } else {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Needs the toolbar installed by the line above, or getSupportActionBar returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas9);

        // Kept apart from PREF_FILE and used only to pass the tapped exercise on.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(R3R9.this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span per row makes the grid behave as a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Populates the rows while still inside onCreate, before anything is laid out.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // Valid positions run from 0 to 14 for this fifteen-entry list.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // All eight keys are rewritten on each tap, so nothing from an earlier selection survives.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        // The write is finished before startActivity runs, so reads of these keys from the next
        // screen see this tap.
        mEditor.commit();

        // The intent carries no extras; the detail data lives only in the preferences above.
        Intent i = new Intent(getApplication(), DetailRAct.class);
        startActivity(i);
    }

    private void prepareWordsList(){

        // Fifteen entries, matching the "15" set in the header. The same five exercises
        // (bandas_16, 17, 18, 22, 24) repeat three times in the same order, so positions 0, 5 and
        // 10 all show bandas_16. Every entry uses "18" and "1" as its count strings.
        Word word;
        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16,"bandas_16.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17,"bandas_17.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("2guBbgmktng", R.string.bandas_18, R.string.bandas_18,"bandas_18.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("N0fvucSDCZw", R.string.bandas_22, R.string.bandas_22,"bandas_22.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("fpp2drUntHc", R.string.bandas_24, R.string.bandas_24,"bandas_24.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16,"bandas_16.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17,"bandas_17.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("2guBbgmktng", R.string.bandas_18, R.string.bandas_18,"bandas_18.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("N0fvucSDCZw", R.string.bandas_22, R.string.bandas_22,"bandas_22.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("fpp2drUntHc", R.string.bandas_24, R.string.bandas_24,"bandas_24.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16,"bandas_16.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17,"bandas_17.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("2guBbgmktng", R.string.bandas_18, R.string.bandas_18,"bandas_18.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("N0fvucSDCZw", R.string.bandas_22, R.string.bandas_22,"bandas_22.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("fpp2drUntHc", R.string.bandas_24, R.string.bandas_24,"bandas_24.gif", R.string.hint_reps, "18", R.string.hint_series, "1");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The monthly flag alone selects main (flag false or unset) or main_pro (flag true).
        if (!getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main, menu);
        } else {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Sends the store listing link as plain text, letting the user pick the target app in a
        // chooser.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String link = "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";
            String mime = "text/plain";
            sendIntent.setType(mime);
            sendIntent.putExtra(Intent.EXTRA_TEXT, link);
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // Launches the subscription screen.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }
        // Views the developer's store page through any app that can open the link.
        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
            startActivity(intent);
        }
        // The home-as-up arrow set in onCreate ends this activity and returns to the previous
        // screen.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reached only when the monthly flag is false; the listener overrides do nothing, so neither a
     * closed nor a loaded ad triggers any action.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                // Add a test device to show Test Ads
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdLoaded() {
            }
        });
    }
    /**
     * Keeps the AdView in step with the activity even when subscribers never had an ad loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }
    @Override
    protected void onPause() {
        // The ad view pauses together with the activity.
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }
    @Override
    protected void onDestroy() {
        // Destroying the AdView here frees it along with the activity.
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
