package app.editor;

import android.view.ViewGroup;

import bindings.EditPadBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Reacts to the brush size control. When the first argument is true it shows and sizes the
 * preview, otherwise it hides it.
 */
public final class BrushSizeAction extends Lambda implements Function2 {
    public final EditPhotoActivity activity;

    public BrushSizeAction(EditPhotoActivity editPhotoActivity) {
        super(2);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke(Object visibleArg, Object sizeArg) {
        boolean booleanValue = ((Boolean) visibleArg).booleanValue();
        int intValue = ((Number) sizeArg).intValue();
        if (booleanValue) {
            EditPhotoActivity editPhotoActivity = this.activity;
            editPhotoActivity.getBinding().brushPreview.setVisibility(0);
            EditPhotoActivity sizingActivity = this.activity;
            ViewGroup.LayoutParams layoutParams = sizingActivity.getBinding().brushPreview.getLayoutParams();
            // The preview is a square whose side is the size in pixels.
            layoutParams.width = intValue;
            layoutParams.height = intValue;
            sizingActivity.getBinding().brushPreview.setLayoutParams(layoutParams);
            sizingActivity.getBinding().brushPreview.invalidate();
            IxveLioPadView ixveLioPadView = sizingActivity.getBinding().editPadView;
            EditPadBinding padBinding = ixveLioPadView.binding;
            if (padBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SnapDrawingView) padBinding.drawingView).brushRadius = ((float) intValue) / 2.0f;
        } else {
            EditPhotoActivity hidingActivity = this.activity;
            // 8 is View.GONE, so the hidden preview frees its layout space.
            hidingActivity.getBinding().brushPreview.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
