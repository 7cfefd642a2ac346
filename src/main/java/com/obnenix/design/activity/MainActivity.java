/*
 * Fetches the wallpaper feed as JSON on a background thread and shows it in a two-column grid. A
 * search box filters the adapter, and a button stacks FavoriteFragment over the grid.
 * Interstitials start loading first, for the primary network and, when BACKUP_MODE is "1", the
 * backup one, into static fields that outlive this instance. The feed list is assigned only on the
 * UI thread. A failed fetch or parse shows a toast and leaves the grid with no adapter.
 */
package com.obnenix.design.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mopub.mobileads.MoPubInterstitial;
import com.obnenix.design.R;
import com.obnenix.design.adapter.WallpaperAdapter;
import com.obnenix.design.config.Settings;
import com.obnenix.design.fragment.FavoriteFragment;
import com.obnenix.design.model.Wallpaper;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows the feed in a two-column grid and loads the interstitials that the adapter shows.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static, so its value is shared across activity instances; nothing in this class changes it.
     */
    public static int klikwall;
    /**
     * Null until an AdMob load succeeds, and set back to null when one fails, so null means no
     * AdMob ad to show.
     */
    public static InterstitialAd mInterstitialAd;
    public static com.facebook.ads.InterstitialAd interstitialAdfb;
    public static MoPubInterstitial mInterstitial;
    public static MaxInterstitialAd interstitialAd;

    RecyclerView recyclerView;
    WallpaperAdapter adapter;
    ArrayList<Wallpaper> wallpapers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // If SELECT_ADS and SELECT_BACKUP_ADS name the same network, the second load replaces the
        // field the first one set.
        loadInterstitial(Settings.SELECT_ADS);
        if (Settings.BACKUP_MODE.equals("1")) {
            loadInterstitial(Settings.SELECT_BACKUP_ADS);
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        ((SearchView) findViewById(R.id.searchView)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already follows every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is null until the feed arrives, so text typed earlier filters
                // nothing and is not replayed later.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return true;
            }
        });

        findViewById(R.id.btnFavorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, new FavoriteFragment()).addToBackStack(null).commit();
            }
        });
        // FavoriteFragment's adapter replaces the static lists, so the feed gets a new adapter back.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Rebuilds only once the favorites screen has left the stack, and only if a feed
                // was loaded; after a failed fetch wallpapers stays null and the grid stays empty.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0 && wallpapers != null) {
                    showWallpapers();
                }
            }
        });

        // Network I/O is not allowed on Android's main thread, so the fetch runs on a plain thread
        // and passes its result back through runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Any failure to connect, read or parse lands in the catch below, which only
                    // shows the toast.
                    final ArrayList<Wallpaper> list = new Gson().fromJson(
                            new InputStreamReader(new URL(Settings.URL_DATA).openStream(), "UTF-8"),
                            new TypeToken<ArrayList<Wallpaper>>() { }.getType());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // wallpapers is written only here, on the UI thread, so the back-stack
                            // listener, which runs there too, never reads it halfway through the
                            // fetch.
                            wallpapers = list;
                            showWallpapers();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MainActivity.this, R.string.feed_error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Always builds a new adapter over the full fetched list instead of reusing the old one; the
     * back-stack listener relies on this to restore the feed.
     */
    void showWallpapers() {
        adapter = new WallpaperAdapter(wallpapers, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A name matching none of the four cases, such as "STARTAPP", loads nothing; a null name
     * throws NullPointerException, as a switch on String does.
     */
    void loadInterstitial(String network) {
        switch (network) {
            case "ADMOB":
                InterstitialAd.load(this, Settings.ADMOB_INTER, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        mInterstitialAd = interstitial;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Also clears an ad from an earlier load, so after a failed reload no old
                        // ad is left to show.
                        mInterstitialAd = null;
                    }
                });
                break;
            case "FACEBOOK":
                // Facebook, MoPub and AppLovin objects are stored before their loads finish, so a
                // non-null field only means a load was started; readiness has to be asked of the
                // object.
                interstitialAdfb = new com.facebook.ads.InterstitialAd(this, Settings.FAN_INTER);
                interstitialAdfb.loadAd();
                break;
            case "MOPUB":
                mInterstitial = new MoPubInterstitial(this, Settings.INTER_MOPUB);
                mInterstitial.load();
                break;
            case "APPLOVIN":
                interstitialAd = new MaxInterstitialAd(Settings.APPLOVIN_INTER, this);
                interstitialAd.loadAd();
                break;
        }
    }
}
