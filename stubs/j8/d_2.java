// Stand-in for FirebaseRemoteConfig (not served): g is the fetch handler, c the executor; activate
// takes the fetched config and reports whether it was newer than the active one.
package j8;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import tasks.Task;

public final class d_2 {
    public final com.google.firebase.remoteconfig.internal.a_2 g;
    public final Executor c = Runnable::run;
    private final SharedPreferences preferences;

    public d_2(Context context) {
        this.preferences = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
        this.g = new com.google.firebase.remoteconfig.internal.a_2(preferences, c);
    }

    public Task activate(Object fetched) {
        long fetchedTime = fetched == null ? -1L : (Long) fetched;
        boolean newer = fetchedTime > preferences.getLong("active_fetch_time_in_millis", -1L);
        if (newer) {
            preferences.edit().putLong("active_fetch_time_in_millis", fetchedTime).apply();
        }
        return Task.done(newer);
    }
}
