/*
 * Shows one fixed workout routine as a single-column list of seven band exercises and opens a
 * detail screen for whichever one is tapped. onCreate sets the header, builds the list and, based
 * on a subscription flag kept in the "MyPrf" preferences, either hides the bottom ad banner or
 * loads an ad. The same flag picks which action-bar menu is inflated. A tap copies the chosen
 * Word's fields into the "spWords" preferences before DetailRAct starts. The banner's lifecycle
 * follows the activity through onResume, onPause and onDestroy.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R4.R;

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

public class R4R8 extends AppCompatActivity implements AdapterRutina.ClickListener {
    TextView t_level;
    TextView t_nEjercicios;
    private Context mContext;
    private Toolbar mToolBar;
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Name of the preferences file that holds the subscription booleans, kept apart from the
     * "spWords" file used to hand exercise data to the detail screen; mode 0 is private access.
     */
    public static final String PREF_FILE="MyPrf";
    private AdView mBottomBanner;
    public static final String DEVICE_ID="899ABEC6DA55F3824DEA401D5FBA9793";

    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }
    /**
     * Returns false for a key that was never stored, so a user with no saved flag counts as
     * unsubscribed and gets the ad banner and the standard menu.
     */
    public boolean getSubscribeItemValueFromPref(String item) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(item, false);
    }
    /**
     * commit writes synchronously on the calling thread, so the flag is on disk by the time this
     * returns.
     */
    public void saveSubscribeItemValueToPref(String item, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(item, value);
        editor.commit();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);
        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina4);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Fixed text that matches the seven entries added in prepareWordsList; adding or removing
        // an exercise means changing both.
        t_nEjercicios.setText("7");

        ImageView image = this.findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_4);

        //bottom banner
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag decides the outcome: when it is true the banner is hidden whatever
        // the other two flags hold, and when it is false an ad request is made and the view keeps
        // its layout visibility.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else {
            setUpBottomBanner();
        }
        mToolBar=findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists here; the
        // back arrow enabled here arrives later as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas8);

        // Private store that carries the tapped exercise to DetailRAct in place of Intent extras.
        mSharedPreferences=getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList=new ArrayList<>();
        mRecyclerView=findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Items are added after setAdapter but still inside onCreate, before the first layout
        // pass.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // Position indexes wordsList in insertion order, so for example position 2 gives the third
        // entry, the bandas_10 exercise.
        Word currentWord = wordsList.get(position);
        //Word parametros valores
        int title = currentWord.getTitulo();
        int reps = currentWord.getCantidad();
        int series = currentWord.getSeries();
        String reps_aleatorio = currentWord.getCantidad_a();
        String series_aleatorio = currentWord.getSeries_a();
        String gif = currentWord.getGif();
        String video = currentWord.getVideo();
        int texto = currentWord.getTexto();

        //Word parametros paso a DetailAct
        mEditor=mSharedPreferences.edit();
        mEditor.putInt("titulo", title);
        mEditor.putInt("cantidad", reps);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", reps_aleatorio);
        mEditor.putString("series_a", series_aleatorio);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // Every tap overwrites the same eight keys, so only the most recent exercise is stored;
        // commit completes the write before the detail activity is started.
        mEditor.commit();

        //DetailAct
        Intent wordDetail=new Intent(getApplication(), DetailRAct.class);
        startActivity(wordDetail);
    }

    private void prepareWordsList() {
        // Every entry passes a clip id, the same string resource twice, a gif file name, then the
        // reps and series hint resources each followed by a string value; all seven use "15" and
        // "2".
        Word word = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.bandas_7, "bandas_7.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        Word word1 = new Word("_pJVw7wad0o", R.string.bandas_8, R.string.bandas_8, "bandas_8.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word1);
        Word word2 = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10, "bandas_10.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word2);
        Word word3 = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.bandas_12, "bandas_12.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word3);
        Word word4 = new Word("-xMzohMglhE", R.string.bandas_30, R.string.bandas_30, "bandas_30.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word4);
        Word word5 = new Word("y3KweSjviAM", R.string.bandas_20, R.string.bandas_20, "bandas_20.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word5);
        Word word6 = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.bandas_26, "bandas_26.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word6);
    }

    // THIS IS THE MENU ON ACTIONBAR
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same monthly flag as the banner check in onCreate, so subscribers get main_pro
        // and everyone else gets main.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }
        else {
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }
    //THIS IS THE FUNCTION ON ACTIONBAR
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar actions click
        switch (item.getItemId()) {
            // Sends the store link as plain text through a chooser and returns true at once, so
            // the home check and super call are skipped.
            case R.id.action_share: {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
                return true;
            }
            // After break, control reaches the home check, which fails for this id, and then the
            // superclass handler.
            case R.id.action_versiongold: {
                Intent es_pro;
                es_pro = new Intent(this, SubsActivity.class);
                startActivity(es_pro);
                break;
            }
            case R.id.otrasapps: {
                Intent otrasapps = new Intent(Intent.ACTION_VIEW);
                otrasapps.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
                startActivity(otrasapps);
            }
        }
        // The up arrow enabled in onCreate; finish closes this screen and goes back to the
        // previous one without starting a new activity.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void setUpBottomBanner() {
        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd, and both overrides only defer to the default
        // behaviour.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a layout without the banner view; resume still runs when the
        // banner was set to GONE.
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
            // Frees the ad view's resources once the activity is gone.
            mBottomBanner.destroy();
        }
    }
}
