/*
 * Zero-argument callback for the permission dialog's settings button. It opens this app's details
 * page in system settings, where the user can grant a denied permission by hand.
 */
package homescreen;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Opens the app's system settings, where a permanently denied permission can be granted.
 */
public final class PermissionDialogListener extends Lambda implements Function0 {
    public final HomeActivity activity;

    public PermissionDialogListener(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
        return Unit.INSTANCE;
    }
}
