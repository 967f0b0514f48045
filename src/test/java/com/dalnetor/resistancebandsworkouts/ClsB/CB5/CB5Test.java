/*
 * Robolectric tests for the CB5 class screen and the M1 exercise it leads to, driven by clicks and
 * by esperar advancing the main looper's clock. CB5's 10 s countdown ends with one whistle and
 * starts M1; M1 runs 30 s, whistles and returns to MainActivity. Pauses, leaving the screen, the
 * settings, a row's detail, the menu and the close button are checked against these countdowns.
 */
package com.dalnetor.resistancebandsworkouts.ClsB.CB5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import com.dalnetor.resistancebandsworkouts.Cls.Datos.DetailActCls;
import com.dalnetor.resistancebandsworkouts.Cls.Datos.UserSettingsActivity;
import com.dalnetor.resistancebandsworkouts.ClsB.CB5.w.M1;
import com.dalnetor.resistancebandsworkouts.MainActivity;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Screens;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class CB5Test {

    /**
     * Shadows of each MediaPlayer made during the current test; JUnit builds a fresh instance per
     * test, so the list starts empty.
     */
    private final List<ShadowMediaPlayer> sonidos = new ArrayList<>();

    /**
     * Re-registered before every test, since the provider and listener are static and would
     * otherwise feed an earlier test's list.
     */
    @Before
    public void sonidos() {
        // Every sound opens as a short clip; each player made is kept.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sonidos.add(shadow));
    }

    /** CB5 opened from its MainActivity row, with its speech engine ready. */
    private static CB5 abrir() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tapRow(main, main.findViewById(R.id.reciclador), Screens.rowNamed(R.string.clases_b_05));
        CB5 cb5 = Screens.next(main, CB5.class);
        // Calling the engine's init listener with SUCCESS marks it ready, after which its spoken
        // text can be read through voz().
        voz().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return cb5;
    }

    /**
     * The most recently created engine: once another screen has been built, this is that screen's
     * engine, not CB5's.
     */
    private static ShadowTextToSpeech voz() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /**
     * Advances the main looper's clock and runs the tasks falling due, which is what drives the
     * countdowns.
     */
    private static void esperar(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Passes only when exactly veces players exist, each playing R.raw.pito and STARTED; with 0 it
     * checks that nothing played.
     */
    private void assertPitos(int veces) {
        assertEquals(veces, sonidos.size());
        for (ShadowMediaPlayer sonido : sonidos) {
            assertEquals(R.raw.pito, sonido.getSourceResId());
            assertEquals(ShadowMediaPlayer.State.STARTED, sonido.getState());
        }
    }

    @Test
    public void continuePauseAndTheEndOpenM1WithTheWhistle() {
        CB5 cb5 = abrir();
        assertEquals("Class B 5", Screens.text(cb5, R.id.titulo));
        assertNotNull(((ImageView) cb5.findViewById(R.id.gif15)).getDrawable());

        cb5.findViewById(R.id.continuar).performClick();
        assertEquals("Go", voz().getLastSpokenText());
        // Three seconds into the 10 s countdown, the timer reads 7.
        esperar(3000);
        assertEquals("7", Screens.text(cb5, R.id.timer));
        cb5.findViewById(R.id.pausa).performClick();
        assertEquals("Pause", voz().getLastSpokenText());
        // While paused, 10 s pass with the timer still at 7 and nothing started.
        esperar(10000);
        assertEquals("7", Screens.text(cb5, R.id.timer));
        assertNull(shadowOf(cb5).getNextStartedActivity());

        cb5.findViewById(R.id.continuar).performClick();
        // 7 s were left: a countdown restarted from 10 s would not be over yet.
        esperar(7100);
        // One whistle at the end, and CB5's engine speaks M1's title as the screen finishes.
        assertPitos(1);
        assertEquals("Band exercise 7", voz().getLastSpokenText());
        assertTrue(cb5.isFinishing());
        Screens.next(cb5, M1.class);
    }

    @Test
    public void continueTappedTwiceOpensM1Once() {
        CB5 cb5 = abrir();
        cb5.findViewById(R.id.continuar).performClick();
        cb5.findViewById(R.id.continuar).performClick();
        // 10100 ms is one 10 s countdown plus a margin; a doubled countdown would give two
        // whistles and two starts.
        esperar(10100);
        assertPitos(1);
        Screens.next(cb5, M1.class);
        assertNull(shadowOf(cb5).getNextStartedActivity());
    }

    @Test
    public void leavingTheClassHoldsItsCountdownUntilTheScreenReturns() {
        ActivityController<CB5> clase = Robolectric.buildActivity(CB5.class).setup();
        // Kept because voz() turns to M1's engine once M1 is built below.
        ShadowTextToSpeech vozClase = voz();
        clase.get().findViewById(R.id.continuar).performClick();
        esperar(3000);
        clase.pause().stop();
        // 7 s were left at the stop, so a countdown running on while stopped would have started M1
        // by now.
        esperar(10000);
        assertNull(shadowOf(clase.get()).getNextStartedActivity());
        clase.restart().resume();
        // Back on screen, the remaining 7 s run out and M1 starts.
        esperar(7100);
        assertEquals(M1.class.getName(), shadowOf(clase.get()).getNextStartedActivity().getComponent().getClassName());
        clase.pause().stop().destroy();
        assertTrue(vozClase.isShutdown());

        // M1 keeps a pause through leaving and returning, and otherwise goes on from where it was.
        ActivityController<M1> ejercicio = Robolectric.buildActivity(M1.class).setup();
        M1 m1 = ejercicio.get();
        m1.findViewById(R.id.pausa).performClick();
        // The pause made before leaving holds through stop and restart: 40 s, more than M1's 30 s,
        // start nothing.
        ejercicio.pause().stop().restart().resume();
        esperar(40000);
        assertNull(shadowOf(m1).getNextStartedActivity());
        m1.findViewById(R.id.continuar).performClick();
        esperar(10000);
        ejercicio.pause().stop();
        // After 10 s running, 30 s stopped is longer than the 20 s left, and still nothing starts.
        esperar(30000);
        assertNull(shadowOf(m1).getNextStartedActivity());
        ejercicio.restart().resume();
        // Resumed with 20 s left, M1 ends 20.1 s later and returns to MainActivity.
        esperar(20100);
        Screens.next(m1, MainActivity.class);
    }

    @Test
    public void m1RunsThirtySecondsThenWhistlesAndReturnsToMainActivity() {
        M1 m1 = Screens.start(M1.class);
        assertEquals("Band exercise 7", Screens.text(m1, R.id.titulo));
        // The start phrase asked for before the engine was ready is spoken once it is.
        voz().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Go", voz().getLastSpokenText());

        esperar(10000);
        m1.findViewById(R.id.pausa).performClick();
        // The timer text at the pause must read the same 30 s later.
        String restante = Screens.text(m1, R.id.timer);
        esperar(30000);
        assertEquals(restante, Screens.text(m1, R.id.timer));
        assertNull(shadowOf(m1).getNextStartedActivity());

        m1.findViewById(R.id.continuar).performClick();
        // 20 s were left at the pause; the extra 100 ms lets the end run.
        esperar(20100);
        assertPitos(1);
        Screens.next(m1, MainActivity.class);
    }

    @Test
    public void withVoiceAndWhistleOffNeitherIsHeard() {
        // False under "voz" and "pito" in the default preferences turns off speech and the
        // whistle.
        PreferenceManager.getDefaultSharedPreferences(Screens.context()).edit()
                .putBoolean("voz", false).putBoolean("pito", false).commit();
        CB5 cb5 = abrir();
        cb5.findViewById(R.id.continuar).performClick();
        cb5.findViewById(R.id.pausa).performClick();
        cb5.findViewById(R.id.continuar).performClick();
        esperar(10100);
        assertTrue(voz().getSpokenTextList().isEmpty());

        M1 m1 = Screens.next(cb5, M1.class);
        voz().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        esperar(30100);
        assertTrue(voz().getSpokenTextList().isEmpty());
        // Past M1's 30 s nothing was spoken and no player was made, yet M1 still returns to
        // MainActivity.
        assertPitos(0);
        Screens.next(m1, MainActivity.class);
    }

    @Test
    public void settingsEditVoiceAndWhistleOnByDefault() {
        CB5 cb5 = abrir();
        cb5.findViewById(R.id.buttonEditar).performClick();
        UserSettingsActivity ajustes = Screens.next(cb5, UserSettingsActivity.class);
        for (String clave : new String[]{"voz", "pito"}) {
            CheckBoxPreference ajuste = (CheckBoxPreference) ajustes.findPreference(clave);
            assertTrue(ajuste.isChecked());
            ajuste.setChecked(false);
            // Reading with default true tells a stored false from an absent key; each box starts
            // checked while nothing is stored.
            assertFalse(PreferenceManager.getDefaultSharedPreferences(Screens.context()).getBoolean(clave, true));
        }
    }

    @Test
    public void anExerciseRowStopsTheCountdownAndOpensItsDetail() {
        CB5 cb5 = abrir();
        cb5.findViewById(R.id.continuar).performClick();
        cb5.findViewById(R.id.layoutEjer02).performClick();
        DetailActCls detalle = Screens.next(cb5, DetailActCls.class);
        // The row tap stopped the countdown: 10 s later CB5 has started nothing more.
        esperar(10000);
        assertNull(shadowOf(cb5).getNextStartedActivity());

        assertEquals("Band exercise 8", Screens.text(detalle, R.id.titulo));
        assertNotNull(((ImageView) detalle.findViewById(R.id.gif)).getDrawable());
        detalle.findViewById(R.id.video).performClick();
        // The video button starts a view Intent on the exercise's video address.
        Intent video = shadowOf(detalle).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=_pJVw7wad0o", video.getDataString());
    }

    @Test
    public void menuProOpensSubscriptionsAndHidesWithTheMonthlyFlag() {
        CB5 cb5 = abrir();
        cb5.findViewById(R.id.buttonMenu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.buttonPro).performClick();
        Screens.next(cb5, SubsActivity.class);
        menu.findViewById(R.id.buttonCerrar).performClick();
        assertFalse(menu.isShowing());

        // With the monthly plan flag set, the next menu opened hides its pro button.
        Screens.setFlag(SubsActivity.monthlyId, true);
        cb5.findViewById(R.id.buttonMenu).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.buttonPro).getVisibility());
    }

    @Test
    public void closeStopsTheCountdownAndReturnsToMainActivity() {
        CB5 cb5 = abrir();
        cb5.findViewById(R.id.continuar).performClick();
        cb5.findViewById(R.id.buttonClose).performClick();
        assertTrue(cb5.isFinishing());
        Screens.next(cb5, MainActivity.class);
        // Close also ends the countdown: 10 s after returning to MainActivity, CB5 starts nothing.
        esperar(10000);
        assertNull(shadowOf(cb5).getNextStartedActivity());
    }
}
