/*
 * Robolectric tests of the two exercise grid screens reached from MainActivity rows. They check
 * each grid's size and layout, that every cell leads to a WordActivity showing that exercise and
 * muscle, the video button's view Intent, and that the monthly flag hides the banner.
 */
package com.dalnetor.resistancebandsworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetor.resistancebandsworkouts.Ejer.Ejer3Act;
import com.dalnetor.resistancebandsworkouts.Ejer.Ejer4Act;
import com.dalnetor.resistancebandsworkouts.Ejer.wordActivity.WordActivity;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EjerTest {

    /** Opens the screen from MainActivity's row named by its muscle string. */
    private static Activity open(int musculo, Class<? extends Activity> type) {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tapRow(main, (RecyclerView) main.findViewById(R.id.reciclador), Screens.rowNamed(musculo));
        return Screens.next(main, type);
    }

    @Test
    public void bothScreensOpenFromMainAndEveryCellOpensItsExercise() {
        // Parallel arrays: index s pairs a muscle row with the screen it opens and with the muscle
        // that WordActivity then shows.
        int[] musculos = {R.string.musculo_12, R.string.musculo_5};
        Class<?>[] screens = {Ejer3Act.class, Ejer4Act.class};
        for (int s = 0; s < 2; s++) {
            Activity ejer = open(musculos[s], screens[s].asSubclass(Activity.class));
            // Without the monthly flag, the banner is shown.
            assertEquals(View.VISIBLE, ejer.findViewById(R.id.av_bottom_banner).getVisibility());
            RecyclerView grid = ejer.findViewById(R.id.reciclador);
            // Thirteen exercises laid out in two columns.
            assertEquals(13, grid.getAdapter().getItemCount());
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            for (int cell = 0; cell < 13; cell++) {
                Screens.tapRow(ejer, grid, cell);
                // The name is read from the tapped cell's own view holder, so each cell is checked
                // against the detail it opened.
                String nombre = ((TextView) grid.findViewHolderForAdapterPosition(cell).itemView
                        .findViewById(R.id.nombre)).getText().toString();
                WordActivity word = Screens.next(ejer, WordActivity.class);
                assertEquals(nombre, Screens.text(word, R.id.titulo));
                // linea1 shows the muscle of the row that opened the grid screen.
                assertEquals(ejer.getString(musculos[s]), Screens.text(word, R.id.linea1));
            }
        }
    }

    @Test
    public void exerciseShowsItsTextGifAndOpensItsVideo() {
        Activity ejer = open(R.string.musculo_12, Ejer3Act.class);
        // Cell 12 is the last of the 13.
        Screens.tapRow(ejer, (RecyclerView) ejer.findViewById(R.id.reciclador), 12);
        WordActivity word = Screens.next(ejer, WordActivity.class);
        assertEquals("Band exercise 32", Screens.text(word, R.id.titulo));
        assertEquals("Band exercise 32", Screens.text(word, R.id.texto));
        // This exercise shows no second line.
        assertEquals(View.GONE, word.findViewById(R.id.linea2).getVisibility());
        assertNotNull(((ImageView) word.findViewById(R.id.gif)).getDrawable());

        // The video button starts a view Intent carrying the exercise's address.
        word.findViewById(R.id.video).performClick();
        Intent video = shadowOf(word).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=3Vhr5OOcO94", video.getDataString());
    }

    @Test
    public void monthlyFlagHidesTheBanner() {
        // Set before the screen opens, so the banner is hidden from the start.
        Screens.setFlag(SubsActivity.monthlyId, true);
        Activity ejer = open(R.string.musculo_5, Ejer4Act.class);
        assertEquals(View.GONE, ejer.findViewById(R.id.av_bottom_banner).getVisibility());
    }
}
