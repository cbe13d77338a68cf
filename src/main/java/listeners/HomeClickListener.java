/*
 * Base for the home controls' click listeners. Subclasses pass only their event name, and onClick
 * logs that name before handing control to HomeActivity.requestStoragePermission.
 */
package listeners;

import android.view.View;

import analytics.AnalyticsProvider;

import common.AppHolder;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Logs a click on one of the home screen's controls, then asks for storage access to pick a photo.
 */
public class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int source;
    private final String event;

    /**
     * Package-private, so only the listeners in this package can build one.
     */
    HomeClickListener(HomeActivity activity, int source, String event) {
        this.activity = activity;
        this.source = source;
        this.event = event;
    }

    @Override
    public void onClick(View view) {
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, event, null, false, true, null);
        activity.requestStoragePermission();
    }
}
