/*
 * Robolectric tests of the workout day screens in the Ent package. One day, reached from
 * MainActivity's dia19 row, is checked in depth: its header, list, detail screen, video link, the
 * share, pro and other-apps menu items, and what the monthly flag removes. A last test walks every
 * MAIN row whose Intent targets an Ent class and checks each screen against its row.
 */
package com.dalnetor.resistancebandsworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetor.resistancebandsworkouts.Ent.Datos.DetailRAct;
import com.dalnetor.resistancebandsworkouts.Ent.R8.Dias.R2D19;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntTest {

    /**
     * Taps the MainActivity row named by R.string.dia19 and returns the R2D19 screen it starts.
     */
    private static R2D19 openDay19() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tapRow(main, (RecyclerView) main.findViewById(R.id.reciclador), Screens.rowNamed(R.string.dia19));
        return Screens.next(main, R2D19.class);
    }

    @Test
    public void dayFromMainOpensItsSecondExerciseInDetailAndItsVideo() {
        R2D19 day = openDay19();
        assertEquals("Routine 8", Screens.text(day, R.id.t_level));
        // The count text must match the six rows of the list checked below.
        assertEquals("6", Screens.text(day, R.id.t_nEjercicios));
        assertEquals(R.drawable.rutina_8, shadowOf(((ImageView) day.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, day.findViewById(R.id.av_bottom_banner).getVisibility());

        RecyclerView list = day.findViewById(R.id.reciclador);
        assertEquals(6, list.getAdapter().getItemCount());
        // Position 1 is the second row, whose name the detail screen repeats.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Band exercise 16", ((TextView) row.findViewById(R.id.nombre)).getText().toString());
        Screens.tapRow(day, list, 1);
        DetailRAct detail = Screens.next(day, DetailRAct.class);
        assertEquals("Band exercise 16", Screens.text(detail, R.id.titulo));
        // In this detail, linea1 and linea2 carry the reps and the series.
        assertEquals("Reps: 15", Screens.text(detail, R.id.linea1));
        assertEquals("Series: 2", Screens.text(detail, R.id.linea2));
        assertEquals("Band exercise 16", Screens.text(detail, R.id.texto));
        assertNotNull(((ImageView) detail.findViewById(R.id.gif)).getDrawable());

        detail.findViewById(R.id.video).performClick();
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=YffCgUC4PmA", video.getDataString());
    }

    @Test
    public void menuSharesOpensProAndOtherApps() {
        R2D19 day = openDay19();
        shadowOf(day).clickMenuItem(R.id.action_share);
        // Share starts a chooser wrapping an ACTION_SEND whose text is the app's store listing
        // link.
        Intent chooser = shadowOf(day).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dalnetor.resistancebandsworkouts",
                share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(day).clickMenuItem(R.id.action_versiongold);
        // The pro menu item opens the subscription screen.
        Screens.next(day, SubsActivity.class);

        shadowOf(day).clickMenuItem(R.id.otrasapps);
        // Other apps starts a view Intent on the developer's store page.
        Intent otras = shadowOf(day).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, otras.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=6714107968326890021", otras.getDataString());
    }

    @Test
    public void monthlyFlagHidesTheBannerAndGivesTheProMenu() {
        Screens.setFlag(SubsActivity.monthlyId, true);
        R2D19 day = openDay19();
        assertEquals(View.GONE, day.findViewById(R.id.av_bottom_banner).getVisibility());
        // With the monthly flag the pro item is missing from the toolbar menu altogether, so
        // findItem returns null.
        assertNull(((Toolbar) day.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_versiongold));
    }

    /** Each Ent screen is declared, and shows its row's level, title and image and as many exercises as it counts. */
    @Test
    public void everyWorkoutRowOpensItsScreenWithACountMatchingItsList() throws Exception {
        int screens = 0;
        for (DatosMain row : DatosMain.MAIN) {
            Intent intent = row.getIntent(Screens.context());
            String name = intent.getComponent().getClassName();
            // Rows whose Intent targets a class outside the Ent package are skipped and not
            // counted.
            if (!name.startsWith("com.dalnetor.resistancebandsworkouts.Ent.")) {
                continue;
            }
            screens++;
            // resolveActivity gives null for a screen the manifest does not declare, so each name
            // must resolve.
            assertNotNull(name, Screens.context().getPackageManager().resolveActivity(intent, 0));
            // Started with the row's own Intent, so any extras it carries reach the screen.
            AppCompatActivity screen = Screens.start(Class.forName(name).asSubclass(AppCompatActivity.class), intent);
            // Each assertion passes the class name as its message, so a failure names the screen.
            assertEquals(name, screen.getString(row.getNivel()), Screens.text(screen, R.id.t_level));
            assertEquals(name, screen.getString(row.getNombre()), screen.getSupportActionBar().getTitle().toString());
            assertEquals(name, row.getImagen(), shadowOf(((ImageView) screen.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
            RecyclerView list = screen.findViewById(R.id.reciclador);
            // Compared as text: the shown count must equal the adapter's item count.
            assertEquals(name, String.valueOf(list.getAdapter().getItemCount()), Screens.text(screen, R.id.t_nEjercicios));
        }
        // Exactly 68 MAIN rows lead to Ent screens; losing or retargeting a row changes this
        // count.
        assertEquals(68, screens);
    }
}
