/*
 * Drives MainActivity against the TestFeed server. Each test serves a live list holding one match,
 * key s1, plus a scoreboard for it, builds the activity, and checks the drawn views, the
 * text-to-speech calls or the interstitial count. Live edits go through change, which writes the
 * whole board out again and waits until its marker comment is drawn, so later assertions see the
 * redrawn board. board is rebuilt before each test.
 */
package com.belnebex.fastcricline;

import static com.belnebex.fastcricline.MainActivityTest.match;
import static com.belnebex.fastcricline.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ScoreboardFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The scoreboard served at scoreboards/s1.json. Edits reach the app only when serve or change
     * writes it out again.
     */
    private JSONObject board;

    @Before
    public void serveAMatch() throws Exception {
        MainActivityTest.notFirstRun();
        // The figures let the derived views be checked. 45 balls read as 7.3 overs, and 90 runs
        // over 7.5 overs give a rate of 12.0. 63 needed off 75 balls read as 63/75 and 63 × 6 / 75
        // = 5.04. J Roy is player2 but the active player, so he is expected first with a star.
        board = new JSONObject()
                .put("comment", "Eagles need 63").put("comment2_new", "Target 153")
                .put("rate", "52").put("rate2", "54").put("rate_team", "Eagles")
                .put("active_player", "J Roy").put("player1", "S Khan").put("player2", "J Roy")
                .put("player1_run", "18").put("player2_run", "40")
                .put("player1_balls", "12").put("player2_balls", "28")
                .put("bowler", "T Boult").put("lastballs", "0 1 4").put("lastWicket", "A Lee 20")
                .put("session_team", "Eagles").put("session_overs", "10 over")
                .put("session", "92").put("session2", "94").put("ballsdone", "45")
                .put("currentball", "6").put("inning", "2").put("needrun", "63")
                .put("score", "90").put("remainingballs", "75").put("wicket", "2")
                .put("rateT", "49").put("rateT2", "51").put("rateD", "2").put("rateD2", "3")
                .put("rate_team2", "Hawks");
    }

    @After
    public void close() {
        // Null when a test has already torn the activity down itself.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void open(String viewMode) throws Exception {
        start(viewMode);
        // The bowler marks that the scoreboard has been drawn, not just the match list.
        TestFeed.waitFor(() -> text(activity, R.id.SBowler).equals("T Boult"));
    }

    /** Opens the live matches and waits until the scoreboard has been asked for. */
    private void start(String viewMode) throws Exception {
        TestFeed.put("liveMatches.json", new JSONObject()
                .put("s1", match("Hawks vs Eagles", "0", "type", viewMode)).toString());
        serve();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Waits only for the title, so the scoreboard may not have arrived yet.
        TestFeed.waitFor(() -> text(activity, R.id.titleText).equals("Hawks vs Eagles"));
    }

    /** Runs the main looper for 1.5 s, longer than the live listener's poll. */
    private static void idleAWhile() throws InterruptedException {
        // The condition tests only the clock. waitFor keeps idling the main looper meanwhile, so
        // answers posted by the poll are handled.
        long end = System.nanoTime() + 1_500_000_000L;
        TestFeed.waitFor(() -> System.nanoTime() > end);
    }

    private void serve() throws Exception {
        TestFeed.put("scoreboards/s1.json", board.toString());
    }

    /** Serves a change and waits for the live listener to show it. */
    private void change(String key, String value) throws Exception {
        // The comment carries key and value, so every edit has its own marker to wait for. Edits
        // made to board beforehand go out in the same write.
        board.put(key, value).put("comment", key + " " + value);
        serve();
        TestFeed.waitFor(() -> text(activity, R.id.comment).equals(key + " " + value));
    }

    private List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void showsTheFetchedScoreboardAndFollowsLiveChanges() throws Exception {
        open("2");
        assertEquals("90/2", text(activity, R.id.scorboardScore));
        assertEquals("7.3", text(activity, R.id.Sovers));
        assertEquals("12.0", text(activity, R.id.SRuns));
        assertEquals("J Roy *", text(activity, R.id.SPlayer1Name));
        assertEquals("40", text(activity, R.id.SPlayer1Run));
        assertEquals("S Khan", text(activity, R.id.SPlayer2Name));
        assertEquals("0 1 4", text(activity, R.id.SLBalls));
        assertEquals("Eagles need 63", text(activity, R.id.comment));
        assertEquals("Target 153", text(activity, R.id.SComment2));
        // Inning 2 with session figures that parse shows the session block. View mode 2 leaves the
        // team rate row gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scorboard_session_container)
                .getVisibility());
        assertEquals("15", text(activity, R.id.Sneedball));
        assertEquals("4", text(activity, R.id.Sneedper));
        assertEquals("63/75", text(activity, R.id.Sneedrunrate));
        assertEquals("5.04", text(activity, R.id.Srequiredrate));
        assertEquals(View.GONE, activity.findViewById(R.id.TeamSRate).getVisibility());

        change("score", "96");
        assertEquals("96/2", text(activity, R.id.scorboardScore));

        // A session figure that does not parse leaves the session block, and the rest redraws.
        board.put("score", "100");
        // score 100 was put first, so it goes out with this change and shows the redraw went on.
        change("session2", "");
        assertEquals("100/2", text(activity, R.id.scorboardScore));
    }

    @Test
    public void aScoreboardAnswerAfterThePauseIsDroppedAndNotFollowed() throws Exception {
        start("2");
        // Pausing before the scoreboard is drawn: the 1.5 s wait covers a poll, and the bowler
        // must stay empty.
        controller.pause();
        idleAWhile();
        assertEquals("", text(activity, R.id.SBowler));

        // controller is cleared so close does not pause a destroyed activity. The rest passes as
        // long as serving a change after destroy throws nothing.
        controller.stop().destroy();
        controller = null;
        board.put("bowler", "M Starc");
        serve();
        idleAWhile();
    }

    @Test
    public void viewModeOneFillsTheRateCellsAndTheFirstInningsHidesNeedAndSession()
            throws Exception {
        // Inning 1 and a zero second session figure are expected to hide the need figures and the
        // session block.
        board.put("inning", "1").put("session2", "0");
        open("1");
        TestFeed.waitFor(() -> text(activity, R.id.RRateT).equals("49"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.TeamSRate).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.SPlayers2RunLL).getVisibility());
        assertEquals("Hawks", text(activity, R.id.RTeamRat2));
        assertEquals("3", text(activity, R.id.RRateD2));
        assertEquals("-", text(activity, R.id.Sneedrunrate));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.summary_container2)
                .getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scorboard_session_container)
                .getVisibility());
    }

    @Test
    public void speaksInHindiByDefaultAndInEnglishAfterTheToggleWhichPersists() throws Exception {
        open("2");
        // The served ball is 6, so the default call is the Hindi one for a six. Both session
        // figures, 92 and 94, are spoken as well.
        assertTrue(spoken().contains("छक्का आया छक्का"));
        assertTrue(spoken().contains("92"));
        assertTrue(spoken().contains("94"));

        click(R.id.language_button);
        change("currentball", "4");
        // Index 0, because after the toggle the newest TextToSpeech instance has spoken only this
        // call.
        assertEquals("Four Four Four", spoken().get(0));

        controller.pause().resume();
        // After pause and resume, the wait is for the unchanged board to be drawn again. Only then
        // are the toggle state and the next, English call checked.
        TestFeed.waitFor(() -> text(activity, R.id.comment).equals("currentball 4"));
        assertFalse(((CompoundButton) activity.findViewById(R.id.language_button)).isChecked());
        change("currentball", "WICKET");
        assertTrue(spoken().contains("Wicket Wicket Wicket"));
    }

    @Test
    public void theSessionSwitchSilencesBallsSessionsAndOversAndBringsThemBack()
            throws Exception {
        open("2");
        click(R.id.session_switch);
        change("currentball", "OVER");
        change("session", "100");
        // indexOf finds the first 94, and size - index - 1 is 0 only if 94 is still the last thing
        // spoken. For example, [..., 92, 94] gives 0, so the over call and session 100 were both
        // silent.
        assertEquals(0, spoken().size() - spoken().indexOf("94") - 1);

        click(R.id.session_switch);
        change("currentball", "1");
        change("session", "101");
        List<String> spoken = spoken();
        // With the switch back on, the single call and 101 are third and second from last. The
        // last entry is not checked.
        assertEquals("सिंगल आया सिंगल", spoken.get(spoken.size() - 3));
        assertEquals("101", spoken.get(spoken.size() - 2));
    }

    @Test
    public void aNewWicketOrSixShowsAHandedInterstitial() throws Exception {
        // Ball 1 on the first draw, so no wicket or six is showing at the start.
        board.put("currentball", "1");
        for (int i = 0; i < 3; i++) {
            InterstitialAd.handAd();
        }
        // shownCount is static, so the test compares against its value taken before opening.
        int shown = InterstitialAd.shownCount;
        open("2");
        change("currentball", "WICKET");
        assertEquals(shown + 1, InterstitialAd.shownCount);
        change("currentball", "6");
        assertEquals(shown + 2, InterstitialAd.shownCount);
    }
}
