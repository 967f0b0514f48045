/*
 * Robolectric tests that drive MainActivity through the Screens helpers: each test starts a
 * screen, taps a row or a menu item, and then opens the activity that tap launched with
 * Screens.next, which fails unless exactly that class was started. The tests share state only
 * through the app's SharedPreferences. PrefManager's first-launch flag decides whether the welcome
 * dialog appears. The subscription flags in "MyPrf" decide whether pages show a banner and which
 * toolbar menu MainActivity offers.
 */
package com.dalnetor.resistancebandsworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnetor.resistancebandsworkouts.IntroSlider.PrefManager;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void supplementRowOpensItsPagesWithTheirTexts() {
        MainActivity main = Screens.start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.reciclador);
        // MainActivity's list has one row for each entry of DatosMain.MAIN, so the adapter's count
        // must equal that list's size.
        assertEquals(DatosMain.MAIN.size(), list.getAdapter().getItemCount());

        // rowNamed looks the row up by its string resource id, so this test keeps working if rows
        // are reordered.
        Screens.tapRow(main, list, Screens.rowNamed(R.string.suplemento3_1));
        PagerActivity pages = Screens.next(main, PagerActivity.class);
        ViewPager pager = pages.findViewById(R.id.pager);
        // Page titles are zero-based, so index 1 is the second page, "part 2".
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Supplement 3, part 2", pager.getAdapter().getPageTitle(1).toString());

        for (int page = 0; page < 4; page++) {
            // Selecting the page without smooth scrolling and then running layout gives that
            // page's fragment a view that the next lines can search.
            pager.setCurrentItem(page, false);
            Screens.layout(pages);
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, page);
            TextView texto = shown.getView().findViewById(R.id.Texto);
            // Page index 0..3 maps to "part 1".."part 4"; for example, page 2 must read
            // "Supplement 3, part 3".
            assertEquals("Supplement 3, part " + (page + 1), texto.getText().toString());
            // No subscription flag is set here, so every page must keep its banner visible.
            assertEquals(View.VISIBLE, shown.getView().findViewById(R.id.av_bottom_banner).getVisibility());
        }
    }

    @Test
    public void welcomeShowsOnTheFirstLaunchOnly() {
        Screens.start(MainActivity.class);
        AlertDialog welcome = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(welcome);
        assertTrue(welcome.isShowing());
        // The flag is already false while the dialog is still showing, so showing the welcome
        // dialog alone marks the first launch as done.
        assertFalse(new PrefManager(Screens.context()).isFirstTimeLaunch());
        welcome.dismiss();

        Screens.start(MainActivity.class);
        // The latest dialog may still be the dismissed one from the first start, so only a dialog
        // that is still showing counts as a second welcome.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void menuLeadsToSubscriptionsAndAPlanLeavesEveryFlagFalse() {
        MainActivity main = Screens.start(MainActivity.class);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Without a subscription flag, the toolbar offers the gold-version item that leads to
        // subscriptions.
        assertNotNull(toolbar.getMenu().findItem(R.id.action_versiongold));
        shadowOf(main).clickMenuItem(R.id.action_versiongold);
        SubsActivity subs = Screens.next(main, SubsActivity.class);

        // Each of the three plans must answer with the not-purchased toast.
        for (int plan : new int[]{R.id.plan_monthly, R.id.plan_biyearly, R.id.plan_yearly}) {
            subs.findViewById(plan).performClick();
            assertEquals(subs.getString(R.string.no_comprado), ShadowToast.getTextOfLatestToast());
        }
        // After the three plan taps, none of the three flags may have been set to true, and the
        // subscription screen stays open.
        for (String flag : new String[]{SubsActivity.monthlyId, SubsActivity.biyearlyId, SubsActivity.yearlyId}) {
            assertFalse(Screens.context().getSharedPreferences("MyPrf", 0).getBoolean(flag, false));
        }
        assertFalse(subs.isFinishing());
    }

    @Test
    public void monthlyFlagHidesTheBannerAndGivesTheProMenu() {
        // The flag is committed before MainActivity starts, so the activity already reads it while
        // it is created.
        Screens.setFlag(SubsActivity.monthlyId, true);
        MainActivity main = Screens.start(MainActivity.class);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // With the monthly flag, the gold item is gone and the share item is offered in its place.
        assertNull(toolbar.getMenu().findItem(R.id.action_versiongold));
        assertNotNull(toolbar.getMenu().findItem(R.id.action_share));

        // The intent comes straight from the row's DatosMain entry rather than from a tap, and
        // PagerActivity is started with it directly.
        Intent intent = DatosMain.MAIN.get(Screens.rowNamed(R.string.suplemento3_1)).getIntent(main);
        PagerActivity pages = Screens.start(PagerActivity.class, intent);
        ViewPager pager = pages.findViewById(R.id.pager);
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        // With a subscription, the banner on the first page is GONE rather than merely invisible.
        assertEquals(View.GONE, shown.getView().findViewById(R.id.av_bottom_banner).getVisibility());
    }
}
