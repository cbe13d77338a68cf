/*
 * Completion listener for the remote config task. It passes on only whether the task succeeded, to
 * the home fetcher, which forwards it to the home view model.
 */
package config;

import homescreen.HomeRemoteConfigFetcher;

import tasks.Task;
import tasks.TaskListener;

/**
 * Tells the fetcher whether the remote config fetch and activation succeeded.
 */
public final class FetchCompleteListener implements TaskListener {
    public final HomeRemoteConfigFetcher fetcher;

    public FetchCompleteListener(HomeRemoteConfigFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onComplete(Task task) {
        fetcher.invoke(task.isSuccessful());
    }
}
