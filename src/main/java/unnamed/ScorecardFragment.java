/*
 * Fills a fixed set of TextViews with one match's fields, found by scanning
 * MainActivity.liveMatches for the stored id. The list is read afresh on every call, so loading
 * the same id after the feed is refreshed shows the new figures.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnebex.fastcricline.LiveMatchDetails;
import com.belnebex.fastcricline.MainActivity;
import com.belnebex.fastcricline.R;

/**
 * The "Full Scorecard" tab: the feed's figures of one match of MainActivity.liveMatches. A call
 * made before the view exists keeps the id, and the match shows once the view is made.
 */
public class ScorecardFragment extends Fragment {
    String matchId;
    /**
     * This is the last inflated root, and setText looks up each id under it.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.scorecard_fragment, container, false);
        // An id stored before the view existed is drawn now.
        if (matchId != null) {
            showScorecard();
        }
        return view;
    }

    public void loadScorecard(String matchId) {
        this.matchId = matchId;
        // Before onCreateView runs, the id is only kept.
        if (view != null) {
            showScorecard();
        }
    }

    private void showScorecard() {
        // This is a linear scan: the first match with an equal id wins and the method returns. If
        // no match has that id, the views keep whatever they showed before.
        for (LiveMatchDetails match : MainActivity.liveMatches) {
            if (match.matchId.equals(matchId)) {
                setText(R.id.scorecard_series, match.seriesName);
                setText(R.id.scorecard_title, match.title);
                setText(R.id.scorecard_match_number, match.matchNumber);
                setText(R.id.scorecard_venue, match.venue);
                setText(R.id.scorecard_date, match.date);
                setText(R.id.scorecard_status, match.status);
                setText(R.id.scorecard_team1, match.team1);
                // Scores read as runs over wickets, so score "152" and wicket "6" give "152/6".
                setText(R.id.scorecard_score1, match.score + "/" + match.wicket);
                setText(R.id.scorecard_overs1, overs(match.ballsDone));
                setText(R.id.scorecard_team2, match.team2);
                setText(R.id.scorecard_score2, match.score2 + "/" + match.wicket2);
                setText(R.id.scorecard_overs2, overs(match.ballsDone2));
                setText(R.id.scorecard_target, match.target);
                setText(R.id.scorecard_comment, match.comment);
                return;
            }
        }
    }

    private void setText(int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    /** Overs as the scoreboard writes them: 45 balls are "7.3". */
    private static String overs(String balls) {
        try {
            // Trimming first lets padded numbers such as " 45" still parse.
            int done = Integer.parseInt(balls.trim());
            // Integer division gives the whole overs and the remainder gives the balls of the next
            // over: 45 gives 7 and 3, and 120 gives 20 and 0, that is "20.0".
            return (done / 6) + "." + (done % 6);
        } catch (NumberFormatException e) {
            // Text that is not a number shows as an empty string, and the rest of the scorecard is
            // still filled.
            return "";
        }
    }
}
