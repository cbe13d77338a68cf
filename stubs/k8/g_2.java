// Short name for Firebase's fetch continuation: fetches with the given minimum interval.
package k8;

import tasks.Task;
import tasks.TaskStep;

public final class g_2 implements TaskStep {
    private final com.google.firebase.remoteconfig.internal.a_2 handler;
    private final long minimumIntervalSeconds;

    public g_2(com.google.firebase.remoteconfig.internal.a_2 handler, long minimumIntervalSeconds) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
    }

    @Override
    public Task then(Object cachedTask) {
        return handler.fetch(minimumIntervalSeconds);
    }
}
