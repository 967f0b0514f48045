/*
 * Shows a workout day as a single-column list of four band exercises and opens a detail screen for
 * the tapped one. onCreate sets the header and checks the monthly subscription flag in "MyPrf" to
 * either hide the ad banner or load an ad. It then builds the toolbar and RecyclerView around
 * wordsList before prepareWordsList adds the entries. Taps come back from AdapterRutina as
 * itemClicked, which stores the chosen Word's fields under fixed keys in "spWords" and then starts
 * DetailRAct. The menu choice and the banner lifecycle calls follow the same pattern.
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

public class R1D13 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Receives wordsList at construction and sends row taps to this activity through setListener.
     */
    AdapterRutina mRecyclerAdapter;

    TextView t_level, t_nEjercicios;

    /**
     * Holds the rows in display order; itemClicked looks up entries here by adapter position.
     */
    private List<Word> wordsList;
    private Context mContext;

    private AdView mBottomBanner;
    private RecyclerView mRecyclerView;
    private Toolbar mToolBar;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Holds the subscription booleans; it is opened in private mode (0) through the application
     * context.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Passed to addTestDevice in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    private SharedPreferences getPreferenceObject() {

        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {

        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);

        return pref.edit();
    }

    /**
     * Returns false for an absent key, so a user without a stored purchase is shown ads.
     */
    public boolean getSubscribeItemValueFromPref(String keyString) {

        return getPreferenceObject().getBoolean(keyString, false);
    }

    public void saveSubscribeItemValueToPref(String keyString, boolean value) {

        getPreferenceEditObject().putBoolean(keyString, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina7);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // The "4" is written by hand and matches the four entries in prepareWordsList, so the two
        // have to change together.
        t_nEjercicios.setText("4");
        ImageView imageP = findViewById(R.id.image);
        imageP.setImageResource(R.drawable.rutina_7);

        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // The monthly flag alone chooses the branch: true hides the banner, and the inner checks
        // only hide it again. False calls setUpBottomBanner.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            // Remove ads
            mBottomBanner.setVisibility(View.GONE);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                // Remove ads
                mBottomBanner.setVisibility(View.GONE);

                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            // Display ads
            setUpBottomBanner();
        }

        // Toolbar references
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // This works only after setSupportActionBar has installed the toolbar. The enabled up
        // arrow is handled as android.R.id.home further down.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia13);

        /* Shared Preferences */
        mSharedPreferences = getSharedPreferences("spWords", 0);

        /* RecyclerView - Words List */
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The list must be created before this call so the adapter is given a non-null list; it is
        // filled afterwards by prepareWordsList.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        /* OnClickItem */
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        /* LayoutManagers */
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 1);
        // A span count of 1 gives a single vertical column of rows.
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        /* Adapter */
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Fill the list with the exercises of this day
        prepareWordsList();

    }

    /**
     * position must be between 0 and 3 for this list, otherwise get() throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void itemClicked(View view, int position) {

        // Get data for a particular word
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video  = word.getVideo();
        int texto = word.getTexto();

        // Shared Preferences
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit() stores the values synchronously, so they are saved before the next line
        // launches DetailRAct.
        mEditor.commit();

        // Launch the DetailRAct Activity to display Full details for the selected card
        Intent i = new Intent(getApplication(), DetailRAct.class);
        startActivity(i);
    }

    /**
     * Adds bandas_9 through bandas_12. The last text argument is "4" for the first two entries and
     * "3" for the last two, while "15" is the same in all four.
     */
    private void prepareWordsList() {

        Word word = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.bandas_9, "bandas_9.gif", R.string.hint_reps, "15", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10, "bandas_10.gif", R.string.hint_reps, "15", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.bandas_11, "bandas_11.gif", R.string.hint_reps, "15", R.string.hint_series,"3");
        wordsList.add(word);

        word = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.bandas_12, "bandas_12.gif", R.string.hint_reps, "15", R.string.hint_series,"3");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The monthly flag picks main_pro, and its absence picks main. Returning true displays the
        // inflated menu.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            // Subscriber menu
            getMenuInflater().inflate(R.menu.main_pro, menu);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                // Subscriber menu
                getMenuInflater().inflate(R.menu.main_pro, menu);

                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        } else {
            getMenuInflater().inflate(R.menu.main,menu);
        }
        return true ;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Shares the listing link as plain text through a chooser and returns true to consume the
        // click.
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";
            shareIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
            startActivity(Intent.createChooser(shareIntent,"Share with"));
            return true;
        }

        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }

        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(intent);
        }

        // The up arrow logs the press and then closes this screen.
        if (item.getItemId() == android.R.id.home) {

            Log.i("ActionBar", "Atrás!");
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the bottom banner from AdMob
     */
    private void setUpBottomBanner() {
        // The device id is registered as a test device so it gets test ads, and the request is
        // otherwise built with defaults.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);

        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }

    /**
     * Keeps the AdView in step with the activity. The banner is non-null after onCreate, so
     * subscribers' hidden banners receive these calls too.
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
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Frees the ad view after the activity has been torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
