// Stand-in for Firebase Remote Config's fetch handler (not served). There is no server: a fetch
// completes locally, honouring the minimum interval against the stored last fetch time, and the
// fetched config is the time of that fetch.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import tasks.Task;

public final class a_2 {
    /** Firebase's default minimum fetch interval: 12 hours. */
    public static final long i_3 = 43200L;
    public final Metadata g;
    public final Cache e;
    public final Executor c;

    public a_2(SharedPreferences preferences, Executor executor) {
        this.g = new Metadata(preferences);
        this.e = new Cache(preferences);
        this.c = executor;
    }

    /** The config of a new fetch, or the cached one while the interval has not passed. */
    public Task fetch(long minimumIntervalSeconds) {
        long now = System.currentTimeMillis();
        long last = g.a.getLong("last_fetch_time_in_millis", -1L);
        if (last >= 0 && now - last < minimumIntervalSeconds * 1000L) {
            return e.b();
        }
        g.a.edit().putLong("last_fetch_time_in_millis", now).apply();
        return Task.done(now);
    }

    public static final class Metadata {
        public final SharedPreferences a;

        Metadata(SharedPreferences preferences) {
            this.a = preferences;
        }
    }

    public static final class Cache {
        private final SharedPreferences preferences;

        Cache(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /** The last fetched config, or null before the first fetch. */
        public Task b() {
            long last = preferences.getLong("last_fetch_time_in_millis", -1L);
            return Task.done(last < 0 ? null : last);
        }
    }
}
