/*
 * Shows a routine screen of eight distinct band exercises, each set to two series. Apart from its
 * data, it works like the other routine screens. onCreate fills the header, decides between hiding
 * and loading the bottom banner from the "MyPrf" subscription flags, and builds a one-column
 * RecyclerView over wordsList. A row tap saves that exercise into the "spWords" preferences and
 * starts DetailRAct, which receives nothing through the Intent itself. The menu choice and the
 * banner's pause, resume and destroy calls also depend on the same flags and on the activity
 * lifecycle.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R5.R;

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

public class R5R10 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Subscription preference file name; the same name is also defined as a separate constant in
     * the sibling routine screen.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Reassigned on every tap; it does not hold state between taps.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Opened in onCreate, so itemClicked relies on onCreate having run before the first row can be
     * tapped.
     */
    private SharedPreferences mSharedPreferences;

    //SUBS PREF
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A missing key reads as false, so a fresh install counts as unsubscribed.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * Stores a flag under the given key with a blocking commit.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    TextView t_level;
    TextView t_nEjercicios;

    private Context mContext;

    private Toolbar mToolBar;

    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Positions from the adapter index this list directly, so entries must not be reordered
     * without the adapter seeing the same order.
     */
    private List <Word> wordsList;

    // BANNER
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Null-checked in every lifecycle method before use.
     */
    private AdView mBottomBanner;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_rutinas_ejercicios);

        t_level = findViewById (R.id.t_level);
        t_level.setText (R.string.rutina5);

        t_nEjercicios = findViewById (R.id.t_nEjercicios);
        // Matches the eight entries built in prepareWordsList; changing the list without this text
        // leaves the header count wrong.
        t_nEjercicios.setText ("8");

        ImageView imageView = findViewById (R.id.image);
        imageView.setImageResource(R.drawable.rutina_5);

        // BANNER
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // The outer monthly check alone decides: true hides the banner (the inner checks repeat
        // the same GONE state), while false loads an ad even if the biyearly or yearly flag is
        // true.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }

        else { setUpBottomBanner(); }

        mToolBar = findViewById (R.id.toolbar);
        setSupportActionBar (mToolBar);
        // Must follow setSupportActionBar, which makes the toolbar the action bar that
        // getSupportActionBar returns; before that the call can return null.
        getSupportActionBar ().setDisplayHomeAsUpEnabled (true);
        getSupportActionBar ().setTitle (R.string.minutos_25);

        // MODE_PRIVATE keeps the file to this app; DetailRAct is expected to read the same keys
        // written in itemClicked.
        mSharedPreferences = getSharedPreferences ("spWords", MODE_PRIVATE);

        // LIST
        wordsList = new ArrayList <> ();
        mRecyclerView = findViewById (R.id.reciclador);
        // The adapter gets the list while it is still empty; it is filled later in onCreate,
        // before the first layout.
        mRecyclerAdapter = new AdapterRutina (getApplicationContext (), wordsList);

        // Lets RecyclerView skip resizing itself when adapter contents change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator (new DefaultItemAnimator ());
        // One span means every exercise takes the full width.
        mRecyclerView.setLayoutManager (new GridLayoutManager (this,1));
        //   1 columnas
        mRecyclerView.setAdapter (mRecyclerAdapter);

        prepareWordsList ();
    }

    /**
     * For example, tapping position 0 stores the "bandas_7.gif" entry and position 7 the
     * "bandas_20.gif" entry. An out-of-range position would throw from wordsList.get.
     */
    @Override
    public void itemClicked (View view, int position) {
        // GET SELECTED WORD
        Word rutina = wordsList.get (position);
        int titulo = rutina.getTitulo ();

        int cantidad = rutina.getCantidad ();
        int series = rutina.getSeries ();

        String cantidad_a = rutina.getCantidad_a ();
        String series_a = rutina.getSeries_a ();

        String gif = rutina.getGif (); // GIF
        String video = rutina.getVideo (); // video

        int texto = rutina.getTexto (); // texto

        // STORE SELECTED WORD (SEND TO DetailRAct)
        mEditor = mSharedPreferences.edit ();

        // Keys written here are fixed names shared with the detail screen; renaming one here
        // without the reader breaks the handoff.
        mEditor.putInt ("titulo", titulo);

        mEditor.putInt ("cantidad", cantidad);
        mEditor.putInt ("series", series);

        mEditor.putString ("cantidad_a", cantidad_a);
        mEditor.putString ("series_a", series_a);

        mEditor.putString ("gif", gif); // GIF
        mEditor.putString ("video", video); // video

        mEditor.putInt ("texto", texto);

        // The synchronous commit finishes before startActivity, so the detail screen sees this
        // tap's values and not the previous ones.
        mEditor.commit ();

        // GOTO DetailRAct
        Intent intent = new Intent (getApplication (), DetailRAct.class);

        startActivity (intent);
    }

    // PREPARAR LISTA DE RUTINAS
    private void prepareWordsList() {

        // Eight distinct exercises in display order, each with the text "15" after the reps hint
        // and "2" after the series hint, giving the eight rows the header count states.
        Word w = new Word("FkdYt_lhYuI", R.string.bandas_7,   R.string.bandas_7,  "bandas_7.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
           wordsList.add(w);

        w = new Word("_pJVw7wad0o",  R.string.bandas_8,  R.string.bandas_8, "bandas_8.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
           wordsList.add(w);

        w = new Word("-xMzohMglhE",  R.string.bandas_30,  R.string.bandas_30, "bandas_30.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
           wordsList.add(w);

        w = new Word("DkWBEYRN5Qg",  R.string.bandas_12,  R.string.bandas_12, "bandas_12.gif", R.string.hint_reps, "15", R.string.hint_series, "2"); // BANDAS
           wordsList.add(w);

        w = new Word("29NuIZtT1N4",  R.string.bandas_15,  R.string.bandas_15, "bandas_15.gif", R.string.hint_reps, "15", R.string.hint_series, "2"); // BANDAS
           wordsList.add(w);

        w = new Word("YffCgUC4PmA",  R.string.bandas_16,  R.string.bandas_16, "bandas_16.gif", R.string.hint_reps, "15", R.string.hint_series, "2"); // BANDAS
           wordsList.add(w);

        w = new Word("DALc8AffrcU",  R.string.bandas_29,  R.string.bandas_29, "bandas_29.gif", R.string.hint_reps, "15", R.string.hint_series, "2"); // BANDAS
           wordsList.add(w);

        w = new Word("y3KweSjviAM",  R.string.bandas_20,  R.string.bandas_20, "bandas_20.gif", R.string.hint_reps, "15", R.string.hint_series, "2"); // BANDAS
           wordsList.add(w);

    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {

        // A true monthly flag selects the main_pro menu and a false one selects main, the menu
        // that holds the subscription entry.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater ().inflate (R.menu.main_pro, menu);


            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater ().inflate (R.menu.main_pro, menu);


                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater ().inflate (R.menu.main_pro, menu);

                }
            }

        }

        else { getMenuInflater().inflate(R.menu.main, menu); }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // Only share returns directly. The gold and other-apps cases break, then fall past the
        // home check to the superclass, whose result is returned.
        switch (item.getItemId ()) {
            case R.id.action_share:
                Intent sharingIntent = new Intent (Intent.ACTION_SEND);
                sharingIntent.setType ("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";
                sharingIntent.putExtra (Intent.EXTRA_TEXT, shareBody);
                startActivity (Intent.createChooser (sharingIntent, "Share with"));
                return true;
            case R.id.action_versiongold:
                openversiongold();
                break;
            case R.id.otrasapps:
                openotrasapps();
                break;
        }
        // The up arrow ends this activity instead of relying on a parent declared elsewhere.
        if (item.getItemId () == android.R.id.home) {
            Log.i ("ActionBar", "Atrás!");
            this.finish ();
            return true;
        }
        return super.onOptionsItemSelected (item);
    }

    private void openversiongold() {
        // Opens the subscription screen; this activity stays on the back stack under it.
        Intent intent = new Intent(this, SubsActivity.class);
        this.startActivity(intent);
    }

    private void openotrasapps() {

        Intent intent = new Intent (Intent.ACTION_VIEW);
        // Without an app that handles ACTION_VIEW for this link, startActivity throws
        // ActivityNotFoundException.
        intent.setData (Uri.parse ("https://play.google.com/store/apps/dev?id=1234567890123456789"));
        startActivity (intent);
    }

    private void setUpBottomBanner() {
        // The request is built once with DEVICE_ID marked as a test device, and it is loaded only
        // when the monthly flag is false.
        AdRequest adBottomRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adBottomRequest);
        // The empty overrides leave load and close events without any effect.
        mBottomBanner.setAdListener(new AdListener(){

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
        // Resumes the banner's activity when the screen returns to the foreground.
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
        super.onDestroy();
        // Releases the banner together with the activity; the null check covers a layout without
        // the view.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
