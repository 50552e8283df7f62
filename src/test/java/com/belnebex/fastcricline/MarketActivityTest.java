/*
 * Tests MarketActivity against eight served apps. The first six fill a three-column grid and the
 * rest a linear list, and a second visit shows the same split without doubling. Apps fetched
 * online are cached for offline visits, and tapping an app opens its link only when online. Going
 * offline is simulated by clearing the shadow's active network, which AdConfig.isOnline reads as
 * null.
 */
package com.belnebex.fastcricline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.belnebex.fastcricline.MainActivityTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnebex.fastcricline.service.MarketActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class MarketActivityTest {
    private ConnectivityManager connectivity;
    private NetworkInfo online;

    @Before
    public void serveEightApps() throws Exception {
        JSONArray apps = new JSONArray();
        for (int i = 1; i <= 8; i++) {
            // Ids and names run from 1 to 8, so the app at each position is easy to name.
            apps.put(new JSONObject().put("id", "" + i).put("app_name", "App " + i)
                    .put("app_icon", "https://scores-feed.example/icon" + i + ".png")
                    .put("app_link", "https://apps.example/app" + i));
        }
        TestFeed.put("apps.json", new JSONObject().put("data", apps).toString());
        // The connectivity manager is kept so goOffline can change its shadow.
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        online = connectivity.getActiveNetworkInfo();
    }

    private void goOffline() {
        // A null active network makes AdConfig.isOnline return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Opens the market and waits until its lists show apps. */
    private MarketActivity visit() throws Exception {
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        RecyclerView list = market.findViewById(R.id.recyclerview_linear);
        // The linear list gets its adapter once the apps are in, so a non-null adapter marks the
        // visit as loaded.
        TestFeed.waitFor(() -> list.getAdapter() != null);
        return market;
    }

    /** The item view that the list's adapter binds for position, as the list would show it. */
    @SuppressWarnings("unchecked")
    private static View item(RecyclerView view, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = view.getAdapter();
        // A holder is created and bound directly, so the text read does not depend on which
        // children the RecyclerView has laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(view, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String names(RecyclerView view) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            // Each name is followed by a ';', giving for example "App 7;App 8;".
            names.append(((TextView) item(view, i).findViewById(R.id.app_name)).getText())
                    .append(';');
        }
        return names.toString();
    }

    private static void assertShowsEightApps(MarketActivity market) {
        RecyclerView grid = market.findViewById(R.id.recyclerview_grid);
        // The grid has three columns and six apps, and the remaining two apps go to the list.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("App 1;App 2;App 3;App 4;App 5;App 6;", names(grid));
        assertEquals("App 7;App 8;", names(market.findViewById(R.id.recyclerview_linear)));
    }

    @Test
    public void onlineListsSixAppsInTheGridAndTheRestInTheListOnceAtEachVisit()
            throws Exception {
        assertShowsEightApps(visit());
        // A second visit must still show eight apps, not the list appended twice.
        assertShowsEightApps(visit());
        // The online fetch left all eight apps in the cache.
        assertEquals(8, AdConfig.loadApps(RuntimeEnvironment.getApplication(),
                AdConfig.cacheKey).size());
    }

    @Test
    public void offlineShowsTheCachedApps() throws Exception {
        // The first visit, made online, fills the cache that the offline visit then shows.
        visit();
        goOffline();
        assertShowsEightApps(visit());
    }

    @Test
    public void tappingAnAppOpensItsLinkOnlineAndShowsAToastOffline() throws Exception {
        MarketActivity market = visit();
        RecyclerView list = market.findViewById(R.id.recyclerview_linear);
        // Position 1 of the linear list is App 8, coming after the six grid apps and App 7.
        View app = item(list, 1);
        app.findViewById(R.id.app_action).performClick();
        Intent opened = shadowOf(market).getNextStartedActivity();
        // Online, the tap starts a view intent for the app's link.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://apps.example/app8", opened.getDataString());

        goOffline();
        app.findViewById(R.id.app_action).performClick();
        // Offline, no activity starts and a toast asks for a connection.
        assertNull(shadowOf(market).getNextStartedActivity());
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHeaderButtonGoesBack() throws Exception {
        MarketActivity market = visit();
        // The header's clear_search button finishes the market.
        market.findViewById(R.id.clear_search).performClick();
        assertTrue(market.isFinishing());
    }

    @Test
    public void theAdContainerShowsAHandedNativeAd() throws Exception {
        // The ad is handed over before the visit, so the ad container can show it.
        Drawable icon = MainActivityTest.handNativeAd();
        MarketActivity market = visit();
        assertEquals("Cricket Quiz", text(market, R.id.appinstall_headline));
        assertEquals("Test your cricket", text(market, R.id.appinstall_body));
        assertEquals("Install", text(market, R.id.appinstall_call_to_action));
        assertSame(icon, ((ImageView) market.findViewById(R.id.appinstall_app_icon)).getDrawable());
    }
}
