/*
 * Lists a fixed routine of fourteen band exercises in one column under a header with a level
 * label, an exercise count and an image, with a toolbar whose up arrow closes the screen. When a
 * row is tapped, its Word fields are written into the "spWords" preferences and DetailRAct is
 * started. Subscription state comes from boolean keys in the "MyPrf" preferences, read through the
 * same helper as in the menu code. That state either hides the ad banner or causes an ad to be
 * requested, and it chooses between the pro and free menu resources. The AdView receives the
 * activity's resume, pause and destroy calls.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R5.R;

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

public class R5R7 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Preferences file for the subscription flags, opened by both helper methods below.
     */
    public static final String PREF_FILE = "MyPrf";
    private Context mContext;
    /**
     * Supplied to AdRequest.Builder.addTestDevice when the banner request is built.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Taken fresh from mSharedPreferences inside itemClicked on each tap.
     */
    private SharedPreferences.Editor mEditor;

    AdapterRutina mRecyclerAdapter;

    // Appbar
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    TextView t_level, t_nEjercicios;


    // Ad BANNER
    private AdView mBottomBanner;

    /**
     * Holds the rows shown by mRecyclerAdapter; a row's index here is the position that
     * itemClicked later looks up.
     */
    private List<Word> wordsList;


    /* INFO Subscribe to plus version */
    private SharedPreferences getPreferenceObject() {
        // The literal 0 equals Context.MODE_PRIVATE, so reads and writes go to one private file.
        return getApplicationContext().getSharedPreferences(PREF_FILE,
                0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getApplicationContext().getSharedPreferences(PREF_FILE,
                        Context.MODE_PRIVATE);
        return pref.edit();
    }

    public boolean getSubscribeItemValueFromPref(String key) {
        // A missing key defaults to false, so a fresh install is treated as unsubscribed: the
        // banner is loaded and the free menu appears.
        return getPreferenceObject().getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit blocks until the value is written, unlike apply.
        getPreferenceEditObject().putBoolean(key,
                value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina5);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Hard-coded count that agrees with the fourteen add calls in prepareWordsList; the two
        // are not linked, so both must change together.
        t_nEjercicios.setText("14");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_5);



        // Ad BANNER
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only a true monthlyId value hides the banner; the inner biyearly and yearly checks
        // repeat the same GONE setting. A false value runs setUpBottomBanner instead.
        if (getSubscribeItemValueFromPref
                (SubsActivity.monthlyId)) {

            mBottomBanner.setVisibility(View.GONE);

            if (getSubscribeItemValueFromPref
                    (SubsActivity.biyearlyId)) {

                mBottomBanner.setVisibility(View.GONE);

                if (getSubscribeItemValueFromPref
                        (SubsActivity.yearlyId)) {

                    mBottomBanner.setVisibility(View.GONE);

                }

            }

        } else {

            // Bottom Ad BANNER
            // initiaize banner ad
            setUpBottomBanner();

        }






        // ------------ TOOLBAR ---------------
        mToolBar = findViewById(R.id.toolbar);
        // Installs the toolbar as the action bar, which the following getSupportActionBar calls
        // then configure.
        setSupportActionBar(mToolBar);
        // Show up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.minutos_20);

        // Shared Preferences
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Created empty and filled by prepareWordsList only after the adapter and layout manager
        // are attached.
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter receives this list object, the same one that prepareWordsList adds to later.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        // Row clicks from the adapter are delivered to itemClicked on this activity.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 gives a single-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Must follow the creation of wordsList; the list is only added to, never replaced.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // Reads the tapped entry by index; no bounds check is made, so only positions 0 to 13 are
        // valid.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Every tap overwrites the same eight keys, so the file holds the fields of the most
        // recently tapped exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // The synchronous commit stores all eight values before DetailRAct is launched; nothing is
        // passed through the Intent.
        mEditor.commit();

        Intent detailIntent = new Intent(getApplication(), DetailRAct.class);
        startActivity(detailIntent);
    }


    private void prepareWordsList(){

        // Each Word gets an id string, one string resource passed twice, a gif name, and the
        // hint_reps and hint_series resources with "15" and "1". The fourteen entries repeat
        // bandas_9, bandas_10, bandas_11, bandas_13 and bandas_14: for example, bandas_9 sits at
        // positions 0 and 8. Every add creates a distinct row.
        Word word = new Word("J3jsYXp5lA0",
                R.string.bandas_9, R.string.bandas_9, "bandas_9.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("CEOO5OtulSU",
                R.string.bandas_10, R.string.bandas_10, "bandas_10.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("3pCN2PYWf1A",
                R.string.bandas_11, R.string.bandas_11, "bandas_11.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("-xMzohMglhE",
                R.string.bandas_30, R.string.bandas_30, "bandas_30.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("KkBXAHKuJw4",
                R.string.bandas_13, R.string.bandas_13, "bandas_13.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("XNRm_ZTxCRw",
                R.string.bandas_14, R.string.bandas_14, "bandas_14.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("29NuIZtT1N4",
                R.string.bandas_15, R.string.bandas_15, "bandas_15.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("YffCgUC4PmA",
                R.string.bandas_16, R.string.bandas_16, "bandas_16.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("J3jsYXp5lA0",
                R.string.bandas_9, R.string.bandas_9, "bandas_9.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("CEOO5OtulSU",
                R.string.bandas_10, R.string.bandas_10, "bandas_10.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("3pCN2PYWf1A",
                R.string.bandas_11, R.string.bandas_11, "bandas_11.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        // bandas_12 appears only at position 11, while positions 8 to 10 and 12 to 13 repeat
        // earlier exercises.
        word = new Word("DkWBEYRN5Qg",
                R.string.bandas_12, R.string.bandas_12, "bandas_12.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("KkBXAHKuJw4",
                R.string.bandas_13, R.string.bandas_13, "bandas_13.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("XNRm_ZTxCRw",
                R.string.bandas_14, R.string.bandas_14, "bandas_14.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The pro menu resource is inflated when the monthlyId flag is true.
        if (getSubscribeItemValueFromPref
                (SubsActivity.monthlyId)) {

            getMenuInflater().inflate(R.menu.main_pro, menu);


            if (getSubscribeItemValueFromPref
                    (SubsActivity.biyearlyId)) {

                getMenuInflater().inflate(R.menu.main_pro, menu);


                if (getSubscribeItemValueFromPref
                        (SubsActivity.yearlyId)) {

                    getMenuInflater().inflate(R.menu.main_pro, menu);

                }

            }

        } else {

            // The free menu resource is used when the monthly flag is false or absent.
            getMenuInflater().inflate(R.menu.main, menu);

        }

        // Returning true lets the system display the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The share action puts the store listing link into a plain-text ACTION_SEND and lets the
        // user pick a target from a chooser; returning true consumes the event.
        if (id == R.id.action_share){

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));

            return true;
        }

        // Starts SubsActivity without returning, so control continues through the later id checks
        // and reaches the super call.
        if (id == R.id.action_versiongold) {


            Intent subs_activity = new Intent(R5R7.this, SubsActivity.class);
            startActivity(subs_activity);
        }


        // Opens a store developer page with ACTION_VIEW; like the subscription item, it does not
        // return early.
        if (id == R.id.otrasapps) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(intent);
        }


        // android.R.id.home is the up arrow enabled in onCreate; finish closes this screen.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();

            return true;
        }

        // Any other item falls back to the default behaviour.
        return super.onOptionsItemSelected(item);

    }

    private void setUpBottomBanner() {

        // The request is built with DEVICE_ID registered as a test device and is loaded into the
        // banner right away.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);


        // The listener overrides onAdLoaded and onAdClosed with empty bodies, so these events
        // cause no action.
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
        // The view is found even when hidden for subscribers, so resume is still called on it; the
        // null guard only covers a layout that lacks the view.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops banner activity while the activity is paused.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the banner when the activity is destroyed; the banner is not used after this.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }

    }

}
