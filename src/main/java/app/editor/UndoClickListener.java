/*
 * Handles the undo button: it logs EDITOR_CLICK_UNDO with the view model's session and image ids
 * and launches an UndoChangeCoroutine in the view model's scope on the IO dispatcher, mirroring
 * the redo handler.
 */
package app.editor;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsProvider;

import androidx.lifecycle.ViewModelKt;

import common.AppHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class UndoClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public UndoClickListener(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        EditPhotoActivity editPhotoActivity = this.activity;
        Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
        // The ids come from the view model; a null id of either kind is logged as an empty string.
        EditPhotoViewModel viewModel = editPhotoActivity.getViewModel();
        String sessionId = viewModel.sessionId;
        String imageId = viewModel.oldImageId;
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId != null ? sessionId : "");
        bundle.putString("image_id", imageId != null ? imageId : "");
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_CLICK_UNDO", bundle, false, true, null);
        // The view model scope and the IO dispatcher keep the undo off the main thread and
        // independent of the view; onClick returns immediately.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UndoChangeCoroutine(viewModel, null));
    }
}
