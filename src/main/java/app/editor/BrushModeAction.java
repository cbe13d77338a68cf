/*
 * Switches the drawing view between drawing and erasing when the brush mode changes. The Boolean
 * argument picks which analytics event is logged, eraser or draw. The same flag is then written
 * straight into the drawing view's eraserMode, which is reached through the edit pad's binding.
 */
package app.editor;

import android.os.Bundle;

import analytics.AnalyticsProvider;

import bindings.EditPadBinding;

import common.AppHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class BrushModeAction extends Lambda implements Function1 {
    public final EditPhotoActivity activity;

    public BrushModeAction(EditPhotoActivity editPhotoActivity) {
        super(1);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke(Object eraserArg) {
        // The argument is cast unchecked: anything other than a Boolean fails here with
        // ClassCastException, and null fails with NullPointerException.
        boolean eraser = ((Boolean) eraserArg).booleanValue();
        String sessionTitle = this.activity.getSessionTitle();
        String sessionId = "";
        if (eraser) {
            Bundle bundle = new Bundle();
            if (sessionTitle != null) {
                sessionId = sessionTitle;
            }
            bundle.putString("session_id", sessionId);
            AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_CLICK_BRUSH_MODE_ERASER", bundle, false, true, null);
        } else {
            Bundle drawBundle = new Bundle();
            if (sessionTitle != null) {
                sessionId = sessionTitle;
            }
            drawBundle.putString("session_id", sessionId);
            AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "EDITOR_CLICK_BRUSH_MODE_DRAW", drawBundle, false, true, null);
        }
        EditPhotoActivity editPhotoActivity = this.activity;
        // The binding is read after logging, so a pad without a binding still logs the event
        // before throwing.
        EditPadBinding padBinding = editPhotoActivity.getBinding().editPadView.binding;
        if (padBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // No redraw is requested here; the flag is only stored on the view.
        padBinding.drawingView.eraserMode = eraser;
        return Unit.INSTANCE;
    }
}
