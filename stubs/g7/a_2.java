// Short name for Firebase's activate step: activates the fetched config.
package g7;

import tasks.Task;
import tasks.TaskStep;

public final class a_2 implements TaskStep {
    private final j8.d_2 remoteConfig;

    public a_2(j8.d_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object fetched) {
        return remoteConfig.activate(fetched);
    }
}
