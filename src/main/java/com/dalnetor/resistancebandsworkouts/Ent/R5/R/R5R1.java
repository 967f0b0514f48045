/*
 * Shows one workout routine screen: a header image, a fixed exercise count, a single-column
 * RecyclerView of seven band exercises and a bottom ad banner that depends on a stored
 * subscription flag. onCreate wires the views, reads the flags from the "MyPrf" preference file,
 * attaches the adapter to the empty wordsList and then fills that list. Tapping a row copies that
 * exercise's fields into the "spWords" preference file and opens DetailRAct. The selection travels
 * only through those stored values, because the Intent carries no extras. The options menu and the
 * banner lifecycle follow the same subscription flag.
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

public class R5R1 extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Name of the preference file holding the subscription booleans; it is opened in mode 0
     * (MODE_PRIVATE) on the application context, so any screen using the same name reads the same
     * flags.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Editor for the "spWords" file, created anew on each row tap in itemClicked.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * The "spWords" file, opened in onCreate; it is the channel through which the tapped exercise
     * reaches the detail screen.
     */
    private SharedPreferences mSharedPreferences;

    //SUBS PREF
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Returns false for any key never stored, so a user with no saved flags is treated as
     * unsubscribed and gets the banner and the basic menu.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit writes synchronously and its boolean result is ignored.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    TextView t_level;
    TextView t_nEjercicios;

    private Context mContext;

    private Toolbar mToolBar;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Backing list shared with the adapter; positions passed to itemClicked index straight into
     * it, so its order must match what the adapter shows.
     */
    private List <Word> wordsList;

    // BANNER
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * The lifecycle methods check this for null before forwarding resume, pause and destroy to it.
     */
    private AdView mBottomBanner;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_rutinas_ejercicios);

        t_level = findViewById (R.id.t_level);
        t_level.setText (R.string.rutina5);

        t_nEjercicios = findViewById (R.id.t_nEjercicios);
        // Fixed text that matches the seven entries added by prepareWordsList, so the two must
        // change together.
        t_nEjercicios.setText ("7");

         // BANNER
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only the monthly flag picks the branch: if it is true the banner is hidden whatever the
        // biyearly and yearly flags hold, because the nested checks set the same GONE state; if it
        // is false the ad is loaded, even when one of the other two flags is true.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }

        else { setUpBottomBanner(); }

        ImageView imageView = findViewById (R.id.image);
        imageView.setImageResource(R.drawable.rutina_5);

        mToolBar = findViewById (R.id.toolbar);
        setSupportActionBar (mToolBar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran first; the up
        // arrow it enables arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar ().setDisplayHomeAsUpEnabled (true);
        getSupportActionBar ().setTitle (R.string.minutos_8);

        mSharedPreferences = getSharedPreferences ("spWords", MODE_PRIVATE);

        // LIST
        wordsList = new ArrayList <> ();
        mRecyclerView = findViewById (R.id.reciclador);
        // The adapter keeps the same list instance that prepareWordsList fills at the end of
        // onCreate, before the screen is first drawn.
        mRecyclerAdapter = new AdapterRutina (getApplicationContext (), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator (new DefaultItemAnimator ());
        // A span count of 1 makes the grid a one-column list.
        mRecyclerView.setLayoutManager (new GridLayoutManager (this,1));
              // 1 columnas
        mRecyclerView.setAdapter (mRecyclerAdapter);

        prepareWordsList ();
    }

    /**
     * Called by the adapter with the tapped row's position; for example, position 2 reads the
     * third entry, the one built with "bandas_1.gif". Its fields overwrite whatever an earlier tap
     * stored under the same keys.
     */
    @Override
    public void itemClicked (View view, int position) {
        // GET SELECTED WORD
        Word rutina = wordsList.get (position);
        int titulo = rutina.getTitulo ();

        int cantidad = rutina.getCantidad ();
        int series = rutina.getSeries ();

        String cantidad_a = rutina.getCantidad_a ();
        String series_a = rutina.getSeries_a ();

        String gif = rutina.getGif (); // GIF
        String video = rutina.getVideo (); // video

        int texto = rutina.getTexto (); // texto

        // STORE SELECTED WORD (SEND TO DetailRAct)
        mEditor = mSharedPreferences.edit ();

        mEditor.putInt ("titulo", titulo);

        mEditor.putInt ("cantidad", cantidad);
        mEditor.putInt ("series", series);

        mEditor.putString ("cantidad_a", cantidad_a);
        mEditor.putString ("series_a", series_a);

        mEditor.putString ("gif", gif); // GIF
        mEditor.putString ("video", video); // video

        mEditor.putInt ("texto", texto);

        // commit blocks until the values are written, so they are in place before DetailRAct
        // starts.
        mEditor.commit ();

        // GOTO DetailRAct
        Intent intent = new Intent (getApplication (), DetailRAct.class);

        startActivity (intent);
    }

    // PREPARAR LISTA DE RUTINAS
    private void prepareWordsList() {

        // Rows appear in the order they are added: three exercises cycle, with bandas_2 both first
        // and last, giving seven rows. Each row holds the text "15" after the reps hint and "1"
        // after the series hint.
        Word w = new Word("oExrgxOwdTo", R.string.bandas_2,   R.string.bandas_2,  "bandas_2.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
           wordsList.add(w);

        w = new Word("z66VL-rkBYw",  R.string.bandas_3,  R.string.bandas_3, "bandas_3.gif", R.string.hint_reps, "15", R.string.hint_series, "1"); // BANDAS
           wordsList.add(w);

        w = new Word("TiiZjjRMwZY",  R.string.bandas_1,  R.string.bandas_1, "bandas_1.gif", R.string.hint_reps, "15", R.string.hint_series, "1"); // BANDAS
           wordsList.add(w);

        w = new Word("oExrgxOwdTo",  R.string.bandas_2,  R.string.bandas_2, "bandas_2.gif", R.string.hint_reps, "15", R.string.hint_series, "1"); // BANDAS
           wordsList.add(w);

        w = new Word("z66VL-rkBYw",  R.string.bandas_3,  R.string.bandas_3, "bandas_3.gif", R.string.hint_reps, "15", R.string.hint_series, "1"); // BANDAS
           wordsList.add(w);

        w = new Word("TiiZjjRMwZY",  R.string.bandas_1,  R.string.bandas_1, "bandas_1.gif", R.string.hint_reps, "15", R.string.hint_series, "1"); // BANDAS
           wordsList.add(w);

        w = new Word("oExrgxOwdTo",  R.string.bandas_2,  R.string.bandas_2,  "bandas_2.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
           wordsList.add(w);
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {

        // Same monthly-only decision as the banner: a true monthly flag selects main_pro and a
        // false one selects main.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater ().inflate (R.menu.main_pro, menu);


            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                getMenuInflater ().inflate (R.menu.main_pro, menu);


                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    getMenuInflater ().inflate (R.menu.main_pro, menu);

                }
            }

        }

        else { getMenuInflater().inflate(R.menu.main, menu); }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // Share returns at once. The gold and other-apps cases break out, fail the home check
        // below and end in the superclass call.
        switch (item.getItemId ()) {
            case R.id.action_share:
                Intent sharingIntent = new Intent (Intent.ACTION_SEND);
                sharingIntent.setType ("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts";
                sharingIntent.putExtra (Intent.EXTRA_TEXT, shareBody);
                startActivity (Intent.createChooser (sharingIntent, "Share with"));
                return true;
            case R.id.action_versiongold:
                openversiongold();
                break;
            case R.id.otrasapps:
                openotrasapps();
                break;
        }
        // The toolbar up arrow closes this screen and returns to the previous one on the back
        // stack.
        if (item.getItemId () == android.R.id.home) {
            Log.i ("ActionBar", "Atrás!");
            this.finish ();
            return true;
        }
        return super.onOptionsItemSelected (item);
    }

    private void openversiongold() {
        Intent intent = new Intent(this, SubsActivity.class);
        this.startActivity(intent);
    }

    private void openotrasapps() {

        // Opens a store developer page through ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if no app can handle the link.
        Intent intent = new Intent (Intent.ACTION_VIEW);
        intent.setData (Uri.parse ("https://play.google.com/store/apps/dev?id=1234567890123456789"));
        startActivity (intent);
    }

    private void setUpBottomBanner() {
        // The request registers DEVICE_ID as a test device. Both listener callbacks have empty
        // bodies, so load and close events change nothing here.
        AdRequest adBottomRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adBottomRequest);
        mBottomBanner.setAdListener(new AdListener(){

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
        // Forwarding resume lets the AdView restart its work; the null check covers a layout
        // without the banner view.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the AdView while the screen is hidden stops its ongoing work.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the AdView releases its resources together with the activity.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
