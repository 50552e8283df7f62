package unnamed;

import java.util.List;

/**
 * Stand-in for the ads service's native app install ad (not served, and not rebuilt here): the
 * assets that a test hands to AdLoader.
 */
public class NativeAppInstallAd {
    private final CharSequence headline, body, callToAction;
    private final AdImageInfo.AdImage icon;
    private final List<AdImageInfo.AdImage> images;

    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                              AdImageInfo.AdImage icon, List<AdImageInfo.AdImage> images) {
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

    public AdImageInfo.AdImage getIcon() {
        return icon;
    }

    public List<AdImageInfo.AdImage> getImages() {
        return images;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
