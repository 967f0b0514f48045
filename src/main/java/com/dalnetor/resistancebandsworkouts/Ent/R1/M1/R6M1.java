/*
 * Shows a fifteen-entry resistance-band routine as a single-column list: the same five exercises
 * repeated in three identical rounds, each with one series. onCreate checks the subscription flags
 * in the "MyPrf" preferences to decide whether a banner ad loads, then sets the header, toolbar
 * and RecyclerView, and finally fills wordsList. A tap runs itemClicked, which stores the tapped
 * entry's fields in the "spWords" preferences before starting DetailRAct, and the options menu and
 * lifecycle callbacks use the same flags and banner.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R1.M1;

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

public class R6M1 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Given to AdRequest.Builder.addTestDevice in setUpBottomBanner, so ads requested on this
     * device are test ads.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";


    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Opened in onCreate on the "spWords" file; itemClicked is its only writer here.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced on every tap with a fresh editor from mSharedPreferences.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Shared by the adapter and itemClicked; index i in this list is row i on screen, so the list
     * must not be reordered without the adapter knowing.
     */
    private List<Word> wordsList;
    private Toolbar mToolBar;
    private AdView mBottomBanner;

    private Context mContext;

    TextView t_level, t_nEjercicios;

    /**
     * Name of the preference file holding the subscription flags; the keys are the ids declared in
     * SubsActivity.
     */
    public static final String PREF_FILE = "MyPrf";

    /**
     * Mode 0 is MODE_PRIVATE; the application context makes the lookup independent of this
     * activity's lifetime.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Each call returns a new editor, so a value put on it is written only when that same editor
     * is committed.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(
                PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Defaults to false, so an absent flag counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * Uses commit, which blocks until the value is written.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_1);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // A fixed string rather than wordsList.size(); prepareWordsList adds three rounds of five
        // entries, 3 × 5 = 15, and the two must be kept in step by hand.
        t_nEjercicios.setText("15");

        ImageView imageRutina = findViewById(R.id.image);
        imageRutina.setImageResource(R.drawable.rutina_10);


        //Inicializar banner
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        //si esta suscrito se quito el banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // A true monthly flag hides the banner on its own; the biyearly and yearly lookups
            // happen only after that flag is true.
            mBottomBanner.setVisibility(View.GONE);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);

                }
            }
        } else {
            // Taken when the monthly flag is false, whatever the other two flags hold.
            setUpBottomBanner();
        }

        mToolBar = findViewById(R.id.toolbar);

        setSupportActionBar(mToolBar);

        // Must come after setSupportActionBar, since getSupportActionBar has no toolbar to return
        // before it; the up arrow enabled here is handled as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(R.string.rutinas6);


        // Kept apart from the subscription file; it holds only the last tapped exercise.
        mSharedPreferences=this.getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; prepareWordsList fills it after
        // setAdapter, at the end of onCreate.
        mRecyclerAdapter = new AdapterRutina(this.getApplicationContext(), wordsList);

        // Fixed size means item changes do not trigger a re-layout of the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // One span gives a single column, laid out like a vertical list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();  //Método al final del código
    }

    @Override public void itemClicked(View view, int position) {
        // Indexing with the raw position fails with IndexOutOfBoundsException if it falls outside
        // the fifteen entries.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // The same eight keys are rewritten on every tap, so earlier selections are overwritten
        // rather than accumulated.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        // The synchronous commit guarantees the eight values are saved before startActivity below
        // runs.
        mEditor.commit();

        // The intent carries no extras; the tapped entry is handed over only through the stored
        // preferences.
        Intent intent = new Intent(getApplication(), DetailRAct.class);
        startActivity(intent);
    }


    //LISTA
    private void prepareWordsList() {

        // First round: five exercises in this order, each with "15" after hint_reps and "1" after
        // hint_series; for example, tapping row 0 stores this entry's values.
        Word word = new Word(
                "2guBbgmktng",
                R.string.bandas_18,
                R.string.bandas_18,
                "bandas_18.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);


        word = new Word(
                "_q5NJU4oHBg",
                R.string.bandas_17,
                R.string.bandas_17,
                "bandas_17.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);


        word = new Word(
                "YffCgUC4PmA",
                R.string.bandas_16,
                R.string.bandas_16,
                "bandas_16.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);


        word = new Word(
                "z66VL-rkBYw",
                R.string.bandas_3,
                R.string.bandas_3,
                "bandas_3.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);


        word = new Word(
                "KkBXAHKuJw4",
                R.string.bandas_13,
                R.string.bandas_13,
                "bandas_13.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);

        // Second round, rows 5 to 9, with the same five entries in the same order; a tap on row 5
        // stores the same values as a tap on row 0.
        word = new Word(
                "2guBbgmktng",
                R.string.bandas_18,
                R.string.bandas_18,
                "bandas_18.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);


        word = new Word(
                "_q5NJU4oHBg",
                R.string.bandas_17,
                R.string.bandas_17,
                "bandas_17.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);


        word = new Word(
                "YffCgUC4PmA",
                R.string.bandas_16,
                R.string.bandas_16,
                "bandas_16.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);


        word = new Word(
                "z66VL-rkBYw",
                R.string.bandas_3,
                R.string.bandas_3,
                "bandas_3.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);


        word = new Word(
                "KkBXAHKuJw4",
                R.string.bandas_13,
                R.string.bandas_13,
                "bandas_13.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);

        // Third round, rows 10 to 14, again the five entries unchanged; adding or removing a round
        // changes the row count without updating the header text.
        word = new Word(
                "2guBbgmktng",
                R.string.bandas_18,
                R.string.bandas_18,
                "bandas_18.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);


        word = new Word(
                "_q5NJU4oHBg",
                R.string.bandas_17,
                R.string.bandas_17,
                "bandas_17.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);


        word = new Word(
                "YffCgUC4PmA",
                R.string.bandas_16,
                R.string.bandas_16,
                "bandas_16.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);


        word = new Word(
                "z66VL-rkBYw",
                R.string.bandas_3,
                R.string.bandas_3,
                "bandas_3.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);


        word = new Word(
                "KkBXAHKuJw4",
                R.string.bandas_13,
                R.string.bandas_13,
                "bandas_13.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1"
        );
        wordsList.add(word);

    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {

        // Chooses main_pro when the monthly flag is true and main otherwise, matching the banner
        // decision in onCreate.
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
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Builds an ACTION_SEND intent with the store link as plain text and shows a chooser
        // titled "Share with".
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,"Share with"));
            return true;
        }

        // Without a return, a tap here starts SubsActivity and then continues through the later
        // checks to the call to super.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);

        }

        // Opens a store page through ACTION_VIEW; the handling app is chosen by the system from
        // the URI.
        if(id == R.id.otrasapps) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
            startActivity(myIntent);
        }

        // Sent by the up arrow enabled in onCreate; finish ends this activity, so the back stack
        // shows the previous screen.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Any other id gets the default AppCompat handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs only from onCreate's non-subscribed branch, so subscribed users never trigger an ad
     * request here.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        //request data for banner
        mBottomBanner.loadAd(adRequest);

        // The listener is attached after loadAd and both overrides are empty, so load and close
        // events have no effect.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Resumes the banner along with the activity; the null check skips this if the field was never
     * set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // bottom banner
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Pauses the banner whenever the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // bottom banner
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Destroying the banner here frees the AdView's resources when the activity ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bottom banner
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
