package com.dalnetor.resistancebandsworkouts.MiRut.wordActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalnetor.resistancebandsworkouts.DetalleActivity;
import com.dalnetor.resistancebandsworkouts.R;

/**
 * Shows the exercise that a day fragment stored in "spWords", with an EditText for the user's
 * note. The note is kept in NOTAS under the exercise's editText key (e.g. "Dia1Ejer_1_0"):
 * restored when the screen opens, saved when it is left.
 */
public class WordActivity extends DetalleActivity {

    public static final String NOTAS = "notasMiRutina";

    private EditText nota;
    private String editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        editText = sp.getString("editText", "");
        mostrar(getString(sp.getInt("word", 0)), getString(sp.getInt("pos", 0)), null,
                getString(sp.getInt("texto", 0)), sp.getString("gif", ""), sp.getString("video", ""));

        nota = findViewById(R.id.nota);
        nota.setVisibility(View.VISIBLE);
        nota.setText(getSharedPreferences(NOTAS, Context.MODE_PRIVATE).getString(editText, ""));
    }

    @Override
    protected void onPause() {
        super.onPause();
        getSharedPreferences(NOTAS, Context.MODE_PRIVATE).edit()
                .putString(editText, nota.getText().toString()).apply();
    }
}
