/*
 * Gives the pad's owner direct access to the drawing view inside the pad.
 */
package bindings;

import ixvelio.app.remove.customview.SnapDrawingView;

/**
 * Views of the editing pad.
 */
public final class EditPadBinding {
    public final SnapDrawingView drawingView;

    public EditPadBinding(SnapDrawingView drawingView) {
        this.drawingView = drawingView;
    }
}
