// Stand-in name for androidx.core.view.ViewCompat: its animator map and isAttachedToWindow.
package views;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<View, ViewAnimator> animatorMap = new WeakHashMap<>();

    public static final class AttachState {
        public static boolean isAttachedToWindow(View view) {
            return ViewCompat.isAttachedToWindow(view);
        }
    }
}
