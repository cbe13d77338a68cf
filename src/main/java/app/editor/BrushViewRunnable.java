/*
 * Shows a hint anchored to the brush panel's brush view when run. The activity is checked to be
 * non-null first, and the brush view is looked up at run time, so the hint uses whichever view the
 * panel holds then. Both go to AppHolder.showHint with the fixed argument 1.
 */
package app.editor;

import android.view.View;

import common.AppHolder;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class BrushViewRunnable implements Runnable {
    public final EditPhotoActivity activity;

    public BrushViewRunnable(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public final void run() {
        EditPhotoActivity editPhotoActivity = this.activity;
        Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
        View brushView = editPhotoActivity.getBinding().brushPanel.getBrushView();
        Intrinsics.checkNotNullParameter(brushView, "anchor");
        AppHolder.showHint(brushView, 1);
    }
}
