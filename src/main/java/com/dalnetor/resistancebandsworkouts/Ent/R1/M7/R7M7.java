/*
 * Shows one fixed workout routine as a single-column list of twelve band exercises, under a header
 * with a level label, an exercise count and a picture. onCreate sets up the banner, the toolbar
 * and the list adapter, then fills the list. A tap on a row comes back through the adapter's click
 * callback, which stores that exercise's fields in the "spWords" preference file and then opens
 * DetailRAct. A boolean subscription flag in the separate "MyPrf" preference file decides whether
 * a banner ad is requested or the banner is hidden, and which of two menus is inflated. The banner
 * is resumed, paused and destroyed in step with the activity lifecycle.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R1.M7;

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

public class R7M7 extends AppCompatActivity implements AdapterRutina.ClickListener {
    TextView t_level, t_nEjercicios;

    /**
     * The same instance is handed to AdapterRutina in onCreate and filled afterwards by
     * prepareWordsList; itemClicked indexes into it with the adapter position.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private Toolbar mToolBar;
    private Context mContext;
    /**
     * Preference file holding subscription flags keyed by product id; it is a different file from
     * "spWords", which carries the tapped exercise.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Opened on "spWords" in onCreate and reused by itemClicked for every tap.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private AdView mBottomBanner;
    /**
     * Passed to AdRequest.Builder.addTestDevice when the banner request is built.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Opens "MyPrf" in private mode (0) through the application context.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Returns a fresh editor on "MyPrf"; nothing is written until the caller commits or applies
     * it.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A missing key reads as false, so a user with no stored flag for skuId is treated as not
     * subscribed and sees ads.
     */
    public boolean getSubscribeItemValueFromPref(String skuId) {
        SharedPreferences pref = getPreferenceObject();

        return pref.getBoolean(skuId, false);
    }

    /**
     * commit writes synchronously on the calling thread and returns whether it succeeded; that
     * result is ignored here.
     */
    public void saveSubscribeItemValueToPref(String skuId, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();

        editor.putBoolean(skuId, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or every lookup
        // returns null.
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_13);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Hard-coded to match the twelve entries added in prepareWordsList; it is not derived from
        // the list, so the two must be edited together.
        t_nEjercicios.setText("12");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_2); // ImageView


        //Cargar Banner
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only the monthly flag decides the banner: when it is true the banner is set GONE, and
        // the nested biyearly and yearly checks only set GONE again; when it is false an ad is
        // requested, whatever the other two flags hold.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {    //Hide
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {    //Hide
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {    //Hide
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }

        //Cargar Toolbar
        mToolBar = findViewById(R.id.toolbar);
        // setSupportActionBar has to run before getSupportActionBar, which would otherwise return
        // null and make the next call throw.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Cabecera de la Actividad
        getSupportActionBar().setTitle(R.string.rutinas7);

        //SharedPreferences
        mSharedPreferences = getSharedPreferences("spWords", 0);

        //Lista de Palabras
        wordsList = new ArrayList<>();
        //Vista donde se cargara la lista
        mRecyclerView = findViewById(R.id.reciclador);
        //Adaptador
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        //Tamaño de la lista es fijo
        mRecyclerView.setHasFixedSize(true);
        //Click
        mRecyclerAdapter.setListener(this);
        //Animacion
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //Layout
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The GridLayoutManager with span count 1 gives one exercise per row. The rows are added
        // by prepareWordsList after the adapter is attached, still inside onCreate and before the
        // view is first laid out.
        mRecyclerView.setAdapter(mRecyclerAdapter);
        //Cargar Lista de Palabras
        prepareWordsList();
    }

    /**
     * Called by AdapterRutina with the tapped row's position, which must be a valid index into
     * wordsList or get throws IndexOutOfBoundsException.
     */
    @Override
    public void itemClicked(View view, int position) {
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();


        // All eight values go into one editor and are written together by commit. Because commit
        // is synchronous, they are stored before DetailRAct is started below. Each tap overwrites
        // the same keys, so only the last tapped exercise is kept.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        mEditor.commit();

        // The intent carries no extras; the exercise data is passed only through the keys written
        // above.
        Intent i = new Intent(getApplication(), DetailRAct.class);
        startActivity(i);
    }

    /**
     * Builds the twelve rows in display order. Every entry passes the same string id twice, the
     * shared hint_reps and hint_series ids, and the strings "15" and "1". The entries differ only
     * in their leading identifier string, their bandas string resource and the gif name, which
     * carries that resource's suffix, e.g. bandas_12 with "bandas_12.gif".
     */
    private void prepareWordsList() {
        Word word = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.bandas_2, "bandas_2.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("z66VL-rkBYw", R.string.bandas_3, R.string.bandas_3, "bandas_3.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.bandas_4, "bandas_4.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.bandas_5, "bandas_5.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.bandas_6, "bandas_6.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.bandas_7, "bandas_7.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.bandas_12, "bandas_12.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.bandas_13, "bandas_13.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.bandas_14, "bandas_14.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.bandas_15, "bandas_15.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17, "bandas_17.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);
    }

    /**
     * The monthly flag alone picks the menu: main_pro when it is set, main when it is not.
     * Returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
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

    /**
     * Each check compares the selected id; share and home return true at once, while the
     * subscription and other-apps checks start their activity and then continue on to the
     * superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_share) {
            // ACTION_SEND with text/plain offers the store link to any app that accepts plain
            // text; createChooser makes the picker appear every time instead of a remembered
            // default.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share with"));
            return true;
        }

        if (id == R.id.action_versiongold) {
            Intent myIntent = new Intent(this, SubsActivity.class);
            startActivity(myIntent);
        }

        if (id == R.id.otrasapps) {
            // ACTION_VIEW on the parsed address opens the developer page in whichever app handles
            // that link.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(browserIntent);
        }


        // android.R.id.home is the id reported by the toolbar's up arrow enabled in onCreate;
        // finish returns to the previous activity on the back stack.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Only reached when the monthly flag is false. It builds a request that registers DEVICE_ID as
     * a test device, starts the load, then attaches a listener whose two callbacks do nothing.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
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
        // The field is only non-null if findViewById found the banner in onCreate; the check keeps
        // resume from throwing otherwise.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Pausing the AdView pauses its processing while the activity is not in the
            // foreground.
            mBottomBanner.pause();
        }

    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        super.onDestroy(); // Call the superclass implementation
        if (mBottomBanner != null) {
            // Releases the banner; this also runs when the banner was hidden and no ad was ever
            // requested.
            mBottomBanner.destroy();
        }

    }
}
