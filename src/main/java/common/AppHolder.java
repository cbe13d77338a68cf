/*
 * Singleton with a private constructor, reached through INSTANCE. It also has a static helper that
 * shows one of the app's hint texts in a focusable popup under an anchor view.
 */
package common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import ixvelio.app.remove.R;

/**
 * The app object that analytics and remote config are asked for, and the app's hints.
 */
public final class AppHolder {
    public static final AppHolder INSTANCE = new AppHolder();

    private AppHolder() {
    }

    /** Shows hint number kind (1 = the brush) in a popup under the anchor; a touch outside closes it. */
    public static PopupWindow showHint(View anchor, int kind) {
        TextView text = (TextView) View.inflate(anchor.getContext(), R.layout.popup_hint, null);
        // kind counts from 1, so kind 1 reads the array's first entry; 0, or a kind past the
        // array's length, throws.
        text.setText(anchor.getResources().getStringArray(R.array.hints)[kind - 1]);
        // The last argument makes the popup focusable, so it takes touches and back presses while
        // shown.
        PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        return popup;
    }
}
