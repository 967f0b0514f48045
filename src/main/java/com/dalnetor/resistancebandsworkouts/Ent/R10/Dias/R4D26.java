/*
 * Shows one day of a resistance-band routine as a single-column list of eight exercises, and opens
 * a detail screen for the one tapped. onCreate sets the header and reads the MyPrf subscription
 * flags to either hide the bottom banner or load an ad. It then builds the toolbar and
 * RecyclerView and fills wordsList. With this activity registered as the adapter's listener,
 * itemClicked stores the tapped Word's fields in the spWords preference file and then starts
 * DetailRAct, which makes those stored values the hand-off. The menu follows the same flags, and
 * the lifecycle callbacks resume, pause and destroy the banner.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R10.Dias;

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
 * Implements AdapterRutina.ClickListener so row taps from the adapter come back through
 * itemClicked.
 */
public class R4D26 extends AppCompatActivity implements AdapterRutina.ClickListener{

    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Preference file of subscription flags. A missing flag reads as false, so it counts as not
     * subscribed.
     */
    public static final String PREF_FILE = "MyPrf";

    // Preference file that hands the selected exercise over to the detail screen
    private static final String spWords = "spWords";

    /**
     * Hidden when monthlyId is set, otherwise loaded in setUpBottomBanner; the lifecycle overrides
     * at the end drive it in both cases.
     */
    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice each time setUpBottomBanner builds a request.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";



    private Toolbar mToolBar;

    TextView t_level;
    TextView t_nEjercicios;


    //to hold words in main list
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;



    //********************** Method for Upgrade *****************************************************
    private SharedPreferences getPreferenceObject() {
        // Mode 0 equals Context.MODE_PRIVATE; going through the application context yields the
        // app-wide file of this name.
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    public boolean getSubscribeItemValueFromPref(String key) {
        SharedPreferences pref = getPreferenceObject();
        // A key that was never saved yields false, the non-subscriber default.
        return pref.getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(key, value);
        // commit stores the flag synchronously before returning.
        editor.commit();
    }
    //***********************************************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText((R.string.rutina10));

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Fixed text rather than wordsList's size; it matches the eight entries added by
        // prepareWordsList only while both are kept in step.
        t_nEjercicios.setText("8");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_10);

        // Find the Bottom Add Banner view
        mBottomBanner = findViewById(R.id.av_bottom_banner);



            // Upgrade: subscribers get no banner
            if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
                // Only entered when monthlyId is true. The biyearly and yearly checks are nested
                // here and merely hide the banner again.
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                    if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                        mBottomBanner.setVisibility(View.GONE);
                    }
                }
            }else{
                // Taken whenever monthlyId is false, regardless of the biyearly and yearly flags.
                setUpBottomBanner();
            }


        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // setSupportActionBar on the line above makes this non-null; the up arrow is handled as
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia26);



        // Create a Shared Preference object
        mSharedPreferences = getSharedPreferences(spWords, Context.MODE_PRIVATE);


        // Starts empty and is given to the adapter before prepareWordsList adds the rows.
        wordsList = new ArrayList<>();

        //here we register our onCreated view with the recycler view
        mRecyclerView = findViewById(R.id.reciclador);

        //Now register the adapater instance in the created view:
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);

        mRecyclerView.setHasFixedSize(true);

        // Makes the adapter call itemClicked on this activity when a row is tapped.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //single-column grid
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        //Adapter is our custom Adapter, responsible for inflating the view, and displaying 'words'  in the view
        mRecyclerView.setAdapter(mRecyclerAdapter);


        // Called after setAdapter without any notify call, so the rows depend on the adapter
        // holding this same wordsList instance; this still happens inside onCreate.
        prepareWordsList();
    }

    @Override
    //stores the clicked exercise and opens the detail activity
    public void itemClicked(View view, int position) {

        // position is used as a direct index and must fall in 0 to 7; anything else throws
        // IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        //we get our object position and it will be given to our Detail Activity
        int titulo =word.getTitulo();
        int cantidad=word.getCantidad();
        int series=word.getSeries();
        String cantidad_a=word.getCantidad_a();
        String series_a=word.getSeries_a();
        String gif=word.getGif();
        String video=word.getVideo();
        int texto =word.getTexto();



        // The same eight keys are rewritten on every tap, so spWords holds only the last exercise
        // chosen.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);


        // A synchronous commit guarantees the values are stored before the startActivity call that
        // follows.
        mEditor.commit();

        // The Intent has no extras; the exercise is passed only through the spWords entries
        // written above.
        startActivity(new Intent(getApplication(), DetailRAct.class));

    }



    /**
     * Adds the exercises for this day in display order, bandas_9 through bandas_16. Each Word gets
     * an opaque first string, the exercise's string resource twice, a gif named after it, the reps
     * hint with "15" and the series hint with "2". The list is not cleared first, so calling this
     * twice would duplicate every row.
     */
    private void prepareWordsList() {

        Word word = new Word("J3jsYXp5lA0",
                R.string.bandas_9,
                R.string.bandas_9,
                "bandas_9.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "2"
        );

        wordsList.add(word);

        Word word1 = new Word("CEOO5OtulSU",
                R.string.bandas_10,
                R.string.bandas_10,
                "bandas_10.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "2"

        );

        wordsList.add(word1);

        Word word2 = new Word("3pCN2PYWf1A",
                R.string.bandas_11,
                R.string.bandas_11,
                "bandas_11.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "2"
        );

        wordsList.add(word2);

        Word word3 = new Word("DkWBEYRN5Qg",
                R.string.bandas_12,
                R.string.bandas_12,
                "bandas_12.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "2"

        );

        wordsList.add(word3);

        Word word4 = new Word("KkBXAHKuJw4",
                R.string.bandas_13,
                R.string.bandas_13,
                "bandas_13.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "2"
        );

        wordsList.add(word4);

        Word word5 = new Word("XNRm_ZTxCRw",
                R.string.bandas_14,
                R.string.bandas_14,
                "bandas_14.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "2"

        );

        wordsList.add(word5);

        Word word6 = new Word("29NuIZtT1N4",
                R.string.bandas_15,
                R.string.bandas_15,
                "bandas_15.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "2"
        );

        wordsList.add(word6);


        Word word7 = new Word("YffCgUC4PmA",
                R.string.bandas_16,
                R.string.bandas_16,
                "bandas_16.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "2"

        );

        wordsList.add(word7);





    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The choice between main_pro and main rests on monthlyId alone; the inner checks run only
        // when it is true.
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
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();

        // Share offers plain text through a chooser and returns true to consume the selection.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }


        // Neither this branch nor the next returns, so after starting its activity the method
        // falls through to the home check and then to super.
        if (id == R.id.action_versiongold) {
            startActivity(new Intent(this, SubsActivity.class));
        }

        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }

        // respond to menu item selection
        if (item.getItemId() ==android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            // The up arrow simply finishes this screen.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {


        // The request marks DEVICE_ID as a test device; the listener is set after loadAd and both
        // its callbacks do nothing.
        AdRequest request = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(request);
        mBottomBanner.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }

        });


    }

    //LifeCycle of Bottom Ad Banner
    @Override
    protected void onResume() {
        super.onResume();
        // Resume ads if there are any

        if (mBottomBanner != null) {
            // The AdView gets these lifecycle calls whether it was loaded or hidden for a
            // subscriber.
            mBottomBanner.resume();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();

        // If there are any ads pause them
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // If there are any ads to be destroyed destroy them
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }


    }







}
