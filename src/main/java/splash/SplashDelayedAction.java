package splash;

import android.app.Activity;
import android.content.Intent;

import ixvelio.app.remove.screen.home.HomeActivity;

import p9.i_2;

/**
 * Runs when the splash delay ends: opens home and closes the splash.
 */
public final class SplashDelayedAction extends i_2 implements o9.a_2 {
    public final Activity activity;

    public SplashDelayedAction(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object d() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
        return results.NoResult.INSTANCE;
    }
}
