/*
 * Steps SplashActivity through Robolectric's paused main looper to see where it goes. Online with
 * no ad, it asks for an interstitial, gets no fill from the stub and opens Start. Offline, it
 * first waits 3 s. With a handed ad, it shows the ad and opens Start once it closes. In every case
 * it finishes itself.
 */
package com.belnebex.fastcricline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void onlineAskForAnInterstitialGetsNoFillThenOpensStartAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idle runs the no-fill answer that the InterstitialAd stub posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertStarted(Start.class, splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineWaitsThreeSecondsThenOpensStartAndFinishes() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity takes its offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // 2900 ms falls just short of the 3 s delay, and the next 100 ms reaches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertStarted(Start.class, splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void handedInterstitialIsShownAndStartOpensWhenItCloses() {
        // One handed ad makes the stub's next load succeed. shownCount is static, so it is read
        // first as a baseline.
        InterstitialAd.handAd();
        int shown = InterstitialAd.shownCount;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the load is answered, nothing has started yet. The show and the start come within
        // the next 200 ms.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(shown + 1, InterstitialAd.shownCount);
        assertStarted(Start.class, splash);
        assertTrue(splash.isFinishing());
    }

    static void assertStarted(Class<?> expected, android.app.Activity from) {
        // Takes the next intent from the queue. If nothing was started, next is null and the test
        // fails with a NullPointerException, not an assertion error.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }
}
