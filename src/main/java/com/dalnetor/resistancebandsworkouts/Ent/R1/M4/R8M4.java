/*
 * Shows a fixed list of two band exercises for a routine, with a level label, an exercise count
 * and a header image, plus a bottom ad banner unless the monthly subscription flag is stored as
 * true. onCreate sets the layout, toolbar, spWords preferences and a single-column RecyclerView,
 * then adds the two Word entries in row order. Tapping a row makes itemClicked save that Word's
 * fields to spWords and start DetailRAct with a bare Intent. The menu choice and the banner's
 * lifecycle calls depend on the same flags and activity callbacks.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R1.M4;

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
 * Registers itself with the adapter as its ClickListener in onCreate, which routes row taps to
 * itemClicked.
 */
public class R8M4 extends AppCompatActivity implements AdapterRutina.ClickListener {
    /**
     * Assigned in onCreate and null before then, which is why the lifecycle methods check it.
     */
    private AdView mBottomBanner;

    SharedPreferences.Editor mEditor;
    /**
     * Set to the spWords file in onCreate; itemClicked writes the chosen exercise here.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Row positions from the adapter index straight into this list, so the insertion order in
     * prepareWordsList matters.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;

    private Toolbar mToolBar;
    private Context mContext;

    /**
     * Preferences file for the subscription flags; the exercise data goes to a different file,
     * spWords.
     */
    public static final String PREF_FILE= "MyPrf";

    /**
     * Handed to addTestDevice in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Uses the application context and mode 0, the value of MODE_PRIVATE, looking the file up on
     * each call.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A missing key yields false, which shows the ad banner and the main menu.
     */
    public boolean getSubscribeItemValueFromPref(String item){
        return getPreferenceObject().getBoolean(item, false);
    }

    /**
     * commit stores the flag synchronously; the returned success value is ignored.
     */
    public void saveSubscribeItemValueToPref(String item, boolean value){
        getPreferenceEditObject().putBoolean(item, value).commit();
    }

    TextView t_level,t_nEjercicios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_5);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // The hand-written 2 equals the number of Word entries in prepareWordsList, so both must
        // change together.
        t_nEjercicios.setText("2");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);

        //AD
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // The monthly flag alone decides: true hides the banner, false requests an ad, whatever
        // the biyearly and yearly flags hold.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Safe to dereference only because the toolbar was installed with setSupportActionBar just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas8);

        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // Built over the empty wordsList; the entries are added to that same list by
        // prepareWordsList below.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives one column, so the grid behaves like a vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Called after setAdapter but before onCreate returns, so the two rows are present on
        // first display.
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {

        // position must be 0 or 1, the only indexes filled by prepareWordsList.
        Word selectedWord = wordsList.get(position);

        int titulo = selectedWord.getTitulo();
        int cantidad = selectedWord.getCantidad();
        int series = selectedWord.getSeries();
        String repeticiones = selectedWord.getCantidad_a();
        String sseries = selectedWord.getSeries_a();
        String gif = selectedWord.getGif();
        String video = selectedWord.getVideo();
        int texto = selectedWord.getTexto();


        // Each tap starts a new edit of the same eight keys, replacing whatever the previous tap
        // stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", repeticiones);
        mEditor.putString("series_a", sseries);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // The synchronous commit finishes before startActivity below, so the values are already
        // stored when the detail screen opens.
        mEditor.commit();

        // No extras are attached; the keys written to spWords above are the only data passed
        // along.
        Intent detalle = new Intent(getApplication(),DetailRAct.class);
        startActivity(detalle);
    }

    private void prepareWordsList() {
        // Both entries reuse one string resource for the second and third arguments, pair
        // hint_reps with 15 and hint_series with 5, and take their gif name from that resource.
        Word word = new Word("TiiZjjRMwZY",R.string.bandas_1,R.string.bandas_1,"bandas_1.gif",R.string.hint_reps,"15",R.string.hint_series,"5");
        wordsList.add(word);

        word = new Word("GMqYpT01Eyw",R.string.bandas_6,R.string.bandas_6,"bandas_6.gif",R.string.hint_reps,"15",R.string.hint_series,"5");
        wordsList.add(word);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A true monthly flag inflates main_pro, otherwise main is inflated; the nested branches
        // inflate main_pro again into the same menu.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true) {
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
        // Offers a plain-text store listing link through a chooser and returns true to consume the
        // tap.
        if (id == R.id.action_share) {
            Intent sendIntet = new Intent(Intent.ACTION_SEND);
            sendIntet.setType("text/plain");
            String body="https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";
            sendIntet.putExtra(Intent.EXTRA_TEXT,body);
            startActivity(Intent.createChooser(sendIntet,"Share with"));
            return true;
        }
        // Neither this branch nor the next returns, so execution falls through to the home check
        // and then to super.
        if (id == R.id.action_versiongold) {
            Intent version = new Intent(this,SubsActivity.class);
            startActivity(version);
        }
        if (id == R.id.otrasapps) {
            Intent otrasapps = new Intent(Intent.ACTION_VIEW);
            otrasapps.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(otrasapps);
        }


        // The up arrow enabled in onCreate finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Set up or load the ad for the Bottom banner.
     */
    private void setUpBottomBanner() {
        // A new request is built on each call with DEVICE_ID registered as a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both listener callbacks are empty, so loading and closing an ad trigger nothing in this
        // activity.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user has done with an ad and
                // returns to the activity.
            }
        });
    }

    /**
     * Resume the Ad loaded in the bottom banner.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs even when the banner is hidden and no ad was loaded; the null check guards only
        // against a missing view.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Pausing here pairs with the resume call above on every foreground change.
            mBottomBanner.pause();
        }
    }
    /**
     * Called before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy the Bottom Banner.
        if (mBottomBanner != null) {
            // Frees the banner; no further calls should be made on it after this.
            mBottomBanner.destroy();
        }
    }
}
