/*
 * Starts object removal for the edit pad's current drawing when the apply control is clicked. The
 * handler shows the removal loading popup, then reaches the drawing view through the pad's
 * binding. With nothing drawn, it hands null straight to a RemoveResultCallback for the activity.
 * Otherwise it runs a RemoveMaskTask over the drawing view with that callback. The task runs in a
 * coroutine scope kept on the drawing view itself, so later clicks share one scope and its
 * lifetime follows the view rather than the activity.
 */
package app.editor;

import android.view.View;

import androidx.core.view.ViewCompat;

import bindings.EditPadBinding;

import drawing.RemoveMaskTask;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

import viewscope.ScopeDetachListener;
import viewscope.ViewCoroutineScope;

public final class ApplyRemoveClickListener implements View.OnClickListener {
    /**
     * Activity whose loading popup, binding and result callback the click works through.
     */
    public final EditPhotoActivity activity;

    public ApplyRemoveClickListener(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        CoroutineScope coroutineScope;
        EditPhotoActivity editPhotoActivity = this.activity;
        Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
        Intrinsics.checkNotNullParameter(editPhotoActivity.logTag, "tag");
        String loadingText = editPhotoActivity.getString(R.string.popup_loading_remove_objects);
        Intrinsics.checkNotNullExpressionValue(loadingText, "getString(R.string.popup_loading_remove_objects)");
        // The popup goes up before the drawing check, so it is showing on both the null-callback
        // path and the task path.
        editPhotoActivity.showLoading(loadingText);
        IxveLioPadView ixveLioPadView = editPhotoActivity.getBinding().editPadView;
        // Created before the check so that both branches report through the same callback.
        RemoveResultCallback callback = new RemoveResultCallback(editPhotoActivity);
        Objects.requireNonNull(ixveLioPadView);
        // The binding is read as a field; a null value is treated as an uninitialized property,
        // and the click fails with an exception instead of going on.
        EditPadBinding padBinding = ixveLioPadView.binding;
        // Reaching throw null still ends in a NullPointerException if the exception call returns.
        if (padBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView snapDrawingView = padBinding.drawingView;
        Objects.requireNonNull(snapDrawingView);
        // With no strokes there is no mask to remove, so the callback gets null and no coroutine
        // is launched.
        if (!snapDrawingView.hasDrawing) {
            callback.invoke(null);
            return;
        }

        // Reuse the scope stored on the view, or create one that is cancelled when the view detaches
        Object tag = snapDrawingView.getTag(R.id.view_scope);
        if (tag instanceof CoroutineScope) {
            coroutineScope = (CoroutineScope) tag;
        } else {
            if (tag != null) {
                Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("check why the value of KEY_VIEW_SCOPE is ", tag.getClass().getName()), "message");
            }
            // A Job with no parent is combined with the immediate main dispatcher, so the task
            // starts on the main thread without a re-dispatch when the click already runs there.
            CompletableJob job = JobKt.Job(null);
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
            CoroutineContext context = job.plus(mainDispatcher);
            ViewCoroutineScope viewScope = new ViewCoroutineScope(context);
            coroutineScope = viewScope;
            // Storing the scope under R.id.view_scope is what lets the next click find it; a tag
            // value that is not a scope is overwritten here.
            snapDrawingView.setTag(R.id.view_scope, coroutineScope);
            if (!ViewCompat.isAttachedToWindow(snapDrawingView)) {
                Intrinsics.checkNotNullParameter(new StringBuilder("Creating a CoroutineScope before ")
                        .append(SnapDrawingView.class.getName())
                        .append(" attaches to a window. Coroutine jobs won't be canceled if the view has never been attached to a window.")
                        .toString(), "message");
            }
            // The detach listener is added only when a scope is created, so each stored scope gets
            // exactly one listener.
            snapDrawingView.addOnAttachStateChangeListener(new ScopeDetachListener(snapDrawingView, viewScope));
        }
        // EmptyCoroutineContext adds nothing, so the task runs with the scope's job and main
        // dispatcher; DEFAULT start schedules it at once, and onClick returns without waiting for
        // the result.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveMaskTask(snapDrawingView, callback, null));
    }
}
