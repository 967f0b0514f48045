/*
 * Displays one training day of a resistance-band routine as a one-column list of four exercises,
 * with a header, an image and an ad banner at the bottom. At creation it reads subscription flags
 * from the "MyPrf" preferences to hide the banner or request an ad, attaches AdapterRutina to the
 * RecyclerView and fills the backing list. A tap on a row copies that exercise's fields into the
 * "spWords" preferences and only then launches DetailRAct, which is how the chosen exercise
 * reaches that screen. The menu is picked from the same flags, and resume, pause and destroy are
 * passed on to the banner.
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
 * onCreate sets this activity as the adapter's listener, so taps on rows are delivered to
 * itemClicked.
 */
public class R4D6 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Points at the "spWords" file after onCreate; itemClicked stores the chosen exercise there.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    TextView t_level;
    TextView t_nEjercicios;


    private Context mContext;
    private Toolbar mToolBar;
    private AdView mBottomBanner;

    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    /**
     * itemClicked reads this list by position, so the add order in prepareWordsList is the order
     * rows map to.
     */
    private List<Word> wordsList;

    /**
     * Holds the subscription flags that onCreate and onCreateOptionsMenu read.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Given to AdRequest.Builder.addTestDevice when the banner requests an ad.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Mode 0 equals Context.MODE_PRIVATE: only this app can read the file.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
        return editor;
    }
    /**
     * A key that was never saved reads as false, so without stored flags the screen requests an ad
     * and shows the standard menu.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(key, false);
    }
    /**
     * commit is synchronous and returns only after the value has been written.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(key, value);
        editor.commit();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout first is required; the findViewById calls below search this view
        // tree.
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina10); //aqr va el nombre de la rutina

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Should match the four entries that prepareWordsList adds.
        t_nEjercicios.setText("4"); //aqui va el numero de ejercicios que hay


        ImageView mImageView = findViewById(R.id.image);
        mImageView.setImageResource(R.drawable.rutina_10); //aqui va el numero de imagen que va con la rutina de entrenamiento (solo la primer imagen de la secuencia de ejercicios)

        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only the monthly flag decides the outcome: when true the banner is hidden and no ad is
        // requested, when false setUpBottomBanner loads one.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE);

            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);

                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }
        else {
            setUpBottomBanner();
        }


        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // These calls depend on setSupportActionBar having run; the up arrow they enable is
        // handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia6); //aqr va el nombre del día de entrenamiento


        // Private-mode file used to hand the tapped exercise to DetailRAct.
        mSharedPreferences = getSharedPreferences("spWords", 0);

        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);

        // The adapter is given the same list instance that itemClicked indexes.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span makes the grid a plain vertical list of rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Settlement of adapters
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    //Intent al abrir cada ejercicio de la lista, este no se cambia.
    @Override
    public void itemClicked(View view, int position) {
        // position must be 0..3 for the four entries; a value outside that range makes get throw
        // IndexOutOfBoundsException.
        Word selectedWord = wordsList.get(position);

        final int titulo = selectedWord.getTitulo();
        final int cantidad = selectedWord.getCantidad();
        final int series = selectedWord.getSeries();
        final String cantidad_a= selectedWord.getCantidad_a();
        final String series_a = selectedWord.getSeries_a();
        final String gif = selectedWord.getGif();
        final String video = selectedWord.getVideo();
        final int texto = selectedWord.getTexto();

        // A fresh editor on every tap rewrites the same eight keys, leaving only the latest
        // exercise stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);

        // The synchronous commit completes before DetailRAct is started on the next line, so the
        // stored values are in place when it opens.
        mEditor.commit();

        startActivity(new Intent(getApplication(), DetailRAct.class));

    }

    //Esado de la lista con cada ejercicio.
    private void prepareWordsList() {
        // Rows appear in the order added here, at positions 0 to 3; the first entry's last
        // argument is "5" while the other three use "4".
        Word ejercicio_uno = new Word("_pJVw7wad0o", R.string.bandas_8, R.string.bandas_8,
                "bandas_8.gif", R.string.hint_reps, "15", R.string.hint_series, "5");
        wordsList.add(ejercicio_uno);

        Word ejercicio_dos = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10,
                "bandas_10.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(ejercicio_dos);

        Word ejercicio_tres = new Word("DALc8AffrcU", R.string.bandas_29, R.string.bandas_29,
                "bandas_29.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(ejercicio_tres);

        Word ejercicio_cuatro = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.bandas_14,
                "bandas_14.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(ejercicio_cuatro);

    }



    //Menú superior
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            // Pro menu when the monthly flag is true, standard menu otherwise.
            getMenuInflater().inflate(R.menu.main_pro, menu);

            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                getMenuInflater().inflate(R.menu.main_pro, menu);

                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }
        else{
            getMenuInflater().inflate(R.menu.main, menu);
        }
        // true means the menu is displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Shares the store link as plain text through an app chooser and returns true to consume
        // the event.
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareSub = "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";
            shareIntent.putExtra(Intent.EXTRA_TEXT,shareSub);
            startActivity(Intent.createChooser(shareIntent,"Share with"));
            return true;
        }

        // Starts the subscription screen; no return follows, so the later checks run and super's
        // result is returned.
        if (id == R.id.action_versiongold) {
            startActivity(new Intent(this, SubsActivity.class));

        }

        // Opens a store page in the app that handles ACTION_VIEW for it, then falls through to
        // super as well.
        if (id == R.id.otrasapps) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(browserIntent);
        }

        // The up arrow in the toolbar comes in as android.R.id.home; finish closes this screen and
        // shows the one beneath it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //Banner de anuncios
    private void setUpBottomBanner(){
        // Runs only when the monthly flag is false; DEVICE_ID is registered as a test device
        // before the ad is loaded into the banner.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);

        // Both overrides are empty, so loading and closing an ad trigger nothing here.
        mBottomBanner.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded(){
            }

            @Override
            public void onAdClosed(){
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate always assigns mBottomBanner, so this guard only matters if no view was found;
        // a hidden, never-loaded banner is still resumed.
        if (mBottomBanner != null){
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner while the activity is in the background.
        if (mBottomBanner != null){
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the AdView when the activity goes away.
        if (mBottomBanner != null){
            mBottomBanner.destroy();
        }
    }
}
