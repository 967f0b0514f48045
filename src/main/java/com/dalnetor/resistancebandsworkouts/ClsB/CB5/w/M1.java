package com.dalnetor.resistancebandsworkouts.ClsB.CB5.w;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetor.resistancebandsworkouts.Cls.Cls.SoundPool;
import com.dalnetor.resistancebandsworkouts.Cls.Cls.helper.CountDownTimer;
import com.dalnetor.resistancebandsworkouts.Cls.Cls.helper.TTSManager;
import com.dalnetor.resistancebandsworkouts.DetalleActivity;
import com.dalnetor.resistancebandsworkouts.MainActivity;
import com.dalnetor.resistancebandsworkouts.R;

/**
 * The first exercise of class B5: bandas_7 for 30 s, run with the class's timer, voice, whistle
 * and settings. No exercise follows it yet, so its end leads back to MainActivity.
 */
@SuppressWarnings("deprecation")
public class M1 extends AppCompatActivity {

    private ProgressBar progressBar;
    private TextView textView;
    private TTSManager ttsManager = null;
    private SharedPreferences sharedPref;
    private CountDownTimer timer;
    // Set by the pause button, so a return to the screen does not restart the countdown.
    private boolean isPaused = false;
    // Remaining time in milliseconds, kept across a pause.
    private long timeRemaining = 30 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in CB5: a rotation would recreate the activity and restart the 30 s.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.bandas_7);

        DetalleActivity.mostrarGif(findViewById(R.id.gif), "bandas_7.gif");

        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        ttsManager = new TTSManager();
        ttsManager.init(this);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(M1.this);

        findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start();
            }
        });

        findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(getResources().getString(R.string.sn_pause));
                }
                timer.cancel();
                isPaused = true;
            }
        });

        start();
    }

    private void start() {
        isPaused = false;
        // One timer at a time: a second tap on continue replaces it from the time it had left.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(timeRemaining, 100) {

            public void onTick(long millisUntilFinished) {
                textView.setText(String.valueOf(millisUntilFinished / 1000));
                progressBar.setProgress((int) (millisUntilFinished / 100));
                timeRemaining = millisUntilFinished;
            }

            public void onFinish() {
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                progressBar.setProgress(0);
                finish();
                startActivity(new Intent(M1.this, MainActivity.class));
            }

        }.start();

        if (sharedPref.getBoolean("voz", true)) {
            ttsManager.initQueue(getResources().getString(R.string.start2));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isPaused) {
            start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ttsManager.shutDown();
    }

    @Override
    public void onBackPressed() {
        // As in CB5: the countdown stops and MainActivity opens.
        timer.cancel();
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }
}
