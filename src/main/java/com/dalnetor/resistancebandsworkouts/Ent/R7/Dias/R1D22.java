/*
 * Shows another routine day built the same way, with nine exercises in a single column and a tap
 * that stores the choice before opening the detail screen. onCreate fills the header, uses the
 * "MyPrf" subscription flags to hide the banner or request an ad, installs the toolbar with the
 * day 22 title, and attaches the adapter before prepareWordsList fills the shared list.
 * itemClicked copies the tapped Word into "spWords" and starts DetailRAct. Menu choice and banner
 * lifecycle follow the same flags and activity callbacks.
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

public class R1D22 extends AppCompatActivity implements  AdapterRutina.ClickListener{
    /**
     * Holds the exercises in display order; an adapter position maps straight to an index here.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Bound in onCreate to "spWords", where the last tapped exercise is written.
     */
    private SharedPreferences mSharedPreferences;
    private Context mContext;
    /**
     * File name for the subscription flags, read through the helpers below with private mode 0.
     */
    public static final String PREF_FILE = "MyPrf";
    private SharedPreferences.Editor mEditor;
    private AdView mBottomBanner;
    TextView t_nEjercicios;
    private Toolbar mToolBar;
    TextView t_level;



    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Returns false for any flag not yet stored, which leaves the user treated as unsubscribed.
     */
    public boolean getSubscribeItemValueFromPref(String itemId) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(itemId, false);
    }
    /**
     * Writes one flag and blocks until commit has saved it.
     */
    public void saveSubscribeItemValueToPref(String itemId, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(itemId, value);
        editor.commit();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level=findViewById(R.id.t_level);
        t_level.setText(R.string.rutina7);

        t_nEjercicios=findViewById(R.id.t_nEjercicios);
        // Literal count that agrees with the nine Word entries added in prepareWordsList.
        t_nEjercicios.setText("9");

        ImageView image=findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only a true monthly flag hides the banner; a false one always leads to
        // setUpBottomBanner.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else { setUpBottomBanner();  }

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Safe to dereference because the toolbar was set as the support action bar on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia22);
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span per row gives a vertical single-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Fills the list instance already given to the adapter, after the adapter is set on the
        // RecyclerView.
        prepareWordsList();
   }

    @Override
    public void itemClicked(View view, int position) {
        // Position must lie in 0..8 for the nine entries; a value outside that range throws from
        // get.
        Word word = wordsList.get(position);
        int tit = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Overwrites all eight keys on each tap, so earlier selections are not kept.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", tit);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // Synchronous commit ensures the values are saved before DetailRAct is started.
        mEditor.commit();

        Intent detailIntent = new Intent(getApplication(), DetailRAct.class);

        startActivity(detailIntent);
    }

    private void prepareWordsList() {
        // Nine entries mixing exercises 4, 6, 8, 10, 12, 29, 16, 18 and 20, each with its resource
        // twice, "15" for hint_reps, "2" for hint_series and a matching GIF name.
        Word w = new Word("4iGUDhussBU", R.string.bandas_4, R.string.bandas_4, "bandas_4.gif", R.string.hint_reps, "15",R.string.hint_series, "2");
        wordsList.add(w);

        w = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.bandas_6, "bandas_6.gif", R.string.hint_reps, "15",R.string.hint_series, "2");
        wordsList.add(w);

        w = new Word("_pJVw7wad0o", R.string.bandas_8, R.string.bandas_8, "bandas_8.gif", R.string.hint_reps, "15",R.string.hint_series, "2");
        wordsList.add(w);

        w = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.bandas_10, "bandas_10.gif", R.string.hint_reps, "15",R.string.hint_series, "2");
        wordsList.add(w);

        w = new Word("DkWBEYRN5Qg", R.string.bandas_12, R.string.bandas_12, "bandas_12.gif", R.string.hint_reps, "15",R.string.hint_series, "2");
        wordsList.add(w);

        w = new Word("DALc8AffrcU", R.string.bandas_29, R.string.bandas_29, "bandas_29.gif", R.string.hint_reps, "15",R.string.hint_series, "2");
        wordsList.add(w);

        w = new Word("YffCgUC4PmA", R.string.bandas_16, R.string.bandas_16, "bandas_16.gif", R.string.hint_reps, "15",R.string.hint_series, "2");
        wordsList.add(w);

        w = new Word("2guBbgmktng", R.string.bandas_18, R.string.bandas_18, "bandas_18.gif", R.string.hint_reps, "15",R.string.hint_series, "2");
        wordsList.add(w);

        w = new Word("y3KweSjviAM", R.string.bandas_20, R.string.bandas_20, "bandas_20.gif", R.string.hint_reps, "15",R.string.hint_series, "2");
        wordsList.add(w);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // A true monthly flag inflates main_pro and a false one inflates main; the inner checks
        // inflate main_pro again only when monthly is already true.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        } else { getMenuInflater().inflate(R.menu.main, menu); }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Sends a plain-text store link through a chooser and returns to consume the event.
        if (id == R.id.action_share) {
            Intent Shareintent = new Intent(Intent.ACTION_SEND);
            Shareintent.setType("text/plain");
            Shareintent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            startActivity(Intent.createChooser(Shareintent, "Share with"));
            return true;
        }
        // The gold and other-apps branches fall through to the home check and then to
        // super.onOptionsItemSelected.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(this, SubsActivity.class);
            startActivity(intent);
        }
        if (id == R.id.otrasapps){
            Intent intent4 = new Intent(Intent.ACTION_VIEW);
            intent4.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent4);
        }

        // Handles the up arrow by finishing this activity.
        if (item.getItemId() == android.R.id.home){
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private void setUpBottomBanner() {
        // The request registers DEVICE_ID as a test device before loadAd is called.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice (DEVICE_ID)
                .build();
        mBottomBanner .loadAd(adRequest);
        // Set the AdListener.
        mBottomBanner .setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(){
            }
            @Override
            public void onAdClosed() {
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the banner ad with the activity; the call happens even if the banner is hidden.
        if (mBottomBanner  != null ) mBottomBanner .resume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner whenever the activity leaves the foreground.
        if (mBottomBanner  != null ) mBottomBanner .pause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the banner along with the activity so it is not used afterwards.
        if (mBottomBanner  != null ) mBottomBanner .destroy();
    }

}
