/*
 * Dialog fragment whose dialog is built fresh in onCreateDialog. Its cancel button only closes the
 * dialog, and its settings button runs the listener set by the caller.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.R;

/**
 * Explains that storage access was denied for good; its button runs the listener.
 */
public final class PermissionDialogFragment extends DialogFragment {
    public Function0<?> listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.permission_denied_body)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.permission_open_settings, (dialog, which) -> {
                    // When no listener is set, for example after the fragment is recreated, the
                    // button only closes the dialog.
                    if (listener != null) {
                        listener.invoke();
                    }
                })
                .create();
    }
}
