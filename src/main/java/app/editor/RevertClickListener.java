/*
 * Handles the revert button and always logs EDITOR_CLICK_REVERT. When the view model can undo, it
 * logs POPUP_REVERT_LAUNCH and opens a confirmation dialog with the revert title, body and button
 * text, with RevertPopupConfirmAction and RevertPopupCancelAction as the outcomes. With nothing to
 * undo, only the click event is logged.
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

public final class RevertClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public RevertClickListener(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        EditPhotoActivity editPhotoActivity = this.activity;
        Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
        String sessionTitle = editPhotoActivity.getSessionTitle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionTitle != null ? sessionTitle : "");
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_CLICK_REVERT", bundle, false, true, null);
        // canUndo is the test for edits to revert. With none, there is no popup and nothing else
        // happens, whereas the back handler finishes the activity in that case.
        if (editPhotoActivity.getViewModel().canUndo()) {
            String popupSessionTitle = editPhotoActivity.getSessionTitle();
            Bundle popupBundle = new Bundle();
            popupBundle.putString("session_id", popupSessionTitle != null ? popupSessionTitle : "");
            AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "POPUP_REVERT_LAUNCH", popupBundle, false, true, null);
            // All three strings are resolved before the dialog opens, so each getString result is
            // checked to be non-null up front.
            String title = editPhotoActivity.getString(R.string.popup_revert_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.popup_revert_title)");
            String body = editPhotoActivity.getString(R.string.popup_revert_body);
            Intrinsics.checkNotNullExpressionValue(body, "getString(R.string.popup_revert_body)");
            String button = editPhotoActivity.getString(R.string.popup_revert_button);
            Intrinsics.checkNotNullExpressionValue(button, "getString(R.string.popup_revert_button)");
            // Only the dialog's actions carry the revert further; onClick itself changes no editor
            // state.
            DialogHelper.showConfirm(editPhotoActivity, title, body, null, button, new RevertPopupConfirmAction(editPhotoActivity), new RevertPopupCancelAction(editPhotoActivity), 4, null);
        }
    }
}
