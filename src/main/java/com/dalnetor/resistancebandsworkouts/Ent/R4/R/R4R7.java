/*
 * Displays a workout routine as a one-column exercise list under a level heading, an image and an
 * exercise count. onCreate first reads a boolean subscription flag from the "MyPrf" preferences to
 * decide between hiding the bottom banner and requesting an ad, then sets up the toolbar and
 * RecyclerView and fills the list. A row tap stores that exercise's fields in the "spWords"
 * preferences before starting DetailRAct. The same flag picks the options menu, and the banner is
 * resumed, paused and destroyed along with the activity.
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

public class R4R7 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * The exercise count is a fixed string set in onCreate, not derived from wordsList, so it has
     * to change together with prepareWordsList.
     */
    TextView t_level,t_nEjercicios;

    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;

    /**
     * Holds the "spWords" preferences; itemClicked records the selected exercise there.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Built by prepareWordsList; the adapter position passed to itemClicked indexes straight into
     * it.
     */
    private List<Word> wordsList;
    private Context mContext;

    private Toolbar mToolBar;

    /**
     * Preferences file for the subscription flags, distinct from "spWords".
     */
    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private AdView mBottomBanner;

    /**
     * Mode 0 equals MODE_PRIVATE; opening through the application context gives every activity the
     * same file.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Returns a fresh editor on every call; changes are lost unless committed.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Defaults to false, so an absent flag means the banner and the non-pro menu are used.
     */
    public boolean getSubscribeItemValueFromPref(final String item) {
        return getPreferenceObject().getBoolean(item, false);
    }

    /**
     * Uses commit(), which blocks until the write attempt completes.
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

        // The outer monthly test alone decides the banner: true hides it, false loads an ad; the
        // inner biyearly and yearly tests run only inside the true branch.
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
        // The action bar exists here because the toolbar was just set as the support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas7);
        mSharedPreferences = getSharedPreferences("spWords",MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);
        // Given wordsList before any items are added; prepareWordsList fills it as the last step
        // of onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }


    @Override
    public void itemClicked(View view, int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        Word currentWord = wordsList.get(position);

        int tituloId = currentWord.getTitulo();
        int cantidadId = currentWord.getCantidad();
        int seriesId = currentWord.getSeries();
        String cantidad_a = currentWord.getCantidad_a();
        String series_a = currentWord.getSeries_a();
        String gif = currentWord.getGif();
        String video = currentWord.getVideo();
        int textoId = currentWord.getTexto();

        // One editor collects all eight keys and a single commit saves them, replacing whatever
        // exercise was stored before.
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

        // No extras are attached, so the exercise reaches the next screen only through the
        // preference keys committed just before.
        Intent intent = new Intent(getApplication(),DetailRAct.class);
        startActivity(intent);
    }


    /**
     * Seven entries, in display order, all with the strings "15" and "2"; the t_nEjercicios text
     * matches this count.
     */
    private void prepareWordsList() {

        Word word = new Word("TiiZjjRMwZY",R.string.bandas_1,R.string.bandas_1,"bandas_1.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("GMqYpT01Eyw",R.string.bandas_6,R.string.bandas_6,"bandas_6.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("FkdYt_lhYuI",R.string.bandas_7,R.string.bandas_7,"bandas_7.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("5WaCh0dWaog",R.string.bandas_28,R.string.bandas_28,"bandas_28.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("DALc8AffrcU",R.string.bandas_29,R.string.bandas_29,"bandas_29.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("CEOO5OtulSU",R.string.bandas_10,R.string.bandas_10,"bandas_10.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("3pCN2PYWf1A",R.string.bandas_11,R.string.bandas_11,"bandas_11.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The pro menu is used when the monthly flag is true; otherwise the main menu is inflated.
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

        // The share branch returns true immediately, ending the method.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // Neither this branch nor the next returns, so execution falls through to the home check
        // and the superclass call.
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
            // The up arrow finishes this activity, going back to the screen that opened it.
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs only when the monthly flag is false; requests an ad with DEVICE_ID marked as a test
     * device.
     */
    private void setUpBottomBanner() {
        final AdRequest mainBottomBannerAdRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(mainBottomBannerAdRequest);

        // The listener's callbacks have no bodies, so ad load and close events trigger nothing.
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

        // The banner view is always looked up in onCreate, so it is resumed here even when hidden.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the banner's ad work while the activity is paused.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mBottomBanner != null) {
            // Frees the banner; the view is not usable afterwards.
            mBottomBanner.destroy();
        }
    }

}
