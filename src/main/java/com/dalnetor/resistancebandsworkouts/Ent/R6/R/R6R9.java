/*
 * Shows another fixed routine: a single-column card list of eighteen band exercises. It has its
 * own duration text, count and title, and every card passes "1" as its final argument. Setup order
 * in onCreate is header, ad decision, toolbar, then the list. The ad decision and the menu choice
 * both depend only on the "MyPrf" monthly subscription flag. A card tap saves that exercise's
 * fields into the "spWords" preferences with a blocking commit and then starts DetailRAct. The
 * banner follows the activity through resume, pause and destroy.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R6.R;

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

public class R6R9 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Registered as a test device with every ad request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Set to the "spWords" file in onCreate; only itemClicked writes to it.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    private AdView mBottomBanner;

    TextView t_nEjercicios, t_level;
    private Toolbar mToolBar;

    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private List<Word> wordsList;

    /**
     * File name shared by both preference helpers below; subscription flags live here rather than
     * in "spWords".
     */
    public static final String PREF_FILE = "MyPrf";

    /**
     * Each call looks the file up again through the application context, so the helpers do not
     * depend on this activity instance.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    /**
     * Returns a fresh editor each time, and nothing is stored until commit is called on it.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * The default of false means that, with no purchase recorded, the ad branch and the plain menu
     * are taken.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key,false);
    }
    /**
     * Writes with commit, which blocks until the value is stored.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        // The header and toolbar texts belong to this routine; the layout is the same one used by
        // the routine screen with eight exercises.
        t_level.setText(R.string.minutos_25);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Has to match the list by hand: "18" equals the eighteen entries added in
        // prepareWordsList.
        t_nEjercicios.setText("18");
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.rutina_6);

        //Ads
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Checks the monthly flag only: true hides the banner and skips any ad request, false
        // loads an ad. The nested biyearly and yearly checks are reached only when monthly is
        // already true and set the same GONE visibility.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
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
        // Must come after setSupportActionBar, since before it the support action bar is null; the
        // up arrow it enables is handled as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas9);
        // Opened here so that itemClicked can write without opening the file itself; mode 0 keeps
        // it private to the app.
        mSharedPreferences = getSharedPreferences("spWords", 0);

        wordsList = new ArrayList<Word>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The empty list is shared with the adapter, and prepareWordsList fills that same object
        // at the end of onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // States that adapter content changes do not alter the RecyclerView's own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span per row, so each exercise card spans the full width.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs last, after the adapter is attached, and adds the eighteen entries to the list that
        // the adapter already holds.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        //Para pasar a otro activity (la info. de las card se guarda en SP para despues llamarse desde la activity)

        //Obtenemos el Word seleccionado en la posición del click
        Word wordModel = wordsList.get(position);
        //Obtenemos los datos del ejercicio
        int titulo = wordModel.getTitulo();

        // Copies every field of the tapped Word: four ints and four strings, each stored under its
        // own key below.
        int cantidad = wordModel.getCantidad();
        int series = wordModel.getSeries();
        String cantidad_a = wordModel.getCantidad_a();
        String series_a = wordModel.getSeries_a();
        String gif = wordModel.getGif();
        String video = wordModel.getVideo();
        int texto = wordModel.getTexto();

        //Guardamos el ejercicio en SP para leerlo desde la activity de detalle
        mEditor = mSharedPreferences.edit();
        // Keys are fixed, so each tap replaces the previous exercise's values instead of adding
        // new ones.
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);

        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);

        // The synchronous commit has to finish before DetailRAct starts, so the detail screen
        // never reads the exercise that was tapped earlier.
        mEditor.commit();

        //Y por último "navegamos" a la activity DetailRAct
        Intent i = new Intent(getApplication(), DetailRAct.class);
        // Navigation happens only after the values are stored, and the detail screen gets no
        // extras; it relies on the saved preferences.
        startActivity(i);

    }

    private void prepareWordsList() {
        // Adds the entries in display order; all eighteen pass "15" and "1" in the last two string
        // arguments, unlike the eight-exercise routine.
        Word word = new Word("TiiZjjRMwZY", R.string.bandas_1, R.string.bandas_1, "bandas_1.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        Word word2 = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.bandas_2, "bandas_2.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word2);

        Word word3 = new Word("z66VL-rkBYw", R.string.bandas_3, R.string.bandas_3, "bandas_3.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word3);

        Word word4 = new Word("4iGUDhussBU", R.string.bandas_4, R.string.bandas_4, "bandas_4.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word4);

        Word word5 = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.bandas_5, "bandas_5.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word5);

        Word word6 = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.bandas_6, "bandas_6.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word6);

        Word word7 = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.bandas_7, "bandas_7.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word7);

        Word word8 = new Word("_pJVw7wad0o", R.string.bandas_8, R.string.bandas_8, "bandas_8.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word8);

        Word word9 = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.bandas_9, "bandas_9.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word9);
        Word word10 = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10, "bandas_10.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word10);

        Word word11 = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.bandas_11, "bandas_11.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word11);

        Word word12 = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.bandas_12, "bandas_12.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word12);

        Word word13 = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.bandas_13, "bandas_13.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word13);

        Word word14 = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.bandas_14, "bandas_14.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word14);

        Word word15 = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.bandas_15, "bandas_15.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word15);

        Word word16 = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word16);

        Word word17 = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17, "bandas_17.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word17);

        Word word18 = new Word("2guBbgmktng", R.string.bandas_18, R.string.bandas_18, "bandas_18.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word18);

    }

    /**
     * The monthly flag alone chooses the menu: main_pro when it is true, main otherwise.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Check preference value

        //You are already a premium member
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

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // Only share returns from inside the switch. Subscription and other apps break out, fail
        // the home check and reach the superclass call.
        switch (id) {

            case R.id.action_share:

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the app's store page address, sent as plain text through a
                // chooser.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
                sendIntent.setType("text/plain");

                startActivity(Intent.createChooser(sendIntent, "Share with"));

                return true;

            case R.id.action_versiongold:
                // Opens the subscription screen, where purchases can set the flags read above.
                Intent i = new Intent(this, SubsActivity.class);
                startActivity(i);
                break;

            case R.id.otrasapps:
                // ACTION_VIEW with a web address lets the system open the developer's store page
                // in a matching app.
                Intent otrasapps= new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(otrasapps);
                break;

            default:
                break;


        }

        // The up arrow's id is not one of the switch cases, so it falls through default to here;
        // finishing returns to the previous screen.
        if (menuItem.getItemId() == android.R.id.home) {
            // finish the activity
            Log.i("ActionBar", "Atrás!");
            finish();

            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Reached only from onCreate, and only when the monthly flag is false; it loads one ad request
     * and attaches a listener.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Listen to ad event to respond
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
        // Resumes the banner's ad activity when the screen returns to the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner while the screen is not in the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the banner's resources when the activity is destroyed.
        super.onDestroy();
        // Destroy the AdView.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


}
