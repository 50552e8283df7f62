/*
 * Gathers static settings and helpers that the screens share: ad unit id constants, a connectivity
 * test that canShowAds only forwards, and the market's app lists. saveApps and loadApps turn an
 * app list into Gson JSON in the private "market" preferences file and back, so the market can
 * show its last list while offline.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Ad unit ids, the network check that decides whether ads and feeds are tried, and the market's
 * app lists with their cache.
 */
public class AdConfig {
    // Test unit ids of the ads service.
    public static final String interstitialUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static final String appInstall = "ca-app-pub-3940256099942544/2247696110";
    public static final String adUnitId = "ca-app-pub-3940256099942544/2247696110";

    /** Every app of the market feed, in feed order. */
    public static ArrayList<AppList.AppItem> appItems = new ArrayList<>();
    /** The part of appItems that one of the market's two lists shows. */
    public static ArrayList<AppList.AppItem> extraItems = new ArrayList<>();
    /** SharedPreferences key of the cached market feed. */
    public static final String cacheKey = "market_apps";

    /**
     * This is the preferences file name; cacheKey is a key inside this file.
     */
    private static final String PREFS = "market";

    /** True when there is an active network and it is connected. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false instead of a NullPointerException.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Ads are allowed when the device is online. */
    public static boolean canShowAds(Context context) {
        return isOnline(context);
    }

    /** Keeps the list as JSON under key. */
    public static void saveApps(Context context, ArrayList<AppList.AppItem> apps, String key) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a loadApps right after it sees the new list. Gson writes each AppItem by its fields.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(apps)).apply();
    }

    /** The list saved under key, or an empty list when nothing is saved. */
    public static ArrayList<AppList.AppItem> loadApps(Context context, String key) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
        // A missing key gives a fresh empty list, never null, so callers can iterate without a
        // check.
        if (json == null) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the ArrayList<AppItem> element type that erasure
        // would drop, so Gson builds AppItem objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<AppList.AppItem>>() {
        }.getType());
    }
}
