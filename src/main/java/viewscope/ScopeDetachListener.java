/*
 * On detach, three steps run in order. The listener unregisters itself so that it fires only once,
 * the view's view_scope tag is cleared, and the scope is cancelled with no cause. Attaching again
 * does nothing.
 */
package viewscope;

import android.view.View;

import kotlinx.coroutines.CoroutineScopeKt;

import ixvelio.app.remove.R;

/**
 * Cancels a view's scope and forgets it when the view detaches from its window.
 */
public final class ScopeDetachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final ViewCoroutineScope scope;

    public ScopeDetachListener(View view, ViewCoroutineScope scope) {
        this.view = view;
        this.scope = scope;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        view.removeOnAttachStateChangeListener(this);
        view.setTag(R.id.view_scope, null);
        CoroutineScopeKt.cancel(scope, null);
    }
}
