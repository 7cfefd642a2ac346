/*
 * Drives MainActivity under Robolectric against a local feed server and checks the grid, search,
 * detail screen, tap counter, interstitial attempts and favorites. setUp starts the server once
 * per JVM and resets the settings and counters that tests share through static fields. Each test
 * builds the activity and then polls the main looper with idleUntil, because the feed, filtering
 * and images complete on other threads.
 */
package com.obnenix.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.design.activity.DetailWallpaperActivity;
import com.obnenix.design.activity.MainActivity;
import com.obnenix.design.config.Settings;
import com.squareup.picasso.PicassoProvider;

import feed.FeedServer;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Static, so the server started by the first test serves every later test in the run.
     */
    static String feed;
    MainActivity activity;
    RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        if (feed == null) {
            feed = FeedServer.start();
        }
        // Each activity fetches the feed in onCreate, so URL_DATA has to be set before
        // setupActivity runs.
        Settings.URL_DATA = feed + "json.json";
        Settings.SELECT_ADS = "ADMOB";
        // STARTAPP has no case in MainActivity.loadInterstitial, so by default no backup object is
        // built at start.
        Settings.SELECT_BACKUP_ADS = "STARTAPP";
        Settings.COUNTER = 0;
        MainActivity.klikwall = 0;
        // The app's Picasso.get() takes its context from PicassoProvider, which Robolectric
        // registers only when asked.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        grid = activity.findViewById(R.id.recyclerView);
        // Returns once the first card is laid out, which needs both real time for the fetch thread
        // and looper idling for runOnUiThread.
        idleUntil(() -> grid.getChildCount() > 0);
    }

    void idleUntil(BooleanSupplier done) {
        // At most 200 rounds of 20 ms looper time plus a 20 ms real pause, about 4 s, then it
        // returns without failing, so the next assertion reports a timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real pause lets background threads progress; idling alone only advances the main
            // looper's clock.
            LockSupport.parkNanos(20000000);
        }
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    DetailWallpaperActivity open(RecyclerView list, int position) {
        list.getChildAt(position).performClick();
        // Under Robolectric the click only records the intent, so the detail activity is built by
        // hand from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailWallpaperActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DetailWallpaperActivity.class, intent).setup().get();
    }

    RecyclerView showFavorites() {
        activity.findViewById(R.id.btnFavorites).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        // Assumes the fragment's root view is the RecyclerView itself; the cast fails otherwise.
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    @Test
    public void feedShowsInTwoColumnGrid() {
        start();
        assertEquals(4, grid.getChildCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Green Hills", text(grid, 0, R.id.username));
    }

    @Test
    public void cardShowsFreeOrCoinsInOrange() {
        start();
        assertEquals("Free", text(grid, 0, R.id.txtcoin));
        TextView coin = grid.getChildAt(1).findViewById(R.id.txtcoin);
        assertEquals("5", coin.getText().toString());
        assertEquals(Color.parseColor("#f39c12"), coin.getCurrentTextColor());
    }

    @Test
    public void tapOpensDetailOfThatPosition() {
        start();
        DetailWallpaperActivity detail = open(grid, 2);
        assertEquals(2, detail.getIntent().getIntExtra("position", -1));
        assertEquals(1, MainActivity.klikwall);
        // The title is the item's html_url, so in the served feed html_url holds the wallpaper's
        // name.
        assertEquals("Red Waves", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void fifthTapTriesInterstitialOnEveryNetworkAndResetsCounter() {
        for (String network : new String[] {"ADMOB", "FACEBOOK", "MOPUB", "STARTAPP", "APPLOVIN"}) {
            // as the primary network, then as the backup of an AdMob interstitial that never loads
            Settings.SELECT_ADS = network;
            // Whatever the network, the fifth tap must still reset COUNTER even though no ad is
            // ever ready.
            tapFiveTimes();
            Settings.SELECT_ADS = "ADMOB";
            Settings.SELECT_BACKUP_ADS = network;
            tapFiveTimes();
        }
        // no Facebook interstitial was made: it is skipped as the backup, then as the primary
        Settings.SELECT_BACKUP_ADS = "FACEBOOK";
        // Taps 1 to 5 use AdMob with a Facebook backup, and taps 6 to 10 use Facebook as primary;
        // ten taps make two full cycles, so COUNTER ends at 0.
        for (int tap = 1; tap <= 10; tap++) {
            Settings.SELECT_ADS = tap > 5 ? "FACEBOOK" : "ADMOB";
            grid.getChildAt(0).performClick();
        }
        assertEquals(0, Settings.COUNTER);
    }

    void tapFiveTimes() {
        // The Facebook, MoPub and AppLovin fields are cleared so each run starts with none built;
        // the AdMob field is already null after its failed load.
        Settings.COUNTER = 0;
        MainActivity.interstitialAdfb = null;
        MainActivity.mInterstitial = null;
        MainActivity.interstitialAd = null;
        start();
        // Four taps raise COUNTER to 4; the fifth wraps it to 0.
        for (int tap = 1; tap <= 4; tap++) {
            grid.getChildAt(0).performClick();
        }
        assertEquals(4, Settings.COUNTER);
        grid.getChildAt(0).performClick();
        assertEquals(0, Settings.COUNTER);
    }

    @Test
    public void queryNarrowsGridAndEmptyQueryRestoresIt() {
        start();
        SearchView search = activity.findViewById(R.id.searchView);
        // submit false fires only onQueryTextChange, which is the callback that filters.
        search.setQuery("Night", false);
        // Filter.filter publishes its results asynchronously, so the grid is polled until a single
        // card remains.
        idleUntil(() -> grid.getChildCount() == 1);
        assertEquals("Night City", text(grid, 0, R.id.username));
        search.setQuery("", false);
        idleUntil(() -> grid.getChildCount() == 4);
        assertEquals(4, grid.getChildCount());
    }

    @Test
    public void unreadableFeedShowsMessage() {
        // The server answers 404 for a file it lacks, so openStream throws and the activity shows
        // the toast instead of a grid.
        Settings.URL_DATA = feed + "missing.json";
        activity = Robolectric.setupActivity(MainActivity.class);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.feed_error), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void savedFavoritesShowOpenAndRemove() {
        start();
        open(grid, 0).findViewById(R.id.btnFavorite).performClick();
        // Cards 0 and 1 are Green Hills and Night City; once the second is saved, its button must
        // offer removal.
        Button button = open(grid, 1).findViewById(R.id.btnFavorite);
        button.performClick();
        assertEquals(activity.getString(R.string.remove_favorite), button.getText().toString());

        // Favorites keep the order they were added in, so Green Hills comes first.
        RecyclerView favorites = showFavorites();
        idleUntil(() -> favorites.getChildCount() == 2);
        assertEquals("Green Hills", text(favorites, 0, R.id.username));
        assertEquals("Night City", text(favorites, 1, R.id.username));
        // Position 1 here resolves to Night City because the favorites adapter has replaced the
        // static list that the detail screen indexes.
        DetailWallpaperActivity detail = open(favorites, 1);
        assertEquals("Night City", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        detail.findViewById(R.id.btnFavorite).performClick();

        activity.getSupportFragmentManager().popBackStackImmediate();
        // Reopening builds a new fragment, which rereads storage and so lists only Green Hills
        // after the removal.
        RecyclerView again = showFavorites();
        idleUntil(() -> again.getChildCount() == 1);
        assertEquals("Green Hills", text(again, 0, R.id.username));
    }

    @Test
    public void noFavoritesShowsEmptyGrid() {
        start();
        // With nothing saved, getFavorites gives an empty list rather than null, so the adapter
        // exists and holds zero items.
        assertEquals(0, showFavorites().getAdapter().getItemCount());
    }

    @Test
    public void poppingFavoritesShowsWholeFeedAgain() {
        start();
        // Opening favorites replaces the static list with a single item, so popping must rebuild
        // the feed adapter or the grid would show just that one.
        open(grid, 3).findViewById(R.id.btnFavorite).performClick();
        showFavorites();
        activity.getSupportFragmentManager().popBackStackImmediate();
        idleUntil(() -> grid.getChildCount() == 4);
        assertEquals(4, grid.getAdapter().getItemCount());
    }
}
