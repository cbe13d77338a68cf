// Stand-in name for androidx.core.view.ViewPropertyAnimatorCompat, which is final: this holds one.
package views;

import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ViewAnimator {
    public final ViewPropertyAnimatorCompat animator;

    public ViewAnimator(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }
}
