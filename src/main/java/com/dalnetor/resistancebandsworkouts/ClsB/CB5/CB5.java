/*
 * Runs one workout session screen: it lists fifteen exercise rows, each with a looping GIF read
 * from the app's assets, and drives a countdown that opens M1 when it ends. The pause, continue,
 * exit and exercise-row buttons talk to the timer only through the isPaused and isCanceled flags,
 * which the timer checks on every tick, and through timeRemaining, which it updates on every tick.
 * onPause and onResume use resumeTimer to restart a countdown that was running when the screen was
 * left. Subscription flags live in a private preference file and decide whether the banner ad
 * loads and whether the menu shows its upgrade button. Voice prompts and the whistle depend on the
 * default preferences "voz" and "pito", both on unless saved as false.
 */
package com.dalnetor.resistancebandsworkouts.ClsB.CB5;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.resistancebandsworkouts.Cls.Cls.SoundPool;
import com.dalnetor.resistancebandsworkouts.Cls.Cls.helper.CountDownTimer;
import com.dalnetor.resistancebandsworkouts.Cls.Cls.helper.TTSManager;
import com.dalnetor.resistancebandsworkouts.Cls.Datos.DetailActCls;
import com.dalnetor.resistancebandsworkouts.Cls.Datos.UserSettingsActivity;
import com.dalnetor.resistancebandsworkouts.ClsB.CB5.w.M1;
import com.dalnetor.resistancebandsworkouts.MainActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

@SuppressWarnings({"deprecation", "SpellCheckingInspection"})
public class CB5 extends AppCompatActivity {

    // Device id passed to the ad request builder in setUpBottomBanner, so that device is served
    // test ads instead of live ones.
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    // Driven by the countdown, which sets it to the remaining time in tenths of a second, so 10000
    // ms left gives 100.
    private ProgressBar progressBar;
    // textView shows whole seconds left; textView2 shows the start prompt until the first tick
    // clears it.
    private TextView textView;
    private TextView textView2;
    // Created in onCreate and shut down in onDestroy; every spoken prompt on this screen is queued
    // through it.
    private TTSManager ttsManager = null;
    // Read by the running timer on each tick and by onPause; setting either flag stops the
    // countdown on its next tick without resetting timeRemaining.
    private boolean isPaused = false;
    // Set by exit, back and exercise taps; start() is the only place that clears it and isPaused
    // again.
    private boolean isCanceled = false;
    private AdView mBottomBanner;
    // Private preference file holding subscription flags as booleans keyed by subscription id;
    // voice and whistle settings come from the default preferences instead.
    public static final String PREF_FILE = "MyPrf";

    // Each call opens a fresh editor, so a change must be put and committed on the same object.
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref;
        pref = getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    private SharedPreferences getPreferenceObject() {
        // Mode 0 is the same value as MODE_PRIVATE, so both helpers open the same file.
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    // Gives false when nothing has been saved for the id, so a device with no stored flags counts
    // as unsubscribed.
    public boolean getSubscribeItemValueFromPref(String subscribeId) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(subscribeId, false);
    }

