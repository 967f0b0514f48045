/*
 * Displays a fixed list of four resistance-band exercises in a single-column RecyclerView, under
 * header texts, an image and a toolbar titled with the dia7 string. onCreate builds the header,
 * then reads the subscription flags in the MyPrf preferences to decide whether to request a banner
 * ad, and wires the adapter with this activity as its click listener before filling the list.
 * Tapping a row copies that Word's fields into the spWords preferences and then starts DetailRAct.
 * The options menu is chosen by the same subscription flag, and the activity lifecycle callbacks
 * are forwarded to the AdView.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R10.Dias;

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

public class R4D7 extends AppCompatActivity implements AdapterRutina.ClickListener {

    private Context mContext;

    /**
     * Rows in display order. itemClicked indexes this list by adapter position, so the order used
     * in prepareWordsList decides which exercise a tap opens.
     */
    private List<Word> wordsList;

    /**
     * Store named spWords, kept apart from the MyPrf subscription flags. itemClicked writes the
     * tapped exercise here.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Given to AdRequest.Builder.addTestDevice so that this device is served test ads.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Preferences file holding the subscription booleans, keyed by the SubsActivity id strings.
     */
    public static final String PREF_FILE = "MyPrf";

    private Toolbar mToolBar;
    private AdView mBottomBanner;

    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;

    TextView t_level,t_nEjercicios;

    /**
     * Mode 0 is MODE_PRIVATE. Using the application context gives the same file whichever activity
     * asks.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(R4D7.PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(R4D7.PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * A missing key reads as false, so a fresh install without a stored subscription gets the
     * banner and the regular menu.
     */
    public boolean getSubscribeItemValueFromPref(String param) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(param, false);
    }

    /**
     * commit writes synchronously, and its boolean result is ignored.
     */
    public void saveSubscribeItemValueToPref(String param, boolean paramBoolean){
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(param, paramBoolean).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);
        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina10);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // The hard-coded count matches the four entries added in prepareWordsList, so the two must
        // change together.
        t_nEjercicios.setText("4");
        ImageView pic = findViewById(R.id.image);
        pic.setImageResource(R.drawable.rutina_10);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthlyId flag picks the branch. When it is true the banner is hidden, and the
        // nested checks just set GONE again. When it is false an ad is requested, whatever the
        // biyearly and yearly flags hold.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above. Enabling
        // up shows the arrow that onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia7);

        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        // A fixed size lets the RecyclerView skip a full relayout when the adapter contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter and is used directly as an index, so any value outside
        // 0..3 throws IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // A fresh editor is made on each click, and the eight keys below overwrite the previous
        // selection stored in spWords.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit, unlike apply, finishes the write before startActivity runs, so the values are
        // stored before DetailRAct starts.
        mEditor.commit();
        startActivity(new Intent(getApplication(), DetailRAct.class));
    }

    /**
     * Each Word gets an id string, the same bandas_N resource twice, a GIF file name, and two
     * count strings paired with the hint_reps and hint_series labels. All four use 15 for the
     * first count, and the series count is 5 for the first and 4 for the rest.
     */
    private void prepareWordsList() {

        Word w1 = new Word("XNRm_ZTxCRw",R.string.bandas_14, R.string.bandas_14,"bandas_14.gif",R.string.hint_reps,"15",R.string.hint_series,"5");
        wordsList.add(w1);

        Word w2 = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16,"bandas_16.gif",R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(w2);

        Word w3 = new Word("2guBbgmktng", R.string.bandas_18, R.string.bandas_18,"bandas_18.gif",R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(w3);

        Word w4 = new Word("y3KweSjviAM", R.string.bandas_20, R.string.bandas_20,"bandas_20.gif",R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(w4);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Follows the banner rule: main_pro when the monthlyId flag is true, main otherwise.
        // Returning true lets the menu be shown.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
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
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sends the store listing link as plain text through a system chooser, then consumes the
        // event.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,"Share with"));
            return true;
        }

        // This branch and the next one don't return, so control goes on through the home check and
        // ends in super.onOptionsItemSelected.
        if (id == R.id.action_versiongold) {
            startActivity(new Intent(this, SubsActivity.class));
        }

        if (id == R.id.otrasapps) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(browserIntent);
        }

        // The up arrow calls finish, which closes this screen and returns to the previous activity
        // on the back stack.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {

        // Reached only when the monthly flag is false, so subscribers never send an ad request
        // from this screen.
        AdRequest adRequest =  new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so load and close events have no effect here.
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
        // The guard covers findViewById returning null when the layout lacks the banner id. The
        // AdView is paused and resumed together with the activity.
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

        // Runs after super.onDestroy and releases the AdView even when it was hidden and never
        // asked for an ad.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
