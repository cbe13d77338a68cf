package viewscope;

import coroutinecontext.TaskContext;

import coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine scope kept on a view, cancelled when the view detaches.
 */
public final class ViewCoroutineScope implements CoroutineScope {
    public final TaskContext context;

    public ViewCoroutineScope(TaskContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context.context;
    }
}
