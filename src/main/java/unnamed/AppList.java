/*
 * Plain data holder that Gson fills from JSON, mapping the keys id, app_name, app_icon and
 * app_link onto public fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppList {
    public static class AppItem {
        @Expose
        @SerializedName(value="id")
        public String appId;

        @Expose
        @SerializedName(value="app_name")
        public String appName;

        @Expose
        @SerializedName(value="app_icon")
        public String appIcon;

        /**
         * Parsed as a URI and opened in a view intent by the adapter when its row is tapped.
         */
        @Expose
        @SerializedName(value="app_link")
        public String appLink;
    }
}
