/*
 * Looks up every view of the editor screen once, from the inflated root, and keeps them in public
 * final fields for the activity. Unlike the other bindings, it finds the views itself with
 * findViewById instead of being handed them.
 */
package binding;

import android.view.View;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BrushPanelView;
import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.customview.IxveLioPadView;

/**
 * Views of activity_edit_photo.
 */
public final class EditPhotoBinding {
    public final View root;
    public final IxveLioPadView editPadView;
    public final View brushPreview;
    public final BrushPanelView brushPanel;
    public final DetectedObjectsView detectedObjectsView;
    public final View btnBack;
    public final View btnRevert;
    public final View btnUndo;
    public final View btnRedo;
    public final View btnSave;
    public final View btnRemove;
    public final View btnCompare;
    public final View btnObjects;
    public final View btnNewPhoto;

    /**
     * root must already be the inflated editor layout. An id missing from it leaves that field
     * null, which shows up only when the field is used.
     */
    public EditPhotoBinding(View root) {
        this.root = root;
        // Through its own binding, the pad gives the drawing view whose selected ids the remove
        // step reads.
        this.editPadView = root.findViewById(R.id.editPadView);
        this.brushPreview = root.findViewById(R.id.brushPreview);
        this.brushPanel = root.findViewById(R.id.brushPanel);
        this.detectedObjectsView = root.findViewById(R.id.detectedObjectsView);
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnRevert = root.findViewById(R.id.btnRevert);
        this.btnUndo = root.findViewById(R.id.btnUndo);
        this.btnRedo = root.findViewById(R.id.btnRedo);
        this.btnSave = root.findViewById(R.id.btnSave);
        this.btnRemove = root.findViewById(R.id.btnRemove);
        this.btnCompare = root.findViewById(R.id.btnCompare);
        this.btnObjects = root.findViewById(R.id.btnObjects);
        this.btnNewPhoto = root.findViewById(R.id.btnNewPhoto);
    }
}
