package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads service's interstitial (not served, and not rebuilt here). A load answers,
 * on the main thread, with no fill, unless a test's own call to handAd gave it an ad to take.
 * show() of a loaded ad reports it opened and then closed.
 */
public final class InterstitialAd {
    private static int handedAds;
    /** How many interstitials have been shown. */
    public static int shownCount;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Gives the next load an ad. Only tests call it. */
    public static synchronized void handAd() {
        handedAds++;
    }

    private static synchronized boolean takeAd() {
        if (handedAds == 0) {
            return false;
        }
        handedAds--;
        return true;
    }

    /**
     * The ad unit id is ignored in this stub.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean filled = takeAd();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = filled;
                if (filled) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * In this stub, show calls onAdOpened and onAdClosed at once. The real ad opens full screen
     * and closes only when dismissed.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shownCount++;
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
