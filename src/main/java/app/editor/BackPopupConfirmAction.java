/*
 * Runs when the back confirmation popup is accepted: it logs POPUP_BACK_CLICK_OK with the session
 * title, empty when null, and then finishes the activity, leaving the editor.
 */
package app.editor;

import android.os.Bundle;

import analytics.AnalyticsProvider;

import common.AppHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class BackPopupConfirmAction extends Lambda implements Function0 {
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
        // Finishing comes after logging, so the event is sent while the activity is still alive.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
