/*
 * Shows a screen titled by R.string.dia7 listing eighteen band exercises in one column and opens
 * DetailRAct for the one the user taps. onCreate sets the header, checks the subscription booleans
 * in "MyPrf" to hide the bottom banner or request an ad, hooks AdapterRutina to this activity as
 * click listener, and fills wordsList last. A tap copies that Word's fields into the "spWords"
 * preferences with a blocking commit and only then starts DetailRAct, which gets no intent extras.
 * The remaining overrides build the options menu, handle share, subscription, other-apps and up
 * actions, and forward lifecycle events to the banner.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R7.Dias;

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

import androidx.appcompat.app.ActionBar;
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

public class R1D7 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Filled by prepareWordsList with eighteen entries; itemClicked looks up the tapped exercise
     * here by adapter position, so list order and row order must agree.
     */
    private List<Word> wordsList;

    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Bound in onCreate to the "spWords" file, used only to hand the tapped exercise to the detail
     * screen.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;
    TextView  t_nEjercicios, t_level;
    private Toolbar mToolBar;

    /**
     * Preferences file for the subscription booleans; kept apart from "spWords" so exercise data
     * and purchase state do not share keys.
     */
    public static final String PREF_FILE = "MyPrf";

    /**
     * Banner ad from the layout; it is hidden for monthly subscribers and otherwise loaded by
     * setUpBottomBanner, and the lifecycle overrides drive it in both cases.
     */
    private AdView mBottomBanner;

    // Device Id.
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";


    //Obtenemos la refencia al SharedPreferences.
    private SharedPreferences getPreferenceObject() {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    //Obtenemos la refencia y modo edición al SharedPreferences.
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext() .getSharedPreferences(PREF_FILE, 0);
        // Returns a new editor each time; nothing is written until the caller commits it.
        return pref.edit();
    }

    //El método retornará si el elemento de suscripción existe o no.
    public boolean getSubscribeItemValueFromPref(String key) {
        // Falls back to false when the key is absent, so a fresh install behaves as not
        // subscribed.
        return getPreferenceObject().getBoolean(key, false);
    }

    //El método guardará en el valor booleano para el elemento de suscripción.
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit writes synchronously and its boolean result is ignored, so a failed write leaves
        // the old value without any signal.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina7);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Hard-coded count that has to stay equal to the eighteen Word entries built in
        // prepareWordsList.
        t_nEjercicios.setText("18");
        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);

        // Find the view by its id
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // The monthly flag alone decides: true hides the banner, and the nested biyearly and
        // yearly checks hide it again; false sends the ad request.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else{
            setUpBottomBanner();

        }


        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);

        // Non-null here because setSupportActionBar was just given the toolbar.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        // The up arrow enabled above arrives as android.R.id.home in onOptionsItemSelected.
        ab.setTitle(R.string.dia7);

        mSharedPreferences = getSharedPreferences("spWords", 0);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // Built over wordsList while it is still empty; the entries are added at the end of
        // onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // Declares that item changes will not resize the RecyclerView itself, letting it skip
        // relayouts of its own size.
        mRecyclerView.setHasFixedSize(true);
        // Routes row taps to itemClicked.
        mRecyclerAdapter.setListener(this);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);

        // Span count 1 gives a single-column list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Called after the adapter and layout manager are attached, so the list is fully wired
        // before it is filled.
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {

        // A position outside 0..17 makes get throw IndexOutOfBoundsException.
        Word selectedWord = wordsList.get(position);

        int selectedTitulo = selectedWord.getTitulo();
        int selectedCantidad = selectedWord.getCantidad();
        int selectedSeries = selectedWord.getSeries();
        String selectedCantidad_a = selectedWord.getCantidad_a();
        String selectedSeries_a = selectedWord.getSeries_a();
        String selectedIcono = selectedWord.getGif();
        String selectedVideo = selectedWord.getVideo();
        int selectedTexto = selectedWord.getTexto();

        // Writes every field of the tapped Word under fixed keys, replacing the previous
        // selection, so the detail screen always sees one exercise at a time.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", selectedTitulo);
        mEditor.putInt("cantidad", selectedCantidad);
        mEditor.putInt("series", selectedSeries);
        mEditor.putString("cantidad_a", selectedCantidad_a);
        mEditor.putString("series_a", selectedSeries_a);
        mEditor.putString("gif", selectedIcono);
        mEditor.putString("video", selectedVideo);
        mEditor.putInt("texto", selectedTexto);
        // commit waits until the write is done, so the values are stored before startActivity
        // below.
        mEditor.commit();

        // The intent carries no extras; DetailRAct has to read the selection from "spWords".
        Intent intent = new Intent(getApplication(), DetailRAct.class);
        startActivity(intent);

    }

    // Metodo para la lista de ejercicios
    private void prepareWordsList() {

        // Every entry repeats one string resource in both resource positions, names its gif after
        // the same resource, and uses "15" and "1" beside the reps and series hints; for example
        // the first row passes bandas_1 twice and "bandas_1.gif".
        Word word = new Word("TiiZjjRMwZY", R.string.bandas_1, R.string.bandas_1, "bandas_1.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word);

        Word word2 = new Word("oExrgxOwdTo", R.string.bandas_2, R.string.bandas_2, "bandas_2.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word2);

        Word word3 = new Word("z66VL-rkBYw", R.string.bandas_3, R.string.bandas_3, "bandas_3.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word3);

        Word word4 = new Word("4iGUDhussBU", R.string.bandas_4, R.string.bandas_4, "bandas_4.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word4);

        Word word5 = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.bandas_5, "bandas_5.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word5);

        Word word6 = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.bandas_6, "bandas_6.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word6);

        Word word7 = new Word("FkdYt_lhYuI", R.string.bandas_7, R.string.bandas_7, "bandas_7.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word7);

        Word word8 = new Word("_pJVw7wad0o", R.string.bandas_8, R.string.bandas_8, "bandas_8.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word8);

        Word word9 = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.bandas_9, "bandas_9.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word9);

        Word word10 = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10, "bandas_10.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word10);

        Word word11 = new Word("3pCN2PYWf1A", R.string.bandas_11, R.string.bandas_11, "bandas_11.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word11);

        Word word12 = new Word("-xMzohMglhE", R.string.bandas_30, R.string.bandas_30, "bandas_30.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word12);

        Word word13 = new Word("KkBXAHKuJw4", R.string.bandas_13, R.string.bandas_13, "bandas_13.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word13);

        Word word14 = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.bandas_14, "bandas_14.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word14);

        Word word15 = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.bandas_15, "bandas_15.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word15);

        Word word16 = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word16);

        Word word17 = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17, "bandas_17.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word17);

        Word word18 = new Word("2guBbgmktng", R.string.bandas_18, R.string.bandas_18, "bandas_18.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(word18);

    }

    // Opción de menú por omisión
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same monthly flag as the banner: subscribers get main_pro, everyone else main.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }else{
            getMenuInflater().inflate(R.menu.main, menu);
        }

        // Returning true lets the inflated menu be displayed.
        return true;
    }

    // Opción de menú por omisión
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        //Esto es del botón compartir
        if (id == R.id.action_share)
        {
            // Plain-text share through a chooser, so the user picks the target app; the text is
            // the app's store page address.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(shareIntent, "Share with"));

            return true;
        }

        // Opens SubsActivity but does not return, so execution falls through to the later checks
        // and the superclass call.
        if (id == R.id.action_versiongold)
        {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }

        if (id == R.id.otrasapps)
        {
            // ACTION_VIEW with a web address lets the system pick an app able to open it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }

        // Finishing drops this screen and returns to the one that launched it.
        if (item.getItemId() == android.R.id.home) { //El caso del Up button (la flecha)
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Any other item gets the default AppCompatActivity handling.
        return super.onOptionsItemSelected(item);
    }

    // Banner
    private void setUpBottomBanner() {
        // addTestDevice makes the device matching DEVICE_ID receive test ads, while other devices
        // get normal requests.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Both overrides are empty, so load and close events change nothing here.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

        });
    }

    //Banner
    @Override
    protected void onResume() {
        super.onResume();

        // Forwards resume to the AdView when the view exists.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    //Banner
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the AdView along with the activity holds back its work while the screen is not
        // in front.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }

    //Banner
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy the AdView.
        if (mBottomBanner != null) {
            // Frees the AdView's resources when the activity is destroyed.
            mBottomBanner.destroy();
        }
    }

}
