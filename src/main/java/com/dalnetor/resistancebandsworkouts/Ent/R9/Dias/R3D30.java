/*
 * Shows one day's list of exercise entries. onCreate fills the header texts and image, loads a
 * banner ad only when the stored monthly flag is false, sets up the toolbar and a single-column
 * RecyclerView, and then adds 26 fixed entries to the list. Tapping a row copies that entry's
 * eight fields into the "spWords" preferences and opens DetailRAct with no extras, so the
 * preferences file is what carries the data between the screens. The "MyPrf" flags also choose the
 * options menu. The banner view follows the activity's resume, pause and destroy callbacks.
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

public class R3D30 extends AppCompatActivity implements AdapterRutina.ClickListener{

    /**
     * Name of the file that holds the subscription flags, opened with mode 0 (private). It is
     * separate from the "spWords" file used to hand off entries.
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
     * Returns false for a key that was never stored, so an id with no saved flag counts as not
     * subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String productSku) {
        return getPreferenceObject().getBoolean(productSku, false);
    }
    /**
     * commit() writes synchronously and blocks the calling thread until the flag is stored.
     */
    public void saveSubscribeItemValueToPref(String productSku,
                                             boolean value) {
        getPreferenceEditObject().putBoolean(productSku, value).commit();
    }


    private Context mContext;
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    /**
     * Row positions passed to itemClicked index straight into this list, so its order is the
     * display order.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private AdView mBottomBanner;
    TextView t_level;

    TextView t_nEjercicios;

    /**
     * Passed to addTestDevice each time a banner request is built.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // The count is a fixed string and is not derived from wordsList. It matches the 26 entries
        // added in prepareWordsList, so adding or removing an entry means changing it here too.
        t_nEjercicios.setText("26");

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
            // This is the only place a banner load starts; a banner hidden above never gets a
            // request.
            setUpBottomBanner();
        }

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar() is non-null here because setSupportActionBar ran first. The up
        // arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia30);

        // Separate preferences file used to hand the tapped entry's fields to the detail screen.
        mSharedPreferences = getSharedPreferences("spWords", 0);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter is given this list while it is still empty. prepareWordsList fills it at the
        // end of onCreate, without a change notification, before the first layout pass.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);



        mRecyclerView.setHasFixedSize(true);

        // Registers this activity so that row taps come back to itemClicked with the row position.
        mRecyclerAdapter.setListener(this);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);



        // A grid with a span count of 1 lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Must run after wordsList is created, because entries are added in place to the list that
        // was handed to the adapter.
        prepareWordsList();


    }


    @Override
    public void itemClicked(View view, int pos) {

        // pos is used as an index without a check; with 26 entries the valid range is 0 to 25.
        Word word = wordsList.get(pos);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();



        // All eight keys are rewritten on each tap, so the stored values describe the last tapped
        // entry. commit() finishes the write before the detail screen is started below.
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

        // No extras are attached; the entry's data travels only through the "spWords" values
        // committed above.
        Intent detailIntent = new Intent(getApplication(), DetailRAct.class);
        startActivity(detailIntent);

    }

    /**
     * Adds the fixed entries in display order. The variable names don't follow that order:
     * position 0 is word8 and position 16 is word16. Every entry here uses "15" and "1" as its two
     * string values, and each gif file name carries the number of its string resources, for
     * example bandas_29 with "bandas_29.gif".
     */
    private void prepareWordsList() {


        Word word8 = new Word("TiiZjjRMwZY",R.string.bandas_1,R.string.bandas_1,"bandas_1.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word8);

        Word word9 = new Word("oExrgxOwdTo",R.string.bandas_2,R.string.bandas_2,"bandas_2.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word9);

        Word word10 = new Word("z66VL-rkBYw",R.string.bandas_3,R.string.bandas_3,"bandas_3.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word10);

        Word word11 = new Word("4iGUDhussBU",R.string.bandas_4,R.string.bandas_4,"bandas_4.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word11);

        Word word12 = new Word("XoLFY0IB-rw",R.string.bandas_5,R.string.bandas_5,"bandas_5.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word12);

        Word word13 = new Word("GMqYpT01Eyw",R.string.bandas_6,R.string.bandas_6,"bandas_6.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word13);

        Word word14 = new Word("FkdYt_lhYuI",R.string.bandas_7,R.string.bandas_7,"bandas_7.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word14);

        Word word15 = new Word("_pJVw7wad0o",R.string.bandas_8,R.string.bandas_8,"bandas_8.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word15);

        Word word0 = new Word("J3jsYXp5lA0",R.string.bandas_9,R.string.bandas_9,"bandas_9.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word0);

        Word word1 = new Word("CEOO5OtulSU",R.string.bandas_10,R.string.bandas_10,"bandas_10.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word1);

        Word word2 = new Word("3pCN2PYWf1A",R.string.bandas_11,R.string.bandas_11,"bandas_11.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word2);

        Word word3 = new Word("DkWBEYRN5Qg",R.string.bandas_12,R.string.bandas_12,"bandas_12.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word3);

        Word word4 = new Word("KkBXAHKuJw4",R.string.bandas_13,R.string.bandas_13,"bandas_13.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word4);

        Word word5 = new Word("XNRm_ZTxCRw",R.string.bandas_14,R.string.bandas_14,"bandas_14.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word5);

        Word word6 = new Word("29NuIZtT1N4",R.string.bandas_15,R.string.bandas_15,"bandas_15.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word6);

        Word word7 = new Word("YffCgUC4PmA",R.string.bandas_16,R.string.bandas_16,"bandas_16.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word7);

        Word word16 = new Word("DALc8AffrcU",R.string.bandas_29,R.string.bandas_29,"bandas_29.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word16);

        Word word17 = new Word("2guBbgmktng",R.string.bandas_18,R.string.bandas_18,"bandas_18.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word17);

        Word word18 = new Word("0bPqzcyXVSA",R.string.bandas_19,R.string.bandas_19,"bandas_19.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word18);

        Word word19 = new Word("y3KweSjviAM",R.string.bandas_20,R.string.bandas_20,"bandas_20.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word19);

        Word word20 = new Word("59n3lbvW070",R.string.bandas_21,R.string.bandas_21,"bandas_21.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word20);

        Word word21 = new Word("N0fvucSDCZw",R.string.bandas_22,R.string.bandas_22,"bandas_22.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word21);

        Word word22 = new Word("AnsWDdjD-PY",R.string.bandas_23,R.string.bandas_23,"bandas_23.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word22);

        Word word23 = new Word("fpp2drUntHc",R.string.bandas_24,R.string.bandas_24,"bandas_24.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word23);

        Word word24 = new Word("VqF2AGjUrUM",R.string.bandas_25,R.string.bandas_25,"bandas_25.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word24);

        Word word25 = new Word("nrLfYc5TPR0",R.string.bandas_26,R.string.bandas_26,"bandas_26.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word25);


    }

    /**
     * When the monthly flag is set the main_pro menu is inflated; otherwise main is. Returning
     * true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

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

        // Sends the store listing link as plain text through a chooser and consumes the event.
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        }
        // This branch and the next one start an activity but don't return, so control goes on to
        // the home check and then to super.onOptionsItemSelected.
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
        // Home is the toolbar up arrow enabled in onCreate; finish() closes this screen and
        // returns to the one below it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Called only from onCreate, and only when the monthly flag is false. Both listener callbacks
     * are empty, so load and close events change nothing on this screen.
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

    @Override
    protected void onResume() {
        super.onResume();

        // mBottomBanner is assigned in onCreate, so the null check only covers a layout without
        // that view. Resume and pause are forwarded even when the banner is hidden and never
        // loaded.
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

        // Releases the banner when the activity is destroyed; the view is not used after this.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
