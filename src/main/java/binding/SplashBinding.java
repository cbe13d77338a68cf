/*
 * Groups a root ConstraintLayout with an ImageView and a LinearLayout, each assigned once in the
 * constructor and read through a public final field; nothing here looks them up.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_splash_screen.
 */
public final class SplashBinding {
    public final ConstraintLayout root;
    public final ImageView imvCopyright;
    public final LinearLayout vAppName;

    public SplashBinding(ConstraintLayout root, ImageView imvCopyright, LinearLayout vAppName) {
        this.root = root;
        this.imvCopyright = imvCopyright;
        this.vAppName = vAppName;
    }
}
