// Stand-in for Firebase Analytics (not served): each event is written with its parameters to the
// Android log under the tag "Analytics".
package analytics;

import android.os.Bundle;
import android.util.Log;

public final class AnalyticsProvider {
    public static final String TAG = "Analytics";
    public final EventLogger logger = new EventLogger();

    public static AnalyticsProvider of(Object app) {
        return new AnalyticsProvider();
    }

    public static final class EventLogger {
        /**
         * origin, fromApp, forceLog and timestamp are ignored; only name and params reach the log.
         */
        public void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean forceLog, Long timestamp) {
            StringBuilder line = new StringBuilder(name);
            if (params != null) {
                for (String key : params.keySet()) {
                    line.append(' ').append(key).append('=').append(params.get(key));
                }
            }
            Log.i(TAG, line.toString());
        }
    }
}
