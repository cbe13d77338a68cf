// Stand-in for the native ad slot: a plain view, with no ad service behind it.
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain frame the home layout holds as nativeAdView; HomeStateObserver shows or hides it.
 */
public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
