/*
 * Builds the launcher screen: a toolbar, a one-column grid whose rows come from AdaptadorMain, and
 * a welcome dialog shown while PrefManager reports a first launch. The options menu depends on a
 * boolean read from the MyPrf preferences under SubsActivity.monthlyId. Its items share a store
 * link as plain text, open SubsActivity, or open a store page in the browser.
 */
package com.dalnetor.resistancebandsworkouts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetor.resistancebandsworkouts.IntroSlider.PrefManager;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

/**
 * The launcher: a one-column list whose rows (DatosMain.MAIN) lead to every screen, with the
 * toolbar menu the other screens have. The first launch shows a short welcome.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Name of the preferences file holding the menu flags; it is opened with mode 0, the private
     * mode.
     */
    public static final String PREF_FILE = "MyPrf";

    /**
     * Returns false for a key that was never written, so the plain menu shows until something
     * stores true under that key.
     */
    public boolean getSubscribeItemValueFromPref(String item) {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0).getBoolean(item, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        RecyclerView reciclador = findViewById(R.id.reciclador);
        // A span count of 1 makes the grid lay its rows out as a plain vertical list.
        reciclador.setLayoutManager(new GridLayoutManager(this, 1));
        reciclador.setAdapter(new AdaptadorMain(this));

        PrefManager prefManager = new PrefManager(this);
        if (prefManager.isFirstTimeLaunch()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.bienvenida)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            // The flag is cleared right after show(), which does not wait for the user, so the
            // welcome appears only once even if the dialog is dismissed without OK.
            prefManager.setFirstTimeLaunch(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // As on the other screens, only the monthly flag picks the pro menu.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            getMenuInflater().inflate(R.menu.main_pro, menu);
        } else {
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share: {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts");
                sendIntent.setType("text/plain");
                // A chooser makes the user pick the receiving app each time instead of using a
                // saved default.
                startActivity(Intent.createChooser(sendIntent, "Share with"));
                return true;
            }
            case R.id.action_versiongold: {
                startActivity(new Intent(this, SubsActivity.class));
                return true;
            }
            case R.id.otrasapps: {
                Intent otrasapps = new Intent(Intent.ACTION_VIEW);
                otrasapps.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
                startActivity(otrasapps);
                return true;
            }
        }
        // Item ids not matched above, such as the home button, get the default handling.
        return super.onOptionsItemSelected(item);
    }
}
