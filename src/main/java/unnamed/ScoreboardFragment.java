/*
 * Shows a live cricket scoreboard for one match id, keeps it updated, and reads ball events and
 * session figures aloud through the platform text-to-speech engine. loadScoreboard resets the
 * shared string fields, draws a placeholder board and starts fetchScoreboard. The Volley JSON
 * response of that fetch fills the fields, draws them, and attaches a Firebase value listener
 * built by bindBasicListener or bindRatesListener, chosen by viewMode. Each snapshot refills the
 * fields and calls refreshScoreboard or refreshScoreboardWithRates, which write the views and
 * compare the new ball and session values with those of the previous draw to decide what to speak
 * and when to show an interstitial ad. onResume rebuilds the speech engine, and onPause detaches
 * the listener, cancels the fetch and shuts the engine down.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belnebex.fastcricline.MainActivity;
import com.belnebex.fastcricline.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view is looked up through getActivity().findViewById rather than on the inflated view. The
 * layout ids used below must therefore be present in the host activity's view tree whenever a
 * refresh or setupSpeech runs.
 */
public class ScoreboardFragment extends Fragment {

    /**
     * One ad object is kept for the fragment's life. It is created in onCreateView, shown when the
     * ball value changes to WICKET or 6, and sent a new load request by its listener each time it
     * is closed.
     */
    private InterstitialAd interstitialAd;

    // Firebase reference and its live value listener
    DatabaseReference scoreboardRef;
    /**
     * Holds the listener most recently built by bindBasicListener or bindRatesListener.
     * loadScoreboard and onPause remove the attached listener through this field, so it must still
     * point at that listener when they run.
     */
    ValueEventListener dataListener;

    /**
     * Created in onResume. resetMainActivityFlag posts to it, so that method relies on onResume
     * having run first.
     */
    Handler handler;
    Runnable resetRunnable;
    String logTag = "scoreBoard.java";
    /**
     * Set to empty in onCreate and replaced by loadScoreboard. fetchScoreboard appends it both to
     * the Firebase path under "scoreboards" and to the JSON request path, so both sources read the
     * same match.
     */
    String matchId = null;

    /**
     * This reference is replaced several times: setupSpeech builds an engine when it is null, and
     * onResume and the language toggle build new ones. onPause shuts it down, and every refresh
     * speaks through whichever engine it points at when the refresh runs.
     */
    TextToSpeech tts;
    /**
     * Created once in onCreate. fetchScoreboard tags its request with the context, so
     * loadScoreboard and onPause can cancel it by that tag.
     */
    RequestQueue requestQueue;

    //scorboard values
    String session, session2, sessionTeam, sessionOvers,
            needRuns, lastWicket, remainingBalls, bowler,
            inning, score, wicket, comment, comment2,
            rate, rate2, rateDiff, rateDiff2, rateTotal, rateTotal2, rateTeam, rateTeam2,
            activePlayer, player1Name, player2Name, player1Run, player2Run, player1Balls, player2Balls, lastBalls,
            ballsDone;
    /**
     * Raw text of the latest ball event, such as "4", "WIDE" or "OVER". Its trimmed upper-case
     * form becomes currentUpperBall, which both refresh methods compare with the previous draw so
     * that speech and ads fire once per change.
     */
    String currentBall;

    //speech state checking
    boolean ready = true, hindiLanguage, ballUpdateSpeechOn, sessionSpeechOn;
    /**
     * Session figures from the latest draw and from the one before it. Each refresh first copies
     * lastSession into previousLastSession and later sets lastSession from session. Session speech
     * runs only when the two differ and the new value is not "0".
     */
    String lastSession, lastSession2, previousLastSession, previousLastSession2;
    /**
     * Both start empty, so the first non-empty ball value after creation counts as a change. At
     * the top of each refresh currentUpperBall moves into lastUpperBall, and near the end it takes
     * the new value. Example: two draws in a row with "4" speak the four only once, because the
     * second draw finds last and current both equal to "4".
     */
    String lastUpperBall = "", currentUpperBall = "";
    /**
     * Only the off branches of the session switch listener write this field. The on branches
     * declare a local editor with the same name instead.
     */
    private SharedPreferences.Editor prefsEditor;

