package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * Stand-in for the ads service's native app install ad (not served, and not rebuilt here): the
 * assets that a test hands to AdLoader.
 */
public class NativeAppInstallAd {
    private final CharSequence headline, body, callToAction;
    private final NativeAd.Image icon;
    private final List<NativeAd.Image> images;

    /**
     * This public constructor exists only in the stub. The real ad is abstract and comes from a
     * loader.
     */
    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                              NativeAd.Image icon, List<NativeAd.Image> images) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.images = images;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
