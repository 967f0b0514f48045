package com.dalnetor.resistancebandsworkouts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * The exercise screens' common part: activity_detalle shows an exercise's name, up to two short
 * lines (reps and series, or the muscle group), its description, its animated GIF from the assets
 * and a button that opens its video.
 */
public abstract class DetalleActivity extends AppCompatActivity {

    public static final String VIDEO_URL = "https://www.youtube.com/watch?v=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle);
    }

    /** Fills the screen; a null line is hidden. */
    protected void mostrar(CharSequence titulo, CharSequence linea1, CharSequence linea2,
                           CharSequence texto, String gif, final String video) {
        ((TextView) findViewById(R.id.titulo)).setText(titulo);
        mostrarLinea(R.id.linea1, linea1);
        mostrarLinea(R.id.linea2, linea2);
        ((TextView) findViewById(R.id.texto)).setText(texto);

        mostrarGif(findViewById(R.id.gif), gif);

        findViewById(R.id.video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(VIDEO_URL + video)));
            }
        });
    }

    /** Plays the GIF asset in the view; a missing asset leaves the view empty. */
    public static void mostrarGif(GifImageView view, String gif) {
        try (InputStream in = view.getContext().getAssets().open(gif)) {
            view.setBytes(IOUtils.toByteArray(in));
            view.startAnimation();
        } catch (IOException ignored) {
        }
    }

    private void mostrarLinea(int id, CharSequence linea) {
        TextView view = findViewById(id);
        view.setText(linea);
        view.setVisibility(linea == null ? View.GONE : View.VISIBLE);
    }
}
