/*
 * Shows one day's workout screen. It has a header with the routine name, an exercise count and an
 * image, a one-column list of six exercises, and an ad banner that appears only when the stored
 * monthly subscription flag is false. onCreate attaches the adapter to wordsList and then
 * prepareWordsList fills that same list. Tapping a row commits the exercise's fields to the
 * "spWords" preferences file and then opens DetailRAct with an intent that has no extras. The
 * options menu uses the same subscription flag, and the banner is paused, resumed and destroyed
 * along with the activity.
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

public class R2D25 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Preferences file for the subscription flags, keyed by the SubsActivity ids. Both helpers
     * below open it with mode 0 (private to the app).
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Passed to every ad request through addTestDevice, so that device receives test ads instead
     * of live ones.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    TextView t_level, t_nEjercicios;

    private AdView mBottomBanner;

    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;
    /**
     * Holds the rows the adapter was built with. itemClicked looks up the tapped exercise here by
     * position, so the order items are added in prepareWordsList decides which exercise each
     * position opens.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private Context mContext;
    AdapterRutina mRecyclerAdapter;
    private Toolbar mToolBar;

    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
    }

    /**
     * getBoolean falls back to false for a key that was never written, so a fresh install counts
     * as unsubscribed and sees ads.
     */
    public boolean getSubscribeItemValueFromPref(String value) {
        return getPreferenceObject().getBoolean(value, false);
    }

    /**
     * commit() writes synchronously and returns only after the change is stored.
     */
    public void saveSubscribeItemValueToPref(String value, boolean bln) {
        getPreferenceEditObject().putBoolean(value, bln).commit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rutinas_ejercicios);

        // CAMBIAR MES - EJERCICIOS - NOMBRE RUTINA
        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina8);

        // CAMBIAR N EJERCICIOS
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        t_nEjercicios.setText("6");

        // CAMBIAR EL GIF
        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_8);

            /* SUSCRIPTIONS */
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag picks the branch. If it is true, the banner is hidden and the
        // nested biyearly and yearly checks set the same GONE state again. If it is false, an ad
        // is loaded. For example, monthly=false with yearly=true takes the else branch and loads
        // an ad.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }}
        else
        {
            setUpBottomBanner();
        }
            /* SUSCRIPTIONS */



        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // The action bar exists at this point because setSupportActionBar was just given the
        // layout's toolbar. Enabling up here is what makes the android.R.id.home case in
        // onOptionsItemSelected reachable.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia25);

        //Preferences
        mSharedPreferences = getSharedPreferences("spWords", 0);

        //List
        wordsList = new ArrayList<>();

        //RecyclerView
        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        RecyclerView.LayoutManager mLayoutManager;

        mRecyclerView.setHasFixedSize(true);
        // Registers this activity so row taps are delivered to itemClicked.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        mLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Preparing word list
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        //Get position word
        Word word = wordsList.get(position);

        // Copies all eight Word fields so each one can be written under its own key below.
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Every tap reuses the same keys, so only the most recently tapped exercise stays stored.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);

        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);

        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit() blocks until the values are stored, so they are in place before startActivity
        // below launches the detail screen.
        mEditor.commit();

        // The intent carries no extras. In this code the exercise data reaches the next screen
        // only through the preferences committed above.
        final Intent i = new Intent(getApplication(), DetailRAct.class);

        startActivity(i);

    }


    /**
     * Adds six fixed entries, matching the "6" shown in t_nEjercicios, so changing the list means
     * updating that text too. Every entry uses the same rep string "15" and series string "3",
     * each paired with its hint resource.
     */
    private void prepareWordsList() {

        Word items1 = new Word("TiiZjjRMwZY", R.string.bandas_1, R.string.bandas_1, "bandas_1.gif",R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(items1);

        Word items2 = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.bandas_5, "bandas_5.gif",R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(items2);

        Word items3 = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10, "bandas_10.gif",R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(items3);

        Word items4 = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.bandas_15, "bandas_15.gif",R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(items4);

        Word items5 = new Word("y3KweSjviAM", R.string.bandas_20, R.string.bandas_20, "bandas_20.gif",R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(items5);

        Word items6 = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.bandas_25, "bandas_25.gif",R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(items6);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The monthly flag alone chooses main_pro over main, mirroring the banner rule in
        // onCreate.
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

        // Compartir
        if (id == R.id.action_share) {
            // Sends the app's store listing URL as plain text through a system chooser and
            // consumes the event by returning true.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(share, "Share with"));

            return true;
        }

        // Version Gold
        if (id == R.id.action_versiongold) {
            // There is no return here, so after starting SubsActivity control continues through
            // the later checks and ends at super.onOptionsItemSelected.
            Intent i = new Intent(this, SubsActivity.class);
            startActivity(i);
        }

        // Otras Apps
        if (id == R.id.otrasapps) {
            Intent myLauncherIntent = new Intent(Intent.ACTION_VIEW);
            myLauncherIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(myLauncherIntent);
        }

        // Handles the up arrow enabled in onCreate by finishing this activity, which returns to
        // whichever screen is below it on the back stack.
        if (menuItem.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Runs only when the monthly flag is false. When the banner is hidden instead, it never
     * requests an ad, yet the lifecycle methods below still call pause, resume and destroy on it.
     * Both listener callbacks are empty.
     */
    private void setUpBottomBanner() {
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

    /**
     * Called when leaving the activity
     */
    @Override
    protected void onPause() {
        super.onPause();
        // mBottomBanner is assigned in onCreate, so this check only matters if the layout has no
        // view with that id.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Called when returning to the activity
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
