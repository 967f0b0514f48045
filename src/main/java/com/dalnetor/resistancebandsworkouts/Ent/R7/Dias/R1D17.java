/*
 * Shows one workout day as a list of three band exercises and opens a detail screen for the
 * exercise that is tapped. onCreate fills the header and reads the subscription flags in the MyPrf
 * preferences to decide whether to load a banner ad. It then connects the RecyclerView to
 * wordsList, with this activity as the click listener, and fills the list only after that. A tap
 * copies the chosen Word's fields into the spWords preferences and starts DetailRAct, so the
 * hand-off goes through stored preferences rather than Intent extras. The same flag check picks
 * the toolbar menu, and the lifecycle methods pass pause, resume and destroy on to the banner.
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

public class R1D17 extends AppCompatActivity implements AdapterRutina.ClickListener{

    /**
     * Preferences file that holds the subscription flags. It is separate from the spWords file,
     * which carries the selected exercise.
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
     * Passed to the ad request as a test device id.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Mode 0 is the same as MODE_PRIVATE.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
    }

    /**
     * An item with no stored value reads as false, so a missing flag counts as not subscribed and
     * leads to the free menu and the banner.
     */
    public boolean getSubscribeItemValueFromPref(String item){
        return getPreferenceObject().getBoolean(item,false);
    }

    /**
     * commit writes synchronously and returns only once the value is stored.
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
        // Hard-coded rather than taken from wordsList.size(). It matches the three entries added
        // in prepareWordsList, so both must change together.
        String nEjercicios = "3";
        t_nEjercicios.setText(nEjercicios);

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthlyId flag decides here. True hides the banner without ever requesting an
        // ad, and false loads one. The nested biyearly and yearly checks set the same GONE state.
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
        getSupportActionBar().setTitle(R.string.dia17);

        // Activity-scoped handle to the spWords file that itemClicked writes into.
        mSharedPreferences = this.getSharedPreferences("spWords", MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter receives wordsList while it is still empty. The entries are added at the end
        // of this same onCreate call, before the screen is first drawn.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One column, so the grid behaves as a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(R1D17.this, 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly, so position 2 is the bandas_15 entry.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif =word.getGif();
        String video =word.getVideo();
        int texto =word.getTexto();
        // Each tap overwrites the same eight keys, so only the most recently tapped exercise is
        // kept.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit is synchronous, so the values are stored before startActivity runs.
        mEditor.commit();

        Intent intent = new Intent(getApplication(), DetailRAct.class);
        startActivity(intent);
    }

    private void prepareWordsList(){
        // Each entry pairs a hint_reps label with "15" and a hint_series label with "5". Adding
        // order is the display order and the click position.
        Word word = new Word("KkBXAHKuJw4",R.string.bandas_13, R.string.bandas_13,"bandas_13.gif",   R.string.hint_reps, "15", R.string.hint_series, "5");
        wordsList.add(word);
        word = new Word("XNRm_ZTxCRw",R.string.bandas_14, R.string.bandas_14,"bandas_14.gif",   R.string.hint_reps, "15", R.string.hint_series, "5");
        wordsList.add(word);
        word = new Word("29NuIZtT1N4",R.string.bandas_15, R.string.bandas_15,"bandas_15.gif",   R.string.hint_reps, "15", R.string.hint_series, "5");
        wordsList.add(word);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Uses the same monthlyId test as onCreate, so the free menu shows exactly when the banner
        // ad is loaded.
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
        // This branch and the next do not return, so after starting the activity control still
        // reaches the switch and super.onOptionsItemSelected.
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
            // The toolbar's up arrow arrives as android.R.id.home. Finishing returns to the
            // previous screen on the back stack.
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }


        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner(){
        // Called only when the monthlyId flag is not set.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)   //para probar con el dispositivo actual
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so load and close events have no effect.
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
        // The null check covers the case where findViewById found no banner. The banner is resumed
        // and paused even when it is hidden.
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
        // Releases the ad view together with the activity.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
