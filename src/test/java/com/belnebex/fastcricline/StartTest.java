/*
 * Clicks the two buttons of Start and checks that they open MainActivity and then MarketActivity.
 * Each assertStarted consumes the next started intent, so clicks and checks must stay in this
 * order.
 */
package com.belnebex.fastcricline;

import static com.belnebex.fastcricline.SplashActivityTest.assertStarted;

import com.belnebex.fastcricline.service.MarketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theButtonsOpenTheLiveMatchesAndTheMarket() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        start.findViewById(R.id.live_matches_button).performClick();
        assertStarted(MainActivity.class, start);
        start.findViewById(R.id.more_apps_button).performClick();
        assertStarted(MarketActivity.class, start);
    }
}
