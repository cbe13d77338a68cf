/*
 * Listener for the try-now control; a click logs HOME_CLICK_TRY_NOW before the storage request.
 */
package listeners;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class OnTryNowClickListener extends HomeClickListener {
    public OnTryNowClickListener(HomeActivity activity, int source) {
        super(activity, source, "HOME_CLICK_TRY_NOW");
    }
}
