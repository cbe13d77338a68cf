package app.editor;

import android.os.Bundle;

import analytics.AnalyticsProvider;

import common.AppHolder;

import functions.NoArgFunction;

import lambdas.ArityLambda;

import results.NoResult;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Cancel action of the revert dialog. It only logs.
 */
public final class RevertPopupCancelAction extends ArityLambda implements NoArgFunction {
    public final EditPhotoActivity activity;

    public RevertPopupCancelAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionTitle = this.activity.getSessionTitle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionTitle == null ? "" : sessionTitle);
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "POPUP_REVERT_CLICK_CANCEL", bundle, false, true, null);
        return NoResult.INSTANCE;
    }
}
