/*
 * Shows one day's list of five fixed exercise entries. onCreate sets the header texts and image,
 * loads a banner ad only when the stored monthly flag is false, configures the toolbar and a
 * single-column RecyclerView, and then fills the list. A row tap commits the entry's eight fields
 * to the "spWords" preferences and opens DetailRAct with no extras. The "MyPrf" flags also choose
 * the options menu, and the banner follows the activity's resume, pause and destroy callbacks.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R9.Dias;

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

public class R3D5 extends AppCompatActivity implements AdapterRutina.ClickListener{

    /**
     * File that holds the subscription flags; mode 0 keeps it private to the app.
     */
    public static final String PREF_FILE = "MyPrf";


    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(
                PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(
                PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A missing key reads as false, so an id never saved counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String productSku) {
        return getPreferenceObject().getBoolean(productSku, false);
    }
    /**
     * commit() blocks until the flag is written.
     */
    public void saveSubscribeItemValueToPref(String productSku,
                                             boolean value) {
        getPreferenceEditObject().putBoolean(productSku, value).commit();
    }


    private Context mContext;
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    /**
     * Adapter row positions index this list directly, so insertion order is display order.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private AdView mBottomBanner;
    TextView t_level;

    TextView t_nEjercicios;

    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Fixed text that matches the five entries in prepareWordsList; keep the two in step when
        // entries change.
        t_nEjercicios.setText("5");

        ImageView mImageView = findViewById(R.id.image);
        mImageView.setImageResource(R.drawable.rutina_9);


        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // The banner is only loaded when no monthly subscription is stored
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true)
                    mBottomBanner.setVisibility(View.GONE);
            }

        }else {
            setUpBottomBanner();
        }

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia5);

        // Preferences used to pass the tapped entry's fields on to the detail screen.
        mSharedPreferences = getSharedPreferences("spWords", 0);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The list is still empty here. It is filled at the end of onCreate, with no change
        // notification, before the first layout.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);



        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);



        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Must come after wordsList exists; entries go into the same list that was given to the
        // adapter.
        prepareWordsList();


    }


    @Override
    public void itemClicked(View view, int pos) {

        // Valid positions are 0 to 4 for the five entries; pos is used without a check.
        Word word = wordsList.get(pos);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();



        // All eight keys are overwritten on each tap and committed synchronously, so the write
        // completes before startActivity runs.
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

        Intent detailIntent = new Intent(getApplication(), DetailRAct.class);
        startActivity(detailIntent);

    }

    /**
     * Entries appear in this order on screen. All five share "15" as the sixth argument, while the
     * last argument runs 3, 4, 3, 4, 3.
     */
    private void prepareWordsList() {


        Word word0 = new Word("J3jsYXp5lA0",R.string.bandas_9,R.string.bandas_9,"bandas_9.gif",R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(word0);

        Word word1 = new Word("3pCN2PYWf1A",R.string.bandas_11,R.string.bandas_11,"bandas_11.gif",R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(word1);

        Word word2 = new Word("KkBXAHKuJw4",R.string.bandas_13,R.string.bandas_13,"bandas_13.gif",R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(word2);

        Word word3 = new Word("29NuIZtT1N4",R.string.bandas_15,R.string.bandas_15,"bandas_15.gif",R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(word3);

        Word word4 = new Word("_q5NJU4oHBg",R.string.bandas_17,R.string.bandas_17,"bandas_17.gif",R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(word4);



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // With the monthly flag set the main_pro menu is inflated; otherwise the main menu is.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true)
                    getMenuInflater().inflate(R.menu.main_pro, menu);
            }

        }else {
            getMenuInflater().inflate(R.menu.main, menu);
        }


        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        }
        // There is no return here or in the next branch, so execution continues to the home check
        // and the super call.
        if (id == R.id.action_versiongold) {
            final Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }
        if (id == R.id.otrasapps) {

            String url = "https://play.google.com/store/apps/dev?id=6714107968326890021";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        // Home is the up arrow enabled in onCreate; finish() closes this screen.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /********SETEO DE BANNER ADMOB**********/
    private void setUpBottomBanner() {

        // The request names DEVICE_ID as a test device. It is built and loaded only from the else
        // branch in onCreate.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so ad events have no effect on this screen.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }



    /*********RESUME Y PAUSE DE BANNER*******/
    @Override
    protected void onResume() {
        super.onResume();

        // Forwarded even when the banner is hidden and never loaded; the null check only covers a
        // layout without the view.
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

    /***********DESTROY DE BANNER*******************/
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the banner once the activity is destroyed.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


}
