/*
 * Shows one fixed routine as a single-column list of ten band exercises, with a level label, an
 * exercise count, a header image and a toolbar, all set up in onCreate. Tapping a row copies that
 * exercise's fields into the "spWords" preferences and then opens DetailRAct. Boolean flags in the
 * "MyPrf" preferences, stored under the SubsActivity ids, decide whether an ad banner is requested
 * and which options menu is inflated. A key that was never saved reads as false, so the free
 * layout is the default. The banner's pause, resume and destroy calls follow the activity
 * lifecycle.
 */
package com.dalnetor.resistancebandsworkouts.Ent.R5.R;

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

public class R5R6 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Preferences file name shared by the subscription read and write helpers below.
     */
    public static final String PREF_FILE = "MyPrf";
    private Context mContext;
    /**
     * Handed to the ad request builder as a test device in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Reassigned from mSharedPreferences on every row tap, so it carries no state from one tap to
     * the next.
     */
    private SharedPreferences.Editor mEditor;

    AdapterRutina mRecyclerAdapter;

    // Appbar
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    TextView t_level, t_nEjercicios;


    // Ad BANNER
    private AdView mBottomBanner;

    /**
     * Backing list for the adapter; the order of its entries is the position that itemClicked
     * receives.
     */
    private List<Word> wordsList;


    /* INFO Subscribe to plus version */
    private SharedPreferences getPreferenceObject() {
        // Mode 0 is the numeric value of Context.MODE_PRIVATE, so this opens the same file as the
        // edit helper.
        return getApplicationContext().getSharedPreferences(PREF_FILE,
                0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getApplicationContext().getSharedPreferences(PREF_FILE,
                        Context.MODE_PRIVATE);
        return pref.edit();
    }

    public boolean getSubscribeItemValueFromPref(String key) {
        // A key that was never saved returns false, which onCreate and onCreateOptionsMenu treat
        // as not subscribed: ads are loaded and the free menu is shown.
        return getPreferenceObject().getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit writes synchronously, so the flag is already stored when this method returns.
        getPreferenceEditObject().putBoolean(key,
                value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina5);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Fixed text that matches the ten entries added by prepareWordsList; it has to be edited
        // by hand if that list changes length.
        t_nEjercicios.setText("10");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_5);


        // Ad BANNER
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // The banner is hidden only when the monthlyId flag is true; the nested biyearly and
        // yearly checks set the same GONE state. In every other case an ad is requested.
        if (getSubscribeItemValueFromPref
                (SubsActivity.monthlyId)) {

            mBottomBanner.setVisibility(View.GONE);

            if (getSubscribeItemValueFromPref
                    (SubsActivity.biyearlyId)) {

                mBottomBanner.setVisibility(View.GONE);

                if (getSubscribeItemValueFromPref
                        (SubsActivity.yearlyId)) {

                    mBottomBanner.setVisibility(View.GONE);

                }

            }

        } else {

            // Bottom Ad BANNER
            // initiaize banner ad
            setUpBottomBanner();

        }



        // ------------ TOOLBAR ---------------
        mToolBar = findViewById(R.id.toolbar);
        // getSupportActionBar on the next lines refers to this toolbar only after this call.
        setSupportActionBar(mToolBar);
        // Show up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.minutos_15);

        // Shared Preferences
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Starts empty and is filled by prepareWordsList at the end of onCreate, after the adapter
        // has been built with this same list object.
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        // Registers this activity so that row taps reach itemClicked with the tapped position.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Has to stay after wordsList is created; if it ran earlier, it would add to a null list.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly; a value outside 0 to 9 throws
        // IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Each tap writes the same eight keys, replacing the values stored by the previous tap.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit is synchronous, so the values are stored before DetailRAct is started on the next
        // line; the Intent itself carries no extras.
        mEditor.commit();

        Intent detailIntent = new Intent(getApplication(), DetailRAct.class);
        startActivity(detailIntent);
    }


    private void prepareWordsList(){

        // Each entry takes an id string, the same string resource twice, a gif file name, and the
        // hint_reps and hint_series resources with the texts "15" and "1". bandas_28 appears at
        // positions 1 and 5 and bandas_4 at positions 2 and 8. Each add inserts a new object, so
        // the repeats show as separate rows.
        Word word = new Word("oExrgxOwdTo",
                R.string.bandas_2, R.string.bandas_2, "bandas_2.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("5WaCh0dWaog",
                R.string.bandas_28, R.string.bandas_28, "bandas_28.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("4iGUDhussBU",
                R.string.bandas_4, R.string.bandas_4, "bandas_4.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("XoLFY0IB-rw",
                R.string.bandas_5, R.string.bandas_5, "bandas_5.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("GMqYpT01Eyw",
                R.string.bandas_6, R.string.bandas_6, "bandas_6.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("5WaCh0dWaog",
                R.string.bandas_28, R.string.bandas_28, "bandas_28.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("_pJVw7wad0o",
                R.string.bandas_8, R.string.bandas_8, "bandas_8.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("J3jsYXp5lA0",
                R.string.bandas_9, R.string.bandas_9, "bandas_9.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("4iGUDhussBU",
                R.string.bandas_4, R.string.bandas_4, "bandas_4.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        word = new Word("DALc8AffrcU",
                R.string.bandas_29, R.string.bandas_29, "bandas_29.gif", R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (getSubscribeItemValueFromPref
                (SubsActivity.monthlyId)) {

            // A true monthlyId flag selects the main_pro menu resource.
            getMenuInflater().inflate(R.menu.main_pro, menu);


            if (getSubscribeItemValueFromPref
                    (SubsActivity.biyearlyId)) {

                getMenuInflater().inflate(R.menu.main_pro, menu);


                if (getSubscribeItemValueFromPref
                        (SubsActivity.yearlyId)) {

                    getMenuInflater().inflate(R.menu.main_pro, menu);

                }

            }

        } else {

            // Used when the monthly flag is false or was never saved.
            getMenuInflater().inflate(R.menu.main, menu);

        }

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sends the store listing link as plain text through a system chooser, then returns true
        // to consume the event.
        if (id == R.id.action_share){

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));

            return true;
        }

        // Opens SubsActivity. There is no return here, so the method goes on through the remaining
        // checks and ends at the super call.
        if (id == R.id.action_versiongold) {


            Intent subs_activity = new Intent(R5R6.this, SubsActivity.class);
            startActivity(subs_activity);
        }


        if (id == R.id.otrasapps) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(intent);
        }


        // The up arrow enabled in onCreate arrives with android.R.id.home; finish returns to the
        // screen underneath in the back stack.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();

            return true;
        }

        // Items not matched above get the default handling.
        return super.onOptionsItemSelected(item);

    }

    private void setUpBottomBanner() {

        // Adds DEVICE_ID as a test device before the request is built and loaded.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);


        // Both callbacks are empty, so load and close events trigger nothing here.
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
        // The view is still found when it is hidden for subscribers, so it is resumed even if no
        // ad was requested; the null check covers a layout without the view.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses banner work while the screen is not in the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the banner's resources when the activity is destroyed.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }

    }

}
