// Stand-in for FirebaseRemoteConfig (not served): fetchHandler fetches, executor runs the steps;
// activate takes the fetched config and reports whether it was newer than the active one.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

import ixvelio.app.remove.IxveLioApplication;
import tasks.Task;

public final class FirebaseRemoteConfig {
    public final ConfigFetchHandler fetchHandler;
    public final Executor executor = Runnable::run;
    private final SharedPreferences preferences;

    public FirebaseRemoteConfig(Context context) {
        this.preferences = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
        this.fetchHandler = new ConfigFetchHandler(preferences, executor);
    }

    /** The remote config of the app that the application started. */
    public static FirebaseRemoteConfig getInstance(Object app) {
        // Ignores app and builds a new instance on each call, unlike Firebase, which returns one
        // cached instance.
        return new FirebaseRemoteConfig(IxveLioApplication.instance);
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
