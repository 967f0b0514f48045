/*
 * Shows a three-exercise band routine as a single-column list and passes the tapped exercise to
 * the detail screen. onCreate fills the header, decides from the "MyPrf" monthly flag whether to
 * hide the ad banner or request an ad, sets up the toolbar and fills the list. Selecting an item
 * writes that Word's fields into the "spWords" preferences and then starts DetailRAct with an
 * empty Intent. The options menu choice follows the same flag, and the banner is resumed, paused
 * and destroyed along with the activity.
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

public class R4R9 extends AppCompatActivity implements AdapterRutina.ClickListener {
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
     * Preferences file holding the subscription booleans; 0 is private mode, and this file is
     * distinct from "spWords".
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
     * A missing key reads as false, which counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String item) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(item, false);
    }
    /**
     * Stores one subscription flag; commit blocks until the value is written.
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
        // Hard-coded count matching the three entries in prepareWordsList; keep the two in step.
        t_nEjercicios.setText("3");

        ImageView image = this.findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_4);

        //bottom banner
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // When the monthly flag is true the banner is hidden whatever the nested checks find; when
        // it is false an ad is requested instead.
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title resource is the only toolbar text that differs between routine screens sharing
        // this layout.
        getSupportActionBar().setTitle(R.string.rutinas9);

        mSharedPreferences=getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList=new ArrayList<>();
        mRecyclerView=findViewById(R.id.reciclador);
        // The adapter is given wordsList while it is still empty; prepareWordsList fills it at the
        // end of onCreate, before anything is drawn.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The fill happens last, after adapter and layout manager are in place.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // Position maps straight to the list index, so position 1 selects the bandas_21 entry.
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
        // commit finishes writing before startActivity below, so the stored values are already in
        // place when the detail screen starts.
        mEditor.commit();

        //DetailAct
        Intent wordDetail=new Intent(getApplication(), DetailRAct.class);
        startActivity(wordDetail);
    }

    private void prepareWordsList() {
        // All three entries share the values "15" and "4" after the reps and series hint
        // resources; the first string is a clip id and the gif name follows the title resources.
        Word word = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10, "bandas_10.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word);
        Word word1 = new Word("59n3lbvW070", R.string.bandas_21, R.string.bandas_21, "bandas_21.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word1);
        Word word2 = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.bandas_26, "bandas_26.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word2);
    }

    // THIS IS THE MENU ON ACTIONBAR
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The monthly flag alone picks main_pro over main, matching whether the banner was hidden.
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
            // Returns true directly, so no later handling runs for a share.
            case R.id.action_share: {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
                return true;
            }
            // Opens the subscription screen, then break passes control on to the home check and
            // the superclass handler.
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
        // The toolbar's up arrow; finishing this activity returns the user to the previous screen.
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
        // Both callbacks only call the superclass, so a loaded or closed ad triggers nothing extra
        // here.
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
        // Guarded because the view could be absent from the layout; this runs even while the
        // banner is hidden.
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
            mBottomBanner.destroy();
        }
    }
}
