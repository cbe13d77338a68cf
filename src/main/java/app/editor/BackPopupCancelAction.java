/*
 * Runs when the back confirmation popup is cancelled: it only logs POPUP_BACK_CLICK_CANCEL with
 * the session title, logging a null title as an empty session_id, and leaves the activity open.
 */
package app.editor;

import android.os.Bundle;

import analytics.AnalyticsProvider;

import common.AppHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Zero-argument Lambda, hence super(0); invoke returns Unit because Function0 must yield an
 * Object.
 */
public final class BackPopupCancelAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public BackPopupCancelAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionTitle = this.activity.getSessionTitle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionTitle == null ? "" : sessionTitle);
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "POPUP_BACK_CLICK_CANCEL", bundle, false, true, null);
        return Unit.INSTANCE;
    }
}
