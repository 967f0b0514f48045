/*
 * Displays a fixed list of four resistance-band exercises in a single-column RecyclerView, with
 * header texts, an image and a toolbar titled with the dia9 string. During onCreate the header is
 * set, the MyPrf subscription flags decide whether a banner ad is requested, and the adapter is
 * wired with this activity as its click listener before the list is filled. A tap stores the
 * chosen Word's fields in the spWords preferences and then launches DetailRAct. The options menu
 * follows the same subscription flag, and pause, resume and destroy are passed on to the AdView.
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

public class R4D9 extends AppCompatActivity implements AdapterRutina.ClickListener {

    private Context mContext;

    /**
     * Holds the displayed exercises in order. Click positions index into it directly, so the order
     * in prepareWordsList fixes which exercise each row opens.
     */
    private List<Word> wordsList;

    /**
     * Separate spWords store that receives the tapped exercise's fields. The subscription flags
     * live in MyPrf instead.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Passed to addTestDevice when building the ad request, so that device receives test ads.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * File name for the subscription booleans, looked up by the SubsActivity id keys.
     */
    public static final String PREF_FILE = "MyPrf";

    private Toolbar mToolBar;
    private AdView mBottomBanner;

    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;

    TextView t_level,t_nEjercicios;

    /**
     * Mode 0 equals MODE_PRIVATE. The application context means every activity asking for this
     * name shares one file.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(R4D9.PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(R4D9.PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Absent keys default to false, so without a stored subscription the ad banner and the non-pro
     * menu appear.
     */
    public boolean getSubscribeItemValueFromPref(String param) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(param, false);
    }

    /**
     * The write uses a synchronous commit and discards its success flag.
     */
    public void saveSubscribeItemValueToPref(String param, boolean paramBoolean){
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(param, paramBoolean).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);
        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina10);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // This text must stay in step with the four Words that prepareWordsList adds.
        t_nEjercicios.setText("4");
        ImageView pic = findViewById(R.id.image);
        pic.setImageResource(R.drawable.rutina_10);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The monthlyId flag alone selects the branch. True hides the banner, and the inner checks
        // only repeat GONE. False loads an ad regardless of the biyearly and yearly values.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Valid only because setSupportActionBar ran first. The enabled up arrow arrives as
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia9);

        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        // Tells the RecyclerView its size does not depend on adapter content, so changes skip a
        // full relayout.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span gives a single vertical column of rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // The adapter position is used directly as the list index, so anything outside 0..3 raises
        // IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Each tap takes a new editor, and the keys below replace whatever exercise was stored
        // before.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // The synchronous commit completes before DetailRAct is started, so the stored values are
        // already in place.
        mEditor.commit();
        startActivity(new Intent(getApplication(), DetailRAct.class));
    }

    /**
     * Every entry passes an id string, its bandas_N resource twice, a GIF name, and counts beside
     * the hint_reps and hint_series labels. Here 15 is used throughout, with 5 series for
     * bandas_20 and 4 for the other three.
     */
    private void prepareWordsList() {

        Word w1 = new Word("y3KweSjviAM",R.string.bandas_20, R.string.bandas_20,"bandas_20.gif",R.string.hint_reps,"15",R.string.hint_series,"5");
        wordsList.add(w1);

        Word w2 = new Word("N0fvucSDCZw", R.string.bandas_22, R.string.bandas_22,"bandas_22.gif",R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(w2);

        Word w3 = new Word("fpp2drUntHc", R.string.bandas_24, R.string.bandas_24,"bandas_24.gif",R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(w3);

        Word w4 = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.bandas_26,"bandas_26.gif",R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(w4);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Same monthlyId rule as the banner: true inflates main_pro, false inflates main.
        // Returning true keeps the menu displayed.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        } else {
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Shares the store listing link as plain text via a chooser and reports the event as
        // handled.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,"Share with"));
            return true;
        }

        // Neither this branch nor the following one returns, so execution continues into the home
        // check and then to the superclass.
        if (id == R.id.action_versiongold) {
            startActivity(new Intent(this, SubsActivity.class));
        }

        if (id == R.id.otrasapps) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(browserIntent);
        }

        // finish ends this activity, which takes the user back to whatever activity launched it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        // Only called from onCreate when the monthly flag is false, so subscribed users trigger no
        // ad request.
        AdRequest adRequest =  new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);

        // Both overrides do nothing, so ad load and close events are ignored.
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
        // The null check protects against a layout without the banner id. The AdView follows the
        // activity through resume and pause.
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

        // The AdView is released after super.onDestroy, whether or not it ever loaded an ad.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
