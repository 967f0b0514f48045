/*
 * Shows one day of a resistance-band routine as a one-column list of five exercises, with a
 * header, a toolbar and a bottom banner ad that may be hidden. onCreate reads a boolean
 * subscription flag from the "MyPrf" preferences to decide whether to hide the banner or load an
 * ad, and onCreateOptionsMenu uses the same flag to pick the toolbar menu. prepareWordsList fills
 * the list the adapter was given. Tapping a row copies that exercise's fields into the "spWords"
 * preferences and then opens DetailRAct. The lifecycle callbacks pass resume, pause and destroy on
 * to the banner.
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
 * DIA 10
 */

public class R2D10 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Name of the preferences file that holds the subscription flags; the helpers below open it in
     * private mode (0) through the application context.
     */
    public static final String PREF_FILE = "MyPrf";
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private List<Word> wordsList;
    /**
     * Opened as "spWords" in onCreate; itemClicked writes the tapped exercise into it.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    TextView t_level, t_nEjercicios;

    /**
     * Looked up in onCreate; the lifecycle methods check it for null before using it.
     */
    private AdView mBottomBanner;
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Fetches the preferences object on every call instead of keeping a reference in a field.
     */
    private SharedPreferences getPreferenceObject(){
        return  getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject(){
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE,0);
        return pref.edit();
    }

    /**
     * Falls back to false when the key was never stored, so a user with no saved flag gets the ad
     * and the plain menu.
     */
    public boolean getSubscribeItemValueFromPref(String itemCode){
        return getPreferenceObject().getBoolean(itemCode,false);
    }

    /**
     * commit writes synchronously, so a later read of the same key sees the new value.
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
        // Hard-coded count that matches the five entries added in prepareWordsList; the two must
        // be changed together.
        t_nEjercicios.setText("5");



        final ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(R.drawable.rutina_8);


        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The decision rests on the monthly flag: when it is true the banner is hidden, and when
        // it is false an ad is loaded whatever the other flags hold.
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


        // The toolbar is installed as the action bar first, so the getSupportActionBar calls that
        // follow have a bar to configure; the up arrow enabled here is handled as
        // android.R.id.home in onOptionsItemSelected.
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); 
        getSupportActionBar().setTitle(R.string.dia10);

        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter is handed the list while it is still empty; prepareWordsList adds to this
        // same list object later, and itemClicked indexes it by position.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);


        mRecyclerView.setHasFixedSize(true);

        // Row taps are routed to itemClicked in this activity.
        mRecyclerAdapter.setListener(R2D10.this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a single column, so each exercise takes a full-width row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(R2D10.this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Runs after setAdapter, so the five entries are appended once the adapter is already
        // attached.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList, whose order is the order prepareWordsList added the entries;
        // a position outside 0 to 4 would throw.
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
        // Every tap writes to the same fixed keys, so the file holds only the most recently tapped
        // exercise.
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        //STRING KEYS
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        // commit is synchronous, so the values are stored before DetailRAct is started below.
        mEditor.commit();

        // No extras are attached; the exercise data reaches the next screen only through the
        // "spWords" preferences.
        Intent i = new Intent(getApplication(), DetailRAct.class);
        startActivity(i);






    }


    private void prepareWordsList() {
        // Each of the five entries is built from an id string, the same string resource passed
        // twice, a gif file name, and two hint resources paired with "15" and a series value of
        // "3" or "4"; this day uses the odd bandas entries 1 through 9.
        Word word = new Word("TiiZjjRMwZY", R.string.bandas_1
                       , R.string.bandas_1, "bandas_1.gif", R.string.hint_reps
                ,"15", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("z66VL-rkBYw", R.string.bandas_3, R.string.bandas_3,
                "bandas_3.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.bandas_5,
                "bandas_5.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word);



        word = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.bandas_7,
                "bandas_7.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);


        word = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.bandas_9,
        "bandas_9.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);






    }

    /**
     * The menu follows the same monthly flag as the banner: main_pro when it is true, main
     * otherwise. Returning true makes the menu show.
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
            // Sends the store link as plain text through a chooser and returns true, so the event
            // is consumed.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));

            return true;
        }

        // This branch and the next one do not return, so control falls through to the home check
        // and then to super.onOptionsItemSelected.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }

        if (id == R.id.otrasapps) {
            Intent browser = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(browser);
        }

        // The up arrow enabled in onCreate closes this screen and returns to the previous one.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void setUpBottomBanner() {

        // Marks DEVICE_ID as a test device; loadAd sends the request straight away.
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
        // Resuming and pausing the AdView along with the activity lets the ads library stop and
        // restart its work; the null check covers a banner view that was never found.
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
        // Releases the AdView when the activity is destroyed.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }






}
