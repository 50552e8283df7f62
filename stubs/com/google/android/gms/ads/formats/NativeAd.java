package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ads service's native ad (not served, and not rebuilt here): its image asset.
 */
public class NativeAd {

    /**
     * Concrete here so tests can build one. The real image is abstract.
     */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
