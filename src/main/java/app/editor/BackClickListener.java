/*
 * Handles the editor's back button and always logs the click first. When the view model reports an
 * undoable change, it logs the popup launch and asks for confirmation through DialogHelper, with
 * BackPopupConfirmAction and BackPopupCancelAction as the two outcomes. Otherwise it finishes the
 * activity at once.
 */
package app.editor;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsProvider;

import common.AppHolder;

import dialogs.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class BackClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public BackClickListener(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        EditPhotoActivity editPhotoActivity = this.activity;
        Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
        String sessionTitle = editPhotoActivity.getSessionTitle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionTitle != null ? sessionTitle : "");
        // A null session title is logged as an empty session_id, so the event is sent either way.
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_CLICK_BACK", bundle, false, true, null);
        // Leaving goes through the dialog only when there is something to undo; finishing is then
        // left to the confirm action.
        if (editPhotoActivity.getViewModel().canUndo()) {
            String popupSessionTitle = editPhotoActivity.getSessionTitle();
            Bundle popupBundle = new Bundle();
            popupBundle.putString("session_id", popupSessionTitle != null ? popupSessionTitle : "");
            AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "POPUP_BACK_LAUNCH", popupBundle, false, true, null);
            String body = editPhotoActivity.getString(R.string.popup_back_body);
            Intrinsics.checkNotNullExpressionValue(body, "getString(R.string.popup_back_body)");
            DialogHelper.showConfirm(editPhotoActivity, null, body, null, null, new BackPopupConfirmAction(editPhotoActivity), new BackPopupCancelAction(editPhotoActivity), 13, null);
            // Returning here keeps finish from running while the dialog is open.
            return;
        }
        editPhotoActivity.finish();
    }
}
