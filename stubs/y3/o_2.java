// Short name for Firebase's success continuation after a fetch: hands the fetched config on.
package y3;

import tasks.Task;
import tasks.TaskStep;

public final class o_2 implements TaskStep {
    public static final o_2 w = new o_2();

    @Override
    public Task then(Object fetched) {
        return Task.done(fetched);
    }
}
