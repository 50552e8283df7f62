/*
 * Checks that a match handed to ScorecardFragment before it has a view is still drawn once the
 * fragment is attached to a plain FragmentActivity. loadScorecard is given key k1, which the test
 * first places in the static MainActivity.liveMatches.
 */
package com.belnebex.fastcricline;

import static com.belnebex.fastcricline.MainActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ScorecardFragment;

@RunWith(RobolectricTestRunner.class)
public class ScorecardFragmentTest {

    @Test
    public void aMatchLoadedBeforeTheViewExistsShowsOnceTheViewIsMade() {
        // Static state, replaced before loadScorecard so that k1 names this match.
        MainActivity.liveMatches = new ArrayList<>(Collections.singletonList(new LiveMatchDetails(
                "k1", "45", "120", "Eagles need 63", "15 Dec", "", "", "2", "4th T20", "", "", "",
                "90", "152", "Winter Cup", "Live", "", "", "Eagles", "Hawks", "Hawks vs Eagles",
                "2", "Harbour Oval", "2", "6", "153", "120", "0")));
        ScorecardFragment scorecard = new ScorecardFragment();
        scorecard.loadScorecard("k1");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists when the assertions
        // run.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, scorecard).commitNow();
        assertEquals("Hawks vs Eagles", text(host, R.id.scorecard_title));
        assertEquals("90/2", text(host, R.id.scorecard_score1));
        assertEquals("7.3", text(host, R.id.scorecard_overs1));
        assertEquals("153", text(host, R.id.scorecard_target));
    }
}
