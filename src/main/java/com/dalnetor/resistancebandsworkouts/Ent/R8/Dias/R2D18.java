/*
 * Shows one day of a resistance band routine as a single-column list of six exercises, and opens a
 * detail screen for the tapped one. onCreate fills the header, then uses a stored subscription
 * flag to either hide the banner or load an ad. It then sets up the toolbar and builds the list
 * and adapter. Taps come back through itemClicked, which writes the chosen exercise to a private
 * preference file before starting the detail activity. The banner view is paused, resumed and
 * destroyed along with the activity.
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
 * Registers itself as the adapter's click listener, so itemClicked receives the position of each
 * tapped row.
 */
public class R2D18 extends AppCompatActivity implements AdapterRutina.ClickListener {

    TextView t_level, t_nEjercicios;
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    /**
     * Backing data for the adapter. It starts empty and prepareWordsList fills it at the end of
     * onCreate, and itemClicked indexes into it by position.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private Context mContext;
    private AdView mBottomBanner;

    private SharedPreferences.Editor mEditor;
    /**
     * Handle on the "spWords" file, which is separate from PREF_FILE. It is set in onCreate and
     * used only to pass the tapped exercise on.
     */
    private SharedPreferences mSharedPreferences;

    public static final String PREF_FILE= "MyPrf"; // Shared preferences file name
    /**
     * Mode 0 is Context.MODE_PRIVATE. Going through the application context opens the file by
     * name, so any screen that uses "MyPrf" sees the same flags.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
    }
    /**
     * A missing key reads as false, so a flag that was never written counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }
    /**
     * commit writes synchronously on the calling thread and returns a success flag, which is
     * ignored here.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina8);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // The count is a literal and does not follow wordsList.size(). It matches the six entries
        // in prepareWordsList, so the two must change together.
        t_nEjercicios.setText("6");
        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_8);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag chooses the branch. When it is stored true, the banner is set GONE
        // and no ad is requested. When it is false or absent, setUpBottomBanner loads an ad.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            setUpBottomBanner();
        }


        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar. Moving these calls above it would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia18);

        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter is built around wordsList while it is still empty. The rows are added
        // afterwards in prepareWordsList, still within onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as one vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    @Override
    public void itemClicked(View v, int position) {
        // The position is used directly as an index, so it must lie between 0 and
        // wordsList.size()-1, which is 0 to 5 here.
        Word word = wordsList.get(position);
        final int titulo = word.getTitulo();
        final int cantidad = word.getCantidad();
        final int series = word.getSeries();
        final String cantidad_a = word.getCantidad_a();
        final String series_a = word.getSeries_a();
        final String gif = word.getGif();
        final String video = word.getVideo();
        final int texto = word.getTexto();

        // The Intent below carries no extras, so the exercise's eight fields are left in "spWords"
        // instead. Each tap overwrites the same keys, so only the latest choice is kept.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit finishes the write before startActivity runs, so the values are already stored
        // when the detail screen is launched.
        mEditor.commit();

        Intent intent = new Intent(getApplication(), DetailRAct.class);
        startActivity(intent);
    }

    /**
     * Adds this day's exercises in display order. Each entry gets an id string, the same string
     * resource twice, a gif file name, and the repetition and series hints with literal values.
     * Every entry here is 15 repetitions, with 3 series for entries 0, 1, 3 and 5 and 2 series for
     * entries 2 and 4.
     */
    private void prepareWordsList(){

        Word word = new Word("59n3lbvW070", R.string.bandas_21, R.string.bandas_21,
                "bandas_21.gif", R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(word);

        Word word1 = new Word("N0fvucSDCZw", R.string.bandas_22, R.string.bandas_22,
                "bandas_22.gif", R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(word1);

        Word word2 = new Word("-xMzohMglhE", R.string.bandas_30, R.string.bandas_30,
                "bandas_30.gif", R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word2);

        Word word3 = new Word("fpp2drUntHc", R.string.bandas_24, R.string.bandas_24,
                "bandas_24.gif", R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(word3);

        Word word4 = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.bandas_25,
                "bandas_25.gif", R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word4);

        Word word5 = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.bandas_26,
                "bandas_26.gif", R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(word5);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Picks the menu from the same monthly flag that controls the banner: main_pro when it is
        // stored true, main otherwise.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }
        else
        {
            getMenuInflater().inflate(R.menu.main, menu);
        }

        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Sends the store listing link as plain text through the system chooser, and returns
            // true so the event counts as handled.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        }
        // The next two branches start their activity but do not return. Control goes on to the
        // home check and then to the super call.
        if (id == R.id.action_versiongold) {
            Intent intent6 = new Intent(this, SubsActivity.class);
            startActivity(intent6);
        }
        if (id == R.id.otrasapps) {
            Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent5);
        }
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen.
        if(item.getItemId() == android.R.id.home){
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // setup banner
    private void setUpBottomBanner() {
        // The request registers DEVICE_ID as a test device and is loaded before the listener is
        // attached. Both listener callbacks are empty, so load and close events change nothing
        // here.
        AdRequest initialAdRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(initialAdRequest);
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
        // mBottomBanner is assigned in onCreate, and the null check skips the call if it is still
        // unset. Forwarding resume and pause lets the ad view stop and restart its work along with
        // the screen.
        if (null != mBottomBanner) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mBottomBanner) {
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad view once the activity is being destroyed. This runs after
        // super.onDestroy.
        if (null != mBottomBanner) {
            mBottomBanner.destroy();
        }
    }
}
