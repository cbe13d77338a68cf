/*
 * Gives the editor a press-and-hold comparison. Touching down logs EDITOR_CLICK_COMPARE with the
 * session and image ids and makes the edit pad show the original image. Lifting or cancelling the
 * touch switches back, and moves and other actions change nothing.
 */
package app.editor;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import analytics.AnalyticsProvider;

import common.AppHolder;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class CompareTouchListener implements View.OnTouchListener {
    public final EditPhotoActivity activity;

    public CompareTouchListener(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditPhotoActivity editPhotoActivity = this.activity;
        Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
        // Masking drops the pointer-index bits and leaves the action code.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // CANCEL is handled like UP, so an interrupted gesture does not leave the original
                // showing.
                editPhotoActivity.getBinding().editPadView.showOriginal(false);
            }
        } else {
            String sessionTitle = editPhotoActivity.getSessionTitle();
            // oldImageId is read from the view model; a null value is logged as an empty image_id.
            String imageId = editPhotoActivity.getViewModel().oldImageId;
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionTitle != null ? sessionTitle : "");
            bundle.putString("image_id", imageId != null ? imageId : "");
            AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_CLICK_COMPARE", bundle, false, true, null);
            editPhotoActivity.getBinding().editPadView.showOriginal(true);
        }
        // Returning true consumes every event, including DOWN, so the view keeps receiving the
        // rest of the gesture and the UP or CANCEL that restores the edited image.
        return true;
    }
}
