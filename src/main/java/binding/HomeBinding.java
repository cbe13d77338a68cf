/*
 * Holds the home screen's views, passed in already found. These include the nested banner binding
 * and the ad slot that the home state observer shows or hides.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import ixvelio.app.remove.customview.NativeAdView;

/**
 * Views of activity_home. The try-now button, the banner and the animated preview are the ones
 * that open the photo picker.
 */
public final class HomeBinding {
    public final ConstraintLayout root;
    public final TextView tryNowView;
    public final ConstraintLayout bannerView;
    public final BannerBinding banner;
    public final ImageView imgLogo;
    public final LottieAnimationView previewView;
    public final NativeAdView nativeAdView;
    public final TextView txtCleanFirst;
    public final TextView txtCleanLast;
    public final LinearLayout vAddPhoto;

    /**
     * Some parameters are renamed as fields: btnTryNow becomes tryNowView, containerBanner becomes
     * bannerView and lottieBanner becomes previewView.
     */
    public HomeBinding(ConstraintLayout root, TextView btnTryNow, ConstraintLayout containerBanner, BannerBinding banner,
                       ImageView imgLogo, LottieAnimationView lottieBanner, NativeAdView nativeAdView,
                       TextView txtCleanFirst, TextView txtCleanLast, LinearLayout vAddPhoto) {
        this.root = root;
        this.tryNowView = btnTryNow;
        this.bannerView = containerBanner;
        // banner gives the included banner layout's own child views.
        this.banner = banner;
        this.imgLogo = imgLogo;
        this.previewView = lottieBanner;
        // HomeStateObserver makes this visible only once the remote config fetch reports success.
        this.nativeAdView = nativeAdView;
        this.txtCleanFirst = txtCleanFirst;
        this.txtCleanLast = txtCleanLast;
        this.vAddPhoto = vAddPhoto;
    }
}
