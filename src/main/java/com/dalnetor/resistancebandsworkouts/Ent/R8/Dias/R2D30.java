/*
 * Shows day 30 of routine 8 as a single-column list of 26 resistance-band exercises, bandas_1
 * through bandas_26, each at one series. prepareWordsList loads them in a fixed order into the
 * list behind the adapter. When an entry is tapped, its fields are copied into the "spWords"
 * preferences with a blocking commit, and only then does DetailRAct open, with no extras on its
 * intent. Subscription flags in the "MyPrf" preferences decide whether the bottom banner loads an
 * ad and which options menu is inflated. The banner's pause, resume and destroy calls follow the
 * activity lifecycle.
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
 * Registers itself as the adapter's click listener, so each tap arrives in itemClicked with the
 * tapped row's position in wordsList.
 */
public class R2D30 extends AppCompatActivity implements AdapterRutina.ClickListener {

    private AdView mBottomBanner;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Toolbar mToolBar;
    private Context mContext;
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Both preference helpers below open this file name with mode 0, which is MODE_PRIVATE. It
     * holds the subscription flags, kept apart from the "spWords" file used for the selected
     * exercise.
     */
    public final static String PREF_FILE= "MyPrf";
    TextView t_level;
    TextView t_nEjercicios;


    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * getBoolean falls back to false when the key is absent. A user who has never subscribed is
     * therefore treated as a non-subscriber: the ad loads and the plain menu is shown.
     */
    public boolean getSubscribeItemValueFromPref(String entitlement_pref_key) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(entitlement_pref_key, false);
    }

    /**
     * commit writes the flag before returning, so a read made right after this call sees the new
     * value.
     */
    public void saveSubscribeItemValueToPref(String entitlement_pref_key, boolean value) {
        SharedPreferences.Editor prefEditor = getPreferenceEditObject();
        prefEditor.putBoolean(entitlement_pref_key, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina8);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // This count is typed in by hand; it must equal the 26 entries added in prepareWordsList,
        // because nothing derives it from the list size.
        t_nEjercicios.setText("26");

        ImageView imagen;
        imagen = findViewById(R.id.image);
        imagen.setImageResource(R.drawable.rutina_8);

        // Subscribers get no banner; everyone else gets an ad loaded
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag decides here. With monthly false, the ad loads even if the
        // biyearly or yearly flag is true. The two nested checks run only after monthly is true,
        // and each sets the same GONE state again.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else{
            setUpBottomBanner();
        }

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar returns the toolbar installed on the line above; calling it before
        // setSupportActionBar would not return this toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia30);

        // itemClicked writes the tapped exercise into this file, which is separate from PREF_FILE.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<Word>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter is built over wordsList while the list is still empty. prepareWordsList
        // fills it as the last step of onCreate, before the screen is first drawn, so the rows
        // show without a separate refresh call.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the exercises out as one column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly. Tapping the third row, for example, reads the
        // bandas_3 entry, because rows follow the insertion order in prepareWordsList.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();


        // The detail screen reads the selected exercise from these preferences
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        // commit, unlike apply, finishes writing before startActivity runs, so all eight keys are
        // stored before DetailRAct starts. Each tap overwrites the same eight keys, so only the
        // most recent selection is kept.
        mEditor.commit();
        Intent i = new Intent(getApplication(),DetailRAct.class);
        startActivity(i);
    }

    private void prepareWordsList() {
        // Every entry passes its string resource twice and its matching gif name, followed by "15"
        // after the rep hint and "1" after the series hint. The entries run from bandas_1 to
        // bandas_26 with no gaps.
        Word word = new Word("TiiZjjRMwZY", R.string.bandas_1, R.string.bandas_1,"bandas_1.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.bandas_2,"bandas_2.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("z66VL-rkBYw", R.string.bandas_3, R.string.bandas_3,"bandas_3.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("4iGUDhussBU", R.string.bandas_4, R.string.bandas_4,"bandas_4.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.bandas_5,"bandas_5.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        // bandas_6 also appears in day 3 with the same key and gif, but there its series value is
        // "4" instead of "1".
        word = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.bandas_6,"bandas_6.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.bandas_7,"bandas_7.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("_pJVw7wad0o", R.string.bandas_8, R.string.bandas_8,"bandas_8.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.bandas_9,"bandas_9.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10,"bandas_10.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.bandas_11,"bandas_11.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.bandas_12,"bandas_12.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.bandas_13,"bandas_13.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.bandas_14,"bandas_14.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.bandas_15,"bandas_15.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16,"bandas_16.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17,"bandas_17.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("2guBbgmktng", R.string.bandas_18, R.string.bandas_18,"bandas_18.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("0bPqzcyXVSA", R.string.bandas_19, R.string.bandas_19,"bandas_19.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("y3KweSjviAM", R.string.bandas_20, R.string.bandas_20,"bandas_20.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("59n3lbvW070", R.string.bandas_21, R.string.bandas_21,"bandas_21.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        // bandas_22 is shared with day 3 in the same way: same key and gif, with series "1" here
        // and "4" there.
        word = new Word("N0fvucSDCZw", R.string.bandas_22, R.string.bandas_22,"bandas_22.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("AnsWDdjD-PY", R.string.bandas_23, R.string.bandas_23,"bandas_23.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("fpp2drUntHc", R.string.bandas_24, R.string.bandas_24,"bandas_24.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("VqF2AGjUrUM", R.string.bandas_25, R.string.bandas_25,"bandas_25.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        // This is the 26th entry, which matches the count set in onCreate; adding or removing an
        // entry means updating that text too.
        word = new Word("nrLfYc5TPR0", R.string.bandas_26, R.string.bandas_26,"bandas_26.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same monthly-first test as the banner in onCreate: if the monthly flag is true,
        // main_pro is inflated, otherwise main.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }else{
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Share returns at once. The gold and other-apps branches below do not return, so they
        // fall through the later checks and reach the super call.
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String urlGP = "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";
            shareIntent.putExtra(Intent.EXTRA_TEXT, urlGP);
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        }
        if (id == R.id.action_versiongold) {
            Intent buy = new Intent(this, SubsActivity.class);
            startActivity(buy);
        }

        if (id == R.id.otrasapps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(i);
        }

        // The up arrow enabled in onCreate simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Runs only when the monthly flag is false; the request registers DEVICE_ID as a test device
     * before loadAd is called.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so load and close events change nothing on screen.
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
        // mBottomBanner is assigned in onCreate whether or not an ad was requested; the null
        // checks cover a layout without that view.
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
            // destroy releases the banner's ad resources when the activity goes away.
            mBottomBanner.destroy();
        }
    }
}
