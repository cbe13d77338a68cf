/*
 * Holds the banner layout's root and child views, handed in already found, so callers reach them
 * without lookups.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout_banner, included in activity_home as imgBanner.
 */
public final class BannerBinding {
    public final ConstraintLayout root;
    public final LinearLayout containerAutomatic;
    public final LinearLayout containerFree;
    public final LinearLayout containerQuality;
    public final ImageView imvBanner;

    /**
     * Stores each view exactly as given and checks none of them for null.
     */
    public BannerBinding(ConstraintLayout root, LinearLayout containerAutomatic, LinearLayout containerFree,
                         LinearLayout containerQuality, ImageView imvBanner) {
        this.root = root;
        this.containerAutomatic = containerAutomatic;
        this.containerFree = containerFree;
        this.containerQuality = containerQuality;
        this.imvBanner = imvBanner;
    }
}
