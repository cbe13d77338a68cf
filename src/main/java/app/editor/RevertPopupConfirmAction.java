/*
 * Zero-argument callback the revert dialog runs on confirm. It logs the OK click with the session
 * title, then launches the revert coroutine on the IO dispatcher in the editor view model's scope
 * and returns at once, without waiting for the revert.
 */
package app.editor;

import android.os.Bundle;

import analytics.AnalyticsProvider;

import androidx.lifecycle.ViewModelKt;

import common.AppHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Confirm action of the revert dialog: logs, then reverts to the original photo in the background.
 */
public final class RevertPopupConfirmAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public RevertPopupConfirmAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionTitle = this.activity.getSessionTitle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionTitle == null ? "" : sessionTitle);
        // Logging comes before the launch, so the click is recorded whatever the revert does
        // later.
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "POPUP_REVERT_CLICK_OK", bundle, false, true, null);
        EditPhotoViewModel viewModel = this.activity.getViewModel();
        // Java form of viewModelScope.launch(Dispatchers.IO) with the default start: the work
        // outlives the dialog but is cancelled with the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RevertChangeCoroutine(viewModel, null));
        return Unit.INSTANCE;
    }
}
