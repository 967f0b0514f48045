/*
 * Shows one fixed workout routine as a single-column list of exercises, with a level label, an
 * image and an exercise count at the top. onCreate decides between hiding the bottom ad banner and
 * loading it, using a boolean subscription flag read from the "MyPrf" preferences, then wires the
 * toolbar and the RecyclerView and fills the list. Tapping a row copies that exercise's fields
 * into the "spWords" preferences and then opens DetailRAct. The options menu is chosen by the same
 * flag, and the banner follows the activity's resume, pause and destroy calls.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R4.R;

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

public class R4R6 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * t_nEjercicios gets a literal count in onCreate rather than the list size, so it must be kept
     * equal to the number of entries added in prepareWordsList.
     */
    TextView t_level,t_nEjercicios;

    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;

    /**
     * Opened on "spWords" in onCreate; itemClicked writes the tapped exercise into it, separate
     * from the subscription flags in PREF_FILE.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Filled only by prepareWordsList; itemClicked indexes it with the adapter position, so its
     * order is the on-screen order.
     */
    private List<Word> wordsList;
    private Context mContext;

    private Toolbar mToolBar;

    /**
     * Name of the preferences file that holds the subscription flags read by
     * getSubscribeItemValueFromPref.
     */
    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private AdView mBottomBanner;

    /**
     * Mode 0 is MODE_PRIVATE; the application context is used, so the same file is reached from
     * any activity.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Each call returns a new editor, so nothing is stored until the caller commits it.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A missing key yields false, so a user with no stored flag is treated as not subscribed and
     * is shown ads.
     */
    public boolean getSubscribeItemValueFromPref(final String item) {
        return getPreferenceObject().getBoolean(item, false);
    }

    /**
     * commit() writes synchronously and returns only after the write attempt finishes.
     */
    public void saveSubscribeItemValueToPref(final String item, boolean value) {
        getPreferenceEditObject().putBoolean(item, value).commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina4);

        t_nEjercicios =  findViewById(R.id.t_nEjercicios);
        t_nEjercicios.setText("7");

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.rutina_4);

        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only the monthly flag chooses between hiding the banner and loading an ad; the biyearly
        // and yearly checks are reached only once it is already true.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }

        }
        else {
            setUpBottomBanner();

        }

        mToolBar = findViewById(R.id.toolbar);

        setSupportActionBar(mToolBar);
        // Safe to dereference here because setSupportActionBar has just installed the toolbar as
        // the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas6);
        mSharedPreferences = getSharedPreferences("spWords",MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter receives wordsList while it is still empty; entries are added at the end of
        // onCreate by prepareWordsList.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as one column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }


    @Override
    public void itemClicked(View view, int position) {
        // Throws IndexOutOfBoundsException if the adapter reports a position outside wordsList.
        Word currentWord = wordsList.get(position);

        int tituloId = currentWord.getTitulo();
        int cantidadId = currentWord.getCantidad();
        int seriesId = currentWord.getSeries();
        String cantidad_a = currentWord.getCantidad_a();
        String series_a = currentWord.getSeries_a();
        String gif = currentWord.getGif();
        String video = currentWord.getVideo();
        int textoId = currentWord.getTexto();

        // All eight keys go into one editor and one commit, so each tap overwrites the previous
        // exercise's values as a whole set.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo",tituloId);
        mEditor.putInt("cantidad",cantidadId);
        mEditor.putInt("series",seriesId);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",textoId);

        mEditor.commit();

        // The Intent carries no extras; the chosen exercise is passed only through the "spWords"
        // keys written above, which is why the commit comes first.
        Intent intent = new Intent(getApplication(),DetailRAct.class);
        startActivity(intent);
    }


    /**
     * Adds seven exercises in display order, each with the same two string values, "15" and "2";
     * the count shown in t_nEjercicios is set to match.
     */
    private void prepareWordsList() {

        Word word = new Word("3pCN2PYWf1A",R.string.bandas_11,R.string.bandas_11,"bandas_11.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("DkWBEYRN5Qg",R.string.bandas_12,R.string.bandas_12,"bandas_12.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("XNRm_ZTxCRw",R.string.bandas_14,R.string.bandas_14,"bandas_14.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("29NuIZtT1N4",R.string.bandas_15,R.string.bandas_15,"bandas_15.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("y3KweSjviAM",R.string.bandas_20,R.string.bandas_20,"bandas_20.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("59n3lbvW070",R.string.bandas_21,R.string.bandas_21,"bandas_21.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("nrLfYc5TPR0",R.string.bandas_26,R.string.bandas_26,"bandas_26.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Flag true inflates the pro menu, flag false the main menu; the same monthly-first
        // nesting as in onCreate applies.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }
        else {
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Sharing returns true at once, so the later checks are skipped for this item.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // This branch and the next start their activity without returning, so control continues to
        // the home check and then to the superclass.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }

        if (id == R.id.otrasapps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(i);
        }

        switch (item.getItemId()) {
            // The toolbar's up arrow closes this activity and returns to whatever started it.
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Called only when the monthly flag is false; builds an ad request with DEVICE_ID registered
     * as a test device and starts loading into the banner view.
     */
    private void setUpBottomBanner() {
        final AdRequest mainBottomBannerAdRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(mainBottomBannerAdRequest);

        // Both callbacks are empty, so load and close events change nothing on this screen.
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

        // mBottomBanner is set in onCreate even when hidden, so the banner is resumed whether or
        // not an ad was requested.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses the banner's ad activity while the screen is not in the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mBottomBanner != null) {
            // Releases the banner's resources; after this the view must not be used again.
            mBottomBanner.destroy();
        }
    }

}
