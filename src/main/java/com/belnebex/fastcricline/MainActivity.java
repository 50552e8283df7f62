/*
 * Shows live cricket matches from a JSON feed in a two-page pager: page 0 holds a
 * ScoreboardFragment and page 1 a ScorecardFragment. onCreate sets up the fullscreen window, the
 * ads and the pager. Each onResume that is not suppressed shows a blocking loading dialog and
 * calls fetchLiveMatches. Its Volley response rebuilds liveMatches, sorts it, picks
 * selectedMatchIndex and hands that match's key to both fragments. The fragments are reached
 * through static fields that MainPagerAdapter assigns, so they must exist before a response or a
 * dialog choice arrives; showMatches lets the user switch matches later.
 */
package com.belnebex.fastcricline;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.ScoreboardFragment;
import unnamed.ScorecardFragment;

public class MainActivity extends AppCompatActivity{
    /**
     * Setting this true makes the next onResume skip its fetch; onResume resets it to false every
     * time, so it suppresses only one resume.
     */
    public static boolean reloadSuppressed = false;
    /**
     * Static holder of the application context, reassigned on every onCreate.
     */
    public static Context appContext = null;
	/**
	 * Assigned by MainPagerAdapter when page 1 is created or restored; null before that.
	 */
	public static ScorecardFragment scorecardFragment;
	/**
	 * Cleared and refilled on each successful response, then sorted; its positions are the ones
	 * the match dialog lists and selectedMatchIndex points into.
	 */
	public static ArrayList<LiveMatchDetails> liveMatches;
	/**
	 * -1 means no match picked yet; being static, it keeps the pick across activity recreation
	 * within the process.
	 */
	static int selectedMatchIndex = -1;
	TextView titleView;
	MainPagerAdapter pagerAdapter;
	ViewPager viewPager;
	/**
	 * Created anew by each onResume that fetches; dismissed by the response and error listeners,
	 * cancelled in onPause.
	 */
	ProgressDialog loadingDialog;
    private InterstitialAd interstitialAd;
    /**
     * Created lazily by fetchLiveMatches.
     */
    RequestQueue requestQueue;

