/*
 * Listener for the home banner; a click logs HOME_CLICK_BANNER before the storage request.
 */
package listeners;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class OnBannerClickListener extends HomeClickListener {
    public OnBannerClickListener(HomeActivity activity, int source) {
        super(activity, source, "HOME_CLICK_BANNER");
    }
}
