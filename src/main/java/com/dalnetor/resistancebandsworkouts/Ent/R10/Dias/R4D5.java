/*
 * Shows one training day of a resistance-band routine as a single-column list of four exercises,
 * with a header, an image and a bottom ad banner. onCreate reads subscription flags from the
 * "MyPrf" preferences to decide whether to hide the banner or load an ad, then wires the
 * RecyclerView to AdapterRutina and fills the list. Tapping a row writes that exercise's fields
 * into the "spWords" preferences and then opens DetailRAct, so the exercise data travels through
 * that preference file rather than through Intent extras. The options menu uses the same flags to
 * choose between the pro and standard menus, and the lifecycle callbacks forward resume, pause and
 * destroy to the banner.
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
 * Registers itself as the adapter's click listener in onCreate, so row taps arrive in itemClicked.
 */
public class R4D5 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Set in onCreate to the "spWords" file; itemClicked writes the tapped exercise into it.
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
     * The position passed to itemClicked indexes this list, so its order is the order of the adds
     * in prepareWordsList.
     */
    private List<Word> wordsList;

    /**
     * Preference file holding the subscription flags read in onCreate and onCreateOptionsMenu.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Passed to AdRequest.Builder.addTestDevice when the banner requests an ad.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
        return editor;
    }
    /**
     * Returns false for a key that was never stored, so with no saved flags the screen loads an ad
     * and inflates the standard menu.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(key, false);
    }
    /**
     * commit writes synchronously and blocks the calling thread until the value is on disk.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(key, value);
        editor.commit();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups find no
        // views.
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina10); //aqr va el nombre de la rutina

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Keep this count equal to the number of entries added in prepareWordsList, four here.
        t_nEjercicios.setText("4"); //aqui va el numero de ejercicios que hay


        ImageView mImageView = findViewById(R.id.image);
        mImageView.setImageResource(R.drawable.rutina_10); //aqui va el numero de imagen que va con la rutina de entrenamiento (solo la primer imagen de la secuencia de ejercicios)

        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // The monthly flag picks the branch: true hides the banner without requesting any ad,
        // false loads one through setUpBottomBanner.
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
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // calls must stay after it; the up arrow enabled here comes back as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia5); //aqr va el nombre del día de entrenamiento


        // Mode 0 is private; this file carries the tapped exercise over to DetailRAct.
        mSharedPreferences = getSharedPreferences("spWords", 0);

        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);

        // The adapter receives this same list instance that itemClicked reads by position.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Settlement of adapters
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    //Intent al abrir cada ejercicio de la lista, este no se cambia.
    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter and must lie in 0..3 for the four entries; anything else
        // makes get throw IndexOutOfBoundsException.
        Word selectedWord = wordsList.get(position);

        final int titulo = selectedWord.getTitulo();
        final int cantidad = selectedWord.getCantidad();
        final int series = selectedWord.getSeries();
        final String cantidad_a= selectedWord.getCantidad_a();
        final String series_a = selectedWord.getSeries_a();
        final String gif = selectedWord.getGif();
        final String video = selectedWord.getVideo();
        final int texto = selectedWord.getTexto();

        // Each tap opens a new editor and overwrites the same eight keys, so only the last tapped
        // exercise is stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);

        // commit finishes the write before the next line starts DetailRAct, so the new values are
        // already on disk when it opens.
        mEditor.commit();

        startActivity(new Intent(getApplication(), DetailRAct.class));

    }

    //Esado de la lista con cada ejercicio.
    private void prepareWordsList() {
        // Entries are added in display order, taking indexes 0 to 3; the first entry differs from
        // the other three in its last argument, "5" instead of "4".
        Word ejercicio_uno = new Word("-xMzohMglhE", R.string.bandas_30, R.string.bandas_30,
                "bandas_30.gif", R.string.hint_reps, "15", R.string.hint_series, "5");
        wordsList.add(ejercicio_uno);

        Word ejercicio_dos = new Word("4iGUDhussBU", R.string.bandas_4, R.string.bandas_4,
                "bandas_4.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(ejercicio_dos);

        Word ejercicio_tres = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.bandas_6,
                "bandas_6.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(ejercicio_tres);

        Word ejercicio_cuatro = new Word("_pJVw7wad0o", R.string.bandas_8, R.string.bandas_8,
                "bandas_8.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(ejercicio_cuatro);

    }



    //Menú superior
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            // A true monthly flag selects the pro menu resource, false the standard one.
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
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Sends the store link as plain text through a chooser so the user picks the receiving
        // app, and returns true to mark the event handled.
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareSub = "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";
            shareIntent.putExtra(Intent.EXTRA_TEXT,shareSub);
            startActivity(Intent.createChooser(shareIntent,"Share with"));
            return true;
        }

        // Opens the subscription screen; with no return here, control continues to the later
        // checks and ends with super's result.
        if (id == R.id.action_versiongold) {
            startActivity(new Intent(this, SubsActivity.class));

        }

        // Opens a store page in whatever app handles ACTION_VIEW for that address; this branch
        // also falls through to super.
        if (id == R.id.otrasapps) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(browserIntent);
        }

        // The toolbar's up arrow arrives as android.R.id.home; finish returns to the previous
        // screen on the back stack.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //Banner de anuncios
    private void setUpBottomBanner(){
        // Reached only when the monthly flag is false; the request marks DEVICE_ID as a test
        // device and loads into the banner view from the layout.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so ad load and close events change nothing on this screen.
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
        // mBottomBanner is assigned in onCreate, so this guard matters only if the lookup found no
        // view; the banner is resumed even when it was hidden and never loaded.
        if (mBottomBanner != null){
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner's ad work while the screen is not in front.
        if (mBottomBanner != null){
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the AdView's resources when the activity is destroyed.
        if (mBottomBanner != null){
            mBottomBanner.destroy();
        }
    }
}