	/**
	 * Assigned by MainPagerAdapter for page 0; used by both the response listener and the match
	 * dialog.
	 */
	public static ScoreboardFragment liveMatchFragment;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
       appContext = getApplicationContext();
        // Must run before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while scores are on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_main);
        interstitialAd = new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(AdConfig.interstitialUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // An interstitial can be shown once per load, so each close requests a fresh ad.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        titleView = findViewById(R.id.titleText);
        liveMatches = new ArrayList<LiveMatchDetails>();
        SharedPreferences appCheck = getSharedPreferences("check", Context.MODE_PRIVATE);
        int checkId = appCheck.getInt("checkId", -1);
        // Any stored value other than 3 counts as a first run: store 3. Because 3 is committed
        // before onResume runs, onResume sees it and fetches behind the loading dialog, once the
        // pager is set up, as on a later launch.
        if (checkId!=3){
            SharedPreferences.Editor editor = getSharedPreferences("check", Context.MODE_PRIVATE).edit();
            editor.putInt("checkId", 3);
            editor.commit();
        }
		// The adapter's getItem and instantiateItem fill the static fragment fields.
		pagerAdapter = new MainPagerAdapter(this.getSupportFragmentManager());
        viewPager = findViewById(R.id.viewPager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int state) {
			}

			public void onPageScrolled(int position, float offset,
					int offsetPixels) {
			}

			public void onPageSelected(int position) {
			}
		});
		PagerTabStrip tabStrip = findViewById(R.id.tabStrip);
		// Alpha 192 of 255 makes the strip black at about 75% opacity.
		tabStrip.setBackgroundColor(Color.argb(192, 0, 0, 0));
        tabStrip.setTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tabStrip.setTextColor(Color.WHITE);
        loadNativeAd();

	}


    /**
     * Requests one app-install native ad; on success it inflates banner_ad_ly_simple, fills it
     * through populateAdView and puts it in banner_container. A failed load leaves the container
     * as it was.
     */
    public void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.appInstall);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                LinearLayout adContainer = findViewById(R.id.banner_container);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.banner_ad_ly_simple, null);
                populateAdView(appInstallAd, adView);
                // Clearing first means a later ad replaces the shown one instead of stacking under
                // it.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each child view with adView under its asset role, copies the ad's text and images
     * into them, and only then binds the ad with setNativeAd, after every asset view is
     * registered.
     */
    private void populateAdView(NativeAppInstallAd nativeAppInstallAd,
                                NativeAppInstallAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.txtHeading));
        adView.setImageView(adView.findViewById(R.id.ivBanner));
        adView.setBodyView(adView.findViewById(R.id.txtDescription));
        adView.setCallToActionView(adView.findViewById(R.id.btnInstall));
        adView.setIconView(adView.findViewById(R.id.ivIcon));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd
                .getIcon().getDrawable());
        List<NativeAd.Image> images = nativeAppInstallAd.getImages();
        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0)
                    .getDrawable());
        }
        adView.setNativeAd(nativeAppInstallAd);

    }

    public void onResume() {
		super.onResume();
        if (!reloadSuppressed){
            SharedPreferences appCheck = getSharedPreferences("check", Context.MODE_PRIVATE);
            int checkId = appCheck.getInt("checkId", -1);
            if (checkId == 3) {
                loadingDialog = new ProgressDialog(this);
                // Not cancelable, so only the response or error listener, or onPause, takes it
                // down.
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("Loading...");
                loadingDialog.show();
                fetchLiveMatches();
            }
        }
        reloadSuppressed = false;
	}

	public void onPause() {
		super.onPause();
        if (requestQueue!=null){
            // Cancels every request tagged with the application context at fetch time, so no
            // response is delivered to a paused activity.
            requestQueue.cancelAll(getApplicationContext());
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
			// Cancelling here lets the next onResume show a new dialog.
			loadingDialog.cancel();
			}
	}

	/**
	 * Lists match titles in liveMatches order with the current pick checked; -1 checks none. A
	 * choice loads that match into both fragments, stores its position and retitles the screen.
	 * scoreboardKey must be a decimal integer string for Integer.parseInt.
	 */
	public void showMatches(View v) {
		ArrayList<String> titles = new ArrayList<>();
		for (LiveMatchDetails match : liveMatches) {
			titles.add(match.getTitle());
		}
		String[] titlesArray = titles.toArray(new String[0]);
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				R.style.Theme_My_dialog_Dialog_Alert);
		builder.setTitle("Choose match");
		builder.setSingleChoiceItems(titlesArray, selectedMatchIndex,
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog,
							int choice) {
						String matchId = liveMatches
								.get(choice).matchId;
						liveMatchFragment.loadScoreboard(
								matchId, Integer
										.parseInt(liveMatches.get(choice).scoreboardKey));
						scorecardFragment.loadScorecard(matchId);
						selectedMatchIndex = choice;
						titleView.setText(liveMatches.get(
								selectedMatchIndex).getTitle());
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();

	}

    public void onDestroy()
    {
        super.onDestroy();
        if (requestQueue != null) {
            // Stops the queue's dispatch threads; requests still queued are not run.
            requestQueue.stop();
        }

    }

    /**
     * Sends a GET for the feed (null body) and expects a JSON object whose every top-level key
     * maps to one match object.
     */
    public void fetchLiveMatches() {
        // One queue serves every fetch of this activity; onDestroy stops it.
        if (requestQueue == null) {
            requestQueue = Volley
                    .newRequestQueue(getApplicationContext());
        }
		String url = "https://scores-feed.example/liveMatches.json";
		JsonObjectRequest request = new JsonObjectRequest(url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject match) {
						// Each top-level key names one match; it becomes the first constructor
						// argument and is later read back with getKey to load the fragments.
						Iterator<?> keys = match.keys();
						// Clearing here, only on success, makes a refresh replace the list; on
						// error the previous list stays.
						liveMatches.clear();
						while (keys.hasNext()) {
							String key = keys.next().toString();
							JSONObject matchObj;
							// A match missing any required field throws at getString and is
							// skipped, while the other matches are still added.
							try {
										matchObj = match.getJSONObject(key);
										String ballsdone = matchObj.getString("ballsdone");
										String ballsdone2 = matchObj.getString("ballsdone2");
                                        String comment = matchObj.getString("comment");
                                        String date = matchObj.getString("date");
										String flag1 = "";
										String flag2 = "";
										String target = "";
										String total_balls = "";
										String innings = matchObj.getString("inning");
										String match_number = matchObj.getString("match_number");
										String rate = matchObj.getString("rate");
										String rate2 = matchObj.getString("rate2");
										String rate_team = matchObj.getString("rate_team");
										String score = matchObj.getString("score");
										String score2 = matchObj.getString("score2");
										String series_name = matchObj.getString("series_name");
										String status = matchObj.getString("status");
										String t1 = matchObj.getString("t1");
										String t2 = matchObj.getString("t2");
										String team1 = matchObj.getString("team1");
										String team2 = matchObj.getString("team2");
										String title = matchObj.getString("title");
										String type = matchObj.getString("type");
										String venue = matchObj.getString("venue");
										String wicket = matchObj.getString("wicket");
										String wicket2 = matchObj.getString("wicket2");
                                        String order = matchObj.getString("order");
								// Optional fields; each one that is missing stays empty
								try {
									if (matchObj.has("flag1")) flag1 = matchObj.getString("flag1");
									if (matchObj.has("flag2")) flag2 = matchObj.getString("flag2");
									if (matchObj.has("target")) target = matchObj.getString("target");
									if (matchObj.has("total_balls")) total_balls = matchObj.getString("total_balls");
								} catch (JSONException e) {

								}
										// Second innings: swap the first and second figures
										if (innings.trim().equals("2")) {
											String temp = score;
											score = score2;
											score2 = temp;
                                            temp = wicket;
											wicket = wicket2;
											wicket2 = temp;
											temp = ballsdone;
											ballsdone = ballsdone2;
											ballsdone2 = temp;
										}
										// Arguments are positional; target, total_balls and order
										// go last to match the constructor.
										LiveMatchDetails details = new LiveMatchDetails(key,
												ballsdone, ballsdone2, comment,
												date, flag1, flag2, innings,
												match_number, rate, rate2,
												rate_team, score, score2,
												series_name, status, t1, t2,
												team1, team2, title, type,
												venue, wicket, wicket2,target,total_balls,order);

										liveMatches.add(details);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						// Sorted before picking, so selectedMatchIndex counts positions in the
						// sorted list, the order the match dialog lists the titles in. Only the
						// first match with order "0" is taken, and only while nothing is selected.
						Collections.sort(liveMatches);
						// A refresh with fewer matches than the picked position picks again.
						if (selectedMatchIndex >= liveMatches.size()) {
							selectedMatchIndex = -1;
						}
						// The loop ends as soon as an index is set; with orders "1","0","0" it
						// picks position 1.
						for (int i = 0; selectedMatchIndex == -1 && i < liveMatches.size(); i++) {
							if (liveMatches.get(i).order.trim().equals("0")) {
								selectedMatchIndex = i;
							}
						}
                        // With no order "0" match, the first sorted match is shown.
                        if (selectedMatchIndex == -1) {
                            selectedMatchIndex = 0;
                        }
						// dismiss keeps the dialog object, so a later isShowing check still works
						// on it.
						if (loadingDialog.isShowing())
							loadingDialog.dismiss();
						// An empty response leaves no match to load.
						if (liveMatches.isEmpty())
							return;
						// scoreboardKey must parse as an integer here too, and liveMatchFragment
						// must already be set by the adapter.
						liveMatchFragment.loadScoreboard(
								liveMatches.get(selectedMatchIndex).getKey(),
								Integer.parseInt(liveMatches.get(
										selectedMatchIndex).scoreboardKey));

						scorecardFragment.loadScorecard(liveMatches
								.get(selectedMatchIndex).getKey());

						titleView.setText(liveMatches.get(
								selectedMatchIndex).getTitle());
						// With the default getItemPosition both existing fragments are kept; this
						// only asks the pager to refresh.
						pagerAdapter.notifyDataSetChanged();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// The list from the last successful fetch stays as it was.
						if (loadingDialog.isShowing())
							loadingDialog.dismiss();
						Toast.makeText(MainActivity.this, "Internet Error", Toast.LENGTH_SHORT).show();
					}

				});
        // The tag is the same object onPause passes to cancelAll.
        request.setTag(getApplicationContext());
		requestQueue.add(request);
	}

	/**
	 * Fixed two pages: position 0 is the scoreboard and any other position is the scorecard.
	 */
	public static class MainPagerAdapter extends
			FragmentStatePagerAdapter {

		public MainPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public CharSequence getPageTitle(int position) {
			return (position == 0) ? "Live Match" : "Full Scorecard";
		}

		public int getCount() {
			return 2;
		}

		/**
		 * After state restore the pager reuses saved fragments without calling getItem, so
		 * capturing them here keeps the static fields pointing at the live instances.
		 */
		public Object instantiateItem(ViewGroup container, int position) {
			Object o = super.instantiateItem(container, position);
			if (position == 0) {
				liveMatchFragment = ((ScoreboardFragment) o);
			} else {
				scorecardFragment = ((ScorecardFragment) o);
			}
			return o;
		}

		/**
		 * Called only when the pager has no fragment for the position; the new fragment is stored
		 * at once and stored again by instantiateItem.
		 */
		public Fragment getItem(int position) {
			if (position == 0) {
				liveMatchFragment = new ScoreboardFragment();
				return liveMatchFragment;
			} else {
				scorecardFragment = new ScorecardFragment();
				return scorecardFragment;
			}
		}
	}

}
