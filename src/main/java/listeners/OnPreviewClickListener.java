/*
 * Listener for the home preview; a click logs HOME_CLICK_PREVIEW before the storage request.
 */
package listeners;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class OnPreviewClickListener extends HomeClickListener {
    public OnPreviewClickListener(HomeActivity activity, int source) {
        super(activity, source, "HOME_CLICK_PREVIEW");
    }
}
