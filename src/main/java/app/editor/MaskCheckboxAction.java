/*
 * Handles a detected object's checkbox. It logs a select or deselect event with the session title
 * and the numeric mask id. It then flips that mask id's membership in the drawing view's
 * selectedMaskIds, redraws the view and asks the activity to update mask visibility. The selected
 * flag only chooses the event; the set change follows the set's own contents.
 */
package app.editor;

import android.os.Bundle;

import analytics.AnalyticsProvider;

import bindings.EditPadBinding;

import common.AppHolder;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class MaskCheckboxAction extends Lambda implements Function2 {
    public final EditPhotoActivity activity;

    public MaskCheckboxAction(EditPhotoActivity editPhotoActivity) {
        super(2);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke(Object maskIdArg, Object selectedArg) {
        // maskId must be a decimal integer string, since both branches parse it before anything
        // changes: "7" logs mask_id 7, while "a7" throws NumberFormatException and leaves the
        // selection untouched.
        String maskId = (String) maskIdArg;
        boolean selected = ((Boolean) selectedArg).booleanValue();
        Intrinsics.checkNotNullParameter(maskId, "maskId");
        String sessionId = "";
        // The two branches differ only in the event name; both reuse sessionId, which starts
        // empty, for a null title.
        if (selected) {
            String sessionTitle = this.activity.getSessionTitle();
            int selectMaskId = Integer.parseInt(maskId);
            Bundle bundle = new Bundle();
            if (sessionTitle != null) {
                sessionId = sessionTitle;
            }
            bundle.putString("session_id", sessionId);
            bundle.putInt("mask_id", selectMaskId);
            AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_OBJECT_SELECT_CHECKBOX", bundle, false, true, null);
        } else {
            String deselectSessionTitle = this.activity.getSessionTitle();
            int deselectMaskId = Integer.parseInt(maskId);
            Bundle deselectBundle = new Bundle();
            if (deselectSessionTitle != null) {
                sessionId = deselectSessionTitle;
            }
            deselectBundle.putString("session_id", sessionId);
            deselectBundle.putInt("mask_id", deselectMaskId);
            AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_OBJECT_DESELECT_CHECKBOX", deselectBundle, false, true, null);
        }
        EditPhotoActivity editPhotoActivity = this.activity;
        IxveLioPadView ixveLioPadView = editPhotoActivity.getBinding().editPadView;
        Objects.requireNonNull(ixveLioPadView);
        EditPadBinding padBinding = ixveLioPadView.binding;
        if (padBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView snapDrawingView = padBinding.drawingView;
        Objects.requireNonNull(snapDrawingView);
        // Toggle the mask's membership
        if (snapDrawingView.selectedMaskIds.contains(maskId)) {
            snapDrawingView.selectedMaskIds.remove(maskId);
        } else {
            // The set holds the strings as given, so "07" and "7" are separate entries even though
            // both log mask_id 7.
            snapDrawingView.selectedMaskIds.add(maskId);
        }
        // invalidate redraws the view with the new selection; updateMaskVisibility then hands over
        // to the activity, as MaskSelectAction and RefreshEditorAction also do.
        snapDrawingView.invalidate();
        this.activity.updateMaskVisibility();
        return Unit.INSTANCE;
    }
}
