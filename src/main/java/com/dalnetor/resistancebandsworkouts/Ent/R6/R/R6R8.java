/*
 * Shows one fixed workout routine as a single-column card list of eight band exercises. A header
 * above the list gives the duration, the exercise count and an image, and a bottom ad banner
 * appears unless the stored monthly subscription flag is true. onCreate builds the views, decides
 * on ads and fills the list. Tapping a card copies that exercise's fields into the "spWords"
 * preferences and then opens DetailRAct, so the preference write has to finish before navigation
 * starts. The subscription flags come from a separate "MyPrf" file and also choose the toolbar
 * menu, and the banner gets its lifecycle calls from onResume, onPause and onDestroy.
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

public class R6R8 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Passed with each ad request in setUpBottomBanner so that this device is served test ads.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Opened on the "spWords" file in onCreate; itemClicked writes the chosen exercise into it.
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
     * Preference file that holds the subscription flags; mode 0 passed with it keeps the file
     * private to this app.
     */
    public static final String PREF_FILE = "MyPrf";

    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A key that was never written reads as false, so a user with no stored flag counts as
     * unsubscribed and sees ads.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key,false);
    }
    /**
     * commit writes synchronously and returns only once the value is stored, so a read straight
     * afterwards sees it.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.minutos_20);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Typed by hand and must agree with the list: "8" matches the eight entries added in
        // prepareWordsList, so adding or removing an entry means changing this text too.
        t_nEjercicios.setText("8");
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.rutina_6);

        //Ads
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag picks the branch. When true, the banner is hidden and no ad is
        // ever requested; when false, one is loaded. The biyearly and yearly checks run only
        // inside the true branch and set the same GONE state again.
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
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // calls must follow it; the up arrow's clicks arrive as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas8);
        // Opened before any card can be tapped, because itemClicked writes through this object;
        // the detail screen has to read the same file name to see the values.
        mSharedPreferences = getSharedPreferences("spWords", 0);

        wordsList = new ArrayList<Word>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter is given this same list object while it is still empty, and the entries that
        // prepareWordsList adds to it are what the cards show.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        // Registers this activity so card taps reach itemClicked with the tapped position.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the cards out in a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        //Para pasar a otro activity (la info. de las card se guarda en SP para despues llamarse desde la activity)

        //Obtenemos el Word seleccionado en la posición del click
        Word wordModel = wordsList.get(position);
        //Obtenemos los datos del ejercicio
        int titulo = wordModel.getTitulo();

        // position indexes wordsList directly, so it has to come from the adapter backed by this
        // list; anything outside 0 to 7 would throw.
        int cantidad = wordModel.getCantidad();
        int series = wordModel.getSeries();
        String cantidad_a = wordModel.getCantidad_a();
        String series_a = wordModel.getSeries_a();
        String gif = wordModel.getGif();
        String video = wordModel.getVideo();
        int texto = wordModel.getTexto();

        //Guardamos el ejercicio en SP para leerlo desde la activity de detalle
        mEditor = mSharedPreferences.edit();
        // Every click overwrites the same keys, so the file only ever holds the exercise tapped
        // last.
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);

        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);

        // commit, unlike apply, finishes the write on this thread before startActivity runs, so
        // DetailRAct reads this exercise and not the one tapped before.
        mEditor.commit();

        //Y por último "navegamos" a la activity DetailRAct
        Intent i = new Intent(getApplication(), DetailRAct.class);
        startActivity(i);

    }

    private void prepareWordsList() {
        // Cards appear in the order added; all eight pass "15", and the last one passes "1" where
        // the others pass "2".
        Word word = new Word("0bPqzcyXVSA", R.string.bandas_19, R.string.bandas_19,"bandas_19.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        Word word2 = new Word("y3KweSjviAM", R.string.bandas_20, R.string.bandas_20, "bandas_20.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word2);

        Word word3 = new Word("59n3lbvW070", R.string.bandas_21, R.string.bandas_21, "bandas_21.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word3);

        Word word4 = new Word("N0fvucSDCZw", R.string.bandas_22, R.string.bandas_22, "bandas_22.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word4);

        Word word5 = new Word("AnsWDdjD-PY", R.string.bandas_23, R.string.bandas_23, "bandas_23.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word5);

        Word word6 = new Word("fpp2drUntHc", R.string.bandas_24, R.string.bandas_24, "bandas_24.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word6);

        Word word7 = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.bandas_25, "bandas_25.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word7);
        Word word8 = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.bandas_26, "bandas_26.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
       wordsList.add(word8);

    }

    /**
     * Inflates main_pro when the monthly flag is true, otherwise main; returning true lets the
     * menu be shown.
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

        // Share returns at once. The other two cases break and fall through to the home check,
        // which their ids never match, and then on to the superclass handler.
        switch (id) {

            case R.id.action_share:

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
                sendIntent.setType("text/plain");

                // The chooser lets the user pick which app receives the plain-text message.
                startActivity(Intent.createChooser(sendIntent, "Share with"));

                return true;

            case R.id.action_versiongold:
                Intent i = new Intent(this, SubsActivity.class);
                startActivity(i);
                break;

            case R.id.otrasapps:
                Intent otrasapps= new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(otrasapps);
                break;

            default:
                break;


        }

        // The up arrow's id matches no case in the switch, so it passes through default to this
        // point and closes the screen, returning to the one beneath it.
        if (menuItem.getItemId() == android.R.id.home) {
            // finish the activity
            Log.i("ActionBar", "Atrás!");
            finish();

            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Called only when the monthly flag is false; it builds a request that also registers
     * DEVICE_ID as a test device and then starts loading into the banner.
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
        // Forwarding resume and pause keeps the banner's ad activity in step with whether the
        // screen is in the foreground.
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
        // destroy releases the banner's resources as the activity ends, and the banner must not be
        // used after this.
        super.onDestroy();
        // Destroy the AdView.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


}
