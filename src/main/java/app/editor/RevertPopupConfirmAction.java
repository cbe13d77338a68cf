package app.editor;

import android.os.Bundle;

import analytics.AnalyticsProvider;

import common.AppHolder;

import coroutines.AppDispatchers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import launching.Launcher;

import kotlin.Unit;

import scopes.ViewModelScopes;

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
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "POPUP_REVERT_CLICK_OK", bundle, false, true, null);
        EditPhotoViewModel viewModel = this.activity.getViewModel();
        Launcher.launch(ViewModelScopes.scopeOf(viewModel), AppDispatchers.BACKGROUND, null, new RevertChangeCoroutine(viewModel, null), 2, null);
        return Unit.INSTANCE;
    }
}
