/*
 * Tests the routine section. home() goes from MainActivity's routine row to a PagerActivity that
 * lists seven days. Each day row opens its own FavListAct class, whose ViewPager has one tab per
 * muscle group, and each tab holds a list of exercises. An exercise row opens WordActivity with
 * the exercise's title, description, video button and note field. lista() is the shared way to
 * reach the list on a given tab, and the last test checks that a note is kept for its own exercise
 * only.
 */
package com.dalnetor.resistancebandsworkouts.MiRut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnetor.resistancebandsworkouts.MainActivity;
import com.dalnetor.resistancebandsworkouts.PagerActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Screens;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct1;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct2;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct3;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct4;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct5;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct6;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct7;
import com.dalnetor.resistancebandsworkouts.MiRut.wordActivity.WordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MiRutinaTest {

    /**
     * Starts MainActivity, taps its routine row, and returns the PagerActivity that tap launched;
     * Screens.next fails if some other screen started.
     */
    private static PagerActivity home() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tapRow(main, (RecyclerView) main.findViewById(R.id.reciclador), Screens.rowNamed(R.string.mi_rutina));
        return Screens.next(main, PagerActivity.class);
    }

    /**
     * Selects the page and runs layout before reading the fragment, so that its view and list
     * exist when they are searched.
     */
    private static RecyclerView lista(Activity day, int page) {
        ViewPager pager = day.findViewById(R.id.pager);
        pager.setCurrentItem(page, false);
        Screens.layout(day);
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return shown.getView().findViewById(R.id.reciclador);
    }

    @Test
    public void dayOneListsItsExercisesByMuscleAndOpensOne() {
        PagerActivity home = home();
        // Row 0 of the day list is day one, which must open FavListAct1.
        Screens.tapRow(home, (RecyclerView) home.findViewById(R.id.reciclador), 0);
        FavListAct1 day = Screens.next(home, FavListAct1.class);
        ViewPager pager = day.findViewById(R.id.pager);
        assertEquals("Muscle group 1", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Muscle group 2", pager.getAdapter().getPageTitle(1).toString());

        RecyclerView lista = lista(day, 0);
        // The first tab lists 24 exercises. Row 5 is expected to open "Exercise 11", so list
        // positions do not match exercise numbers.
        assertEquals(24, lista.getAdapter().getItemCount());
        Screens.tapRow(day, lista, 5);
        WordActivity word = Screens.next(day, WordActivity.class);
        assertEquals("Exercise 11", Screens.text(word, R.id.titulo));
        assertEquals("Muscle group 1", Screens.text(word, R.id.linea1));
        // For this exercise only the first muscle-group line is expected; the second must be gone.
        assertEquals(View.GONE, word.findViewById(R.id.linea2).getVisibility());
        assertEquals("Description of exercise 11", Screens.text(word, R.id.texto));
        assertEquals(View.VISIBLE, word.findViewById(R.id.nota).getVisibility());

        // getNextStartedActivity reads the intent the video button fired without starting it. It
        // must be an ACTION_VIEW for this exercise's video address.
        word.findViewById(R.id.video).performClick();
        Intent video = shadowOf(word).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=FgA3zq0ygXE", video.getDataString());
    }

    @Test
    public void everyDayOpensWithItsMuscleTabs() {
        PagerActivity home = home();
        RecyclerView days = home.findViewById(R.id.reciclador);
        assertEquals(7, days.getAdapter().getItemCount());
        Class<?>[] screens = {FavListAct1.class, FavListAct2.class, FavListAct3.class, FavListAct4.class,
                FavListAct5.class, FavListAct6.class, FavListAct7.class};
        // For each day, the expected tab numbers, with the "Muscle group " prefix removed and
        // joined by spaces. For example, day 6 has five tabs: 2, 5, 6, 7 and 13.
        String[] tabs = {"1 2 12 6 7 13", "2 12 5 6 7 13", "2 12 5 6 7 13", "2 12 5 6 7 13",
                "2 12 5 6 7 13", "2 5 6 7 13", "2 12 5 6 7"};
        for (int d = 0; d < 7; d++) {
            Screens.tapRow(home, days, d);
            // The cast is needed because the array holds Class<?> while Screens.next takes a
            // Class<T> of an Activity.
            @SuppressWarnings("unchecked")
            Activity day = Screens.next(home, (Class<Activity>) screens[d]);
            ViewPager pager = day.findViewById(R.id.pager);
            StringBuilder titles = new StringBuilder();
            for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                titles.append(page == 0 ? "" : " ")
                        .append(pager.getAdapter().getPageTitle(page).toString().replace("Muscle group ", ""));
                // Every tab of every day must list at least one exercise.
                assertTrue(lista(day, page).getAdapter().getItemCount() > 0);
            }
            // The "day n" message names which day failed.
            assertEquals("day " + (d + 1), tabs[d], titles.toString());
        }
    }

    /**
     * Taps the row on the first tab and builds WordActivity from the intent that tap fired. It
     * returns the controller rather than the activity, so the caller can pause, stop and destroy
     * it.
     */
    private static ActivityController<WordActivity> open(FavListAct1 day, int row) {
        Screens.tapRow(day, lista(day, 0), row);
        Intent intent = shadowOf(day).getNextStartedActivity();
        return Robolectric.buildActivity(WordActivity.class, intent).setup();
    }

    @Test
    public void aNoteComesBackForTheSameExerciseOnly() {
        // Day one is started directly instead of through home(), since only its first list is
        // used.
        FavListAct1 day = Screens.start(FavListAct1.class);
        ActivityController<WordActivity> first = open(day, 0);
        ((EditText) first.get().findViewById(R.id.nota)).setText("3 x 12, red band");
        // The note must survive the activity being paused, stopped and destroyed, so the next
        // WordActivity for row 0 can show it again.
        first.pause().stop().destroy();

        assertEquals("3 x 12, red band", Screens.text(open(day, 0).get(), R.id.nota));
        // Row 1 is another exercise, so it must start with an empty note.
        assertEquals("", Screens.text(open(day, 1).get(), R.id.nota));
    }
}
