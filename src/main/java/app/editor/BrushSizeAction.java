/*
 * Reacts to brush size changes by showing a preview view and resizing the drawing brush, or by
 * hiding the preview when told to. The two arguments are a visibility flag and a size in pixels.
 * When visible, the size sets both preview dimensions and the drawing view's brushRadius, which is
 * half of it.
 */
package app.editor;

import android.view.View;
import android.view.ViewGroup;

import bindings.EditPadBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class BrushSizeAction extends Lambda implements Function2 {
    public final EditPhotoActivity activity;

    public BrushSizeAction(EditPhotoActivity editPhotoActivity) {
        super(2);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke(Object visibleArg, Object sizeArg) {
        boolean visible = ((Boolean) visibleArg).booleanValue();
        // Any Number is accepted and truncated by intValue, so 24.9 becomes 24.
        int size = ((Number) sizeArg).intValue();
        if (visible) {
            EditPhotoActivity editPhotoActivity = this.activity;
            editPhotoActivity.getBinding().brushPreview.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = editPhotoActivity.getBinding().brushPreview.getLayoutParams();
            // Equal width and height make the preview square, with its side set to the brush
            // diameter.
            layoutParams.width = size;
            layoutParams.height = size;
            editPhotoActivity.getBinding().brushPreview.setLayoutParams(layoutParams);
            // setLayoutParams requests a new layout, and invalidate also forces a redraw of the
            // preview.
            editPhotoActivity.getBinding().brushPreview.invalidate();
            IxveLioPadView ixveLioPadView = editPhotoActivity.getBinding().editPadView;
            EditPadBinding padBinding = ixveLioPadView.binding;
            if (padBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Float division keeps odd sizes exact: size 41 gives radius 20.5, where integer
            // division would give 20. Hiding the preview leaves brushRadius untouched, so the last
            // visible size stays in effect.
            padBinding.drawingView.brushRadius = size / 2.0f;
        } else {
            // The hidden preview frees its layout space.
            this.activity.getBinding().brushPreview.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
