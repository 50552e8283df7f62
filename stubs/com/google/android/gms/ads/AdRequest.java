package com.google.android.gms.ads;

/**
 * Stand-in for the ads service (not served, and not rebuilt here): a request carries nothing.
 */
public final class AdRequest {
    /** The answer of every load that was handed no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * Unlike the real builder, this one sets nothing before build.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
