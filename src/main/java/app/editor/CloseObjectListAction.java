/*
 * Closes the detected-objects list: it logs EDITOR_CLOSE_LIST_OBJECTS with the session title,
 * empty when null, and then hides the list view. It pairs with OpenObjectListAction, which logs
 * the open event and makes the same view visible again.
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

public final class CloseObjectListAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public CloseObjectListAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionTitle = this.activity.getSessionTitle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionTitle == null ? "" : sessionTitle);
        // Logging comes before the visibility change, so the close is recorded even when the list
        // was already hidden.
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_CLOSE_LIST_OBJECTS", bundle, false, true, null);
        // The list keeps its layout space, unlike GONE.
        this.activity.getBinding().detectedObjectsView.setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
