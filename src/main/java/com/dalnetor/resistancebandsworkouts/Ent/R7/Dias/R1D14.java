/*
 * Shows one day of a resistance-band routine: a header, a one-column RecyclerView of three
 * exercises and an optional bottom banner ad. onCreate reads subscription flags from the "MyPrf"
 * preferences to either hide the banner or load an ad. It then wires an AdapterRutina over
 * wordsList and fills that list. A tap reaches itemClicked, which copies the chosen Word's fields
 * into the "spWords" preferences and opens DetailRAct. The options menu uses the same flags to
 * choose its menu resource, and the lifecycle methods pass pause, resume and destroy on to the
 * banner.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R7.Dias;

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

public class R1D14 extends AppCompatActivity implements AdapterRutina.ClickListener {

    private Context mContext;
    TextView t_level;
    TextView t_nEjercicios;
    AdapterRutina mRecyclerAdapter;
    /**
     * Exercises shown in the list; only prepareWordsList fills it, and itemClicked indexes it by
     * adapter position.
     */
    private List<Word> wordsList;
    /** All Ads elements */
    private AdView mBottomBanner;
    /**
     * Handle to the "spWords" file, opened in onCreate; itemClicked writes the selected exercise
     * into it.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;

    /**
     * Name of the preferences file holding subscription flags, one boolean per SKU key.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Passed to addTestDevice when the ad request is built, so requests from that device are
     * served as test ads.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";



    /**
     * Mode 0 is MODE_PRIVATE; the application context gives the same file no matter which activity
     * asks.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref= getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }
    /**
     * Returns false for a SKU that was never stored, so a fresh install counts as unsubscribed and
     * shows ads.
     */
    public boolean getSubscribeItemValueFromPref(String sku) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(sku, false);
    }
    /**
     * commit() writes synchronously and returns only after the value is stored.
     */
    public void saveSubscribeItemValueToPref(String sku,boolean value) {
        getPreferenceEditObject().putBoolean(sku, value).commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina7);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Hard-coded count; it has to be kept equal to the number of entries prepareWordsList
        // adds, three here.
        t_nEjercicios.setText("3");

        ImageView mImage = findViewById(R.id.image);
        mImage.setImageResource(R.drawable.rutina_7);

        //BANERS ADS CON REMOVE ADS
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // The banner is hidden when the monthly flag is true, whatever the other two flags hold;
        // the nested biyearly and yearly checks repeat the same GONE call, and a false monthly
        // flag takes the else branch and loads an ad.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE); // remove ads
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE); // remove ads
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE); // remove ads
                }
            }
        } else {
            //do not remove ads
            setUpBottomBanner();
        }

        //ToolBar
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar() is non-null here because setSupportActionBar was just given the
        // toolbar; taps on the up arrow arrive as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia14);

        // Kept apart from "MyPrf": this file carries the tapped exercise to the detail screen.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        //2) Instanciamos la lista que va a estar cargada con los elemenntos que vamos a cargar en el RecyclerView
        wordsList = new ArrayList<>();
        //3)Nuestro RecyclerView
        mRecyclerView = findViewById(R.id.reciclador);
        //Cargamos el RecyclerView con un Adaptador
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        //4) Le pasamos el Adaptador a nuestro RecyclerView
        mRecyclerView.setHasFixedSize(true);

        //Ejecutamos metodo onclick heredado click item by item
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid behaves as a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // prepareWordsList runs after this and adds to the same list object that was handed to the
        // adapter constructor; no notify call follows it.
        mRecyclerView.setAdapter(mRecyclerAdapter);
        /**
         Primero creamos un objeto con las "caracteristicas" que va a tener este ejercicio (#1.Obj Word)
         */
        //5)Cargamos ejercicios
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {

        // position comes from the adapter; any value outside 0 to 2 would throw
        // IndexOutOfBoundsException on this three-entry list.
        Word mWord = wordsList.get(position);
        int titulo = mWord.getTitulo();
        int cantidad = mWord.getCantidad();
        int series = mWord.getSeries();
        String cantidad_a = mWord.getCantidad_a();
        String series_a = mWord.getSeries_a();
        String gif  = mWord.getGif();
        String video = mWord.getVideo();
        int texto = mWord.getTexto();


        // The same eight keys are overwritten on every tap, so the file holds only the latest
        // selection.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit() is synchronous, so the values are stored before DetailRAct starts; the Intent
        // carries no extras, so these keys are all this method hands over.
        mEditor.commit();
        Intent mDetail = new Intent(getApplication(),DetailRAct.class);
        startActivity(mDetail);
    }

    /**
     * Adds three Word entries in display order; each gets a string, the same exercise name
     * resource twice, a GIF asset name, then hint_reps paired with "15" and hint_series paired
     * with "6".
     */
    private void prepareWordsList() {
        Word wMancuerna0 = new Word("TiiZjjRMwZY",R.string.bandas_1,R.string.bandas_1, "bandas_1.gif",R.string.hint_reps,"15",R.string.hint_series,"6");
        wordsList.add(wMancuerna0);

        Word wMancuerna1 = new Word("5WaCh0dWaog",R.string.bandas_28,R.string.bandas_28, "bandas_28.gif",R.string.hint_reps,"15",R.string.hint_series,"6");
        wordsList.add(wMancuerna1);

        Word wMancuerna2 = new Word("z66VL-rkBYw",R.string.bandas_3,R.string.bandas_3, "bandas_3.gif",R.string.hint_reps,"15",R.string.hint_series,"6");
        wordsList.add(wMancuerna2);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Same rule as the banner: a true monthly flag inflates main_pro, otherwise main is used.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        } else {
            //do not remove ads
            getMenuInflater().inflate(R.menu.main, menu);
        }
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Sends the store link as plain text through a chooser, so the user picks the receiving
        // app.
        if (id == R.id.action_share) {
            Intent mShare = new Intent(Intent.ACTION_SEND);
            mShare.setType("text/plain");
            mShare.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(mShare, "Share with"));
            return true;
        }
        // This branch and the next do not return, so after starting their activity control falls
        // through to the super call at the end.
        if (id == R.id.action_versiongold) {
            Intent i = new Intent(this, SubsActivity.class);
            startActivity(i);
        }
        if (id == R.id.otrasapps) {
            Intent intentOtrasApps = new Intent(Intent.ACTION_VIEW);
            intentOtrasApps.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intentOtrasApps);
        }
        // The toolbar's up arrow; finish() closes this screen and goes back to whatever started
        // it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs only for unsubscribed users; builds one request, loads it into the banner and attaches
     * a listener whose two callbacks are empty.
     */
    private void setUpBottomBanner() {
        // Request Ads
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)   // Device ID
                .build();
        mBottomBanner.loadAd(adRequest);

        mBottomBanner.setAdListener(new AdListener()
        {
            public void onAdLoaded(){}
            public void onAdClosed(){}
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The null check guards each banner lifecycle call; a hidden banner for subscribers still
        // receives these calls although no ad was loaded.
        if(mBottomBanner != null)
            mBottomBanner.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the banner while the activity is in the background keeps it from doing ad work
        // off screen.
        if(mBottomBanner != null)
            mBottomBanner.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner once the activity is going away; it runs after super.onDestroy.
        if(mBottomBanner != null)
            mBottomBanner.destroy();
    }
}
