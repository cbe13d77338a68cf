/*
 * Zero-argument callback that only asks the activity to update mask visibility, the same refresh
 * the mask select and checkbox actions run after changing a selection.
 */
package app.editor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class RefreshEditorAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public RefreshEditorAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        this.activity.updateMaskVisibility();
        return Unit.INSTANCE;
    }
}
