// Stand-in for Firebase's fetch continuation: fetches with the given minimum interval.
package com.google.firebase.remoteconfig.internal;

import tasks.Task;
import tasks.TaskStep;

public final class FetchStep implements TaskStep {
    private final ConfigFetchHandler handler;
    private final long minimumIntervalSeconds;

    public FetchStep(ConfigFetchHandler handler, long minimumIntervalSeconds) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
    }

    @Override
    public Task then(Object cachedTask) {
        // Ignores cachedTask; Firebase checks the cached config before fetching.
        return handler.fetch(minimumIntervalSeconds);
    }
}
