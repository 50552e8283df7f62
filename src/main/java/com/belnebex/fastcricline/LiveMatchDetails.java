/*
 * Holds one live match as public final strings that MainActivity fills from the feed.
 * ScorecardFragment finds a match by matchId and reads its fields directly, and compareTo sorts
 * matches by their order string read as a number. Nothing changes after construction.
 */
package com.belnebex.fastcricline;

/**
 * One match of the live feed, as MainActivity parses it. The values are kept as the feed gives
 * them, after MainActivity's second-innings swap.
 */
public class LiveMatchDetails implements Comparable<LiveMatchDetails> {
    /** The feed's key for the match. */
    public final String matchId;
    /**
     * All fields are public and final, set once by the constructor. ScorecardFragment pairs score,
     * wicket and ballsDone with team1, and score2, wicket2 and ballsDone2 with team2; the
     * ballsDone values are ball counts that it turns into overs.
     */
    public final String ballsDone, ballsDone2, comment, date, flag1, flag2, innings, matchNumber,
            rate, rate2, rateTeam, score, score2, seriesName, status, t1, t2, team1, team2, title,
            venue, wicket, wicket2, target, totalBalls, order;
    /** The match's type: MainActivity hands it to loadScoreboard as the view mode. */
    public final String scoreboardKey;

    /**
     * Values are taken by position, so a caller that swaps two neighbouring strings still compiles
     * but fills the wrong fields. Nothing is checked or trimmed here, and nulls are stored as
     * given.
     */
    public LiveMatchDetails(String key, String ballsDone, String ballsDone2, String comment,
                            String date, String flag1, String flag2, String innings,
                            String matchNumber, String rate, String rate2, String rateTeam,
                            String score, String score2, String seriesName, String status,
                            String t1, String t2, String team1, String team2, String title,
                            String type, String venue, String wicket, String wicket2,
                            String target, String totalBalls, String order) {
        this.matchId = key;
        this.ballsDone = ballsDone;
        this.ballsDone2 = ballsDone2;
        this.comment = comment;
        this.date = date;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.innings = innings;
        this.matchNumber = matchNumber;
        this.rate = rate;
        this.rate2 = rate2;
        this.rateTeam = rateTeam;
        this.score = score;
        this.score2 = score2;
        this.seriesName = seriesName;
        this.status = status;
        this.t1 = t1;
        this.t2 = t2;
        this.team1 = team1;
        this.team2 = team2;
        this.title = title;
        // The type argument is stored as scoreboardKey. It sits between title and venue in the
        // parameter list, not beside this field.
        this.scoreboardKey = type;
        this.venue = venue;
        this.wicket = wicket;
        this.wicket2 = wicket2;
        this.target = target;
        this.totalBalls = totalBalls;
        this.order = order;
    }

    public String getKey() {
        // Same value as matchId, which ScorecardFragment compares with equals.
        return matchId;
    }

    public String getTitle() {
        return title;
    }

    /** Ordered by order as a number, so order "0" comes first. */
    @Override
    public int compareTo(LiveMatchDetails other) {
        // Each order is trimmed before parsing, so " 1" and "1" rank alike, and an order that is
        // not a number makes parseInt throw NumberFormatException out of the comparison. For
        // orders "1" and "0", Integer.compare gives a positive result, so the "0" match sorts
        // first; equal orders compare as 0.
        return Integer.compare(Integer.parseInt(order.trim()), Integer.parseInt(other.order.trim()));
    }
}
