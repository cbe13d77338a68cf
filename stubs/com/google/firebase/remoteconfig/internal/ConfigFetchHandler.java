// Stand-in for Firebase Remote Config's fetch handler (not served). There is no server: a fetch
// completes locally, honouring the minimum interval against the stored last fetch time, and the
// fetched config is the time of that fetch.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import tasks.Task;

public final class ConfigFetchHandler {
    /** Firebase's default minimum fetch interval: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public final ConfigMetadataClient frcMetadata;
    public final ConfigCacheClient fetchedConfigsCache;
    public final Executor executor;

    public ConfigFetchHandler(SharedPreferences preferences, Executor executor) {
        this.frcMetadata = new ConfigMetadataClient(preferences);
        this.fetchedConfigsCache = new ConfigCacheClient(preferences);
        this.executor = executor;
    }

    /** The config of a new fetch, or the cached one while the interval has not passed. */
    public Task fetch(long minimumIntervalSeconds) {
        long now = System.currentTimeMillis();
        long last = frcMetadata.frcSharedPrefs.getLong("last_fetch_time_in_millis", -1L);
        if (last >= 0 && now - last < minimumIntervalSeconds * 1000L) {
            return fetchedConfigsCache.get();
        }
        frcMetadata.frcSharedPrefs.edit().putLong("last_fetch_time_in_millis", now).apply();
        return Task.done(now);
    }

    public static final class ConfigMetadataClient {
        public final SharedPreferences frcSharedPrefs;

        ConfigMetadataClient(SharedPreferences preferences) {
            this.frcSharedPrefs = preferences;
        }
    }

    public static final class ConfigCacheClient {
        private final SharedPreferences preferences;

        ConfigCacheClient(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /** The last fetched config, or null before the first fetch. */
        public Task get() {
            long last = preferences.getLong("last_fetch_time_in_millis", -1L);
            return Task.done(last < 0 ? null : last);
        }
    }
}
