/*
 * Zero-argument callback the revert dialog runs on cancel. It records an analytics event tagged
 * with the activity's session title and returns Unit, as a Kotlin function must.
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
 * Cancel action of the revert dialog. It only logs.
 */
public final class RevertPopupCancelAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public RevertPopupCancelAction(EditPhotoActivity editPhotoActivity) {
        // super(0) sets the lambda's arity to zero arguments.
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionTitle = this.activity.getSessionTitle();
        Bundle bundle = new Bundle();
        // A missing session title is logged as an empty string rather than null.
        bundle.putString("session_id", sessionTitle == null ? "" : sessionTitle);
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "POPUP_REVERT_CLICK_CANCEL", bundle, false, true, null);
        return Unit.INSTANCE;
    }
}
