/*
 * Drives MainActivity with a feed served through TestFeed. Each test starts as a fresh install
 * with three matches, then checks what the title, the scoreboard comment and the scorecard tab
 * show. open() builds the activity and waits until both tabs show the same match, because each tab
 * fills in after the feed and a scoreboard arrive. The static helpers text and handNativeAd are
 * also used by MarketActivityTest.
 */
package com.belnebex.fastcricline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so that close() can tear down the activity a test opened.
     */
    private ActivityController<MainActivity> controller;

    /** A feed match with every required field; fields override the defaults. */
    static JSONObject match(String title, String order, String... fields) throws Exception {
        JSONObject match = new JSONObject();
        // Every required key gets "<key> of <title>", so each test value names its match; for
        // match("A", "0") the comment is "comment of A".
        for (String key : new String[]{"comment", "date", "match_number", "rate", "rate2",
                "rate_team", "series_name", "status", "t1", "t2", "team1", "team2", "venue",
                "score", "score2", "wicket", "wicket2", "ballsdone", "ballsdone2"}) {
            match.put(key, key + " of " + title);
        }
        // An inning of "1" means no swap, and type "2" becomes scoreboardKey; the later pairs may
        // override these too.
        match.put("inning", "1").put("type", "2").put("title", title).put("order", order);
        // fields are read as key, value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < fields.length; i += 2) {
            match.put(fields[i], fields[i + 1]);
        }
        return match;
    }

    /**
     * Builds a scoreboard as a JSON string, with the text keys empty and the numeric keys "0". Its
     * comment is how open() and the tests tell which board was loaded.
     */
    static String board(String comment) throws Exception {
        JSONObject board = new JSONObject();
        for (String key : new String[]{"rate", "rate2", "rate_team", "active_player", "player1",
                "player2", "player1_run", "player2_run", "player1_balls", "player2_balls",
                "bowler", "lastballs", "comment2_new", "session_team", "session_overs",
                "lastWicket"}) {
            board.put(key, "");
        }
        for (String key : new String[]{"session", "session2", "ballsdone", "currentball",
                "inning", "needrun", "score", "remainingballs", "wicket"}) {
            board.put(key, "0");
        }
        return board.put("comment", comment).toString();
    }

    /** Three matches out of order; the second lacks its venue. */
    static void serveThreeMatches() throws Exception {
        JSONObject feed = new JSONObject();
        feed.put("x1", match("Lions vs Tigers", "1"));
        JSONObject broken = match("Broken match", "0");
        // Without a venue, MainActivity leaves this match out. The picker therefore lists two
        // matches, and order "0" goes to Hawks vs Eagles even though Broken match comes earlier in
        // the feed.
        broken.remove("venue");
        feed.put("x2", broken);
        // An inning of "2" makes MainActivity swap the figures: Hawks' 90/2 in 45 balls becomes
        // the second line, and Eagles' 152/6 in 120 balls becomes the first.
        feed.put("x3", match("Hawks vs Eagles", "0", "inning", "2", "team1", "Hawks",
                "team2", "Eagles", "score", "90", "score2", "152", "wicket", "2", "wicket2", "6",
                "ballsdone", "45", "ballsdone2", "120"));
        TestFeed.put("liveMatches.json", feed.toString());
        // No board is served for x2, which is never shown.
        TestFeed.put("scoreboards/x1.json", board("Board of Lions vs Tigers"));
        TestFeed.put("scoreboards/x3.json", board("Board of Hawks vs Eagles"));
    }

    /** A fresh install: no checkId stored, nothing picked yet. */
    static void freshInstall() {
        // MainActivity's static fields outlive a single activity, so they are reset before each
        // test builds its own.
        MainActivity.selectedMatchIndex = -1;
        MainActivity.reloadSuppressed = false;
    }

    /** A later launch, with nothing picked yet: onResume alone fetches the feed. */
    static void notFirstRun() {
        freshInstall();
        // commit() writes synchronously, so the activity reads checkId 3 as soon as it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("check", Context.MODE_PRIVATE)
                .edit().putInt("checkId", 3).commit();
    }

    @Before
    public void serve() throws Exception {
        // Runs before every test, so each one starts from the three-match feed.
        freshInstall();
        serveThreeMatches();
    }

    @After
    public void close() {
        if (controller != null) {
            // Ends the activity's lifecycle so nothing from it runs into the next test. It is
            // skipped when a test never called open.
            controller.pause().stop().destroy();
        }
    }

    static String text(Activity activity, int id) {
        // Reads the current text as a plain String so it can be compared with equals.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    MainActivity open(String shownMatch) throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Waits for both the scoreboard comment and the scorecard title, because each tab updates
        // on its own after the feed loads.
        TestFeed.waitFor(() -> text(activity, R.id.comment).equals("Board of " + shownMatch)
                && text(activity, R.id.scorecard_title).equals(shownMatch));
        return activity;
    }

    /** A fresh install, as every test here starts. */
    @Test
    public void showsTheFirstOrderZeroMatchInBothTabs() throws Exception {
        MainActivity activity = open("Hawks vs Eagles");
        // The first dialog shown is the loading dialog, and by this point it has been dismissed.
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());
        assertEquals("Hawks vs Eagles", text(activity, R.id.titleText));
        assertEquals("Hawks vs Eagles", text(activity, R.id.scorecard_title));
        // Second innings: the first and second figures are swapped.
        assertEquals("152/6", text(activity, R.id.scorecard_score1));
        // ballsdone2 120 gives "20.0" and ballsdone 45 gives "7.3" through ScorecardFragment's
        // overs.
        assertEquals("20.0", text(activity, R.id.scorecard_overs1));
        assertEquals("90/2", text(activity, R.id.scorecard_score2));
        assertEquals("7.3", text(activity, R.id.scorecard_overs2));
    }

    @Test
    public void pickingAMatchLoadsItInBothTabsAndKeepsItOverPauseAndResume() throws Exception {
        MainActivity activity = open("Hawks vs Eagles");

        // Tapping the title opens the single-choice picker of the listed matches.
        activity.findViewById(R.id.titleText).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // The broken match is absent, and the checked row is the match being shown.
        assertArrayEquals(new Object[]{"Hawks vs Eagles", "Lions vs Tigers"},
                new Object[]{list.getItemAtPosition(0), list.getItemAtPosition(1)});
        assertEquals(2, list.getCount());
        assertEquals(0, list.getCheckedItemPosition());

        // Clicking the second row loads Lions vs Tigers into both tabs and closes the dialog.
        list.performItemClick(null, 1, 1);
        TestFeed.waitFor(() -> text(activity, R.id.comment).equals("Board of Lions vs Tigers"));
        assertEquals("Lions vs Tigers", text(activity, R.id.titleText));
        assertEquals("Lions vs Tigers", text(activity, R.id.scorecard_title));
        assertFalse(dialog.isShowing());

        // A pause and resume reloads the feed, and the picked match stays shown afterwards.
        controller.pause().resume();
        TestFeed.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        TestFeed.waitFor(() -> text(activity, R.id.comment).equals("Board of Lions vs Tigers"));
        assertEquals("Lions vs Tigers", text(activity, R.id.titleText));
        assertEquals("Lions vs Tigers", text(activity, R.id.scorecard_title));
    }

    @Test
    public void refreshesWithFewerMatchesNoneOrAFailureLeaveAWorkingScreen() throws Exception {
        MainActivity activity = open("Hawks vs Eagles");
        // The queue object is kept so the test can check that reloads reuse it.
        Object queue = activity.requestQueue;
        activity.findViewById(R.id.titleText).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        // The new feed lacks the picked match x1, so the reload falls back to the one that
        // remains.
        TestFeed.put("liveMatches.json", new JSONObject().put("x3", match("Hawks vs Eagles", "0"))
                .toString());
        controller.pause().resume();
        TestFeed.waitFor(() -> text(activity, R.id.comment).equals("Board of Hawks vs Eagles"));
        assertEquals("Hawks vs Eagles", text(activity, R.id.titleText));

        // An empty object and unparsable text are served in turn, and neither clears the shown
        // match.
        for (String feed : new String[]{"{}", "not json"}) {
            TestFeed.put("liveMatches.json", feed);
            controller.pause().resume();
            TestFeed.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // The latest toast, after both failing feeds, reads "Internet Error".
        assertEquals("Internet Error", ShadowToast.getTextOfLatestToast());
        assertEquals("Hawks vs Eagles", text(activity, R.id.titleText));
        // The same request queue survives every resume.
        assertSame(queue, activity.requestQueue);
    }

    @Test
    public void aSuppressedResumeSkipsOneReload() throws Exception {
        open("Hawks vs Eagles");
        // Counts the dialogs shown so far, so a reload shows up as one more loading dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // With the flag set, the next resume shows no loading dialog and clears the flag.
        MainActivity.reloadSuppressed = true;
        controller.pause().resume();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(MainActivity.reloadSuppressed);
        // The resume after that reloads as usual.
        controller.pause().resume();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        TestFeed.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Hands the ad stand-in a native ad and returns its icon. */
    static Drawable handNativeAd() {
        // The icon is returned so tests can check by identity that this same drawable reached the
        // view.
        Drawable icon = new ColorDrawable(Color.RED);
        AdLoader.handAd(new NativeAppInstallAd("Cricket Quiz", "Test your cricket", "Install",
                new NativeAd.Image(icon), Collections.<NativeAd.Image>emptyList()));
        return icon;
    }

    @Test
    public void theBannerShowsAHandedNativeAd() throws Exception {
        // Handed before open(), so the banner finds the ad while it loads.
        Drawable icon = handNativeAd();
        MainActivity activity = open("Hawks vs Eagles");
        assertEquals("Cricket Quiz", text(activity, R.id.txtHeading));
        assertEquals("Test your cricket", text(activity, R.id.txtDescription));
        assertEquals("Install", text(activity, R.id.btnInstall));
        assertSame(icon, ((ImageView) activity.findViewById(R.id.ivIcon)).getDrawable());
    }
}
