/*
 * Shows one workout day as a list of nine band exercises, two of them the same entry, and opens a
 * detail screen for the tapped one. onCreate sets the header and checks the subscription flags in
 * MyPrf to either hide the banner or request an ad. It then binds wordsList to the RecyclerView
 * with this activity as the click listener and fills the list last. A tap stores the selected
 * Word's fields under fixed keys in the spWords preferences and then starts DetailRAct, so the
 * detail screen gets its data from that file rather than from Intent extras. The same flag picks
 * the toolbar menu, and the lifecycle methods forward pause, resume and destroy to the banner.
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

public class R1D18 extends AppCompatActivity implements AdapterRutina.ClickListener{

    /**
     * Preferences file for subscription flags, kept apart from spWords, which holds the chosen
     * exercise.
     */
    public static final String PREF_FILE= "MyPrf";

    private Toolbar mToolBar;
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private Context mContext;

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    TextView t_level;
    TextView t_nEjercicios;

    private AdView mBottomBanner;

    /**
     * Test device id added to every ad request built here.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Mode 0 equals MODE_PRIVATE.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
    }

    /**
     * Returns false for any item never stored, so an unset flag means the banner is shown and the
     * free menu is used.
     */
    public boolean getSubscribeItemValueFromPref(String item){
        return getPreferenceObject().getBoolean(item,false);
    }

    /**
     * commit blocks until the boolean is written.
     */
    public void saveSubscribeItemValueToPref(String item, boolean value){
        getPreferenceEditObject().putBoolean(item,value).commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina7);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Fixed text, not wordsList.size(). It counts the nine Word entries added in
        // prepareWordsList, including the repeated bandas_30, so editing one requires editing the
        // other.
        String nEjercicios = "9";
        t_nEjercicios.setText(nEjercicios);

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The result depends on monthlyId alone. When it is true the banner is set to GONE and no
        // ad request is made, and when it is false an ad loads. The inner biyearly and yearly
        // checks only repeat GONE.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE); //Oculto

            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE); //Oculto
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE); //Oculto
                }

            }

        }else{
            setUpBottomBanner();
        }

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Esta es la linea que permite que salga la flechita en la Actividad detalle
        getSupportActionBar().setTitle(R.string.dia18);

        // Handle to the spWords file that receives the tapped exercise in itemClicked.
        mSharedPreferences = this.getSharedPreferences("spWords", MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // wordsList is still empty here. Its entries are added at the end of this onCreate call,
        // before the first draw.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 turns the grid into a single-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(R1D18.this, 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // position is an index into wordsList. For example, position 3 and position 7 both hold
        // the bandas_30 entry and yield identical stored values.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif =word.getGif();
        String video =word.getVideo();
        int texto =word.getTexto();
        // A fresh editor on every tap. The eight keys are overwritten each time, so only the
        // latest choice survives.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // Synchronous write, so the keys are stored before DetailRAct is started.
        mEditor.commit();

        Intent intent = new Intent(getApplication(), DetailRAct.class);
        startActivity(intent);
    }

    private void prepareWordsList(){
        // All nine entries use "15" beside hint_reps and "2" beside hint_series. Their order here
        // sets both the display order and the click positions.
        Word word = new Word("XoLFY0IB-rw",R.string.bandas_5, R.string.bandas_5,"bandas_5.gif",   R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("GMqYpT01Eyw",R.string.bandas_6, R.string.bandas_6,"bandas_6.gif",   R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("FkdYt_lhYuI",R.string.bandas_7, R.string.bandas_7,"bandas_7.gif",   R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        // The same entry is added again two entries below, so it shows twice in the list.
        word = new Word("-xMzohMglhE",R.string.bandas_30, R.string.bandas_30,"bandas_30.gif",   R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("J3jsYXp5lA0",R.string.bandas_9, R.string.bandas_9,"bandas_9.gif",   R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("CEOO5OtulSU",R.string.bandas_10, R.string.bandas_10,"bandas_10.gif",   R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("3pCN2PYWf1A",R.string.bandas_11, R.string.bandas_11,"bandas_11.gif",   R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("-xMzohMglhE",R.string.bandas_30, R.string.bandas_30,"bandas_30.gif",   R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        // The same exercise data also appears in the three-entry day of this package.
        word = new Word("KkBXAHKuJw4",R.string.bandas_13, R.string.bandas_13,"bandas_13.gif",   R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Applies the monthlyId test from onCreate, so main is inflated exactly when the banner ad
        // is requested.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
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

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
            return true;
        }
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }
        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            startActivity(intent);
        }


        switch(item.getItemId()) {
            // android.R.id.home is the up arrow enabled in onCreate. Finishing pops this screen
            // off the back stack.
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }


        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner(){
        // Reached only when the monthlyId flag is false.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)   //para probar con el dispositivo actual
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so ad load and close events change nothing on screen.
        mBottomBanner.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
            }

            @Override
            public void onAdClosed(){
            }
        });
    }

    protected void onResume() {

        super.onResume();
        // Skips the call if no banner view was found. The hidden banner is still resumed and
        // paused.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }
    protected void onDestroy() {
        super.onDestroy();
        // Frees the ad view when the activity is destroyed.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
