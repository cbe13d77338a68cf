/*
 * Opens the detected-objects list: it logs EDITOR_OPEN_LIST_OBJECTS with the session title, or an
 * empty session_id when the title is null, and then makes the list view visible.
 * CloseObjectListAction reverses the visibility change with INVISIBLE.
 */
package app.editor;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsProvider;

import common.AppHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class OpenObjectListAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public OpenObjectListAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionTitle = this.activity.getSessionTitle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionTitle == null ? "" : sessionTitle);
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_OPEN_LIST_OBJECTS", bundle, false, true, null);
        // VISIBLE overrides either INVISIBLE or GONE, whichever was set before.
        this.activity.getBinding().detectedObjectsView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
