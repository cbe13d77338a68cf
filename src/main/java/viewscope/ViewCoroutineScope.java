/*
 * A CoroutineScope that returns the context it was built with; ScopeDetachListener cancels it.
 */
package viewscope;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope kept on a view, cancelled when the view detaches.
 */
public final class ViewCoroutineScope implements CoroutineScope {
    /**
     * Needs a Job, since cancel() on a scope without one throws IllegalStateException.
     */
    public final CoroutineContext context;

    public ViewCoroutineScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
