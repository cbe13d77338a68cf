/*
 * Outline that rounds every corner of a view by a radius read once from resources, in pixels.
 */
package homescreen;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import ixvelio.app.remove.R;

/**
 * A rounded rectangle over the whole view, with the corner radius of R.dimen.preview_corner.
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public RoundedOutlineProvider(Context context) {
        this.radius = context.getResources().getDimension(R.dimen.preview_corner);
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Reads the view's size at each call rather than storing it.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
