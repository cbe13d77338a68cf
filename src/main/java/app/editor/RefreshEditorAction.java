package app.editor;

import functions.NoArgFunction;

import lambdas.ArityLambda;

import results.NoResult;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Only asks the activity to recompute mask visibility.
 */
public final class RefreshEditorAction extends ArityLambda implements NoArgFunction {
    public final EditPhotoActivity activity;

    public RefreshEditorAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        this.activity.updateMaskVisibility();
        return NoResult.INSTANCE;
    }
}
