/*
 * Subscriber to the home view model's state that sets the ad slot's visibility: true shows it, and
 * false removes it from the layout.
 */
package homescreen;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Applies the home state to the screen: the ad slot shows once the remote config is fetched.
 */
public final class HomeStateObserver implements Consumer<Boolean> {
    public final HomeActivity activity;

    public HomeStateObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean fetched) {
        // GONE is used rather than INVISIBLE, so the hidden slot takes no space.
        activity.getBinding().nativeAdView.setVisibility(fetched ? View.VISIBLE : View.GONE);
    }
}
