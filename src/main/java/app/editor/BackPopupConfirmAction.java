package app.editor;

import android.os.Bundle;

import analytics.AnalyticsProvider;

import common.AppHolder;

import functions.NoArgFunction;

import lambdas.ArityLambda;

import results.NoResult;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Confirm action of the back dialog: logs, then closes the editor.
 */
public final class BackPopupConfirmAction extends ArityLambda implements NoArgFunction {
    public final EditPhotoActivity activity;

    public BackPopupConfirmAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionTitle = this.activity.getSessionTitle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionTitle == null ? "" : sessionTitle);
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "POPUP_BACK_CLICK_OK", bundle, false, true, null);
        // Finishing comes after the log, so the OK event is recorded first.
        this.activity.finish();
        return NoResult.INSTANCE;
    }
}
