/*
 * Shows one routine screen: a header with a muscle label, an exercise count and an image; a
 * one-column list of fourteen exercise entries; and a bottom ad banner that is hidden or loaded
 * depending on a subscription flag in the "MyPrf" preferences. onCreate builds the views, sets
 * this activity as the adapter's click listener, then fills the list. Tapping an entry copies that
 * entry's fields into the separate "spWords" preferences and only then starts DetailRAct, so the
 * selection passes between the screens through stored preferences rather than intent extras. The
 * options menu reads the same subscription flags as the banner.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R1.M2;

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

public class R7M2 extends AppCompatActivity implements AdapterRutina.ClickListener {


    /**
     * Name of the preference file that holds the subscription flags; both preference helpers below
     * open this name, so reads and writes meet in one file.
     */
    public static final String PREF_FILE = "MyPrf"; /* Shared Preferences */
    private AdView mBottomBanner;
    /**
     * Passed to the ad request builder so this device is registered as a test device; the shown
     * code uses it only in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Opened on the "spWords" file in onCreate; itemClicked writes the selected exercise here, so
     * it must be set before any click can arrive.
     */
    private SharedPreferences mSharedPreferences;/* Class variables. */
    private Toolbar mToolBar;
    private Context mContext;

    private RecyclerView mRecyclerView;
    /**
     * Handed to the adapter in onCreate and indexed by itemClicked with the clicked position, so
     * the order of additions is the order on screen.
     */
    private List<Word> wordsList;
    /**
     * Reassigned on every click and holds nothing between clicks.
     */
    private SharedPreferences.Editor mEditor;
    AdapterRutina mRecyclerAdapter;
    TextView t_level;
    TextView t_nEjercicios;
    /**
     * Mode 0 is Context.MODE_PRIVATE; opening through the application context gives the same file
     * to any activity that uses PREF_FILE.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    /**
     * Each call returns a fresh editor, and its changes are stored only when the caller commits.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }
    /**
     * A missing key reads as false, so a user with no stored flag is treated as unsubscribed and
     * gets the ad banner.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }
    /**
     * commit() writes synchronously on the calling thread, so a later
     * getSubscribeItemValueFromPref call sees the new value at once.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(key, value);
        editor.commit();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Set Activity layout. */
        setContentView(R.layout.activity_rutinas_ejercicios);
        /* contenedores*/
        t_level = findViewById(R.id.t_level);
        // The label and the count are set by hand and not derived from the list; "14" matches the
        // fourteen entries that prepareWordsList adds, so changing one means changing the other.
        t_level.setText(R.string.musculo_2);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        t_nEjercicios.setText("14");

        ImageView rutina= findViewById(R.id.image);
        rutina.setImageResource(R.drawable.rutina_2);
        // Only the monthly key decides here. When it is true the banner is set GONE, and the
        // biyearly and yearly keys are read only then, setting GONE again. When it is false an ad
        // is requested, even if the other two keys are true.
        mBottomBanner = findViewById(R.id.av_bottom_banner);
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
        // getSupportActionBar() returns the toolbar installed just above; the up arrow enabled
        // here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas7);
        /*Declaracion de variables en activity*/
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter= new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        // Registers this activity as the adapter's click listener; the callback is itemClicked
        // below.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the items out as a single column, like a vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);/* Add list data. */
        // The list is filled after the adapter is attached, still inside onCreate.
        prepareWordsList();
    }
    /* Click listener for RecyclerView (has to be overridden
   from the implemented interface). */
    @Override
    public void itemClicked(View view, int i) {/* Get wordObject for word at given index. */
        // i is the clicked adapter position; it must lie in 0..13, or get() throws
        // IndexOutOfBoundsException.
        Word wordObject = wordsList.get(i);/* Get word and index from word object. */
        int titulo=wordObject.getTitulo();
        int cantidad=wordObject.getCantidad();
        int series=wordObject.getSeries();
        String cantidad_a=wordObject.getCantidad_a();
        String series_a=wordObject.getSeries_a();
        String gif=wordObject.getGif();
        String video=wordObject.getVideo();
        int texto=wordObject.getTexto();
        /* Save the selected exercise to shared preferences */
        mEditor=mSharedPreferences.edit();
        // All eight values go under fixed keys and overwrite the previous selection. The commit
        // below writes synchronously, so they are stored before DetailRAct is started on the
        // following line.
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        mEditor.commit();
        // The intent carries no extras; the chosen exercise travels only through the "spWords"
        // preferences.
        startActivity(new Intent(getApplication(), DetailRAct.class));
    }
    /* Helper method for adding word data */
    private void prepareWordsList() {
        // Seven entries are added, then the same seven again in the same order (bandas_24, 22, 14,
        // 13, 12, 6, 2), giving fourteen. Each entry passes one string resource twice, a matching
        // gif file name, and the strings "15" and "1" after the two hint resources.
        Word word = new Word("fpp2drUntHc", R.string.bandas_24 , R.string.bandas_24,"bandas_24.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);
        word = new Word("N0fvucSDCZw", R.string.bandas_22 , R.string.bandas_22,"bandas_22.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);
        word = new Word("XNRm_ZTxCRw", R.string.bandas_14 , R.string.bandas_14,"bandas_14.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);
        word = new Word("KkBXAHKuJw4", R.string.bandas_13 , R.string.bandas_13,"bandas_13.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);
        word = new Word("DkWBEYRN5Qg", R.string.bandas_12 , R.string.bandas_12,"bandas_12.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);
        word = new Word("GMqYpT01Eyw", R.string.bandas_6 , R.string.bandas_6,"bandas_6.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);
        word = new Word("oExrgxOwdTo", R.string.bandas_2 , R.string.bandas_2,"bandas_2.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);

        /*segunda parte
         */
        word = new Word("fpp2drUntHc", R.string.bandas_24 , R.string.bandas_24,"bandas_24.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);
        word = new Word("N0fvucSDCZw", R.string.bandas_22 , R.string.bandas_22,"bandas_22.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);
        word = new Word("XNRm_ZTxCRw", R.string.bandas_14 , R.string.bandas_14,"bandas_14.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);
        word = new Word("KkBXAHKuJw4", R.string.bandas_13 , R.string.bandas_13,"bandas_13.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);
        word = new Word("DkWBEYRN5Qg", R.string.bandas_12 , R.string.bandas_12,"bandas_12.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);
        word = new Word("GMqYpT01Eyw", R.string.bandas_6 , R.string.bandas_6,"bandas_6.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);
        word = new Word("oExrgxOwdTo", R.string.bandas_2 , R.string.bandas_2,"bandas_2.gif", R.string.hint_reps ,"15", R.string.hint_series,"1");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Mirrors the banner decision: main_pro is inflated when the monthly key is true and main
        // otherwise. The biyearly and yearly keys are read only after the monthly key is true, and
        // each inflates main_pro into the same menu again.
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

        // Returning true lets the inflated menu be shown.
        return true;
    }
    // Method to handle menu item selection
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Get the ID for the selected item
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Sends the app's store address as plain text through a chooser, then returns true,
            // which ends the handling.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(share, "Share with"));
            // Return true to consume menu event.
            return true;
        }
        // This branch and the next one do not return. After starting their activity, control goes
        // on to the home check and ends in the superclass call.
        if (id == R.id.action_versiongold) {
            Intent i = new Intent(this, SubsActivity.class);
            startActivity(i);
        }
        if (id==R.id.otrasapps){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens a fixed store address with a VIEW intent; startActivity throws
            // ActivityNotFoundException if no installed app handles it.
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(intent);
        }
        // The toolbar's up arrow arrives as android.R.id.home; finish() closes this screen and
        // returns to the activity below it in the back stack.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sets up {@link AdView} as the Bottom Banner
     */

    private void setUpBottomBanner() {
        // Request an ad to be loaded into the AdView, with DEVICE_ID registered as a test device.
        AdRequest adRequestBuilder = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        // The listener is attached after the load starts. Both callbacks are empty, so nothing
        // happens when an ad loads or closes.
        mBottomBanner.loadAd(adRequestBuilder);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdLoaded() {
            }
        });
    }

    // Extension of the onResume() lifecycle method of the Activity superclass
    @Override
    protected void onResume() {
        super.onResume();
        // Resume the AdView.
        if (mBottomBanner != null) {
            // mBottomBanner is assigned in onCreate, so this guard only matters if the layout
            // lacks the view. Resume, pause and destroy are forwarded even when the banner is GONE
            // for subscribers.
            mBottomBanner.resume();
        }
    }
    // Extension of the onPause() lifecycle method of the Activity superclass.

    @Override
    protected void onPause() {
        super.onPause();
        // Pause the AdView.

        if (mBottomBanner != null) {
            // Pairs with resume above, so the banner is paused whenever the activity leaves the
            // foreground.
            mBottomBanner.pause();
        }
    }
    // Extension of the onDestroy() lifecycle method of the Activity superclass.

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy the AdView.
        if (mBottomBanner != null) {
            // Runs after super.onDestroy(); the AdView is not touched again after this.
            mBottomBanner.destroy();
        }
    }

}
