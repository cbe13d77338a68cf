/*
 * Logs a click on the editor's other tab: it records EDITOR_CLICK_TAB_OTHER with the session
 * title, using an empty session_id when the title is null, and changes nothing else in the editor.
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
 * Takes no arguments, hence super(0), and returns Unit because Function0 must yield an Object.
 */
public final class TabOtherAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public TabOtherAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionTitle = this.activity.getSessionTitle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionTitle == null ? "" : sessionTitle);
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_CLICK_TAB_OTHER", bundle, false, true, null);
        return Unit.INSTANCE;
    }
}
