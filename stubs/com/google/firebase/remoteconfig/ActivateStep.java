// Stand-in for Firebase's activate step: activates the fetched config.
package com.google.firebase.remoteconfig;

import tasks.Task;
import tasks.TaskStep;

public final class ActivateStep implements TaskStep {
    private final FirebaseRemoteConfig remoteConfig;

    public ActivateStep(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object fetched) {
        return remoteConfig.activate(fetched);
    }
}
