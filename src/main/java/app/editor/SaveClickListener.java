/*
 * Handles the save button: it shows the save loading popup, logs EDITOR_CLICK_SAVE with the view
 * model's session and image ids, and launches a SaveImageCoroutine in the view model's scope on
 * the IO dispatcher.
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

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public SaveClickListener(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        EditPhotoActivity editPhotoActivity = this.activity;
        Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
        String loadingText = editPhotoActivity.getString(R.string.popup_loading_save_image);
        Intrinsics.checkNotNullExpressionValue(loadingText, "getString(R.string.popup_loading_save_image)");
        // The popup goes up before the id check, logging and launch, so it is already showing from
        // the click onward.
        editPhotoActivity.showLoading(loadingText);
        EditPhotoViewModel viewModel = editPhotoActivity.getViewModel();
        String sessionId = viewModel.sessionId;
        String imageId = viewModel.oldImageId;
        // oldImageId must be non-null here: unlike the undo and redo handlers, a null value throws
        // before the event is logged or the save is launched, while the loading popup is already
        // shown.
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId != null ? sessionId : "");
        bundle.putString("image_id", imageId);
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_CLICK_SAVE", bundle, false, true, null);
        // onClick returns once the coroutine is launched; the save itself runs on IO within the
        // view model's lifetime.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveImageCoroutine(viewModel, null));
    }
}