    public void saveSubscribeItemValueToPref(String subscribeId, boolean val) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(subscribeId, val);
        // commit writes synchronously, and its boolean result is ignored here.
        editor.commit();
    }

    // Reads the whole asset into memory; try-with-resources closes the stream even when reading
    // throws, and an IOException from opening or reading goes to the caller.
    private byte[] readAsset(String name) throws IOException {
        try (InputStream in = getAssets().open(name)) {
            return IOUtils.toByteArray(in);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        ImageView image_main2 = findViewById(R.id.image);
        image_main2.setImageResource(R.drawable.clases_b_05);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.clases_b_05);

        TextView desc = findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_05);

        // The fifteen rows repeat one cycle of five exercises three times: rows 1, 6 and 11 use
        // bandas_7, followed by bandas_8, bandas_12, bandas_13 and bandas_14 in order.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(R.string.bandas_7);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(R.string.bandas_8);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(R.string.bandas_12);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(R.string.bandas_13);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(R.string.bandas_14);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(R.string.bandas_7);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(R.string.bandas_8);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(R.string.bandas_12);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(R.string.bandas_13);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(R.string.bandas_14);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(R.string.bandas_7);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(R.string.bandas_8);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(R.string.bandas_12);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(R.string.bandas_13);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(R.string.bandas_14);


        GifImageView gif01 = findViewById(R.id.gif01);
        try {
            // Each GIF view loads the asset with the same name as its row's text resource; an
            // IOException is swallowed, leaving that view without an animation while the rest of
            // the screen still loads.
            byte[] bytes = readAsset("bandas_7.gif");
            gif01.setBytes(bytes);
            gif01.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif02 = findViewById(R.id.gif02);
        try {
            byte[] bytes = readAsset("bandas_8.gif");
            gif02.setBytes(bytes);
            gif02.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif03 = findViewById(R.id.gif03);
        try {
            byte[] bytes = readAsset("bandas_12.gif");
            gif03.setBytes(bytes);
            gif03.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif04 = findViewById(R.id.gif04);
        try {
            byte[] bytes = readAsset("bandas_13.gif");
            gif04.setBytes(bytes);
            gif04.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif05 = findViewById(R.id.gif05);
        try {
            byte[] bytes = readAsset("bandas_14.gif");
            gif05.setBytes(bytes);
            gif05.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif06 = findViewById(R.id.gif06);
        try {
            byte[] bytes = readAsset("bandas_7.gif");
            gif06.setBytes(bytes);
            gif06.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif07 = findViewById(R.id.gif07);
        try {
            byte[] bytes = readAsset("bandas_8.gif");
            gif07.setBytes(bytes);
            gif07.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif08 = findViewById(R.id.gif08);
        try {
            byte[] bytes = readAsset("bandas_12.gif");
            gif08.setBytes(bytes);
            gif08.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif09 = findViewById(R.id.gif09);
        try {
            byte[] bytes = readAsset("bandas_13.gif");
            gif09.setBytes(bytes);
            gif09.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif10 = findViewById(R.id.gif10);
        try {
            byte[] bytes = readAsset("bandas_14.gif");
            gif10.setBytes(bytes);
            gif10.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif11 = findViewById(R.id.gif11);
        try {
            byte[] bytes = readAsset("bandas_7.gif");
            gif11.setBytes(bytes);
            gif11.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif12 = findViewById(R.id.gif12);
        try {
            byte[] bytes = readAsset("bandas_8.gif");
            gif12.setBytes(bytes);
            gif12.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif13 = findViewById(R.id.gif13);
        try {
            byte[] bytes = readAsset("bandas_12.gif");
            gif13.setBytes(bytes);
            gif13.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif14 = findViewById(R.id.gif14);
        try {
            byte[] bytes = readAsset("bandas_13.gif");
            gif14.setBytes(bytes);
            gif14.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif15 = findViewById(R.id.gif15);
        try {
            byte[] bytes = readAsset("bandas_14.gif");
            gif15.setBytes(bytes);
            gif15.startAnimation();
        } catch (IOException ignored) {
        }


        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows a fixed 30 label; this text is display only, since the countdown runs on
        // timeRemaining.
        secs01.setText("30");

        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText("30");

        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText("30");

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText("30");

        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText("30");

        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText("30");

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText("30");

        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText("30");

        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText("30");

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText("30");

        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText("30");

        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText("30");

        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText("30");

        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText("30");

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText("30");


        // Whole rows are clickable, and each opens the detail screen for its own exercise.
        final LinearLayout exerciseLayout01 = findViewById(R.id.layoutEjer01);
        final LinearLayout exerciseLayout02 = findViewById(R.id.layoutEjer02);
        final LinearLayout exerciseLayout03 = findViewById(R.id.layoutEjer03);
        final LinearLayout exerciseLayout04 = findViewById(R.id.layoutEjer04);
        final LinearLayout exerciseLayout05 = findViewById(R.id.layoutEjer05);
        final LinearLayout exerciseLayout06 = findViewById(R.id.layoutEjer06);
        final LinearLayout exerciseLayout07 = findViewById(R.id.layoutEjer07);
        final LinearLayout exerciseLayout08 = findViewById(R.id.layoutEjer08);
        final LinearLayout exerciseLayout09 = findViewById(R.id.layoutEjer09);
        final LinearLayout exerciseLayout10 = findViewById(R.id.layoutEjer10);
        final LinearLayout exerciseLayout11 = findViewById(R.id.layoutEjer11);
        final LinearLayout exerciseLayout12 = findViewById(R.id.layoutEjer12);
        final LinearLayout exerciseLayout13 = findViewById(R.id.layoutEjer13);
        final LinearLayout exerciseLayout14 = findViewById(R.id.layoutEjer14);
        final LinearLayout exerciseLayout15 = findViewById(R.id.layoutEjer15);


        // Each title and desc pair reads the same string resource, so the detail screen receives
        // identical text in both extras.
        final String title01 = getString(R.string.bandas_7);
        final String desc01 = getString(R.string.bandas_7);
        final String title02 = getString(R.string.bandas_8);
        final String desc02 = getString(R.string.bandas_8);
        final String title03 = getString(R.string.bandas_12);
        final String desc03 = getString(R.string.bandas_12);
        final String title04 = getString(R.string.bandas_13);
        final String desc04 = getString(R.string.bandas_13);
        final String title05 = getString(R.string.bandas_14);
        final String desc05 = getString(R.string.bandas_14);
        final String title06 = getString(R.string.bandas_7);
        final String desc06 = getString(R.string.bandas_7);
        final String title07 = getString(R.string.bandas_8);
        final String desc07 = getString(R.string.bandas_8);
        final String title08 = getString(R.string.bandas_12);
        final String desc08 = getString(R.string.bandas_12);
        final String title09 = getString(R.string.bandas_13);
        final String desc09 = getString(R.string.bandas_13);
        final String title10 = getString(R.string.bandas_14);
        final String desc10 = getString(R.string.bandas_14);
        final String title11 = getString(R.string.bandas_7);
        final String desc11 = getString(R.string.bandas_7);
        final String title12 = getString(R.string.bandas_8);
        final String desc12 = getString(R.string.bandas_8);
        final String title13 = getString(R.string.bandas_12);
        final String desc13 = getString(R.string.bandas_12);
        final String title14 = getString(R.string.bandas_13);
        final String desc14 = getString(R.string.bandas_13);
        final String title15 = getString(R.string.bandas_14);
        final String desc15 = getString(R.string.bandas_14);

        exerciseLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Setting both flags stops a running countdown on its next tick and makes onPause
                // record resumeTimer as false, so the timer does not restart on return;
                // timeRemaining keeps its last value for the continue button.
                isPaused = true;
                isCanceled = true;

                // The detail screen gets the title, description, GIF asset name and a video id
                // string as extras; rows for the same exercise send identical extras.
                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title01);
                i.putExtra("desc", desc01);
                i.putExtra("gif", "bandas_7.gif");
                i.putExtra("video", "FkdYt_lhYuI");
                startActivity(i);

            }
        });

        exerciseLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title02);
                i.putExtra("desc", desc02);
                i.putExtra("gif", "bandas_8.gif");
                i.putExtra("video", "_pJVw7wad0o");
                startActivity(i);

            }
        });


        exerciseLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title03);
                i.putExtra("desc", desc03);
                i.putExtra("gif", "bandas_12.gif");
                i.putExtra("video", "DkWBEYRN5Qg");
                startActivity(i);

            }
        });


        exerciseLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title04);
                i.putExtra("desc", desc04);
                i.putExtra("gif", "bandas_13.gif");
                i.putExtra("video", "KkBXAHKuJw4");
                startActivity(i);

            }
        });

        exerciseLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title05);
                i.putExtra("desc", desc05);
                i.putExtra("gif", "bandas_14.gif");
                i.putExtra("video", "XNRm_ZTxCRw");
                startActivity(i);

            }
        });


        exerciseLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title06);
                i.putExtra("desc", desc06);
                i.putExtra("gif", "bandas_7.gif");
                i.putExtra("video", "FkdYt_lhYuI");
                startActivity(i);

            }
        });

        exerciseLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title07);
                i.putExtra("desc", desc07);
                i.putExtra("gif", "bandas_8.gif");
                i.putExtra("video", "_pJVw7wad0o");
                startActivity(i);

            }
        });


        exerciseLayout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title08);
                i.putExtra("desc", desc08);
                i.putExtra("gif", "bandas_12.gif");
                i.putExtra("video", "DkWBEYRN5Qg");
                startActivity(i);

            }
        });


        exerciseLayout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title09);
                i.putExtra("desc", desc09);
                i.putExtra("gif", "bandas_13.gif");
                i.putExtra("video", "KkBXAHKuJw4");
                startActivity(i);

            }
        });

        exerciseLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title10);
                i.putExtra("desc", desc10);
                i.putExtra("gif", "bandas_14.gif");
                i.putExtra("video", "XNRm_ZTxCRw");
                startActivity(i);

            }
        });


        exerciseLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title11);
                i.putExtra("desc", desc11);
                i.putExtra("gif", "bandas_7.gif");
                i.putExtra("video", "FkdYt_lhYuI");
                startActivity(i);

            }
        });

        exerciseLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title12);
                i.putExtra("desc", desc12);
                i.putExtra("gif", "bandas_8.gif");
                i.putExtra("video", "_pJVw7wad0o");
                startActivity(i);

            }
        });


        exerciseLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title13);
                i.putExtra("desc", desc13);
                i.putExtra("gif", "bandas_12.gif");
                i.putExtra("video", "DkWBEYRN5Qg");
                startActivity(i);

            }
        });


        exerciseLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title14);
                i.putExtra("desc", desc14);
                i.putExtra("gif", "bandas_13.gif");
                i.putExtra("video", "KkBXAHKuJw4");
                startActivity(i);

            }
        });

        exerciseLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused = true;
                isCanceled = true;

                Intent i = new Intent(CB5.this, DetailActCls.class);
                i.putExtra("titulo", title15);
                i.putExtra("desc", desc15);
                i.putExtra("gif", "bandas_14.gif");
                i.putExtra("video", "XNRm_ZTxCRw");
                startActivity(i);

            }
        });


        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Only the monthly flag decides here: when it is true the banner is hidden, otherwise an
        // ad is requested; the nested checks set the same GONE visibility again.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }


        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar is drawn from the opposite end as its progress value
        // drops.
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        // This prompt stays until the first tick of start() clears textView2.
        textView2.setText(R.string.start);
        ttsManager = new TTSManager();
        // Initialized here so the speech manager exists before any button or the timer can queue
        // speech.
        ttsManager.init(this);


        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Marks the run canceled so the timer stops on its next tick and onPause records
                // no resume. finish is called before MainActivity is started, and the start
                // request still goes out because the activity is destroyed only later.
                isCanceled = true;

                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));

            }

        });


        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only isPaused is set, so the countdown stops and onPause will not schedule a
                // resume; the user carries on with the continue button after sharing.
                isPaused = true;

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
                sendIntent.setType("text/plain");
                // Plain text is offered through a system chooser, so the user picks the app that
                // receives it.
                startActivity(Intent.createChooser(sendIntent, "Share with"));

            }

        });


        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constructor shows the menu.
                new DialogMenu(CB5.this);

            }
        });


        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaves the flags untouched, so a running countdown is canceled in onPause with
                // resumeTimer true and restarted from timeRemaining in onResume once the settings
                // screen closes.
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);

            }
        });


        // Default preferences hold "voz" and "pito". sharedPref is assigned here, before the
        // continue button can call start(), which reads it. onResume restarts the timer only after
        // a start() has run, so it never reads sharedPref unset.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(CB5.this);

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts the countdown, or resumes it from timeRemaining if a pause stopped it.
                start();


            }
        });


        ImageView pausar = findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The voice setting defaults to true, so the pause prompt is spoken unless "voz"
                // was saved as false.
                if (sharedPref.getBoolean("voz", true)) {

                    String text = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(text);

                }

                // The timer is not canceled here: its next tick sees the flag and cancels itself,
                // leaving timeRemaining at the last ticked value.
                isPaused = true;

            }
        });


        // Hands the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());


    }


    private SharedPreferences sharedPref;
    // Countdown length in milliseconds, 10 * 1000 = 10000 at first. Each tick overwrites it with
    // the time left, so start() after a pause resumes instead of starting over.
    private long timeRemaining = 10 * 1000;
    private CountDownTimer countDownTimer;
    // Set in onPause when the timer was running neither paused nor canceled; onResume uses it once
    // and clears it before calling start().
    private boolean resumeTimer = false;

    private void start() {

        // Both flags must be cleared first, because the new timer's onTick cancels itself while
        // either is still set.
        isPaused = false;
        isCanceled = false;

        // Canceling the previous timer keeps two timers from ticking at once after repeated taps
        // on continue.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer runs for timeRemaining with 100 as its second argument; the tick value is
        // treated as milliseconds in the arithmetic below.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {

            public void onTick(long millisUntilFinished) {

                // Pause and cancel take effect here rather than at the buttons, so the stop lands
                // on the next tick.
                if (isPaused || isCanceled) {
                    cancel();
                } else {
                    // Example: with 7350 ms left, integer division shows "7" and progress becomes
                    // 73; timeRemaining becomes 7350, so a pause now resumes from there.
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    timeRemaining = millisUntilFinished;
                }
            }

            public void onFinish() {
                // The whistle plays unless "pito" was saved as false.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }

                if (sharedPref.getBoolean("voz", true)) {
                    // Speaks the bandas_7 string, the same resource shown on the first row.
                    String string = getResources().getString(R.string.bandas_7);
                    ttsManager.initQueue(string);
                }


                // Clears the bar, then opens M1 with no transition animation. finishAffinity
                // closes this activity together with those below it in the task that share its
                // affinity, so back does not return here.
                progressBar.setProgress(0);
                Intent intent = new Intent(CB5.this, M1.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();


            }

        };
        countDownTimer.start();

        // The start announcement is queued after the timer starts, every time start() runs,
        // including resumes from onResume.
        if (sharedPref.getBoolean("voz", true)) {
            String string = getResources().getString(R.string.start2);
            ttsManager.initQueue(string);
        }

    }


    @Override
    public void onBackPressed() {

        // Same exit path as the close button: cancel the run, finish, then open MainActivity.
        isCanceled = true;

        finish();
        startActivity(new Intent(this, MainActivity.class));

    }


    // Builds a request with DEVICE_ID registered as a test device and loads it into the banner.
    // The listener is attached after loadAd, and its two callbacks do nothing.
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {

                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }


    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        // The banner's ad loading is resumed and paused along with the activity.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
        // Restarts only a countdown that onPause interrupted while it ran; a paused or canceled
        // one stays stopped until continue is tapped.
        if (resumeTimer) {
            resumeTimer = false;
            start();
        }
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
        if (countDownTimer != null) {
            // Recorded before canceling: if the user leaves four seconds into a 10-second run,
            // resumeTimer is true and timeRemaining is near 6000, so onResume carries on from
            // there.
            resumeTimer = !isPaused && !isCanceled;
            countDownTimer.cancel();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        // ttsManager is assigned in onCreate, so it is non-null here.
        ttsManager.shutDown();
    }


    // -----------------------
    // ------ MENU START -----
    // -----------------------


    public class DialogMenu {

        /**
         * Builds the menu dialog and shows it at the end of the constructor, so callers only need
         * to create the object.
         */
        DialogMenu(Context c) {

            final Dialog dialog = new Dialog(c);
            // The title feature has to be requested before setContentView, or the window rejects
            // it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background means only the dialog layout's own drawing is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_menu);

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            final Button buttonPro = dialog.findViewById(R.id.buttonPro);
            final Button buttonOtherApps = dialog.findViewById(R.id.buttonOtherApps);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The upgrade button is hidden only when the monthly flag is set.
            if (!getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {

                if (!getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {

                    getSubscribeItemValueFromPref(SubsActivity.yearlyId);
                }


            } else {
                buttonPro.setVisibility(View.GONE);
            }


            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the subscription screen, leaving the dialog open behind it.
                    startActivity(new Intent(getApplicationContext(), SubsActivity.class));
                }
            });


            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the store page through whichever app handles ACTION_VIEW for the link.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                    startActivity(intent);
                }
            });


            // The dialog is shown only after all its listeners are attached.
            dialog.show();

        }

    }


    // -----------------------
    // ------ MENU END -----
    // -----------------------


}
