/*
 * Shows a two-column grid of resistance-band exercises under one toolbar title and opens a detail
 * screen for the one tapped. onCreate reads subscription flags from the "MyPrf" preferences to
 * decide whether to load a bottom banner. It then prepares an interstitial ad, wires the
 * RecyclerView to this activity as its click listener, and fills the exercise list. itemClicked
 * writes the chosen entry's fields into the "spWords" preferences and only then starts
 * WordActivity, so the selection travels through those preferences; non-subscribers also see the
 * interstitial. The options menu and its handler use the same flags to choose the menu resource
 * and to route share, upgrade, more-apps and Up actions.
 */
package com.dalnetor.resistancebandsworkouts.Ejer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dalnetor.resistancebandsworkouts.Ejer.adapter.RecyclerAdapter;
import com.dalnetor.resistancebandsworkouts.Ejer.model.Word;
import com.dalnetor.resistancebandsworkouts.Ejer.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class Ejer3Act extends AppCompatActivity implements RecyclerAdapter.ClickListener {

    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    private Context mContext;
    /**
     * Filled by prepareWordsList; itemClicked indexes it by the clicked grid position, so position
     * n maps to the n-th entry added there.
     */
    private List<Word> wordsList;
    /**
     * Opened on "spWords" and used as a hand-off store: itemClicked overwrites the keys word, pos,
     * gif, texto and video on every tap.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    RecyclerAdapter mRecyclerAdapter;
    private ArrayList<Pair> piecesAndButtons = new ArrayList<Pair>();
    /**
     * Name of the preference file holding the subscription flags, read and written through the
     * helpers below and kept apart from "spWords".
     */
    public final static String PREF_FILE = "MyPrf";

    private AdView mBottomBanner;
    /**
     * Registered on every AdRequest built in this class through addTestDevice.
     */
    public final static String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private InterstitialAd mInterstitialAd;

    /**
     * Mode 0 is Context.MODE_PRIVATE; preferences are per name within the app, so any activity
     * opening "MyPrf" sees the same flags.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Returns the stored flag for the given subscription key, or false when the key was never
     * written, so a fresh install counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String whichSubs) {
        SharedPreferences pref = getPreferenceObject();
        boolean purchaseValueFromPref = pref.getBoolean(whichSubs, false);
        return purchaseValueFromPref;
    }

    /**
     * commit() writes synchronously and returns only after the value is stored, so a read right
     * after this call sees it.
     */
    public void saveSubscribeItemValueToPref(String whichSubs, boolean value) {
        getPreferenceEditObject().putBoolean(whichSubs, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ejercicio_gym);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag picks the branch: when true the banner is hidden and no banner ad
        // is requested, whatever the other two flags hold; when false the banner is loaded and the
        // biyearly and yearly flags are not read.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }

        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.isLoaded();
        // The ad unit id has to be set before the first loadAd call made by requestNewInterstitial
        // below.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        // An interstitial can be shown once, so reloading on close keeps a fresh one ready for the
        // next tap.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();


        // Private per-app file; itemClicked writes to it before starting WordActivity.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.musculo_12);
        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter is given the list while it is still empty; prepareWordsList fills it at the
        // end of onCreate, before the grid is first laid out.
        mRecyclerAdapter = new RecyclerAdapter(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns: the thirteen entries fill six full rows plus a seventh row with a single
        // cell.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();
    }


    /**
     * Builds a fresh request each time; called once from onCreate and again whenever the previous
     * interstitial is closed.
     */
    private void requestNewInterstitial() {
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    public void itemClicked(View view, int position) {
        // The adapter's position is used directly as an index, so it must lie in 0..12 for the
        // thirteen entries; any other value throws IndexOutOfBoundsException.
        Word currentWord = wordsList.get(position);
        //Save the Current Word In Shared Preferences.. We need to pass this word to next activity
        int title = currentWord.getWord();
        int pos = currentWord.getPartOfSpeech();
        String gif = currentWord.getGif();
        int description = currentWord.getTexto();
        String youtube = currentWord.getVideo();

        // All five keys are overwritten on each tap, so the file holds only the latest selection;
        // commit is synchronous, so the values are stored before WordActivity is started below.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", title);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", description);
        mEditor.putString("video", youtube);
        mEditor.commit();

        // The Intent carries no extras; the chosen entry reaches the next screen only through the
        // preferences written above.
        startActivity(new Intent(getApplication(), WordActivity.class));
        // The interstitial is shown only when the monthly flag is false; with it true, none of the
        // nested branches runs any statement.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) {
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true){
                }else {
                }
            } else {
            }
        } else {
            mInterstitialAd.show();
        }

    }

    /**
     * Adds thirteen fixed entries in display order; each passes musculo_12, the toolbar title, as
     * its third argument and pairs a bandas_N string resource with the matching "bandas_N.gif"
     * name.
     */
    private void prepareWordsList() {
        Word word = new Word("TiiZjjRMwZY", R.string.bandas_1, R.string.musculo_12, "bandas_1.gif", R.string.bandas_1);
        wordsList.add(word);
        word = new Word("XoLFY0IB-rw", R.string.bandas_5, R.string.musculo_12, "bandas_5.gif", R.string.bandas_5);
        wordsList.add(word);
        word = new Word("GMqYpT01Eyw", R.string.bandas_6, R.string.musculo_12, "bandas_6.gif", R.string.bandas_6);
        wordsList.add(word);
        word = new Word("J3jsYXp5lA0", R.string.bandas_9, R.string.musculo_12, "bandas_9.gif", R.string.bandas_9);
        wordsList.add(word);
        word = new Word("CEOO5OtulSU", R.string.bandas_10, R.string.musculo_12, "bandas_10.gif", R.string.bandas_10);
        wordsList.add(word);
        word = new Word("29NuIZtT1N4", R.string.bandas_15, R.string.musculo_12, "bandas_15.gif", R.string.bandas_15);
        wordsList.add(word);
        word = new Word("2guBbgmktng", R.string.bandas_18, R.string.musculo_12, "bandas_18.gif", R.string.bandas_18);
        wordsList.add(word);
        word = new Word("AnsWDdjD-PY", R.string.bandas_23, R.string.musculo_12, "bandas_23.gif", R.string.bandas_23);
        wordsList.add(word);
        word = new Word("fpp2drUntHc", R.string.bandas_24, R.string.musculo_12, "bandas_24.gif", R.string.bandas_24);
        wordsList.add(word);
        word = new Word("FpveTxWbGhE", R.string.bandas_27, R.string.musculo_12, "bandas_27.gif", R.string.bandas_27);
        wordsList.add(word);
        word = new Word("5WaCh0dWaog", R.string.bandas_28, R.string.musculo_12, "bandas_28.gif", R.string.bandas_28);
        wordsList.add(word);
        word = new Word("-xMzohMglhE", R.string.bandas_30, R.string.musculo_12, "bandas_30.gif", R.string.bandas_30);
        wordsList.add(word);
        word = new Word("3Vhr5OOcO94", R.string.bandas_32, R.string.musculo_12, "bandas_32.gif", R.string.bandas_32);
        wordsList.add(word);

    }

    /**
     * Called from onCreate only when the monthly flag is false; both listener callbacks are empty,
     * so load and close events cause no further action.
     */
    private void setUpBottomBanner() {

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();

        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {}

            @Override
            public void onAdLoaded() {}

        });
    }
    /**
     * Forwarding resume and pause lets the AdView restart and stop its refresh together with the
     * activity; the null check covers a layout lookup that found no banner view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * destroy releases the banner's resources when the activity is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


    /**
     * With the monthly flag true, main_pro is inflated once, plus once more for each of the
     * biyearly and yearly flags that is also true, up to three times; otherwise main is inflated.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) {
                getMenuInflater().inflate(R.menu.main_pro, menu);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true) {
                    getMenuInflater().inflate(R.menu.main_pro, menu);
                }
            }
        } else {
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }


    /**
     * Share returns at once after a plain-text chooser carrying the store listing; the upgrade and
     * more-apps items start their activity but then fall through to the later checks and to super,
     * whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(Ejer3Act.this, SubsActivity.class);
            startActivity(intent);
        }
        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);

        }

        // This is the Up arrow enabled in onCreate; it is logged and handled like the Back key.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
