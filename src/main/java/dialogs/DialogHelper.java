/*
 * Builds and shows a two-button alert in one call and returns it already showing. Default
 * arguments are chosen with bits in the style of Kotlin's generated methods.
 */
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

/**
 * A confirm dialog.
 */
public final class DialogHelper {

    /**
     * Kotlin-style defaults: mask bit 1 leaves out the title (none), bit 4 the cancel text and
     * bit 8 the OK text (the system's Cancel and OK).
     */
    public static AlertDialog showConfirm(Context context, String title, String body, String cancelText, String okText,
                                          Function0<?> onConfirm, Function0<?> onCancel, int mask, Object unused) {
        // Example: mask 13 (1 + 4 + 8) drops the title and uses the system Cancel and OK, whatever
        // strings were passed.
        if ((mask & 1) != 0) {
            title = null;
        }
        if ((mask & 4) != 0) {
            cancelText = context.getString(android.R.string.cancel);
        }
        if ((mask & 8) != 0) {
            okText = context.getString(android.R.string.ok);
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(body)
                .setNegativeButton(cancelText, (dialog, which) -> onCancel.invoke())
                .setPositiveButton(okText, (dialog, which) -> onConfirm.invoke())
                .show();
    }
}
