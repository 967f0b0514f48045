/*
 * Shows another day of the same routine as a single-column list of six exercises, with a header
 * image, a toolbar with an up arrow and a bottom ad banner. A subscription flag read from the
 * "MyPrf" preferences file decides whether the banner loads and which options menu is inflated. A
 * tap on a row writes that exercise's eight fields into the "spWords" preferences file and then
 * opens DetailRAct, which receives no intent extras. The banner's pause, resume and destroy follow
 * the activity's own lifecycle callbacks.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R9.Dias;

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

public class R3D22 extends AppCompatActivity implements AdapterRutina.ClickListener {

    TextView t_level, t_nEjercicios;
    /**
     * Preferences file for subscription flags, opened below with mode 0, which is MODE_PRIVATE.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Editor on "spWords", taken anew in each itemClicked call and committed there.
     */
    private SharedPreferences.Editor mEditor;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    /**
     * Rows in on-screen order; the click position is used directly as an index into this list.
     */
    private List<Word> wordsList;
    private Context mContext;
    //AdMob
    private AdView mBottomBanner;
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private Toolbar mToolBar;
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }
    /**
     * An absent key yields false, so a flag is only true after something has stored it.
     */
    public boolean getSubscribeItemValueFromPref(String mSubscribeItem) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(mSubscribeItem, false);
    }
    /**
     * Writes into the same "MyPrf" file that getSubscribeItemValueFromPref reads; commit blocks
     * until the write finishes.
     */
    public void saveSubscribeItemValueToPref(String mItem, boolean mValue) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(mItem, mValue).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Hard-coded count that must match the six entries prepareWordsList adds.
        t_nEjercicios.setText("6");

        //Image
        ImageView i_Image = findViewById(R.id.image);
        i_Image.setImageResource(R.drawable.rutina_9);


        //AdMob
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // check if subs is activated or not
        if(!getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            // load Bottom Banner Ad for FREE
            setUpBottomBanner();
        }else {
            // Only the monthly flag decides here: once it is true the banner is hidden and never
            // requested, whatever the nested checks find.
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }


        //toolbar
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Works only because the toolbar was set as the action bar on the previous line; the up
        // arrow reports its taps as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia22);

        // Separate preferences file that holds just the exercise last tapped.
        mSharedPreferences = getSharedPreferences("spWords", 0);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // Built around the empty list; the rows are appended later by prepareWordsList, which
        // fills the same list object.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        // The RecyclerView's size does not depend on how many rows it holds, so adding rows does
        // not force a re-measure.
        mRecyclerView.setHasFixedSize(true);
        // Set the listener
        mRecyclerAdapter.setListener(this);
        // Set the item animator
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span, so each exercise takes a full-width row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Has to come after wordsList is assigned, or there would be no list to fill.
        prepareWordsList();
    }

    /**
     * Click in cardView of recyclerView.
     */
    @Override
    public void itemClicked(View view, int position) {

        // Valid only while the position from the adapter lines up with wordsList.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Collects all eight values in one editor so that the single commit below stores them
        // together.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);

        // A synchronous write, so the data is on disk before DetailRAct is launched on the next
        // line.
        mEditor.commit();

        // No extras are attached; the "spWords" entries are the only record of the chosen
        // exercise.
        Intent intent = new Intent(getApplication(), DetailRAct.class);
        startActivity(intent);
    }

    /**
     * Adds six rows in display order; each passes its name resource twice, and the last argument
     * is "3" for every row.
     */
    private void prepareWordsList() {
        Word word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.bandas_4, "bandas_4.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
        word = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.bandas_5, "bandas_5.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
        word = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.bandas_6, "bandas_6.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
        word = new Word("fpp2drUntHc", R.string.bandas_24, R.string.bandas_24, "bandas_24.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
        word = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.bandas_25, "bandas_25.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
        word = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.bandas_26, "bandas_26.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
    }

    /**
     * Same test as the banner: monthly false inflates R.menu.main, and monthly true inflates
     * R.menu.main_pro.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // check if subs is activated or not
        if(!getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            getMenuInflater().inflate(R.menu.main, menu);
        }else {
            getMenuInflater().inflate(R.menu.main_pro, menu);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                getMenuInflater().inflate(R.menu.main_pro, menu);

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }
        // true lets the menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Share and up return true straight away, while the subscription and other-apps branches
        // launch an activity and then continue to the superclass call.
        int id = item.getItemId();
        if (id == R.id.action_share) {
            // Sends plain text through a chooser, so the user picks which app receives it.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
            return true;
        }
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }

        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }
        if(item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atr\u00e1s!");
            // Ends this screen and returns to the activity beneath it on the back stack.
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        // Builds the request with DEVICE_ID registered as a test device, so that device gets test
        // ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so ad events cause no action.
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
        // Passes the activity's resume, pause and destroy on to the banner so its ad work follows
        // the screen's lifecycle.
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
        // The ad view is destroyed after the superclass call to free its resources.
        super.onDestroy();

        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
