package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ads service's native ad images (not served, and not rebuilt here).
 */
public class AdImageInfo {

    public static class AdImage {
        private final Drawable drawable;

        public AdImage(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
