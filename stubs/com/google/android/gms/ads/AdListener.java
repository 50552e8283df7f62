package com.google.android.gms.ads;

/**
 * Stand-in for the ads service (not served, and not rebuilt here): the callbacks of an ad load and
 * show. Each does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
