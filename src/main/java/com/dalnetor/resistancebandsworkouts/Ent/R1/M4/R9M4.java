/*
 * Shows one fixed workout routine as a single-column list of exercises, with a header, a title,
 * and a bottom banner ad that depends on stored subscription flags. onCreate reads the flags from
 * "MyPrf" to either hide the banner or load an ad, then wires the list to an AdapterRutina and
 * fills it through prepareWordsList. Tapping a row calls itemClicked, which copies that exercise's
 * fields into the "spWords" preferences under fixed keys and then starts DetailRAct with an empty
 * Intent, so preferences are the only channel for the selection. The lifecycle callbacks pass
 * resume, pause and destroy on to the banner.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R1.M4;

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

public class R9M4 extends AppCompatActivity implements AdapterRutina.ClickListener{

    /**
     * Name of the preference file that holds the subscription flags; it is separate from the
     * "spWords" file used to hand the selected exercise onward.
     */
    public static final String PREF_FILE = "MyPrf";

    TextView t_level;
    TextView t_nEjercicios;
    private Context mContext;
    /**
     * The same list object is given to the adapter in onCreate and filled afterwards; itemClicked
     * indexes it by the adapter position.
     */
    private List<Word> wordsList;
    AdapterRutina  mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Toolbar mToolBar;
    private AdView mBottomBanner;

    /**
     * Passed only to addTestDevice when the banner ad request is built.
     */
    public static final String DEVICE_ID="899ABEC6DA55F3824DEA401D5FBA9793";

    private SharedPreferences getPreferenceObject() {
        // Mode 0 is Context.MODE_PRIVATE, and the application context returns the same file
        // whichever activity asks for it.
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    public boolean getSubscribeItemValueFromPref(String item) {
        SharedPreferences pref = getPreferenceObject();
        // A missing key returns false, so a device that has never stored a flag counts as not
        // subscribed.
        return pref.getBoolean(item, false);
    }

    public void saveSubscribeItemValueToPref(String item,boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.putBoolean(item,value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_5);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Hard-coded count that matches the two entries added in prepareWordsList, so the two must
        // be changed together.
        t_nEjercicios.setText("2");

        ImageView im_fondo = findViewById(R.id.image);
        im_fondo.setImageResource(R.drawable.rutina_7);

        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only the monthly flag picks the branch: if it is true the banner is hidden, and the
        // nested checks only hide it again. If it is false, the ad loads whatever the biyearly and
        // yearly flags hold.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }
        else {
            setUpBottomBanner();
        }

        //inicializar toolBar
        mToolBar = findViewById(R.id.toolbar);
        // setSupportActionBar must run first; otherwise getSupportActionBar on the next line could
        // return null.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas9);




        //inicializar preferencias
        mSharedPreferences = getSharedPreferences("spWords", 0);


        //inicializar variables
        wordsList= new ArrayList<>();
        mRecyclerView =  findViewById(R.id.reciclador);
        // The adapter is built with the still-empty wordsList, and the click listener set below
        // routes row taps back to itemClicked.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);

        // A span count of 1 turns the grid into a plain one-column list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this,1);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter .setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

    }



    @Override
    public void itemClicked(View view, int position) {

        //get the word and put into shared preference.
        Word word = wordsList.get(position);


        // Every field of the chosen exercise is read so it can be written to preferences; nothing
        // is put on the Intent.
        int titulo=word.getTitulo();
        int cantidad=word.getCantidad();
        int series=word.getSeries();
        String cantidad_a=word.getCantidad_a();
        String series_a=word.getSeries_a();
        String gif=word.getGif();
        String video=word.getVideo();
        int texto=word.getTexto();



        // Each tap overwrites the same eight keys, so "spWords" only ever holds the most recently
        // tapped exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        // commit, rather than apply, finishes the write before startActivity runs, so the values
        // are stored by the time the detail screen opens.
        mEditor.commit();


        //launch word detail activity
        Intent i = new Intent(getApplication(), DetailRAct.class);
        startActivity(i);
    }



    private void prepareWordsList() {



        Word  word;
        // Rows appear in insertion order, so position 0 in itemClicked is this entry and position
        // 1 is the next one.
        word= new Word("DkWBEYRN5Qg", R.string.bandas_12,R.string.bandas_12,"bandas_12.gif",R.string.hint_reps,"15",R.string.hint_series,"5");
        wordsList.add(word);
        word= new Word("XNRm_ZTxCRw",R.string.bandas_14,R.string.bandas_14,"bandas_14.gif",R.string.hint_reps,"15",R.string.hint_series,"5");
        wordsList.add(word);

    }



    //////////////llamar menu////////////////////////
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // As in onCreate, the monthly flag alone chooses between the main_pro and main menus;
        // returning true makes the menu show.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        }
        else {
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Share sends a plain-text link through the system chooser and stops further handling by
        // returning true.
        if (item.getItemId() == R.id.action_share) {
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(share, "Share with"));
            return true;
        }

        // Unlike share and home, this branch and the next one do not return, so control continues
        // down to the super call.
        if(item.getItemId()==R.id.action_versiongold){
            startActivity(new Intent(this,SubsActivity.class));
        }

        if (item.getItemId()==R.id.otrasapps){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }

        // The toolbar's up arrow arrives as android.R.id.home; finish closes this screen and
        // returns to the previous one.
        if (item.getItemId()==android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    private void setUpBottomBanner() {
        // Runs only when the monthly flag is false; the request carries the test-device id so ads
        // on that device are served as tests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
                mBottomBanner.loadAd(adRequest);
                // Both callbacks are empty, so load and close events cause no action.
                mBottomBanner.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                    }
                    @Override
                    public void onAdLoaded() {
                    }
                });
    }




    @Override
    protected void onResume() {
        super.onResume();
        // The null check matters only if the layout lacks the banner view; a hidden banner is
        // still resumed.
        if (mBottomBanner !=null)mBottomBanner.resume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner together with the activity, even when it is hidden for subscribers.
        if (mBottomBanner !=null)mBottomBanner.pause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner's resources once the activity is gone.
        if (mBottomBanner !=null)mBottomBanner.destroy();
    }


}