    //scoreboard view mode
    int viewMode = 2;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. The
     * session trackers start as empty strings, so the first non-zero session figure to arrive is
     * treated as new.
     */
    public ScoreboardFragment() {
        lastSession = "";
        lastSession2 = "";

        previousLastSession = "";
        previousLastSession2 = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        matchId = "";

        // The queue belongs to this fragment. The activity must be attached at this point, because
        // it is passed to Volley to build the queue.
        requestQueue = Volley.newRequestQueue(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.scoreboard_fragment, container, false);

        // The ad is created, and its first request sent, before any score arrives, so isLoaded()
        // can already be true by the first WICKET or 6 event.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(AdConfig.interstitialUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }


            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

                // A shown interstitial cannot be shown a second time. Requesting a new one as soon
                // as it is closed lets a later WICKET or 6 find a loaded ad.
                interstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });

        ready = true;

        return view;
    }

    /**
     * Builds an engine only when none exists, then reads the saved speech choices and binds the
     * session switch, the ball-update switch and the language toggle on the activity's layout. It
     * runs on every resume and on every loadScoreboard, and each run replaces the listeners set by
     * the run before.
     */
    private void setupSpeech() {
        if (tts == null) {
            // The init callback reads hindiLanguage when it runs, not when the engine is
            // constructed, so it sees the preference value read further down in this method.
            tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // On engine init failure, the failed engine is dropped and setupSpeech runs
                    // again after 2000 ms, building a new one. That repeat also re-reads the
                    // preferences and rebinds the controls.
                    if (status == TextToSpeech.ERROR){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tts.shutdown();
                                tts = null;
                                setupSpeech();
                            }
                        }, 2000);
                    } else {
                        if (hindiLanguage) {
                            // Hindi is tried at a slower rate of 0.85. If the engine lacks the
                            // voice data or does not support the language, it falls back to
                            // English, and the slower rate stays in effect.
                            int result = tts.setLanguage(new Locale("hi"));
                            tts.setSpeechRate(0.85f);
                            if (result == TextToSpeech.LANG_MISSING_DATA ||
                                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                tts.setLanguage(Locale.ENGLISH);
                            }
                        } else {
                            tts.setLanguage(Locale.ENGLISH);
                        }
                    }
                }
            });
        }
        // The "speech" preferences file holds three booleans, and each defaults to true. A first
        // run therefore has ball speech, session speech and Hindi all switched on.
        SharedPreferences prefs = getActivity().getSharedPreferences("speech", Context
                .MODE_PRIVATE);
        ballUpdateSpeechOn = prefs.getBoolean("ballUpdateSpeechOn", true);
        sessionSpeechOn = prefs.getBoolean("sessionSpeechOn", true);
        hindiLanguage = prefs.getBoolean("lang", true);

        // Only the on state is written back to the controls, and it checks the ball-update switch
        // as well, since the session switch sets that flag together with its own. When
        // sessionSpeechOn is false, both switches are left as they are.
        if (sessionSpeechOn) {
            ((Switch) getActivity().findViewById(R.id.session_switch)).setChecked(true);
            ((Switch) getActivity().findViewById(R.id.ball_update_speaker)).setChecked(true);
        }

        ToggleButton languageToggle = getActivity().findViewById(R.id.language_button);

        if (hindiLanguage)
            languageToggle.setChecked(true);
        else
            languageToggle.setChecked(false);

        languageToggle.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putBoolean("lang", isChecked);
                // hindiLanguage is updated before the new engine is built below, so that engine's
                // init callback picks the language just chosen.
                hindiLanguage = isChecked;
                prefsEditor.commit();
                // Replaces the engine rather than only switching its language, so the new choice
                // applies from the next utterance. The old engine is shut down first.
                tts.shutdown();
                tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.ERROR) {
                            return;
                        }
                        if (hindiLanguage) {
                            int result = tts.setLanguage(new Locale("hi"));
                            tts.setSpeechRate(0.85f);
                            if (result == TextToSpeech.LANG_MISSING_DATA ||
                                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                tts.setLanguage(Locale.ENGLISH);
                            }
                        } else {
                            tts.setLanguage(Locale.ENGLISH);
                        }
                    }
                });
            }
        });

        // This listener has an empty body, so toggling this switch on its own changes no flag and
        // no preference. ballUpdateSpeechOn follows the session switch instead.
        Switch ballUpdateSwitch = getActivity().findViewById(R.id.ball_update_speaker);
        ballUpdateSwitch.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        Switch sessionSwitch = getActivity().findViewById(R.id.session_switch);
        sessionSwitch.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Turning the switch on sets and saves both sessionSpeechOn and
                // ballUpdateSpeechOn, and turning it off clears both.
                if (isChecked) {
                    // Both refresh methods read sessionSpeechOn and ballUpdateSpeechOn each time
                    // they run, so a new value here takes effect at the very next draw.
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("sessionSpeechOn", true);
                    sessionSpeechOn = true;
                    prefsEditor.commit();
                } else {
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("sessionSpeechOn", false);
                    sessionSpeechOn = false;
                    prefsEditor.commit();
                }


                if (isChecked) {
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("ballUpdateSpeechOn", true);
                    ballUpdateSpeechOn = true;
                    prefsEditor.commit();

                } else {
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("ballUpdateSpeechOn", false);
                    ballUpdateSpeechOn = false;
                    prefsEditor.commit();
                }
            }
        });
    }

    /**
     * Needs the activity's layout to be in place, because setupSpeech finds the switches and the
     * toggle there. The handler created here is the one resetMainActivityFlag posts its delayed
     * task to.
     */
    @Override
    public void onResume() {

        setupSpeech();
        handler = new Handler(); // Initialize handler

        // Shuts down the engine being replaced: on the first resume the one setupSpeech has just
        // built; later, the one onPause has already shut down.
        tts.shutdown();
        // Every refresh speaks through this engine until onPause shuts it down or the language
        // toggle replaces it. Its init uses the same Hindi-with-English-fallback rule as
        // setupSpeech.
        tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.ERROR) {
                    return;
                }
                if (hindiLanguage) {
                    int result = tts.setLanguage(new Locale("hi"));
                    tts.setSpeechRate(0.85f);
                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                            result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        tts.setLanguage(Locale.ENGLISH);
                    }
                } else {
                    tts.setLanguage(Locale.ENGLISH);
                }
            }
        });
        super.onResume();
    }

    /**
     * Entry point for showing a match. It stores the id and the view mode, detaches the listener
     * of the previous match, draws a placeholder board, resets speech and starts the one-shot
     * fetch. viewMode 1 selects the rates layout and the rates listener, and any other value
     * selects the basic ones. The two values are stored even when the fragment is detached, in
     * which case the method returns before touching any view.
     */
    public void loadScoreboard(String matchId, int viewMode) {
        this.matchId = matchId;
        this.viewMode = viewMode;
        
        if (getActivity() == null) {
            return;
        }
        
        // Clean up existing listener
        if (scoreboardRef != null && dataListener != null) {
            // The listener of the previous match refills every shared field, so leaving it
            // attached would let that match overwrite the new one on the board.
            scoreboardRef.removeEventListener(dataListener);
        }
        
        // Initialize default values
        comment = "\n\nLoading \n\n\n";
        comment2 = "";
        rate = "";
        rate2 = "";
        rateTeam = "";
        activePlayer = "";
        player1Name = "";
        player2Name = "";
        player1Run = "";
        player2Run = "";
        player1Balls = "";
        player2Balls = "";
        bowler = "";
        lastBalls = "";
        sessionTeam = "";
        sessionOvers = "0";
        session = "0";
        session2 = "0";
        ballsDone = "0";
        inning = "0";
        needRuns = "0";
        score = "0";
        currentBall = "0";
        remainingBalls = "0";
        wicket = "0";
        lastWicket = "";
        
        // Initial update
        refreshScoreboard();
        
        // Setup speech
        tts.stop();
        // The stop above drops any speech still queued for the previous match. setupSpeech then
        // re-reads the saved choices and rebinds the controls, and keeps the current engine
        // because tts is not null.
        setupSpeech();

        // Cancel pending requests tagged with this context, then fetch again
        requestQueue.cancelAll(getContext());
        // The live listener is attached only from this request's response, so if the request fails
        // the board shows no live updates until loadScoreboard runs again.
        fetchScoreboard();
    }

    /**
     * Points scoreboardRef at the match node and sends one GET for the same match as JSON. On
     * success it fills every field from the response, draws the board, then builds and attaches
     * the listener for the current viewMode, which handles later changes. On a network error it
     * only shows a toast.
     */
    public void fetchScoreboard() {
        String routeFetch;
        
        // Setup Firebase listener
        scoreboardRef = FirebaseDatabase.getInstance()
            .getReference()
            .child("scoreboards")
            .child(this.matchId);

        routeFetch = "https://live-scores.example/scoreboards/" + this.matchId + ".json";
            
        // Passing null as the request body makes this Volley constructor send a GET.
        JsonObjectRequest scoreboardJsonObjectRequest = new JsonObjectRequest(
                routeFetch,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // getString throws JSONException for a missing key. One absent key
                            // therefore skips every later field, the draw and the listener attach,
                            // while the fields already read keep their new values.
                            comment = response.getString("comment");
                            rate = response.getString("rate");
                            rate2 = response.getString("rate2");
                            rateTeam = response.getString("rate_team");
                            activePlayer = response.getString("active_player");
                            player1Name = response.getString("player1");
                            player2Name = response.getString("player2");
                            player1Run = response.getString("player1_run");
                            player2Run = response.getString("player2_run");
                            player1Balls = response.getString("player1_balls");
                            player2Balls = response.getString("player2_balls");
                            bowler = response.getString("bowler");
                            lastBalls = response.getString("lastballs");
                            comment2 = response.getString("comment2_new");
                            comment = response.getString("comment");
                            sessionTeam = response.getString("session_team");
                            sessionOvers = response.getString("session_overs");
                            session = response.getString("session");
                            session2 = response.getString("session2");
                            ballsDone = response.getString("ballsdone");
                            currentBall = response.getString("currentball");
                            inning = response.getString("inning");
                            needRuns = response.getString("needrun");
                            score = response.getString("score");
                            remainingBalls = response.getString("remainingballs");
                            wicket = response.getString("wicket");
                            lastWicket = response.getString("lastWicket");

                            // The rates branch builds the listener before drawing and the basic
                            // branch builds it after drawing. In both, an exception thrown while
                            // drawing skips the attach for this response, and the exception is
                            // swallowed without any message.
                            try {
                                if (viewMode == 1) {
                                    bindRatesListener();
                                    refreshScoreboardWithRates();
                                } else {
                                    refreshScoreboard();
                                    bindBasicListener();
                                }
                                // A Firebase value listener receives the current data as soon as
                                // it is attached and then every later change. The board is
                                // therefore redrawn from the database right after this JSON draw.
                                scoreboardRef.addValueEventListener(dataListener);
                            } catch (Exception ignored) {

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    	Toast.makeText(getContext(), "Internet Error", Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // Passes the same context that loadScoreboard passes to requestQueue.cancelAll before
        // fetching.
        scoreboardJsonObjectRequest.setTag(getContext());


        // Volley runs the request off the main thread and delivers onResponse on the main thread,
        // where the views are written.
        requestQueue.add(scoreboardJsonObjectRequest);

    }

    /**
     * Only builds the listener; fetchScoreboard attaches it. Each snapshot refills the shared
     * fields from the children of the match node and redraws with refreshScoreboard.
     */
    public void bindBasicListener() {
        dataListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Every child read here must exist under the match node. getValue() returns null
                // for a missing child, toString() then throws, the fields after it keep their old
                // values, and the snapshot is not drawn.
                comment = dataSnapshot.child("comment").getValue().toString();
                rate = dataSnapshot.child("rate").getValue().toString();
                rate2 = dataSnapshot.child("rate2").getValue().toString();
                rateTeam = dataSnapshot.child("rate_team").getValue().toString();
                activePlayer = dataSnapshot.child("active_player").getValue().toString();
                player1Name = dataSnapshot.child("player1").getValue().toString();
                player2Name = dataSnapshot.child("player2").getValue().toString();
                player1Run = dataSnapshot.child("player1_run").getValue().toString();
                player2Run = dataSnapshot.child("player2_run").getValue().toString();
                player1Balls = dataSnapshot.child("player1_balls").getValue().toString();
                player2Balls = dataSnapshot.child("player2_balls").getValue().toString();
                bowler = dataSnapshot.child("bowler").getValue().toString();
                lastBalls = dataSnapshot.child("lastballs").getValue().toString();
                comment2 = dataSnapshot.child("comment2_new").getValue().toString();
                comment = dataSnapshot.child("comment").getValue().toString();
                sessionTeam = dataSnapshot.child("session_team").getValue().toString();
                sessionOvers = dataSnapshot.child("session_overs").getValue().toString();
                session = dataSnapshot.child("session").getValue().toString();
                session2 = dataSnapshot.child("session2").getValue().toString();
                ballsDone = dataSnapshot.child("ballsdone").getValue().toString();
                currentBall = dataSnapshot.child("currentball").getValue().toString();
                inning = dataSnapshot.child("inning").getValue().toString();
                needRuns = dataSnapshot.child("needrun").getValue().toString();
                score = dataSnapshot.child("score").getValue().toString();
                remainingBalls = dataSnapshot.child("remainingballs").getValue().toString();
                wicket = dataSnapshot.child("wicket").getValue().toString();
                lastWicket = dataSnapshot.child("lastWicket").getValue().toString();
                refreshScoreboard();
            }

            // A cancelled listener, for example after a denied read, is ignored, and the board
            // keeps the values it last drew.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
    }

    /**
     * Reads the same children as bindBasicListener plus rateT, rateT2, rateD, rateD2 and
     * rate_team2, which only the rates view shows, and redraws with refreshScoreboardWithRates.
     */
    public void bindRatesListener() {
        dataListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                comment = dataSnapshot.child("comment").getValue().toString();
                rate = dataSnapshot.child("rate").getValue().toString();
                rate2 = dataSnapshot.child("rate2").getValue().toString();
                rateTeam = dataSnapshot.child("rate_team").getValue().toString();
                activePlayer = dataSnapshot.child("active_player").getValue().toString();
                player1Name = dataSnapshot.child("player1").getValue().toString();
                player2Name = dataSnapshot.child("player2").getValue().toString();
                player1Run = dataSnapshot.child("player1_run").getValue().toString();
                player2Run = dataSnapshot.child("player2_run").getValue().toString();
                player1Balls = dataSnapshot.child("player1_balls").getValue().toString();
                player2Balls = dataSnapshot.child("player2_balls").getValue().toString();
                bowler = dataSnapshot.child("bowler").getValue().toString();
                lastBalls = dataSnapshot.child("lastballs").getValue().toString();
                comment2 = dataSnapshot.child("comment2_new").getValue().toString();
                comment = dataSnapshot.child("comment").getValue().toString();
                sessionTeam = dataSnapshot.child("session_team").getValue().toString();
                sessionOvers = dataSnapshot.child("session_overs").getValue().toString();
                session = dataSnapshot.child("session").getValue().toString();
                session2 = dataSnapshot.child("session2").getValue().toString();
                ballsDone = dataSnapshot.child("ballsdone").getValue().toString();
                currentBall = dataSnapshot.child("currentball").getValue().toString();
                inning = dataSnapshot.child("inning").getValue().toString();
                needRuns = dataSnapshot.child("needrun").getValue().toString();
                score = dataSnapshot.child("score").getValue().toString();
                remainingBalls = dataSnapshot.child("remainingballs").getValue().toString();
                wicket = dataSnapshot.child("wicket").getValue().toString();
                lastWicket = dataSnapshot.child("lastWicket").getValue().toString();
                // The JSON response does not set these five fields. The rates draw made from that
                // response therefore shows whatever values they last held, until this listener's
                // first snapshot arrives.
                rateTotal = dataSnapshot.child("rateT").getValue().toString();
                rateTotal2 = dataSnapshot.child("rateT2").getValue().toString();
                rateDiff = dataSnapshot.child("rateD").getValue().toString();
                rateDiff2 = dataSnapshot.child("rateD2").getValue().toString();
                rateTeam2 = dataSnapshot.child("rate_team2").getValue().toString();
                refreshScoreboardWithRates();
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
    }

    /**
     * Writes the shared fields onto the activity's views, then fires the side effects that happen
     * once per change: speech, an interstitial, and the delayed flag task. It has to run on the
     * main thread, since it changes views and creates Handlers.
     */
    public void refreshScoreboard() {

        // Saving the previous values first is what makes change detection work: the comparisons at
        // the end see the values of the previous draw, not this one.
        lastUpperBall = currentUpperBall;
        previousLastSession = lastSession;
        previousLastSession2 = lastSession2;

        // viewMode 1 shows the team rate row and the second run row. The other rate fields are
        // written only by refreshScoreboardWithRates.
        if (viewMode == 1) {
            getActivity().findViewById(R.id.TeamSRate).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.SPlayers2RunLL).setVisibility(View.VISIBLE);
        } else {
            getActivity().findViewById(R.id.TeamSRate).setVisibility(View.GONE);
            getActivity().findViewById(R.id.SPlayers2RunLL).setVisibility(View.GONE);
        }

        ((TextView) getActivity().findViewById(R.id.comment)).setText(comment);
        ((TextView) getActivity().findViewById(R.id.RRate)).setText(rate);
        ((TextView) getActivity().findViewById(R.id.RRate2)).setText(rate2);
        ((TextView) getActivity().findViewById(R.id.RTeamRate)).setText(rateTeam);

        // The first slot gets the star and shows player1 only when activePlayer equals
        // player1Name; otherwise player2 goes there with the star. Example: activePlayer "B",
        // player1 "A" and player2 "B" put "B *" with player2's runs and balls first and "A"
        // second. An activePlayer that matches neither name also stars player2.
        if (activePlayer.equals(player1Name)) {
            ((TextView) getActivity().findViewById(R.id.SPlayer1Name)).setText(player1Name + " " +
                    "*");
            ((TextView) getActivity().findViewById(R.id.SPlayer2Name)).setText(player2Name);
            ((TextView) getActivity().findViewById(R.id.SPlayer1Run)).setText(player1Run);
            ((TextView) getActivity().findViewById(R.id.SPlayer2Run)).setText(player2Run);
            ((TextView) getActivity().findViewById(R.id.SPlayer1Balls)).setText(player1Balls);
            ((TextView) getActivity().findViewById(R.id.SPlayer2Balls)).setText(player2Balls);
        } else {
            ((TextView) getActivity().findViewById(R.id.SPlayer2Name)).setText(player1Name);
            ((TextView) getActivity().findViewById(R.id.SPlayer1Name)).setText(player2Name + " *");
            ((TextView) getActivity().findViewById(R.id.SPlayer1Run)).setText(player2Run);
            ((TextView) getActivity().findViewById(R.id.SPlayer2Run)).setText(player1Run);
            ((TextView) getActivity().findViewById(R.id.SPlayer1Balls)).setText(player2Balls);
            ((TextView) getActivity().findViewById(R.id.SPlayer2Balls)).setText(player1Balls);
        }

        ((TextView) getActivity().findViewById(R.id.SBowler)).setText(bowler);
        ((TextView) getActivity().findViewById(R.id.SLBalls)).setText(lastBalls);
        ((TextView) getActivity().findViewById(R.id.SComment2)).setText(comment2);

        ((TextView) getActivity().findViewById(R.id.Steam)).setText(sessionTeam);

        // "0" hides the whole session block. A value that does not parse (an empty or decimal
        // session figure, overs with no digit) leaves the block as it was.
        try {
            if (Integer.parseInt(session2) == 0) {
                getActivity().findViewById(R.id.scorboard_session_container).setVisibility(View.GONE);
            } else {
                getActivity().findViewById(R.id.scorboard_session_container).setVisibility(View
                        .VISIBLE);
                ((TextView) getActivity().findViewById(R.id.Sover)).setText(sessionOvers);
                ((TextView) getActivity().findViewById(R.id.Sscore)).setText(session);
                ((TextView) getActivity().findViewById(R.id.Srate)).setText(session2);

                // needPer is session2 minus the current score. Example: session2 "60" and score
                // "42" give 18 runs still needed to reach the session figure.
                int needPer = Integer.parseInt(session2) - Integer.parseInt(score);

                // Keeps only the digit characters of sessionOvers (character codes 48 to 57), so
                // "10 over" becomes "10". A decimal such as "10.3" becomes "103".
                String overOnlyNo = "";
                for (int i = 0; i < sessionOvers.length(); i++) {
                    if (sessionOvers.charAt(i) > 47 && sessionOvers.charAt(i) < 58) {
                        overOnlyNo += sessionOvers.charAt(i);
                    }
                }

                // Balls left in the session are the session overs times six, minus the balls
                // bowled. Example: overs "10" and ballsDone "52" give 60 - 52 = 8.
                int ballsLeft = Integer.parseInt(overOnlyNo) * 6 - Integer.parseInt(ballsDone);
                ((TextView) getActivity().findViewById(R.id.Sneedball)).setText("" + ballsLeft);
                ((TextView) getActivity().findViewById(R.id.Sneedper)).setText("" + needPer);
            }
        } catch (NumberFormatException ignored) {

        }

        ((TextView) getActivity().findViewById(R.id.lastWicket)).setText(lastWicket);

        // Set after the session block, so the speech checks at the end compare this draw's session
        // with the previousLastSession saved at the top.
        lastSession = session;
        lastSession2 = session2;

        try {
            // Example: ballsDone 27 and score "45" give overs "4.3" and a run rate of 45 / 4.5 =
            // 10.0, and 50 runs in 19 balls shows 15.79. A non-numeric ballsDone, or a non-numeric
            // score after the first ball, leaves both views as they were.
            int ballsDone2 = Integer.parseInt(ballsDone);
            String totalOvers = (ballsDone2 / 6) + "." + (ballsDone2 % 6);
            // run rate rounded to two decimals
            // None before the first legal ball, when ballsDone2 is 0.
            ((TextView) getActivity().findViewById(R.id.SRuns)).setText(ballsDone2 == 0 ? ""
                    : "" + Double
                    .valueOf(Math.round(Double.parseDouble(score) / ((double) ballsDone2 / 6) * 100.0)
                            / 100.0));
            ((TextView) getActivity().findViewById(R.id.Sovers)).setText(totalOvers);
        } catch (Exception ignored) {

        }

        // A one-character event such as "4" or "6" is drawn at size 40, and longer text such as
        // "NO BALL" at size 18.
        if (currentBall.trim().length() == 1) {
            ((TextView) getActivity().findViewById(R.id.SCurrentAction)).setTextSize(40);
        } else {
            ((TextView) getActivity().findViewById(R.id.SCurrentAction)).setTextSize(18);
        }

        ((TextView) getActivity().findViewById(R.id.SCurrentAction))
                .setText(currentBall);

        // In the first innings the chase summary is made INVISIBLE, which keeps its space in the
        // layout, and the target cell shows "-".
        if (inning.equals("1")) {
            ((TextView) getActivity().findViewById(R.id.Sneedrunrate)).setText("-");
            getActivity().findViewById(R.id.summary_container2).setVisibility(View.INVISIBLE);
        } else {

            getActivity().findViewById(R.id.summary_container2).setVisibility(View.VISIBLE);

            ((TextView) getActivity().findViewById(R.id.Sneedrunrate)).setText(needRuns + "/" +
                    remainingBalls);
            // The required rate is runs needed per over of balls left. Example: needRuns "30" and
            // remainingBalls "18" give 30 / 3 = 10.0. A value of "0" balls left shows a blank
            // instead of dividing by zero.
            if (remainingBalls.equals("0")) {
                ((TextView) getActivity().findViewById(R.id.Srequiredrate)).setText("");
            } else {
                // required rate rounded to two decimals
                ((TextView) getActivity().findViewById(R.id.Srequiredrate)).setText("" + Double
                        .valueOf(Math.round(Double.parseDouble(needRuns) /
                                (Double.parseDouble(remainingBalls) / 6) * 100.0) / 100.0));
            }
        }

        ((TextView) getActivity().findViewById(R.id.scorboardScore))
                .setText(score + "/" + wicket);

        // Trimmed and upper-cased, so the event checks that follow match values such as "over" or
        // "Wicket " as well.
        currentUpperBall = currentBall.trim().toUpperCase();



        // The total is spoken once when the ball value turns into OVER, and, as in
        // refreshScoreboardWithRates, only when ball speech is on. The ball speech below then also
        // queues the word itself, behind the total.
        if (currentUpperBall.equals("OVER") && !lastUpperBall.equals("OVER")) {
            
            // Example: score "120" and wicket "3" give "120 runs for 3 wickets".
            String overAnnouncement = score + " runs for " + wicket + " wickets";
            if(hindiLanguage) {
                overAnnouncement = score + " रन पर " + wicket + " विकेट ";
            }
            if (ballUpdateSpeechOn) {
                tts.speak(overAnnouncement, TextToSpeech.QUEUE_ADD, null);
            }

            // Three seconds after the change to OVER, resetMainActivityFlag waits a further 2000
            // ms, so MainActivity.reloadSuppressed becomes true about five seconds after OVER
            // arrives. This happens whether or not speech is on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetMainActivityFlag();
                }
            }, 3000);
        }

        // An interstitial is shown only when the value changes into WICKET or 6, and only if one
        // has finished loading. After it is closed, the listener requests the next one.
        if (currentUpperBall.equals("WICKET") && !lastUpperBall.equals("WICKET")) {
            if (interstitialAd.isLoaded() && interstitialAd != null) {
                interstitialAd.show();
            }
        }

        if (currentUpperBall.equals("OVER")) {
            if (!lastUpperBall.equals("OVER"))
                ;

        }

        if (currentUpperBall.equals("4")) {
            if (!lastUpperBall.equals("4"))
                ;

        }


        if (currentUpperBall.equals("6") && !lastUpperBall.equals("6")) {
            if (interstitialAd.isLoaded() && interstitialAd != null) {
                interstitialAd.show();
            }
        }

        // Ball speech fires only when the upper-cased value differs from that of the previous
        // draw. QUEUE_ADD places each announcement behind anything still being spoken instead of
        // cutting it off.
        if (hindiLanguage) {
            if (!lastUpperBall.equals(currentUpperBall)) {
                if (ballUpdateSpeechOn) {
                    Log.d(logTag, "onResponse: Ball Update Speech ON");

                    // The callouts test currentBall in mixed forms: some are upper-cased, some
                    // trimmed, and the last three are exact text. "Player Injured", "Players
                    // Entering" and "Drizzle" therefore match only in exactly that casing.
                    if (currentBall.toUpperCase().equals("WIDE")) {
                        tts.speak("वाइड आया वाइड", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("BALL")) {
                        tts.speak("बॉल चालु बॉल", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().trim().equals("WICKET")) {
                        tts.speak("विकेट गया विकेट", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("NO BALL")) {
                        tts.speak("नो बॉल है नो बॉल", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("4")) {
                        tts.speak("चोका आया चोका", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("1")) {
                        tts.speak("सिंगल आया सिंगल", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("2")) {
                        tts.speak("डबल आया डबल", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("3")) {
                        tts.speak("3 रन आया 3 रन", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("6")) {
                        tts.speak("छक्का आया छक्का", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("RUKA")) {
                        tts.speak("बॉलर रुका है बॉलर रुका है", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("FASTER AAYA")) {
                        tts.speak("फास्टर आया फास्टर", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("SPINNER AAYA")) {
                        tts.speak("स्पिनर आया स्पिनर", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("0")) {
                        tts.speak("खाली खाली खाली", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.equals("Player Injured")) {
                        tts.speak("प्लेयर injured हुआ है प्लेयर injured हुआ है", TextToSpeech.QUEUE_ADD,
                                null);
                    } else if (currentBall.equals("Players Entering")) {
                        tts.speak("प्लेयर्स एंटर हो रहे है प्लेयर्स एंटर हो रहे है", TextToSpeech
                                .QUEUE_ADD, null);
                    } else if (currentBall.equals("Drizzle")) {
                        tts.speak("बूंदा बांदी हो रही है हल्की हल्की बारिश हो रही है", TextToSpeech
                                .QUEUE_ADD, null);
                    } else {
                        // Any value without its own phrase is read out exactly as it arrives.
                        tts.speak(currentBall, TextToSpeech.QUEUE_ADD, null);
                    }
                }

            }

            // Session speech reads session and then session2 with a 300 ms pause between them. It
            // fires only when session changes, not session2, and never for "0". Example: session
            // changing from "48" to "50" with session2 "52" speaks "50", a pause, then "52".
            if (!lastSession.equals(previousLastSession) && !lastSession.equals("0")) {
                if (sessionSpeechOn) {
                    Log.d(logTag, "onResponse: Session Speech ON");
                    tts.speak(lastSession, TextToSpeech.QUEUE_ADD, null);
                    tts.playSilence(300, TextToSpeech.QUEUE_ADD, null);
                    tts.speak(lastSession2, TextToSpeech.QUEUE_ADD, null);
                }
            }
        } else {
            // Uses the same change test and the same order as the Hindi branch, with English
            // phrases. There are no entries here for the three exact-text events, so they are read
            // out as they are.
            if (!lastUpperBall.equals(currentUpperBall)) {
                if (ballUpdateSpeechOn) {

                    if (currentBall.toUpperCase().equals("WIDE")) {
                        tts.speak("Wide Wide Wide", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("BALL")) {
                        tts.speak("Ball Start Ball", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().trim().equals("WICKET")) {
                        tts.speak("Wicket Wicket Wicket", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("NO BALL")) {
                        tts.speak("No Ball No Ball", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("4")) {
                        tts.speak("Four Four Four", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("1")) {
                        tts.speak("Single Single Single", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("2")) {
                        tts.speak("Double Double Double", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("3")) {
                        tts.speak("Triple Triple Triple", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("6")) {
                        tts.speak("Six Six Six", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("RUKA")) {
                        tts.speak("Bowler Stopped", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("FASTER AAYA")) {
                        tts.speak("Fast Bowler", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("SPINNER AAYA")) {
                        tts.speak("Spinner", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("0")) {
                        tts.speak("Dot Ball Dot Ball", TextToSpeech.QUEUE_ADD, null);
                    } else {
                        tts.speak(currentBall, TextToSpeech.QUEUE_ADD, null);
                    }
                }
            }

            if (!lastSession.equals(previousLastSession) && !lastSession.equals("0")) {
                if (sessionSpeechOn) {
                    Log.d(logTag, "onResponse: Session Speech ON");
                    tts.speak(lastSession, TextToSpeech.QUEUE_ADD, null);
                    tts.playSilence(300, TextToSpeech.QUEUE_ADD, null);
                    tts.speak(lastSession2, TextToSpeech.QUEUE_ADD, null);
                }
            }
        }
    }

    /**
     * Posts to the handler from onResume a task, 2000 ms ahead, that sets the static
     * MainActivity.reloadSuppressed. This method only ever sets the flag to true. Each call
     * replaces resetRunnable, but tasks posted earlier still run.
     */
    private void resetMainActivityFlag() {
        resetRunnable = new Runnable() {
            @Override
            public void run() {
                MainActivity.reloadSuppressed = true;
            }
        };
        handler.postDelayed(resetRunnable, 2000);
    }

    /**
     * Detaches the live listener and cancels a pending one-shot fetch, so no snapshot redraws views
     * while paused. The speech engine is shut down here and rebuilt in onResume.
     */
    @Override
    public void onPause() {

        // The null checks cover a pause before any fetch has succeeded, when no listener has been
        // built yet.
        if(scoreboardRef != null && dataListener != null) {
            scoreboardRef.removeEventListener(dataListener);
        }
        // A one-shot response that came after this would attach the listener again.
        requestQueue.cancelAll(getContext());

        tts.stop();
        tts.shutdown();
        super.onPause();
    }

    /**
     * The rates-mode counterpart of refreshScoreboard. It writes the same fields plus the five
     * rate fields, but does not change the visibility of the rate rows, so the rows keep what
     * refreshScoreboard last set; loadScoreboard draws with refreshScoreboard before any fetch
     * starts.
     */
    public void refreshScoreboardWithRates() {

        // Shares lastUpperBall, currentUpperBall and the session trackers with refreshScoreboard,
        // so a change is detected against whichever of the two methods drew last.
        lastUpperBall = currentUpperBall;
        previousLastSession = lastSession;
        previousLastSession2 = lastSession2;

        ((TextView) getActivity().findViewById(R.id.comment)).setText(comment);
        ((TextView) getActivity().findViewById(R.id.RRate)).setText(rate);
        ((TextView) getActivity().findViewById(R.id.RRate2)).setText(rate2);
        ((TextView) getActivity().findViewById(R.id.RTeamRate)).setText(rateTeam);
        ((TextView) getActivity().findViewById(R.id.RRateT)).setText(rateTotal);
        ((TextView) getActivity().findViewById(R.id.RRateT2)).setText(rateTotal2);
        ((TextView) getActivity().findViewById(R.id.RTeamRat2)).setText(rateTeam2);
        ((TextView) getActivity().findViewById(R.id.RRateD)).setText(rateDiff);
        ((TextView) getActivity().findViewById(R.id.RRateD2)).setText(rateDiff2);

        if (activePlayer.equals(player1Name)) {
            ((TextView) getActivity().findViewById(R.id.SPlayer1Name)).setText(player1Name + " " +
                    "*");
            ((TextView) getActivity().findViewById(R.id.SPlayer2Name)).setText(player2Name);
            ((TextView) getActivity().findViewById(R.id.SPlayer1Run)).setText(player1Run);
            ((TextView) getActivity().findViewById(R.id.SPlayer2Run)).setText(player2Run);
            ((TextView) getActivity().findViewById(R.id.SPlayer1Balls)).setText(player1Balls);
            ((TextView) getActivity().findViewById(R.id.SPlayer2Balls)).setText(player2Balls);
        } else {
            ((TextView) getActivity().findViewById(R.id.SPlayer2Name)).setText(player1Name);
            ((TextView) getActivity().findViewById(R.id.SPlayer1Name)).setText(player2Name + " *");
            ((TextView) getActivity().findViewById(R.id.SPlayer1Run)).setText(player2Run);
            ((TextView) getActivity().findViewById(R.id.SPlayer2Run)).setText(player1Run);
            ((TextView) getActivity().findViewById(R.id.SPlayer1Balls)).setText(player2Balls);
            ((TextView) getActivity().findViewById(R.id.SPlayer2Balls)).setText(player1Balls);
        }

        ((TextView) getActivity().findViewById(R.id.SBowler)).setText(bowler);
        ((TextView) getActivity().findViewById(R.id.SLBalls)).setText(lastBalls);
        ((TextView) getActivity().findViewById(R.id.SComment2)).setText(comment2);

        ((TextView) getActivity().findViewById(R.id.Steam)).setText(sessionTeam);

        // "0" hides the session block. A value that does not parse leaves the block as it was.
        try {
            if (Integer.parseInt(session2) == 0) {
                getActivity().findViewById(R.id.scorboard_session_container).setVisibility(View.GONE);
            } else {
                getActivity().findViewById(R.id.scorboard_session_container).setVisibility(View
                        .VISIBLE);
                ((TextView) getActivity().findViewById(R.id.Sover)).setText(sessionOvers);
                ((TextView) getActivity().findViewById(R.id.Sscore)).setText(session);
                ((TextView) getActivity().findViewById(R.id.Srate)).setText(session2);

                int needPer = Integer.parseInt(session2) - Integer.parseInt(score);

                String overOnlyNo = "";
                for (int i = 0; i < sessionOvers.length(); i++) {
                    if (sessionOvers.charAt(i) > 47 && sessionOvers.charAt(i) < 58) {
                        overOnlyNo += sessionOvers.charAt(i);
                    }
                }

                // Example: session overs "6 over" become "6", and with ballsDone "30" give 36 - 30
                // = 6 balls left.
                int ballsLeft = Integer.parseInt(overOnlyNo) * 6 - Integer.parseInt(ballsDone);
                ((TextView) getActivity().findViewById(R.id.Sneedball)).setText("" + ballsLeft);
                ((TextView) getActivity().findViewById(R.id.Sneedper)).setText("" + needPer);
            }
        } catch (NumberFormatException ignored) {

        }

        ((TextView) getActivity().findViewById(R.id.lastWicket)).setText(lastWicket);

        lastSession = session;
        lastSession2 = session2;

        try {
            // Example: ballsDone 60 and score "95" give overs "10.0" and a run rate of 95 / 10 =
            // 9.5.
            int ballsDone2 = Integer.parseInt(ballsDone);
            String totalOvers = (ballsDone2 / 6) + "." + (ballsDone2 % 6);
            // run rate rounded to two decimals
            // None before the first legal ball, when ballsDone2 is 0.
            ((TextView) getActivity().findViewById(R.id.SRuns)).setText(ballsDone2 == 0 ? ""
                    : "" + Double
                    .valueOf(Math.round(Double.parseDouble(score) / ((double) ballsDone2 / 6) * 100.0)
                            / 100.0));
            ((TextView) getActivity().findViewById(R.id.Sovers)).setText(totalOvers);
        } catch (Exception ignored) {

        }

        if (currentBall.trim().length() == 1) {
            ((TextView) getActivity().findViewById(R.id.SCurrentAction)).setTextSize(40);
        } else {
            ((TextView) getActivity().findViewById(R.id.SCurrentAction)).setTextSize(18);
        }

        ((TextView) getActivity().findViewById(R.id.SCurrentAction))
                .setText(currentBall);

        if (inning.equals("1")) {
            ((TextView) getActivity().findViewById(R.id.Sneedrunrate)).setText("-");
            getActivity().findViewById(R.id.summary_container2).setVisibility(View.INVISIBLE);
        } else {

            getActivity().findViewById(R.id.summary_container2).setVisibility(View.VISIBLE);

            ((TextView) getActivity().findViewById(R.id.Sneedrunrate)).setText(needRuns + "/" +
                    remainingBalls);
            // Example: needRuns "7" with remainingBalls "4" gives 7 / (4 / 6) = 10.5.
            if (remainingBalls.equals("0")) {
                ((TextView) getActivity().findViewById(R.id.Srequiredrate)).setText("");
            } else {
                // required rate rounded to two decimals
                ((TextView) getActivity().findViewById(R.id.Srequiredrate)).setText("" + Double
                        .valueOf(Math.round(Double.parseDouble(needRuns) /
                                (Double.parseDouble(remainingBalls) / 6) * 100.0) / 100.0));
            }
        }

        ((TextView) getActivity().findViewById(R.id.scorboardScore))
                .setText(score + "/" + wicket);

        currentUpperBall = currentBall.trim().toUpperCase();

        // The total is spoken once when the value changes into OVER, and only while ball speech is
        // on. As in refreshScoreboard, the ball speech below then also queues the word itself
        // behind the total.
        if (currentUpperBall.equals("OVER") && !lastUpperBall.equals("OVER")) {
            if (ballUpdateSpeechOn) {
                if (hindiLanguage)
                    tts.speak(score + " " + "रन पर " + wicket + " विकेट ", TextToSpeech.QUEUE_ADD,
                            null);
                else
                    tts.speak(score + " " + "runs for " + wicket + " wickets", TextToSpeech
                            .QUEUE_ADD, null);
            }

            // The same delayed flag as in refreshScoreboard: 3000 ms here, then 2000 ms more
            // inside resetMainActivityFlag.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetMainActivityFlag();
                }
            }, 3000);
        }

        // Shows the ad under the same rules as refreshScoreboard: only on a change into WICKET or
        // 6, and only when an ad is loaded.
        if (currentUpperBall.equals("WICKET") && !lastUpperBall.equals("WICKET")) {
            if (interstitialAd.isLoaded() && interstitialAd != null) {
                interstitialAd.show();
            }
        }

        if (currentUpperBall.equals("NO BALL")) {
            if (!lastUpperBall.equals("NO BALL"))
                ;

        }

        if (currentUpperBall.equals("4")) {
            if (!lastUpperBall.equals("4"))
                ;

        }


        if (currentUpperBall.equals("6") && !lastUpperBall.equals("6")) {
            if (interstitialAd.isLoaded() && interstitialAd != null) {
                interstitialAd.show();
            }
        }

        // The speech rules here match refreshScoreboard exactly; only the drawing above differs
        // between the two methods.
        if (hindiLanguage) {
            if (!lastUpperBall.equals(currentUpperBall)) {
                if (ballUpdateSpeechOn) {
                    Log.d(logTag, "onResponse: Ball Update Speech ON");

                    if (currentBall.toUpperCase().equals("WIDE")) {
                        tts.speak("वाइड आया वाइड", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("BALL")) {
                        tts.speak("बॉल चालु बॉल", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().trim().equals("WICKET")) {
                        tts.speak("विकेट गया विकेट", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("NO BALL")) {
                        tts.speak("नो बॉल है नो बॉल", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("4")) {
                        tts.speak("चोका आया चोका", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("1")) {
                        tts.speak("सिंगल आया सिंगल", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("2")) {
                        tts.speak("डबल आया डबल", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("3")) {
                        tts.speak("3 रन आया 3 रन", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("6")) {
                        tts.speak("छक्का आया छक्का", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("RUKA")) {
                        tts.speak("बॉलर रुका है बॉलर रुका है", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("FASTER AAYA")) {
                        tts.speak("फास्टर आया फास्टर", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("SPINNER AAYA")) {
                        tts.speak("स्पिनर आया स्पिनर", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("0")) {
                        tts.speak("खाली खाली खाली", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.equals("Player Injured")) {
                        tts.speak("प्लेयर injured हुआ है प्लेयर injured हुआ है", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.equals("Players Entering")) {
                        tts.speak("प्लेयर्स एंटर हो रहे है प्लेयर्स एंटर हो रहे है", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.equals("Drizzle")) {
                        tts.speak("बूंदा बांदी हो रही है हल्की हल्की बारिश हो रही है", TextToSpeech.QUEUE_ADD, null);
                    } else {
                        tts.speak(currentBall, TextToSpeech.QUEUE_ADD, null);
                    }
                }

            }

            if (!lastSession.equals(previousLastSession) && !lastSession.equals("0")) {
                if (sessionSpeechOn) {
                    Log.d(logTag, "onResponse: Session Speech ON");
                    tts.speak(lastSession, TextToSpeech.QUEUE_ADD, null);
                    tts.playSilence(300, TextToSpeech.QUEUE_ADD, null);
                    tts.speak(lastSession2, TextToSpeech.QUEUE_ADD, null);
                }
            }
        } else {
            if (!lastUpperBall.equals(currentUpperBall)) {
                if (ballUpdateSpeechOn) {

                    if (currentBall.toUpperCase().equals("WIDE")) {
                        tts.speak("Wide Wide Wide", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("BALL")) {
                        tts.speak("Ball Start Ball", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().trim().equals("WICKET")) {
                        tts.speak("Wicket Wicket Wicket", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("NO BALL")) {
                        tts.speak("No Ball No Ball", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("4")) {
                        tts.speak("Four Four Four", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("1")) {
                        tts.speak("Single Single Single", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("2")) {
                        tts.speak("Double Double Double", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("3")) {
                        tts.speak("Triple Triple Triple", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.trim().equals("6")) {
                        tts.speak("Six Six Six", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("RUKA")) {
                        tts.speak("Bowler Stopped", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("FASTER AAYA")) {
                        tts.speak("Fast Bowler", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("SPINNER AAYA")) {
                        tts.speak("Spinner", TextToSpeech.QUEUE_ADD, null);
                    } else if (currentBall.toUpperCase().equals("0")) {
                        tts.speak("Dot Ball Dot Ball", TextToSpeech.QUEUE_ADD, null);
                    } else {
                        tts.speak(currentBall, TextToSpeech.QUEUE_ADD, null);
                    }
                }
            }

            if (!lastSession.equals(previousLastSession) && !lastSession.equals("0")) {
                if (sessionSpeechOn) {
                    Log.d(logTag, "onResponse: Session Speech ON");
                    tts.speak(lastSession, TextToSpeech.QUEUE_ADD, null);
                    tts.playSilence(300, TextToSpeech.QUEUE_ADD, null);
                    tts.speak(lastSession2, TextToSpeech.QUEUE_ADD, null);
                }
            }
        }

    }
}
