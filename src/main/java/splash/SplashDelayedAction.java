/*
 * Callback for the end of the splash delay. It launches HomeActivity, finishes the splash and
 * returns Unit, as a Kotlin no-argument function must.
 */
package splash;

import android.app.Activity;
import android.content.Intent;

import ixvelio.app.remove.screen.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the splash delay ends: opens home and closes the splash.
 */
public final class SplashDelayedAction extends Lambda implements Function0 {
    public final Activity activity;

    public SplashDelayedAction(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // Finishing takes the splash off the back stack, so pressing back from home does not
        // return to it.
        activity.finish();
        return Unit.INSTANCE;
    }
}
