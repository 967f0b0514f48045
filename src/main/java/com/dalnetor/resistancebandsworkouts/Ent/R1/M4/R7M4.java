/*
 * Shows a fixed list of seven band exercises for one routine, with a level label, a count label
 * and a header image, plus a bottom ad banner unless the monthly subscription flag is set.
 * onCreate wires the toolbar, the spWords preferences and a single-column RecyclerView, then fills
 * wordsList, whose order fixes the row positions. A row tap arrives in itemClicked, which copies
 * that Word's fields into spWords with a synchronous commit and then opens DetailRAct without
 * extras. The options menu and the banner's pause, resume and destroy calls follow the activity
 * lifecycle.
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
 * Implements AdapterRutina.ClickListener so that, once registered with setListener in onCreate,
 * row taps are delivered to itemClicked.
 */
public class R7M4 extends AppCompatActivity implements AdapterRutina.ClickListener {
/**
 * Looked up in onCreate; the lifecycle methods below guard against it still being null.
 */
private AdView mBottomBanner;

    SharedPreferences.Editor mEditor;
    /**
     * Opened on the spWords file in onCreate, so itemClicked depends on onCreate having completed.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Index order here is the row position the adapter reports, so itemClicked reads the Word at
     * the same index.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;

    private Toolbar mToolBar;
    private Context mContext;

    /**
     * Name of the preferences file holding the subscription flags, separate from the spWords file
     * used for the selected exercise.
     */
    public static final String PREF_FILE= "MyPrf";

    /**
     * Passed to addTestDevice when the ad request is built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Reads through the application context in mode 0, which equals MODE_PRIVATE, fetching the
     * file on every call.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Returns false when the key was never stored, so a device with no saved flag gets the ad
     * banner and the standard menu.
     */
    public boolean getSubscribeItemValueFromPref(String item){
        return getPreferenceObject().getBoolean(item, false);
    }

    /**
     * commit writes synchronously and its boolean result is discarded.
     */
    public void saveSubscribeItemValueToPref(String item, boolean value){
        getPreferenceEditObject().putBoolean(item, value).commit();
    }

    TextView t_level,t_nEjercicios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first; each findViewById below returns null without it.
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_5);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Typed by hand, this 7 matches the seven Word entries added in prepareWordsList, so
        // changing one means changing the other.
        t_nEjercicios.setText("7");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);

        //AD
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only the monthly flag picks the branch: true hides the banner, false loads an ad; the
        // nested biyearly and yearly checks only repeat the same hide.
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
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas7);

        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter receives wordsList while it is still empty; prepareWordsList fills that same
        // object at the end of onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after the adapter is attached, still inside onCreate, so the rows exist before the
        // activity is first shown.
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {

        // position comes from the adapter and must lie in 0 to 6, the seven entries added in
        // prepareWordsList.
        Word selectedWord = wordsList.get(position);

        int titulo = selectedWord.getTitulo();
        int cantidad = selectedWord.getCantidad();
        int series = selectedWord.getSeries();
        String repeticiones = selectedWord.getCantidad_a();
        String sseries = selectedWord.getSeries_a();
        String gif = selectedWord.getGif();
        String video = selectedWord.getVideo();
        int texto = selectedWord.getTexto();


        // A fresh editor per tap overwrites the same eight keys, so only the most recently tapped
        // exercise is kept.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", repeticiones);
        mEditor.putString("series_a", sseries);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit blocks until the values are written, so they are stored before the detail screen
        // is started below.
        mEditor.commit();

        // The Intent carries no extras; the tapped exercise is available only through the spWords
        // keys written above.
        Intent detalle = new Intent(getApplication(),DetailRAct.class);
        startActivity(detalle);
    }

    private void prepareWordsList() {
        // Every entry uses the same string resource for its second and third arguments, pairs
        // hint_reps with 15 and hint_series with 2, and names its gif after that resource.
        Word word = new Word("TiiZjjRMwZY",R.string.bandas_1,R.string.bandas_1,"bandas_1.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("GMqYpT01Eyw",R.string.bandas_6,R.string.bandas_6,"bandas_6.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("FkdYt_lhYuI",R.string.bandas_7,R.string.bandas_7,"bandas_7.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("_pJVw7wad0o",R.string.bandas_8,R.string.bandas_8,"bandas_8.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("J3jsYXp5lA0",R.string.bandas_9,R.string.bandas_9,"bandas_9.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("CEOO5OtulSU",R.string.bandas_10,R.string.bandas_10,"bandas_10.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        word = new Word("3pCN2PYWf1A",R.string.bandas_11,R.string.bandas_11,"bandas_11.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Same rule as the banner: a true monthly flag inflates main_pro, otherwise main; the
        // deeper branches inflate main_pro again into the same menu.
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
        // Sends a plain-text store listing link through a chooser and consumes the event.
        if (id == R.id.action_share) {
            Intent sendIntet = new Intent(Intent.ACTION_SEND);
            sendIntet.setType("text/plain");
            String body="https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";
            sendIntet.putExtra(Intent.EXTRA_TEXT,body);
            startActivity(Intent.createChooser(sendIntet,"Share with"));
            return true;
        }
        // This branch and the one below do not return, so control continues to the home check and
        // then to the superclass.
        if (id == R.id.action_versiongold) {
            Intent version = new Intent(this,SubsActivity.class);
            startActivity(version);
        }
        if (id == R.id.otrasapps) {
            Intent otrasapps = new Intent(Intent.ACTION_VIEW);
            otrasapps.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(otrasapps);
        }


        // The toolbar's up arrow, enabled in onCreate, closes this screen.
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
        // Built fresh on each call, marking DEVICE_ID as a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd and both callbacks are empty, so ad events change
        // nothing here.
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
        // Resume is called even when the banner was hidden and no ad was requested; the null check
        // only covers a missing banner view.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Mirrors onResume, so the banner is paused whenever the activity leaves the
            // foreground.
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
            // Releases the banner's resources; it must not be used after this.
            mBottomBanner.destroy();
        }
    }
}
