/*
 * Lists a three-exercise band routine in a one-column RecyclerView under a routine header, toolbar
 * and bottom ad banner. Subscription flags in the "MyPrf" preferences are read in onCreate to hide
 * the banner or request an ad, and again in onCreateOptionsMenu to choose the menu resource. When
 * a row is tapped, itemClicked writes that exercise's fields to the "spWords" preferences and then
 * launches DetailRAct with a bare Intent, so the next screen depends on those keys being written
 * first. resume, pause and destroy are passed on to the banner as the activity moves through its
 * lifecycle.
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

public class R4R3 extends AppCompatActivity implements AdapterRutina.ClickListener{

    //BANNER CON ADMOB
    // Test device id used when requesting ads
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Found in onCreate on both the ad and the subscriber path, so the lifecycle methods normally
     * see a non-null view.
     */
    private AdView mBottomBanner;
    //FIN DE BANNER CON ADMOB
    //Permitir guardar datos
    public static final String PREF_FILE = "MyPrf";
    /**
     * A fresh editor is taken from mSharedPreferences for each tap, so pending edits never mix
     * between clicks.
     */
    private SharedPreferences.Editor mEditor;
    TextView t_level, t_nEjercicios;
    private Toolbar mToolBar;
    private Context mContext;
    /**
     * Set in onCreate before any row exists, so itemClicked can rely on it.
     */
    private SharedPreferences mSharedPreferences;

    //RecyclerView
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Shared by the adapter and itemClicked; a row's adapter position is used as the index here.
     */
    private List<Word> wordsList;

    //------RECURSOS SUBSCRIPCIÓN-----//

    private SharedPreferences getPreferenceObject() {
        // 0 equals MODE_PRIVATE; the file name must match the one used by the save method below
        // for flags to round-trip.
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    //------FIN RECURSOS SUBSCRIPCIÓN-----//

    private SharedPreferences.Editor getPreferenceEditObject()
    {
        // A new editor per call; nothing is stored until commit runs.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
        return editor;
    }

    public boolean getSubscribeItemValueFromPref(String item_name)
    {
        SharedPreferences pref = getPreferenceObject();
        // Missing keys give false, so without a stored purchase the ad path and the main menu are
        // used.
        return pref.getBoolean(item_name, false);
    }

    public void saveSubscribeItemValueToPref(String item_name, boolean value)
    {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        // commit is synchronous; its boolean result is discarded.
        editor.putBoolean(item_name, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);
        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina4);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Must stay in step with prepareWordsList, which adds exactly three exercises.
        t_nEjercicios.setText("3");
        ImageView imageView = findViewById(R.id.image);//ponemos la imagen que corresponde
        imageView.setImageResource(R.drawable.rutina_4);

        //BANNER CON ADMOB
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        //SERVICIO DE SUBSCRIPCIÓN
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            // The branch depends only on the monthly flag; the inner biyearly and yearly checks
            // are reached only when it is true and merely hide the banner again.
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else {
            // With no monthly flag the banner stays visible and an ad is requested.
            setUpBottomBanner();
        }
        //SERVICIO DE SUBSCRIPCIÓN
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // The toolbar was installed as the action bar just above, so this is non-null; the up
        // arrow is handled under android.R.id.home.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle(R.string.rutinas3);

        // Holds just the last tapped exercise, apart from the subscription flags in "MyPrf".
        mSharedPreferences = getSharedPreferences("spWords",MODE_PRIVATE);

        //RecyclerView
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // Built on the application context with the empty list that prepareWordsList fills at the
        // end of onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 yields one row per line.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Called last so the three exercises are in the list before any tap can index it.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // Valid positions are 0, 1 and 2 for this list; anything else throws.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();
        //Detectamos al que están tocando
        mEditor = mSharedPreferences.edit();
        // Same fixed keys each time, so a new tap replaces the previous selection entirely.
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        // commit returns only after writing, so the next line starts DetailRAct with the values
        // already stored.
        mEditor.commit();
        // The Intent carries no extras; the "spWords" keys are the only hand-off.
        startActivity(new Intent(getApplication(), DetailRAct.class));
    }

    private void prepareWordsList() {
        // Arguments: a string id, one string resource given twice, a gif file name, then
        // R.string.hint_reps paired with "15" and R.string.hint_series paired with "4".
        Word word = new Word("3pCN2PYWf1A",
                R.string.bandas_11,
                R.string.bandas_11,
                "bandas_11.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "4");
        wordsList.add(word);
        Word word1 = new Word("DALc8AffrcU",
                R.string.bandas_29,
                R.string.bandas_29,
                "bandas_29.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "4");
        wordsList.add(word1);
        Word word2 = new Word("XNRm_ZTxCRw",
                R.string.bandas_14,
                R.string.bandas_14,
                "bandas_14.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "4");
        wordsList.add(word2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Mirrors the banner rule: the monthly flag alone chooses main_pro over main.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                // Inflate the menu; this adds items to the action bar if it is present.
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    // Inflate the menu; this adds items to the action bar if it is present.
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }else {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main, menu);
        }
        // true is required for the menu to be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Shares plain text through a chooser and returns true so nothing else handles the
            // tap.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(intent, "Share with"));
            return true;
        }
        // Neither this branch nor the next returns, so after starting the activity the home check
        // runs and super gets the event.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }
        if (id == R.id.otrasapps){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }

        // Reads the same id again, so it always equals id above.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            // finish ends this activity, going back to the previous screen.
            finish();
            return true;
        }

        // Ids not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    //BANNER ADMOB
    private void setUpBottomBanner() {
        // Only runs when the monthly flag is unset; loadAd fetches asynchronously into the banner.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Empty callbacks: ad load and close events do nothing here.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    /** Called when returning to the activity */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            // Called whether or not the banner is visible, since the view was still found in
            // onCreate.
            mBottomBanner.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Pausing alongside the activity stops ad work while the screen is hidden.
            mBottomBanner.pause();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Destroy is the last call on the banner; the field keeps its reference but is not
            // used again.
            mBottomBanner.destroy();
        }
    }
}
