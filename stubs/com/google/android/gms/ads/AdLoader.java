package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads service's native ad loader (not served, and not rebuilt here). A load
 * answers, on the main thread, with no fill, unless a test's own call to handAd gave it an ad to
 * take.
 */
public final class AdLoader {
    private static final List<NativeAppInstallAd> handedAds = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        appInstallListener = builder.appInstallListener;
        adListener = builder.adListener;
    }

    /** Gives the next load this ad. Only tests call it. */
    public static synchronized void handAd(NativeAppInstallAd ad) {
        handedAds.add(ad);
    }

    private static synchronized NativeAppInstallAd takeAd() {
        return handedAds.isEmpty() ? null : handedAds.remove(0);
    }

    /**
     * Makes no request in this stub: it takes a handed ad or answers no fill on the main looper.
     * The real loader fetches over the network.
     */
    public void loadAd(AdRequest adRequest) {
        final NativeAppInstallAd ad = takeAd();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ad != null && appInstallListener != null) {
                    appInstallListener.onAppInstallAdLoaded(ad);
                } else if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static final class Builder {
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are ignored in this stub. The real builder uses them for its
         * loads.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
