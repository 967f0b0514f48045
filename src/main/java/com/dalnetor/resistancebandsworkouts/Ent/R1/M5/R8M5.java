/*
 * Shows a short fixed routine. It uses the same header, banner, toolbar and list setup as R7M5,
 * but shows a count of 4, a different toolbar title and four exercises. Subscription flags in
 * "MyPrf" decide whether an ad is loaded and which menu is inflated. A row tap stores that
 * exercise's fields in "spWords" and launches DetailRAct, which gets the selection from that store
 * rather than from the intent. The banner is paused, resumed and destroyed along with the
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
 * DEVICE_ID is used only in setUpBottomBanner, where it is passed to the builder as a test device.
 */
public class R8M5 extends AppCompatActivity  implements AdapterRutina.ClickListener {public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private AdView mBottomBanner;
    /**
     * Holds the "spWords" store, which is the channel used to pass the tapped exercise to
     * DetailRAct.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    TextView t_level;
    TextView t_nEjercicios;
    /**
     * The list given to the adapter; itemClicked reads an entry by its adapter position.
     */
    private List<Word> wordsList;
    private Context mContext;

    /**
     * Store name for the subscription booleans read by getSubscribeItemValueFromPref.
     */
    public static final String PREF_FILE = "MyPrf";

    /**
     * Passing 0 as the mode is the same as Context.MODE_PRIVATE.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Missing keys default to false, so a fresh install behaves as unsubscribed.
     */
    public boolean getSubscribeItemValueFromPref(String pref_name)
    {
        return getPreferenceObject().getBoolean(pref_name, false);
    }

    /**
     * Writes synchronously through a new editor; the boolean that commit returns is discarded.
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
        // The literal count matches the four entries built in prepareWordsList; keep the two in
        // sync.
        t_nEjercicios.setText("4");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_3);

        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // A false monthly flag loads an ad no matter what the other two flags hold. A true one
        // hides the banner, and the inner checks only hide it again.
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
        // The action bar is non-null here because the toolbar was installed on the previous line;
        // the up arrow it enables is handled as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas8); // set title to action bar

        // Opened before the list is built so that itemClicked always has a store to write to.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter is built on the empty list; prepareWordsList fills it at the end of
        // onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span yields a plain single-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);


        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // Row position maps directly to the order of the add calls in prepareWordsList.
        Word w = wordsList.get(position);
        int titulo = w.getTitulo();
        int cantidad = w.getCantidad();
        int series = w.getSeries();
        String cantidad_a = w.getCantidad_a();
        String series_a = w.getSeries_a();
        String gif = w.getGif();
        String video = w.getVideo();
        int texto = w.getTexto();

        // Each tap replaces every key, so the store always reflects the last tapped row.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit finishes the write before startActivity runs, so the stored values are in place
        // when DetailRAct is started.
        mEditor.commit();

        // No extras are attached; the exercise details go only through "spWords".
        Intent mainIntent = new Intent(this.getApplication(), DetailRAct.class);
        this.startActivity(mainIntent);

    }

    /**
     * Four entries. The first has "4" as its last string value and the other three have "3", while
     * all four share "15".
     */
    private void prepareWordsList() {
        Word word;
        word = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.bandas_12, "bandas_12.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.bandas_13, "bandas_13.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
        word = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.bandas_14, "bandas_14.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
        word = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.bandas_15, "bandas_15.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);

    }

    /**
     * The menu depends only on the monthly flag: true gives main_pro, false gives main.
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

        // Returns true immediately, ending handling for the share item.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // There is no return here, so handling continues to the following checks and the super
        // call.
        if (id == R.id.action_versiongold) {
            startActivity(new Intent(this, SubsActivity.class));
        }

        if(id==R.id.otrasapps){

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }
        // Handles the up arrow by closing this screen.
        if (item.getItemId() == android.R.id.home ) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Called from onCreate only when the monthly flag is false; it loads a banner request that
     * lists DEVICE_ID as a test device.
     */
    private void setUpBottomBanner() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // Load ads into Banner Ads
        mBottomBanner.loadAd(adRequest);

        // Set Ad Listener to bottom banner
        mBottomBanner.setAdListener(new AdListener() {
            // Both overrides are empty, so ad events trigger no action.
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
        // Guards against a layout with no banner view, in which case findViewById left the field
        // null.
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
        // Frees the banner's resources when the activity is destroyed.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
