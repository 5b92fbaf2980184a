/*
 * Runs the home screen against a database document with two daily-wish categories and five
 * festivals. The festival dates are set relative to today so that the filter and sort give the
 * same result on any day. The tests cover the startup state, the offline dialog, tab switching,
 * opening a category in each of its four kinds, search, the drawer's share and rate actions, and
 * the exit dialog on back. Lines the activity prints to System.out are captured in printed, so the
 * permission and review results can be checked. HomeState.collection is static and is reset in
 * setUp, because tab clicks change it.
 */
package com.dalvitix.greetingswishes;

import static com.dalvitix.greetingswishes.TestData.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitix.greetingswishes.activity.FramePreviewActivity;
import com.dalvitix.greetingswishes.activity.GifCardPreviewActivity;
import com.dalvitix.greetingswishes.activity.HomeActivity;
import com.dalvitix.greetingswishes.activity.InternetDialog;
import com.dalvitix.greetingswishes.activity.QuotesMainActivity;
import com.dalvitix.greetingswishes.adapter.ItemAdapter;
import com.dalvitix.greetingswishes.model.Item;

import common.HomeState;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Collects what the activity prints; setUp redirects System.out here and tearDown restores the
     * saved stream.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;

    @Before
    public void setUp() throws Exception {
        HomeState.collection = "dailyWishes";
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        LocalDate today = LocalDate.now();
        // The festivals are set 30 days ahead, yesterday, today, 2 days ahead, and one whose date
        // is the unparsable 'soon'. The dates use the dd-MM-yyyy pattern built above.
        TestData.use("{'dailyWishes':[{'name':'Roses','image':'r.png'},{'name':'Good Morning','image':'m.png'}],"
                + "'festivals':[{'name':'Later','date':'" + today.plusDays(30).format(format) + "'},"
                + "{'name':'Yesterday','date':'" + today.minusDays(1).format(format) + "'},"
                + "{'name':'Today','date':'" + today.format(format) + "'},"
                + "{'name':'Soon','date':'" + today.plusDays(2).format(format) + "'},{'name':'Undated','date':'soon'}]}");
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
    }

    private static HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /**
     * Reads the names straight from the adapter's items, in display order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((ItemAdapter) list.getAdapter()).items) {
            names.add(((Item) item).getName());
        }
        return names;
    }

    /**
     * Counts a container's children; the ad stub adds exactly one view per ad shown.
     */
    private static int ads(HomeActivity home, int container) {
        return ((ViewGroup) home.findViewById(container)).getChildCount();
    }

    @Test
    public void startShowsDailyWishesUpcomingFestivalsAndAnAdAndAsksForNotifications() {
        HomeActivity home = start();
        assertEquals(home.getColor(R.color.primaryappbaarcolor), home.getWindow().getStatusBarColor());
        assertEquals(List.of("Roses", "Good Morning"), names(home.userRecyclerview));
        // From Later(+30), Yesterday(-1), Today, Soon(+2) and Undated, the trending list keeps
        // only today and later dates, sorted by date, giving Today, Soon, Later.
        assertEquals(List.of("Today", "Soon", "Later"), names(home.trendingRv));
        assertEquals(1, ads(home, R.id.adContainerOnMainScreen));
        assertNotNull(home.firebaseAnalytics);
        // With Robolectric's default connectivity there is a network, so no offline dialog opens.
        assertNull(ShadowDialog.getLatestDialog());

        PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS"}, request.requestedPermissions);
        // Granting the notification permission must make the activity print the granted line that
        // printed captures.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(printed.toString().contains("Notification permission granted: true"));
    }

    @Test
    public void offlineStartShowsInternetDialog() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network makes the app see no connection at startup.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InternetDialog);
    }

    @Test
    public void tabsSwitchCollectionColoursTrendingAndAdContainer() {
        HomeActivity home = start();
        home.festival.performClick();
        idle();
        assertEquals("festivals", HomeState.collection);
        // The festivals tab lists all five entries in document order, including the past and
        // undated ones. The ad moves from the main-screen container to adContainer.
        assertEquals(List.of("Later", "Yesterday", "Today", "Soon", "Undated"), names(home.userRecyclerview));
        assertEquals(View.GONE, home.trendingcard.getVisibility());
        assertEquals(home.getColor(R.color.clickedButtonTextColor), home.festival.getCurrentTextColor());
        assertEquals(1, ads(home, R.id.adContainer));
        assertEquals(View.GONE, home.findViewById(R.id.adContainerOnMainScreen).getVisibility());

        home.dailywishes.performClick();
        idle();
        assertEquals("dailyWishes", HomeState.collection);
        assertEquals(List.of("Roses", "Good Morning"), names(home.userRecyclerview));
        assertEquals(View.VISIBLE, home.trendingcard.getVisibility());
        // Returning to daily wishes restores the list, shows the trending card again and resets
        // the festival tab's text colour.
        assertEquals(home.getColor(R.color.defaultButtonTextColor), home.festival.getCurrentTextColor());
        assertEquals(View.GONE, home.findViewById(R.id.adContainer).getVisibility());
        assertEquals(1, ads(home, R.id.adContainerOnMainScreen));
    }

    /**
     * Taps a row, picks an entry from the dialog that opens, and returns the intent that was
     * started. Options 0 to 3 give gifs, images, frames and quotes.
     */
    private static Intent choose(HomeActivity home, RecyclerView list, int row, int option) {
        list.getChildAt(row).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aCategoryOpensItsGifsCardsFramesAndQuotes() {
        HomeActivity home = start();
        Intent gifs = choose(home, home.userRecyclerview, 0, 0);
        assertEquals("Roses", HomeState.category);
        assertEquals(GifCardPreviewActivity.class.getName(), gifs.getComponent().getClassName());
        assertEquals("Roses", gifs.getStringExtra("singlePath"));
        assertEquals("gifs", gifs.getStringExtra("catName"));
        assertEquals(0, gifs.getIntExtra("imageNamePst", -1));
        assertEquals("images", choose(home, home.userRecyclerview, 0, 1).getStringExtra("catName"));

        Intent frames = choose(home, home.userRecyclerview, 1, 2);
        assertEquals(FramePreviewActivity.class.getName(), frames.getComponent().getClassName());
        assertEquals("Good Morning", frames.getStringExtra("singlePath"));
        assertEquals("frames", frames.getStringExtra("catName"));

        // Trending row 1 is Soon, since the list reads Today, Soon, Later. Option 3 opens the
        // quotes list with type "quotes".
        Intent quotes = choose(home, home.trendingRv, 1, 3);
        assertEquals("Soon", HomeState.category);
        assertEquals(QuotesMainActivity.class.getName(), quotes.getComponent().getClassName());
        assertEquals("Soon", quotes.getStringExtra("catName"));
        assertEquals("quotes", quotes.getStringExtra("type"));
    }

    /**
     * Opens the search dialog, types the word, confirms and idles, then returns the names now
     * listed.
     */
    private static List<String> search(HomeActivity home, String word) {
        home.searchBtn.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(word);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return names(home.userRecyclerview);
    }

    @Test
    public void searchShowsTheCurrentTabsCategoriesContainingTheWord() {
        HomeActivity home = start();
        // "MORN" matches "Good Morning" regardless of case, and an empty word restores every
        // category.
        assertEquals(List.of("Good Morning"), search(home, "MORN"));
        assertEquals(List.of("Roses", "Good Morning"), search(home, ""));
        home.festival.performClick();
        idle();
        // Only names are searched: "soo" matches Soon but not Undated, whose date is 'soon'.
        assertEquals(List.of("Soon"), search(home, "soo"));
    }

    private static void assertSharesAndRates(HomeActivity home, View share, View rate) {
        share.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dalvitix.greetingswishes", send.getStringExtra(Intent.EXTRA_TEXT));
        rate.performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dalvitix.greetingswishes", store.getDataString());
    }

    @Test
    public void drawerOffersShareAppAndRateUs() {
        HomeActivity home = start();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.open_drawer_button).performClick();
        // Twenty steps of 50 ms give the drawer a second of main-looper time to finish opening.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // A drawer slides as frames are drawn.
            ((View) drawer.getParent()).draw(new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // No menu item is handled here, so a tap falls through to the framework.
        assertFalse(home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertSharesAndRates(home, home.findViewById(R.id.drawer_share), home.findViewById(R.id.drawer_rate));
    }

    @Test
    public void backShowsExitDialogWithAdAndRunsTheReviewFlow() {
        HomeActivity home = start();
        // Back shows the exit dialog instead of closing; idling runs the ad and the review flow,
        // which prints its result.
        home.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.adContainer)).getChildCount());
        assertTrue(printed.toString().contains("Review flow completed, successful: true"));
        assertSharesAndRates(home, dialog.findViewById(R.id.shareBtn12), dialog.findViewById(R.id.rate_us));

        // "No" only dismisses the dialog; "Yes" finishes the activity.
        dialog.findViewById(R.id.noBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        dialog.findViewById(R.id.yesBtn).performClick();
        assertTrue(home.isFinishing());
    }
}
