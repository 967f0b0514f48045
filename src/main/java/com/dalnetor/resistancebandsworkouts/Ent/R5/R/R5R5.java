/*
 * Shows one fixed workout routine of ten band exercises in a single-column list, with a level
 * title, an exercise count, a header image and a toolbar titled from minutos_15. Whether
 * SubsActivity.monthlyId is stored as true in the "MyPrf" preferences decides both the bottom
 * banner (hidden, or loaded with an ad request) and the options menu (main_pro or main). onCreate
 * sets up views and the adapter first, and only then fills wordsList. A tap copies every field of
 * the tapped Word into "spWords" and opens DetailRAct with no extras, so those keys alone carry
 * the choice. The banner follows the activity through pause, resume and destroy.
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

public class R5R5 extends AppCompatActivity implements AdapterRutina.ClickListener{

    TextView t_level, t_nEjercicios;
    private AdView mBottomBanner;
    private Toolbar mToolBar;
    /**
     * Set to "spWords" in onCreate; itemClicked relies on it being non-null.
     */
    private SharedPreferences mSharedPreferences;
    private RecyclerView mRecyclerView;
    /**
     * Its indices are the adapter positions that itemClicked receives.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private SharedPreferences.Editor mEditor;

    /**
     * Given to addTestDevice when the ad request is built.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Names the preferences file holding subscription flags keyed by the SubsActivity ids; mode 0
     * equals MODE_PRIVATE.
     */
    public static final String PREF_FILE = "MyPrf";

    private Context mContext;


    private SharedPreferences getPreferenceObject()

    {
        // The application context gives one shared file regardless of which activity asks.
        return getApplicationContext().getSharedPreferences(PREF_FILE , 0);

    }

    private SharedPreferences.Editor getPreferenceEditObject()

    {
        // A fresh Editor per call; its changes take effect only on commit or apply.
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE , 0);

        return pref.edit();

    }

    public boolean getSubscribeItemValueFromPref(String sku)

    {
        SharedPreferences pref = getPreferenceObject();

        // Falls back to false for an absent key, so no stored purchase means free.
        return pref.getBoolean(sku,false);

    }

    public void saveSubscribeItemValueToPref(String sku ,boolean value)

    {
        SharedPreferences.Editor editor = getPreferenceEditObject();

        // commit blocks until the write is done; its boolean result is ignored.
        editor.putBoolean(sku, value).commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout that every later findViewById depends on.
        setContentView(R.layout.activity_rutinas_ejercicios);



        //FORMATEAR TEXTOS_____________________________________________________________________________
        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina5);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Hand-kept to match the ten entries prepareWordsList adds.
        t_nEjercicios.setText("10");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_5);

        //ADMOB_____________________________________________________________________________
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The outcome depends on monthlyId alone; with it false, any other flag value still leads
        // to setUpBottomBanner.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) ) {
            mBottomBanner.setVisibility(View.GONE);//SI ES GOLD NOMOSTRAR ANUNCIOS.
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) ) {
                mBottomBanner.setVisibility(View.GONE);//SI ES GOLD NOMOSTRAR ANUNCIOS.
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) ) {
                    mBottomBanner.setVisibility(View.GONE);//SI ES GOLD NOMOSTRAR ANUNCIOS.
                }

            }
        }else{
            // Only the free path issues an ad request.
            setUpBottomBanner();
        }


        //TOOLBAR_____________________________________________________________________________
        mToolBar = findViewById(R.id.toolbar);
        // After this call getSupportActionBar no longer returns null.
        setSupportActionBar(mToolBar);
        //ACTIVAR FECHA AL PULSAR PARA VOLVER ATRAS
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.minutos_15);

        //RECICLERVIEW_____________________________________________________________________________
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<Word>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter receives the empty list; entries are added to that same object later in
        // onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // With one span, each row holds one exercise.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Filled before the first layout pass, so no notify call is made.
        prepareWordsList();

    }



    @Override
    public void itemClicked(View view, int position) {
        // Positions must match list order; a position past the end throws.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Replaces whatever a previous tap stored under these eight keys.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);

        // The synchronous commit lands before DetailRAct is started.
        mEditor.commit();
        startActivity(new Intent(getApplication(), DetailRAct.class));
    }

    /**
     * Ten entries: bandas_30 once, then bandas_16, 17 and 15 three times each, in the order 30,
     * 16, 17, 15, 16, 17, 15, 17, 15, 16; equal entries are separate objects, so tapping either
     * copy stores the same values.
     */
    private void prepareWordsList() {

        Word word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.bandas_30, "bandas_30.gif", R.string.hint_reps,"15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif", R.string.hint_reps, "15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17, "bandas_17.gif", R.string.hint_reps,"15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.bandas_15,"bandas_15.gif", R.string.hint_reps, "15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif",R.string.hint_reps,"15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17, "bandas_17.gif",R.string.hint_reps,"15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.bandas_15, "bandas_15.gif",R.string.hint_reps,"15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17, "bandas_17.gif",R.string.hint_reps,"15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.bandas_15, "bandas_15.gif",R.string.hint_reps,"15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif",R.string.hint_reps,"15", R.string.hint_series,"1");
        wordsList.add(word);


    }




    //MENUS SEGÚN SI SE TIENE GOLD O NO.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {//SI ES GOLD APARECE ESTE MENU.

            // A monthly subscriber sees main_pro; a true biyearlyId, then yearlyId, each inflate
            // main_pro into the same menu again.
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);

                }

            }

        }else {//CUANDO SON FREE OTRO MENÚ DE COMPRA.
            // Non-subscribers get the main menu instead.
            getMenuInflater().inflate(R.menu.main, menu);
        }
        // True lets the menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if ( id == R.id.action_share) {

            // Opens the system chooser with a plain-text share and reports the event handled.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");

            startActivity(Intent.createChooser(intent, "Share with"));

            return true;
        }

        // Without a return, control continues through the later checks to the super call.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this,SubsActivity.class);
            startActivity(intent);
        }

        if (id == R.id.otrasapps) {
            final String url2= "https://play.google.com/store/apps/dev?id=6714107968326890021";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url2 ));
            startActivity(i);
        }

        // The up arrow enabled in onCreate finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            // ATRÁS
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //Admob BOTTOM BANNER Test
    private void setUpBottomBanner() {
        // Requests made on a device whose id equals DEVICE_ID are flagged as test requests.
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Registered after loadAd; both overrides are empty.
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
        // Runs even when no ad was loaded for a subscriber; the null check guards a layout without
        // the view.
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
        if (mBottomBanner != null) {
            // Frees the banner once the activity is destroyed.
            mBottomBanner.destroy();
        }
    }


}
