/*
 * Shows a splash screen and then opens Start. When AdConfig.canShowAds allows, it loads an
 * interstitial and shows it 200 ms after it loads, opening Start when the ad closes or fails to
 * load; otherwise it opens Start after delayMillis. Every path that opens Start also finishes the
 * splash.
 */
package com.belnebex.fastcricline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.AdConfig;

public class SplashActivity extends Activity {
    InterstitialAd interstitialAd;
    /**
     * Used only on the path without ads.
     */
    private final int delayMillis = 3000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen_layout);

        // Decides between the ad path and the fixed delay.
        if (AdConfig.canShowAds(this)) {
            //initialize ad
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AdConfig.interstitialUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            //listener
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Rechecks that the ad is ready before scheduling it.
                    if (interstitialAd.isLoaded()) {
                        // This Handler is created on the main thread, so the show runs there 200
                        // ms after the load callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                interstitialAd.show();
                            }
                        }, 200);

                    }

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed load skips the ad and goes straight on, with no extra wait.
                    Intent intent = new Intent(SplashActivity.this, Start.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    // Start opens only after the user dismisses the ad.
                    Intent intent = new Intent(SplashActivity.this, Start.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            // Waits delayMillis, 3000 ms. Like the ad path, it then finishes, so Back from Start
            // does not land on the splash.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, Start.class);
                    startActivity(intent);
                    finish();
                }

            }, delayMillis);
        }
    }
}
