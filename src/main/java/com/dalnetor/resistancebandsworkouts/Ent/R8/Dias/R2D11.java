/*
 * Shows another day of the same resistance-band routine, using the same layout, header image and
 * level text, with five exercises in a one-column list. A boolean monthly subscription flag read
 * from "MyPrf" decides whether the bottom banner is hidden or an ad is loaded, and it also decides
 * which toolbar menu is inflated. prepareWordsList fills the list handed to AdapterRutina. A row
 * tap saves that exercise's fields to the "spWords" preferences before starting DetailRAct. The
 * banner follows the activity through resume, pause and destroy.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R8.Dias;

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
 * DIA 11
 */

public class R2D11 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Preferences file for the subscription flags, opened in private mode (0) by the helpers
     * below.
     */
    public static final String PREF_FILE = "MyPrf";
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private List<Word> wordsList;
    /**
     * Set in onCreate to the "spWords" file that itemClicked writes to.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    TextView t_level, t_nEjercicios;

    /**
     * Found in onCreate; the lifecycle methods check for null before using it.
     */
    private AdView mBottomBanner;
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Looks up the preferences object again on each call rather than caching it.
     */
    private SharedPreferences getPreferenceObject(){
        return  getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject(){
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE,0);
        return pref.edit();
    }

    /**
     * An absent key counts as false, so with no stored flag the ad is loaded and the plain menu is
     * shown.
     */
    public boolean getSubscribeItemValueFromPref(String itemCode){
        return getPreferenceObject().getBoolean(itemCode,false);
    }

    /**
     * commit blocks until the write finishes, so reads made afterwards see the value.
     */
    public void saveSubscribeItemValueToPref(String itemCode, boolean isSubscribed){
        getPreferenceEditObject().putBoolean(itemCode,isSubscribed).commit();
    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina8);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Fixed text matching the five entries that prepareWordsList adds; keep the two in step.
        t_nEjercicios.setText("5");



        final ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(R.drawable.rutina_8);


        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag decides the outcome: true hides the banner, and false loads an ad
        // regardless of the biyearly and yearly flags.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId))
        {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId))
            {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId))
                {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            setUpBottomBanner();
        }


        // Installing the toolbar first gives the getSupportActionBar calls below an action bar to
        // work on; its up arrow comes back as android.R.id.home in onOptionsItemSelected.
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); 
        getSupportActionBar().setTitle(R.string.dia11);

        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The list is still empty here; prepareWordsList fills this same list object afterwards,
        // and itemClicked reads from it by adapter position.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);


        mRecyclerView.setHasFixedSize(true);

        // Sends row taps to itemClicked in this activity.
        mRecyclerAdapter.setListener(R2D11.this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One column, so the grid behaves like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(R2D11.this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Runs after the adapter is attached, appending the day's entries to its list.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // Positions 0 to 4 map to the entries in the order they were added; any other index would
        // throw.
        Word currentWord = wordsList.get(position);

        int titulo = currentWord.getTitulo();
        int cantidad = currentWord.getCantidad();
        int series = currentWord.getSeries();
        String cantidad_a = currentWord.getCantidad_a();
        String series_a = currentWord.getSeries_a();
        String gif = currentWord.getGif();
        String video = currentWord.getVideo();
        int texto = currentWord.getTexto();
        //INT KEYS
        mEditor = mSharedPreferences.edit();
        // The keys are fixed, so each tap replaces the previous exercise in "spWords".
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        //STRING KEYS
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        // Synchronous commit, so the preferences are written before the next activity launches.
        mEditor.commit();

        // No extras are attached; the selected exercise reaches DetailRAct only through "spWords".
        Intent i = new Intent(getApplication(), DetailRAct.class);
        startActivity(i);






    }


    private void prepareWordsList() {
        // Five entries, each built from an id string, one string resource used twice, a gif file
        // name, and two hint resources with "15" and a series value of "3" or "4"; this day uses
        // the odd bandas entries 9 through 17, starting where the previous day ended.
        Word word = new Word("J3jsYXp5lA0", R.string.bandas_9
                , R.string.bandas_9, "bandas_9.gif", R.string.hint_reps
                ,"15", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.bandas_11,
                "bandas_11.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.bandas_13,
                "bandas_13.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);



        word = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.bandas_15,
                "bandas_15.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word);


        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17,
                "bandas_17.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);






    }

    /**
     * Inflates main_pro when the monthly flag is true and main when it is false, then returns true
     * so the menu is displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //inflate toolbar menu
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            getMenuInflater().inflate(R.menu.main_pro,menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                getMenuInflater().inflate(R.menu.main_pro,menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    getMenuInflater().inflate(R.menu.main_pro,menu);
                }
            }
        }
        else{
            getMenuInflater().inflate(R.menu.main,menu);

        }


        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Sends the store link as plain text through a chooser; returning true consumes the
            // event.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));

            return true;
        }

        // Neither this branch nor the next one returns, so both continue to the home check and on
        // to super.onOptionsItemSelected.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }

        if (id == R.id.otrasapps) {
            Intent browser = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(browser);
        }

        // The up arrow set up in onCreate finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void setUpBottomBanner() {

        // Registers DEVICE_ID as a test device, and loadAd sends the request at once.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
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
        // Keeps the AdView's activity in step with the screen; the null check covers a banner view
        // that was never found.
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
            // Releases the AdView when the activity goes away.
            mBottomBanner.destroy();
        }
    }






}
