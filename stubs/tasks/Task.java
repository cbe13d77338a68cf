// Stand-in for the Play services Task that Firebase Remote Config returns (not served): a result or an
// error that completes once; the steps run in order.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Task {
    private static final Executor DIRECT = Runnable::run;
    private boolean complete;
    private Object result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    public static Task done(Object result) {
        Task task = new Task();
        task.finish(result, null);
        return task;
    }

    public boolean isSuccessful() {
        return complete && error == null;
    }

    /**
     * Gives null on a failed or unfinished task; Play services throws instead.
     */
    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return error;
    }

    public Task continueWithTask(Executor executor, TaskStep step) {
        Task next = new Task();
        whenDone(executor, () -> next.follow(() -> step.then(this)));
        return next;
    }

    public Task onSuccessTask(TaskStep step) {
        // Runs the step on the calling or completing thread, where Play services uses the main
        // thread.
        return onSuccessTask(DIRECT, step);
    }

    public Task onSuccessTask(Executor executor, TaskStep step) {
        Task next = new Task();
        whenDone(executor, () -> {
            if (error != null) {
                next.finish(null, error);
            } else {
                next.follow(() -> step.then(result));
            }
        });
        return next;
    }

    public Task addOnCompleteListener(TaskListener listener) {
        // Also runs on that thread rather than the main thread.
        whenDone(DIRECT, () -> listener.onComplete(this));
        return this;
    }

    private interface Source {
        Task get() throws Exception;
    }

    private void follow(Source source) {
        try {
            Task task = source.get();
            task.whenDone(DIRECT, () -> finish(task.result, task.error));
        } catch (Exception e) {
            finish(null, e);
        }
    }

    private void finish(Object result, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            this.result = result;
            this.error = error;
            complete = true;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        run.forEach(Runnable::run);
    }

    private void whenDone(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }
}
