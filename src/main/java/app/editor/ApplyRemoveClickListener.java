package app.editor;

import android.view.View;

import bindings.EditPadBinding;

import coroutinecontext.TaskContext;

import coroutines.AppDispatchers;
import coroutines.CompletableWorkJob;
import coroutines.CoroutineScope;
import coroutines.MainDispatcher;
import coroutines.WorkJob;

import dispatch.MainDispatcherHolder;

import drawing.RemoveMaskTask;

import java.util.Objects;
import java.util.WeakHashMap;

import launching.Launcher;

import kotlin.jvm.internal.Intrinsics;

import scopes.Jobs;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

import views.ViewAnimator;
import views.ViewHelper;

import viewscope.ScopeDetachListener;
import viewscope.ViewCoroutineScope;

/**
 * Starts object removal for the current brush drawing.
 */
public final class ApplyRemoveClickListener implements View.OnClickListener {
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
        String string = editPhotoActivity.getString(R.string.popup_loading_remove_objects);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_remove_objects)");
        // The loading popup is shown before any checks, so every path below must lead to the
        // callback.
        editPhotoActivity.showLoading(string);
        IxveLioPadView ixveLioPadView = editPhotoActivity.getBinding().editPadView;
        RemoveResultCallback callback = new RemoveResultCallback(editPhotoActivity);
        Objects.requireNonNull(ixveLioPadView);
        EditPadBinding padBinding = ixveLioPadView.binding;
        // Reaching throw null still ends in a NullPointerException if throwUninitialized returns.
        if (padBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView snapDrawingView = (SnapDrawingView) padBinding.drawingView;
        Objects.requireNonNull(snapDrawingView);
        // With nothing drawn, no coroutine starts and the callback gets null right away.
        if (!snapDrawingView.hasDrawing) {
            callback.invoke(null);
            return;
        }

        // Reuse the scope stored on the view, or create one that is cancelled when the view detaches
        Object tag = snapDrawingView.getTag(R.id.view_scope);
        if (tag instanceof CoroutineScope) {
            coroutineScope = (CoroutineScope) tag;
        } else {
            // A tag of any other type is only reported, then overwritten with the new scope below.
            if (tag != null) {
                Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("check why the value of KEY_VIEW_SCOPE is ", tag.getClass().getName()), "message");
            }
            CompletableWorkJob job = Jobs.newJob(null, 1);
            AppDispatchers dispatchers = AppDispatchers.INSTANCE;
            MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher.immediate();
            // The new scope pairs a fresh job with the main dispatcher's immediate form.
            TaskContext context = TaskContext.Element.Defaults.plus((WorkJob) job, mainDispatcher);
            ViewCoroutineScope viewScope = new ViewCoroutineScope(context);
            coroutineScope = viewScope;
            // Storing the scope under R.id.view_scope lets later clicks reuse it, not build
            // another.
            snapDrawingView.setTag(R.id.view_scope, coroutineScope);
            WeakHashMap<View, ViewAnimator> animatorMap = ViewHelper.animatorMap;
            // A detached view only produces a message; the detach listener is still registered.
            if (!ViewHelper.AttachState.isAttachedToWindow(snapDrawingView)) {
                Intrinsics.checkNotNullParameter(new StringBuilder("Creating a CoroutineScope before ")
                        .append((Object) SnapDrawingView.class.getName())
                        .append(" attaches to a window. Coroutine jobs won't be canceled if the view has never been attached to a window.")
                        .toString(), "message");
            }
            snapDrawingView.addOnAttachStateChangeListener(new ScopeDetachListener(snapDrawingView, viewScope));
        }
        // The removal task gets the drawing view and the callback that handles its result.
        Launcher.launch(coroutineScope, null, null, new RemoveMaskTask(snapDrawingView, callback, null), 3, null);
    }
}
