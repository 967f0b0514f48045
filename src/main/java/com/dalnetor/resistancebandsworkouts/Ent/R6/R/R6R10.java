/*
 * Shows a longer routine of eighteen exercises in a one-column list and passes the tapped exercise
 * to the detail screen through the "spWords" preferences. onCreate sets the fixed header and the
 * routine image. It then hides the bottom banner or loads it based on the monthly flag in "MyPrf",
 * sets up the toolbar and the RecyclerView with this activity as click listener, and fills
 * wordsList last. The adapter is built over that same list, and itemClicked indexes it by
 * position, so the order in prepareWordsList decides which exercise each row opens. The options
 * menu follows the same monthly flag, and the banner receives resume, pause and destroy from the
 * matching lifecycle callbacks.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R6.R;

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

public class R6R10 extends AppCompatActivity implements AdapterRutina.ClickListener{

    private Context mContext;

    private Toolbar mToolBar;

    private RecyclerView mRecyclerView;
    /**
     * Package-private, and built over wordsList itself rather than over a copy made here.
     */
    AdapterRutina mRecyclerAdapter;
    /**
     * Filled once per onCreate; its size of 18 equals the count shown in the header.
     */
    private List<Word> wordsList;

    private SharedPreferences mSharedPreferences;
    /**
     * Replaced by a new editor on each tap rather than reused.
     */
    private SharedPreferences.Editor mEditor;

    private AdView mBottomBanner;

    /**
     * The subscription flags live in this file, which is separate from the "spWords" file used to
     * pass the chosen exercise along.
     */
    public static final String PREF_FILE = "MyPrf";//for pro version

    /**
     * Goes through the application context, so it opens the same named file no matter which
     * activity calls it.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);//for pro version
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);//for pro version
        return pref.edit();
    }

    //for pro version
    public boolean getSubscribeItemValueFromPref(String key) {
        // false is the default for a missing key, so when no purchase is stored the ad path is
        // taken.
        return getPreferenceObject().getBoolean(key, false);
    }
    //for pro version
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit is synchronous, so the flag is stored before the method returns.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    TextView t_level;
    TextView t_nEjercicios;

    //Funcion que crea la nueva actividad----------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //referenciamos la clase------------------------------------------------------------------------
        setContentView(R.layout.activity_rutinas_ejercicios);

        //declaramos los elementos del layoutnectamos el layout co el texto,imagen----------------
        t_level = findViewById(R.id.t_level);
        // Header text and count are constants for this routine; "18" matches the entries that
        // prepareWordsList adds: seven from bandas_9 to bandas_15, then bandas_30, then ten from
        // bandas_17 to bandas_26.
        t_level.setText(R.string.minutos_25);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        t_nEjercicios.setText("18");

        ImageView imvDrawable = findViewById(R.id.image);
        // The same image resource that R6R1 uses.
        imvDrawable.setImageResource(R.drawable.rutina_6);

        // Looked up before the subscription checks, which need it either to hide the view or to
        // load an ad into it.
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        //for pro version
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // With the monthly flag true, the banner is hidden and no ad request is made; the
            // nested biyearly and yearly checks can only set GONE again.
            mBottomBanner.setVisibility(View.GONE);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else{
            // With the monthly flag false, an ad is requested even if a biyearly or yearly flag is
            // stored as true.
            setUpBottomBanner();
        }

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title and the up arrow can only be set after setSupportActionBar has installed the
        // toolbar as the action bar.
        getSupportActionBar().setTitle(R.string.rutinas10);

        // Opened once here and reused by every itemClicked call.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter receives the application context, not this activity.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Called last in onCreate, after the adapter is attached; the rows are added before the
        // first layout, and no change notification is sent here.
        prepareWordsList();
    }
    //----------------------------------------------------------------------------------------------
    @Override
    public void itemClicked(View view, int position) {

        // The row position maps straight to the list index, so list order is row order; for
        // example, position 7 reads the bandas_30 entry.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String videoURL = word.getVideo();




        int textos = word.getTexto();

        // Each tap writes the full set of keys, so no value from the previously tapped exercise is
        // left under these keys.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video", videoURL);

        mEditor.putInt("texto",textos);

        // The synchronous write completes before the detail activity is launched below.
        mEditor.commit();

        // The Intent has no extras, so the committed preferences are the only data this code
        // passes along.
        Intent i = new Intent(getApplication(), DetailRAct.class);
        startActivity(i);

    }
    //----------------------------------------------------------------------------------------------
    private void prepareWordsList() {

        // Every entry here uses "15" and "1" for its two string values and repeats one resource id
        // in its second and third arguments.
        Word word = new Word("J3jsYXp5lA0",
                R.string.bandas_9,
                R.string.bandas_9,
                "bandas_9.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");

        wordsList.add(word);

        word = new Word("CEOO5OtulSU",
                R.string.bandas_10,
                R.string.bandas_10,
                "bandas_10.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("3pCN2PYWf1A",
                R.string.bandas_11,
                R.string.bandas_11,
                "bandas_11.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("DkWBEYRN5Qg",
                R.string.bandas_12,
                R.string.bandas_12,
                "bandas_12.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("KkBXAHKuJw4",
                R.string.bandas_13,
                R.string.bandas_13,
                "bandas_13.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("XNRm_ZTxCRw",
                R.string.bandas_14,
                R.string.bandas_14,
                "bandas_14.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("29NuIZtT1N4",
                R.string.bandas_15,
                R.string.bandas_15,
                "bandas_15.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        // The eighth entry (index 7) uses bandas_30, placed between bandas_15 and bandas_17; its
        // gif name carries the same suffix as its resource ids.
        word = new Word("-xMzohMglhE",
                R.string.bandas_30,
                R.string.bandas_30,
                "bandas_30.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("_q5NJU4oHBg",
                R.string.bandas_17,
                R.string.bandas_17,
                "bandas_17.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("2guBbgmktng",
                R.string.bandas_18,
                R.string.bandas_18,
                "bandas_18.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("0bPqzcyXVSA",
                R.string.bandas_19,
                R.string.bandas_19,
                "bandas_19.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("y3KweSjviAM",
                R.string.bandas_20,
                R.string.bandas_20,
                "bandas_20.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("59n3lbvW070",
                R.string.bandas_21,
                R.string.bandas_21,
                "bandas_21.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("N0fvucSDCZw",
                R.string.bandas_22,
                R.string.bandas_22,
                "bandas_22.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("AnsWDdjD-PY",
                R.string.bandas_23,
                R.string.bandas_23,
                "bandas_23.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        // The last three entries reuse the first arguments of R6R1's list, but with "1" as the
        // final string in place of 3, 2 and 1.
        word = new Word("fpp2drUntHc",
                R.string.bandas_24,
                R.string.bandas_24,
                "bandas_24.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("VqF2AGjUrUM",
                R.string.bandas_25,
                R.string.bandas_25,
                "bandas_25.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("nrLfYc5TPR0",
                R.string.bandas_26,
                R.string.bandas_26,
                "bandas_26.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");

        wordsList.add(word);

    }
    //----------------------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //for pro version
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // The menu choice mirrors the banner decision in onCreate: a set monthly flag gives
            // main_pro, otherwise main.
            getMenuInflater().inflate(R.menu.main_pro, menu);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater().inflate(R.menu.main_pro, menu);

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }else{
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main, menu);
        }
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {

            // Share sends fixed text through a chooser titled "Share with" and consumes the event.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(shareIntent, "Share with"));

            return true;
        }

        // Neither this branch nor the next one returns, so after startActivity, control falls
        // through the remaining checks to super.onOptionsItemSelected.
        if (id == R.id.action_versiongold) {

            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);

        }



        if (id == R.id.otrasapps) {
            // ACTION_VIEW with a web address as its data hands that address to an app that can
            // open it.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(i);
        }

        // Home is the up arrow enabled in onCreate; finish removes this screen from the back
        // stack.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();

            return true;

        }

        return super.onOptionsItemSelected(item);
    }


    // Show Bottom Page Banner Ad
    private void setUpBottomBanner() {
        // A new request is built on each call, and DEVICE_ID is registered as a test device for
        // it.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice(DEVICE_ID)
                        .build();

        // Reached only from onCreate, and only when the monthly flag is false.
        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so a successful load or a close leaves the screen unchanged.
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
        // Guards against a layout without av_bottom_banner; the call also runs for a hidden banner
        // that never loaded.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Forwarded to the ad view as the activity pauses.
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Releases the ad view as the activity is destroyed.
            mBottomBanner.destroy();
        }

    }

    /**
     * Read by setUpBottomBanner when it builds the AdRequest.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
}
