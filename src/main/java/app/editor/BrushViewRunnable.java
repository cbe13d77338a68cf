package app.editor;

import android.view.View;

import common.AppHolder;

import runtime.Checks;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Shows a hint anchored to the brush panel's brush view.
 */
public final class BrushViewRunnable implements Runnable {
    public final EditPhotoActivity activity;

    public BrushViewRunnable(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public final void run() {
        EditPhotoActivity editPhotoActivity = this.activity;
        Checks.checkParameter(editPhotoActivity, "this$0");
        // The brush view is taken from the binding each time the runnable runs.
        View brushView = editPhotoActivity.getBinding().brushPanel.getBrushView();
        Checks.checkParameter(brushView, "anchor");
        AppHolder.showHint(brushView, 1);
    }
}
