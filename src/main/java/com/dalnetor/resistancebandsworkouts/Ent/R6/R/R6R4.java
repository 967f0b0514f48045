/*
 * Shows one workout routine as a single-column list of four band exercises, with a header image, a
 * duration label and an exercise count, plus a bottom ad banner that is hidden when the stored
 * monthly subscription flag is true. onCreate builds the layout, picks the banner state from the
 * "MyPrf" preferences, sets up the toolbar and RecyclerView, and then fills wordsList. A tap on a
 * row reaches itemClicked through AdapterRutina.ClickListener, which copies that Word into the
 * "spWords" preferences and opens DetailRAct. The options menu reads the same monthly flag to
 * choose its menu resource.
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

@SuppressWarnings("ResultOfMethodCallIgnored")
public class R6R4 extends AppCompatActivity implements AdapterRutina.ClickListener {

    private AdView mBottomBanner;
    private Toolbar mToolBar;

    /******************************Shared************************************************/
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;
    /*************************Prefrencias************************************************/
    public static final String PREF_FILE = "MyPrf";  // Preference File

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the "MyPrf" file is readable only by this app.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Returns false when the key has never been stored, so a user with no saved purchase state is
     * treated as not subscribed and gets the banner and the standard menu.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit() writes to disk synchronously on the calling thread and returns whether it
     * succeeded; that result is discarded here.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }


    /************************************* Banner *******************************************/
    // Device registered as a test device so it receives test ads.
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /*******************************Reciclador**********************************************/
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;

    TextView t_level;
    TextView t_nEjercicios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.minutos_10);

        t_nEjercicios=findViewById(R.id.t_nEjercicios);
        // Hard-coded count that must match the number of entries prepareWordsList adds, which is
        // four here.
        t_nEjercicios.setText("4");

        ImageView Image_rutina = findViewById(R.id.image);
        Image_rutina.setImageResource (R.drawable.rutina_6); //numero de rutina

        /******************************Banner*************************************************/
        // Get Banner Ad
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only the monthly flag decides the branch: when it is true the banner is set to GONE and
        // no ad is requested, and the biyearly and yearly checks run only inside that branch and
        // set the same visibility. When the monthly flag is false, setUpBottomBanner loads an ad
        // whatever the other two flags hold.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else {
            setUpBottomBanner();
        }

        /***********************Toolbar***************************************/
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // setSupportActionBar must run first, or getSupportActionBar returns null here; the up
        // arrow enabled here is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //Atrás
        getSupportActionBar ().setTitle(R.string.rutinas4);

        /******************************Reciclador*********************************************/
        mSharedPreferences = getSharedPreferences("spWords", 0);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter receives the same list instance that prepareWordsList fills at the end of
        // this method, and registering this activity as listener routes row taps to itemClicked.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    /********************************************When a cell is clicked****************************/
    @Override
    public void itemClicked(View view, int position) {
        // position is used directly as an index into wordsList, so a value outside 0 to size minus
        // 1 throws IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int titulo= word.getTitulo();
        int cantidad= word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Every tap writes the same eight keys, so the file only ever holds the most recently
        // tapped exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit() is synchronous, so these values are already written when DetailRAct is started
        // below.
        mEditor.commit();

        Intent intent = new Intent(getApplication(), DetailRAct.class);
        startActivity(intent);
    }

    /************************** Lista *****************************************/
    private void prepareWordsList() {
        // Arguments in order are a short id string, two string resources, a GIF file name, then a
        // reps hint with "15" and a series hint with "2"; all four entries in this routine use
        // those same two values.
        Word word = new Word("XNRm_ZTxCRw", R.string.bandas_14, R.string.bandas_14, "bandas_14.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.bandas_30, "bandas_30.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("_q5NJU4oHBg", R.string.bandas_17, R.string.bandas_17, "bandas_17.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

    }

    /****************************************   Menu Inicio  *******************************************************/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            // Reached only when the stored monthly flag is true; the nested checks inflate
            // main_pro again depending on the biyearly and yearly flags, while a false monthly
            // flag inflates main instead.
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }else {
            getMenuInflater().inflate(R.menu.main, menu);
        }
        // Returning true tells the framework to show the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item ) {
        int id = item.getItemId();

        // Sends the store link as plain text through a chooser titled "Share with" and consumes
        // the event.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        if(id == R.id.action_versiongold){
            Intent intent_pro = new Intent(this, SubsActivity.class);
            startActivity(intent_pro);
        }

        if (id == R.id.otrasapps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
            startActivity(i);
        }

        // The up arrow enabled in onCreate arrives with android.R.id.home; finish() closes this
        // screen and returns to the one below it in the back stack.
        if (item.getItemId() == android.R.id.home){
            Log.i("ActionBar", "Atrás!");
            finish();  //para que vuelva al anterior
            return true;
        }

        // Any id not consumed above goes to the AppCompatActivity default handling.
        return super.onOptionsItemSelected (item);
    }

    /******************************************** Banner *******************************************************/
    private void setUpBottomBanner() {

        // Called only from onCreate when the monthly flag is false, so a stored monthly
        // subscription means no ad is requested.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so loading or closing the ad changes nothing on this screen.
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
        // mBottomBanner is assigned in onCreate even when hidden, so the ad view is resumed,
        // paused and destroyed for subscribers too; the null check only matters if the layout has
        // no view with that id.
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
            // destroy() releases the ad view's resources once the activity itself is being torn
            // down.
            mBottomBanner.destroy();
        }

    }
}
