/*
 * Handles selecting or deselecting an object by its mask. It logs a select or deselect event with
 * the session title and numeric mask id, and marks every detected object with that mask id as
 * selected or not. It gives the list's adapter the same id and flag, then asks the activity to
 * update mask visibility. Unlike MaskCheckboxAction, it applies the selected argument as given
 * rather than toggling.
 */
package app.editor;

import android.os.Bundle;

import analytics.AnalyticsProvider;

import common.AppHolder;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class MaskSelectAction extends Lambda implements Function2 {
    public final EditPhotoActivity activity;

    public MaskSelectAction(EditPhotoActivity editPhotoActivity) {
        super(2);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke(Object maskIdArg, Object selectedArg) {
        String maskId = (String) maskIdArg;
        boolean selected = ((Boolean) selectedArg).booleanValue();
        Intrinsics.checkNotNullParameter(maskId, "masId");
        String sessionTitle = this.activity.getSessionTitle();
        // Parsing comes before logging and any change, so a non-numeric id throws
        // NumberFormatException with nothing updated.
        int numericMaskId = Integer.parseInt(maskId);
        String sessionId = "";
        if (selected) {
            Bundle bundle = new Bundle();
            if (sessionTitle != null) {
                sessionId = sessionTitle;
            }
            bundle.putString("session_id", sessionId);
            bundle.putInt("mask_id", numericMaskId);
            AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_OBJECT_SELECT_MASK", bundle, false, true, null);
        } else {
            Bundle deselectBundle = new Bundle();
            if (sessionTitle != null) {
                sessionId = sessionTitle;
            }
            deselectBundle.putString("session_id", sessionId);
            deselectBundle.putInt("mask_id", numericMaskId);
            AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_OBJECT_DESELECT_MASK", deselectBundle, false, true, null);
        }
        EditPhotoActivity editPhotoActivity = this.activity;
        DetectedObjectsView detectedObjectsView = editPhotoActivity.getBinding().detectedObjectsView;
        Objects.requireNonNull(detectedObjectsView);
        // The loop does not stop at the first match: each object whose mask id equals maskId as a
        // string gets the flag, and if none matches, the models stay as they were.
        for (DetectObjectModel detectObjectModel : detectedObjectsView.objects) {
            if (Intrinsics.areEqual(detectObjectModel.getMaskId(), maskId)) {
                detectObjectModel.setSelected(selected);
            }
        }
        // The adapter gets the id and flag after the models are updated, whether or not any model
        // matched.
        detectedObjectsView.adapter.setMaskSelected(maskId, selected);
        this.activity.updateMaskVisibility();
        return Unit.INSTANCE;
    }
}
