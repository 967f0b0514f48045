/*
 * Shows one fixed workout routine of eight band exercises as a one-column list, under a level
 * title, an exercise count, a header image and a toolbar. A boolean for SubsActivity.monthlyId in
 * the "MyPrf" preferences decides two things: whether the bottom banner ad is hidden or loaded,
 * and which options menu is inflated. onCreate builds the views and the adapter, then fills
 * wordsList. A tap copies the chosen Word's fields into the "spWords" preferences before
 * DetailRAct starts. The started Intent carries no extras, so those preference keys are the only
 * data passed on. The banner's pause, resume and destroy follow the activity's lifecycle.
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

public class R5R4 extends AppCompatActivity implements AdapterRutina.ClickListener{

    TextView t_level, t_nEjercicios;
    private AdView mBottomBanner;
    private Toolbar mToolBar;
    /**
     * Opened on "spWords" in onCreate, before any tap can reach itemClicked, which writes through
     * it.
     */
    private SharedPreferences mSharedPreferences;
    private RecyclerView mRecyclerView;
    /**
     * Entry order is the adapter's position order; itemClicked indexes this list with the tapped
     * position.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private SharedPreferences.Editor mEditor;

    /**
     * Passed to addTestDevice in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Holds the subscription booleans, keyed by the SubsActivity id strings; mode 0 is
     * MODE_PRIVATE.
     */
    public static final String PREF_FILE = "MyPrf";

    private Context mContext;


    private SharedPreferences getPreferenceObject()

    {
        // Uses the application context, so every activity that reads this file name sees the same
        // data.
        return getApplicationContext().getSharedPreferences(PREF_FILE , 0);

    }

    /**
     * Each call returns a new Editor; edits count only once that editor commits or applies.
     */
    private SharedPreferences.Editor getPreferenceEditObject()

    {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE , 0);

        return pref.edit();

    }

    public boolean getSubscribeItemValueFromPref(String sku)

    {
        SharedPreferences pref = getPreferenceObject();

        // A key that was never stored reads as false, so a device with no saved purchase is
        // treated as free.
        return pref.getBoolean(sku,false);

    }

    public void saveSubscribeItemValueToPref(String sku ,boolean value)

    {
        SharedPreferences.Editor editor = getPreferenceEditObject();

        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded; that result is dropped here.
        editor.putBoolean(sku, value).commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.activity_rutinas_ejercicios);



        //FORMATEAR TEXTOS_____________________________________________________________________________
        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina5);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // The literal is kept in step by hand with the eight entries prepareWordsList adds.
        t_nEjercicios.setText("8");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_5);

        //ADMOB_____________________________________________________________________________
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only monthlyId picks the branch: a true biyearlyId or yearlyId on its own still goes to
        // the else and loads an ad.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) ) {
            mBottomBanner.setVisibility(View.GONE);//SI ES GOLD NOMOSTRAR ANUNCIOS.
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) ) {
                mBottomBanner.setVisibility(View.GONE);//SI ES GOLD NOMOSTRAR ANUNCIOS.
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) ) {
                    mBottomBanner.setVisibility(View.GONE);//SI ES GOLD NOMOSTRAR ANUNCIOS.
                }

            }
        }else{
            // Free users get a loaded banner; subscribers never send an ad request.
            setUpBottomBanner();
        }


        //TOOLBAR_____________________________________________________________________________
        mToolBar = findViewById(R.id.toolbar);
        // Must precede getSupportActionBar, which returns null until a toolbar is set as the
        // action bar.
        setSupportActionBar(mToolBar);
        //ACTIVAR FECHA AL PULSAR PARA VOLVER ATRAS
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.minutos_10);

        //RECICLERVIEW_____________________________________________________________________________
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<Word>();
        mRecyclerView = findViewById(R.id.reciclador);
        // Built over the still-empty list; prepareWordsList fills that same list object
        // afterwards.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Entries are added inside onCreate, before the first layout, and no notify call follows.
        prepareWordsList();

    }



    @Override
    public void itemClicked(View view, int position) {
        // An out-of-range position would throw, so adapter positions must match this list's size
        // and order.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Every tap overwrites the same eight keys, so only the last tapped exercise is stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);

        // commit finishes the write before startActivity, so the values are on disk before
        // DetailRAct starts.
        mEditor.commit();
        startActivity(new Intent(getApplication(), DetailRAct.class));
    }

    /**
     * Builds eight entries from three exercises in the order bandas_10, 11, 12, 10, 11, 12, 10,
     * 12; repeats are separate Word objects with equal arguments, so tapping either copy stores
     * identical values.
     */
    private void prepareWordsList() {

        Word word = new Word("CEOO5OtulSU", R.string.bandas_10,R.string.bandas_10, "bandas_10.gif",R.string.hint_reps,"15" , R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.bandas_11,"bandas_11.gif", R.string.hint_reps, "15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.bandas_12,"bandas_12.gif",R.string.hint_reps,"15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10,"bandas_10.gif", R.string.hint_reps, "15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.bandas_11, "bandas_11.gif",R.string.hint_reps,"15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.bandas_12, "bandas_12.gif",R.string.hint_reps,"15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10, "bandas_10.gif",R.string.hint_reps,"15", R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.bandas_12, "bandas_12.gif",R.string.hint_reps,"15", R.string.hint_series,"1");
        wordsList.add(word);


    }




    //MENUS SEGÚN SI SE TIENE GOLD O NO.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {//SI ES GOLD APARECE ESTE MENU.

            // A subscriber gets main_pro; each further true flag inflates main_pro again into the
            // same menu.
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);

                }

            }

        }else {//CUANDO SON FREE OTRO MENÚ DE COMPRA.
            // Free users get main, which is assumed to hold the upgrade item handled below.
            getMenuInflater().inflate(R.menu.main, menu);
        }
        // Returning true makes the menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if ( id == R.id.action_share) {

            // Sends a plain-text share through the system chooser and consumes the event.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");

            startActivity(Intent.createChooser(intent, "Share with"));

            return true;
        }

        // Has no return, so it falls through the later checks and ends at the super call.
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

        // The home arrow turned on in onCreate closes this screen.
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
        // Requests from a device whose id matches DEVICE_ID are marked as test requests.
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Set after loadAd; both callbacks do nothing.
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
        // Forwarded even when a subscriber's banner is GONE and never loaded; the null check
        // covers a layout without the view.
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
            // Releases the banner's resources when the activity is destroyed.
            mBottomBanner.destroy();
        }
    }


}
