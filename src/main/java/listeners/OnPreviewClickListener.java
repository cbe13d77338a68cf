package listeners;

import android.view.View;

import analytics.AnalyticsProvider;

import common.AppHolder;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Logs a click on the home screen's preview, then asks for storage access to pick a photo.
 */
public final class OnPreviewClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int source;

    public OnPreviewClickListener(HomeActivity activity, int source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "HOME_CLICK_PREVIEW", null, false, true, null);
        activity.requestStoragePermission();
    }
}
