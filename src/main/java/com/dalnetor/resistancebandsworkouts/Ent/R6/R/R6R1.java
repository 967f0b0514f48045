/*
 * Shows one workout routine as a one-column list of three exercises and passes the tapped exercise
 * to the detail screen through the "spWords" preferences. onCreate fills the fixed header, then
 * uses the subscription flags in the "MyPrf" preferences to either hide the bottom banner or load
 * an ad into it. It then sets up the toolbar and the RecyclerView, with this activity as click
 * listener, and fills wordsList last. The adapter is built over that same list, and itemClicked
 * indexes it by position, so the list order decides which exercise each row opens. The options
 * menu follows the same monthly flag, and the lifecycle callbacks forward resume, pause and
 * destroy to the banner.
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

public class R6R1 extends AppCompatActivity implements AdapterRutina.ClickListener{

    private Context mContext;

    private Toolbar mToolBar;

    private RecyclerView mRecyclerView;
    /**
     * Built over wordsList itself, so the entries that prepareWordsList appends later are in the
     * list the adapter holds.
     */
    AdapterRutina mRecyclerAdapter;
    private List<Word> wordsList;

    /**
     * Opened on "spWords" in onCreate; itemClicked writes the chosen exercise here, and the Intent
     * that follows carries no extras.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private AdView mBottomBanner;

    /**
     * Name of the preferences file that holds the subscription flags; the mode 0 used below is
     * MODE_PRIVATE.
     */
    public static final String PREF_FILE = "MyPrf";//for pro version

    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);//for pro version
    }

    /**
     * Each call opens a fresh editor on the same file, so no editor is shared between writes.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);//for pro version
        return pref.edit();
    }

    //for pro version
    public boolean getSubscribeItemValueFromPref(String key) {
        // A key that was never stored reads as false, so with no saved flag the user counts as not
        // subscribed and the banner is loaded.
        return getPreferenceObject().getBoolean(key, false);
    }
    //for pro version
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit writes synchronously, so the flag is stored before this method returns.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    TextView t_level;
    TextView t_nEjercicios;


    //Funcion que crea la nueva actividad----------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //referenciamos la clase------------------------------------------------------------------------
        setContentView(R.layout.activity_rutinas_ejercicios);

        //declaramos los elementos del layoutnectamos el layout co el texto,imagen----------------
        t_level = findViewById(R.id.t_level);
        // Header values are fixed for this routine; the exercise count of "3" set next matches the
        // three entries that prepareWordsList adds.
        t_level.setText(R.string.minutos_8);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        t_nEjercicios.setText("3");

        // Must be looked up before the subscription checks below, which either hide this view or
        // load an ad into it.
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        //for pro version
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // Reached only when the monthly flag is true; the nested biyearly and yearly checks
            // can only set the same GONE visibility again, so the monthly flag alone decides.
            mBottomBanner.setVisibility(View.GONE);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else{
            // Any user without the monthly flag gets an ad request, whatever the biyearly and
            // yearly flags hold.
            setUpBottomBanner();
        }




        ImageView imvDrawable = findViewById(R.id.image);
        imvDrawable.setImageResource(R.drawable.rutina_6);

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // The action bar exists only after setSupportActionBar has been given the toolbar, so the
        // up arrow and title are set after that call.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas1);

        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // Declares that changes to the content do not change the RecyclerView's own size.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the exercises out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));

        mRecyclerView.setAdapter(mRecyclerAdapter);


        // Runs after setAdapter but still inside onCreate, so the list is full before the first
        // layout pass.
        prepareWordsList();

    }
    //----------------------------------------------------------------------------------------------
    @Override
    public void itemClicked(View view, int position) {

        // position indexes wordsList directly; a position outside 0..2 would throw
        // IndexOutOfBoundsException from ArrayList.get.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String videoURL = word.getVideo();




        int textos = word.getTexto();

        // All eight values go into one editor and are stored together by the single commit below,
        // replacing what the previous tap wrote under the same keys.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video", videoURL);

        mEditor.putInt("texto",textos);

        mEditor.commit();

        // The detail screen gets only the "spWords" values committed above, so the commit has to
        // come before this launch.
        Intent i = new Intent(getApplication(), DetailRAct.class);
        startActivity(i);

    }
    //----------------------------------------------------------------------------------------------
    private void prepareWordsList() {


        // Three exercises in display order; each one repeats a single resource id in its second
        // and third arguments, and the last string argument runs 3, 2, 1 down the list.
        Word word = new Word("fpp2drUntHc",
                R.string.bandas_24,
                R.string.bandas_24,
                "bandas_24.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "3");
        wordsList.add(word);

        word = new Word("VqF2AGjUrUM",
                R.string.bandas_25,
                R.string.bandas_25,
                "bandas_25.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "2");
        wordsList.add(word);

        word = new Word("nrLfYc5TPR0",
                R.string.bandas_26,
                R.string.bandas_26,
                "bandas_26.gif",
                R.string.hint_reps,
                "15",
                R.string.hint_series,
                "1");

        wordsList.add(word);


    }
    //----------------------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //for pro version
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // The monthly flag alone picks main_pro over main, which matches the banner decision
            // in onCreate.
            getMenuInflater().inflate(R.menu.main_pro, menu);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater().inflate(R.menu.main_pro, menu);

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }else{
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main, menu);
        }

        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {

            // Sends fixed plain text through the system chooser and consumes the click by
            // returning true.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(shareIntent, "Share with"));

            return true;
        }

        // This branch and the next one do not return, so after starting their activity, control
        // continues to the home check and then to super.
        if (id == R.id.action_versiongold) {

            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);

        }



        if (id == R.id.otrasapps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(i);
        }

        // The home item is the up arrow enabled in onCreate; finish closes this screen.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();

            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    // Show Bottom Page Banner Ad
    private void setUpBottomBanner() {
        // The request registers DEVICE_ID as a test device.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice(DEVICE_ID)
                        .build();

        mBottomBanner.loadAd(adRequest);

        // The listener is attached after loadAd, and both callbacks are empty, so load and close
        // events change nothing on this screen.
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
        // mBottomBanner is null only if the layout lacks av_bottom_banner; the banner is resumed
        // even when it was hidden for a subscriber.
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
        // destroy releases the ad view's resources when the activity ends.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
}
