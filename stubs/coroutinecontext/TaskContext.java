// Stand-in name for kotlin.coroutines.CoroutineContext; Element.Defaults.plus is job + dispatcher.
package coroutinecontext;

import coroutines.MainDispatcher;
import coroutines.WorkJob;
import kotlin.coroutines.CoroutineContext;

public final class TaskContext {
    public final CoroutineContext context;

    public TaskContext(CoroutineContext context) {
        this.context = context;
    }

    public interface Element {
        final class Defaults {
            public static TaskContext plus(WorkJob job, MainDispatcher dispatcher) {
                return new TaskContext(job.job.plus(dispatcher.dispatcher));
            }
        }
    }
}
