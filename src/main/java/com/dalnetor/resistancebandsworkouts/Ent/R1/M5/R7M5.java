/*
 * Shows one fixed routine as a screen. onCreate fills the header with a level text, an exercise
 * count of 12 and an image. It then hides the bottom ad banner or loads an ad, based on
 * subscription flags in the "MyPrf" preferences, sets up the toolbar and lists the exercises in a
 * one-column RecyclerView. Tapping a row copies that exercise's fields into the "spWords"
 * preferences and opens DetailRAct, so the chosen exercise reaches the detail screen through that
 * store. The lifecycle callbacks keep the banner's pause, resume and destroy in step with the
 * activity.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R1.M5;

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
 * DEVICE_ID is handed to the ad request builder in setUpBottomBanner as a test device identifier.
 */
public class R7M5 extends AppCompatActivity  implements AdapterRutina.ClickListener {public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private AdView mBottomBanner;
    /**
     * The "spWords" store, assigned in onCreate and written in itemClicked; it is separate from
     * the PREF_FILE store that holds subscription flags.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * A fresh editor is taken on every tap in itemClicked, so no edits carry over between taps.
     */
    private SharedPreferences.Editor mEditor;

    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    TextView t_level;
    TextView t_nEjercicios;
    /**
     * Backs the adapter; the position passed to itemClicked indexes straight into this list.
     */
    private List<Word> wordsList;
    private Context mContext;

    /**
     * The subscription store is opened through the application context, so every lookup of this
     * name reaches the same preferences file.
     */
    public static final String PREF_FILE = "MyPrf";

    /**
     * Mode 0 is the value of Context.MODE_PRIVATE.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Each call returns a new editor, and its changes take effect only once commit or apply is
     * called on it.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A key that was never stored yields false, so a user with no recorded purchase counts as
     * unsubscribed and is shown ads.
     */
    public boolean getSubscribeItemValueFromPref(String pref_name)
    {
        return getPreferenceObject().getBoolean(pref_name, false);
    }

    /**
     * commit blocks until the write finishes and returns whether it succeeded; the result is not
     * checked here.
     */
    public void saveSubscribeItemValueToPref(String pref_name, boolean value) {
        getPreferenceEditObject().putBoolean(pref_name, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_6);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // The count is a literal string; it matches the twelve entries added in prepareWordsList,
        // so change both together.
        t_nEjercicios.setText("12");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_3);

        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only the monthly flag picks the branch: when it is true, no ad is requested. When it is
        // false, setUpBottomBanner runs whatever the biyearly and yearly flags hold, e.g.
        // monthly=false with yearly=true still loads an ad.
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
        // getSupportActionBar returns the toolbar set on the line before, which enables the up
        // arrow handled as android.R.id.home below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas7); // set title to action bar

        // The keys written here in itemClicked form the hand-off to DetailRAct.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter gets wordsList while it is still empty; the rows are added by
        // prepareWordsList at the end of onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);


        // This must run after wordsList is created above, or the add calls would hit a null list.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // The order of entries in prepareWordsList decides which exercise a given position opens.
        Word w = wordsList.get(position);
        int titulo = w.getTitulo();
        int cantidad = w.getCantidad();
        int series = w.getSeries();
        String cantidad_a = w.getCantidad_a();
        String series_a = w.getSeries_a();
        String gif = w.getGif();
        String video = w.getVideo();
        int texto = w.getTexto();

        // All eight keys are overwritten on each tap, so the store holds only the most recently
        // tapped exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit writes synchronously, so the values are stored before DetailRAct is started
        // below.
        mEditor.commit();

        // The intent carries no extras; the exercise data travels only through the preferences
        // written above.
        Intent mainIntent = new Intent(this.getApplication(), DetailRAct.class);
        this.startActivity(mainIntent);

    }

    /**
     * Adds twelve entries: the same six exercises twice in the same order, each with "15" and "1"
     * as its string values. For example, positions 0 and 6 both hold the bandas_13 entry.
     */
    private void prepareWordsList() {
        Word word;
        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.bandas_13, "bandas_13.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.bandas_14, "bandas_14.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.bandas_15, "bandas_15.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.bandas_25, "bandas_25.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.bandas_26, "bandas_26.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        // The second pass repeats the first six entries one for one, so position n and position
        // n+6 open the same exercise.
        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.bandas_13, "bandas_13.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.bandas_14, "bandas_14.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.bandas_15, "bandas_15.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.bandas_25, "bandas_25.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.bandas_26, "bandas_26.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

    }

    /**
     * The monthly flag alone chooses main_pro over main; the nested biyearly and yearly checks run
     * only when monthly is true.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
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
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Share consumes the event and returns true at once, so no later check runs.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // With no return here, control goes on through the later checks and ends in
        // super.onOptionsItemSelected, whose result is returned.
        if (id == R.id.action_versiongold) {
            startActivity(new Intent(this, SubsActivity.class));
        }

        // Like the branch above, this one falls through to the super call after starting the store
        // page.
        if(id==R.id.otrasapps){

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }
        // This is the up arrow enabled in onCreate; finish closes this screen and returns to the
        // one below it in the back stack.
        if (item.getItemId() == android.R.id.home ) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs only when the monthly flag is false. It builds a request that marks DEVICE_ID as a test
     * device, starts loading it and attaches a listener.
     */
    private void setUpBottomBanner() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // Load ads into Banner Ads
        mBottomBanner.loadAd(adRequest);

        // Set Ad Listener to bottom banner
        mBottomBanner.setAdListener(new AdListener() {
            // Both callbacks are empty, so the load and close events change nothing on screen.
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
        // mBottomBanner comes from findViewById in onCreate; the check skips the call if the
        // layout held no such view.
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
        // destroy releases the banner's ad resources when the activity ends.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
