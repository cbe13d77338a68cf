/*
 * Runs the home screen. The first getBinding call inflates and checks the home layout. onCreate
 * then wires click handlers and a subscription to the view model's state, starts a remote config
 * fetch-and-activate chain whose completion goes to the view model, and logs a launch event. The
 * binding and view model are both lazy, so the first getBinding or getViewModel call does the work
 * and later calls reuse it. The state subscription is gathered in one CompositeDisposable that
 * onDestroy releases. Storage permission is requested through Dexter only below Android Q;
 * otherwise the grant path runs at once.
 */
package ixvelio.app.remove.screen.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import analytics.AnalyticsProvider;

import base.BaseActivity;

import common.AppHolder;

import homescreen.HomeRemoteConfigFetcher;
import homescreen.HomeStateObserver;
import homescreen.HomeViewModel;
import homescreen.PermissionDialogListener;
import homescreen.RoundedOutlineProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.remoteconfig.ActivateStep;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchStep;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import config.FetchCompleteListener;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.NativeAdView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

import listeners.OnBannerClickListener;
import listeners.OnPreviewClickListener;
import listeners.OnTryNowClickListener;

import binding.BannerBinding;
import binding.HomeBinding;

import dialog.PermissionDialogFragment;

import tasks.ForwardResult;

public final class HomeActivity extends BaseActivity {

  /**
   * Created on the first getViewModel call. PUBLICATION mode lets concurrent first callers each
   * run the initializer, but only one result is kept. The initializer resolves the model with this
   * activity as its store owner.
   */
  public final Lazy viewModelLazy =
      LazyKt.lazy(
          LazyThreadSafetyMode.PUBLICATION,
          new ViewModelInitializer(
                  this,
                  null,
                  null));

  /**
   * Default lazy mode is synchronized, so the layout is inflated once, on the first getBinding
   * call, which onCreate makes through setContentView.
   */
  public final Lazy bindingLazy = LazyKt.lazy(new HomeBindingFactory());

  /**
   * Inflates activity_home without a parent and checks each required view in a fixed order,
   * stopping at the first missing one, so the exception names that view's resource.
   */
  final class HomeBindingFactory extends Lambda implements Function0 {

    @Override
    public Object invoke() {
      View root = HomeActivity.this.getLayoutInflater().inflate(R.layout.activity_home, null, false);
      // id always holds the ID of the latest root-level lookup, so the shared error after the
      // block names exactly the view that came back null.
      int id = R.id.btnTryNow;
      TextView btnTryNow = (TextView) ViewBindings.findChildViewById(root, R.id.btnTryNow);
      // Breaking out of this labeled block, or falling out of it when an outer lookup fails, leads
      // to the shared error for root-level views.
      findViews:
      {
        if (btnTryNow != null) {

          // find container banner
          id = R.id.containerBanner;
          ConstraintLayout containerBanner = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.containerBanner);
          if (containerBanner != null) {
            id = R.id.imgBanner;
            View imgBanner = ViewBindings.findChildViewById(root, R.id.imgBanner);
            if (imgBanner != null) {
              // The banner's children are looked up inside imgBanner with their own ID variable,
              // so a missing child is reported through imgBanner's resources rather than through
              // id.
              int bannerId = R.id.containerAutomatic;
              LinearLayout containerAutomatic = (LinearLayout) ViewBindings.findChildViewById(imgBanner, R.id.containerAutomatic);
              if (containerAutomatic != null) {
                bannerId = R.id.containerFree;
                LinearLayout containerFree = (LinearLayout) ViewBindings.findChildViewById(imgBanner, R.id.containerFree);
                if (containerFree != null) {
                  bannerId = R.id.containerQuality;
                  LinearLayout containerQuality = (LinearLayout) ViewBindings.findChildViewById(imgBanner, R.id.containerQuality);
                  if (containerQuality != null) {
                    bannerId = R.id.imvBanner;
                    ImageView imvBanner = (ImageView) ViewBindings.findChildViewById(imgBanner, R.id.imvBanner);
                    if (imvBanner != null) {
                      // imgBanner is cast to ConstraintLayout here, so that view in the layout
                      // must be one.
                      BannerBinding banner = new BannerBinding((ConstraintLayout) imgBanner, containerAutomatic, containerFree, containerQuality, imvBanner);
                      id = R.id.imgLogo;
                      ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(root, R.id.imgLogo);
                      if (imgLogo != null) {
                        id = R.id.lottie_banner;
                        LottieAnimationView lottieBanner = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lottie_banner);
                        if (lottieBanner != null) {
                          id = R.id.nativeAdView;
                          NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(root, R.id.nativeAdView);
                          if (nativeAdView != null) {
                            id = R.id.txtCleanFirst;
                            TextView txtCleanFirst = (TextView) ViewBindings.findChildViewById(root, R.id.txtCleanFirst);
                            if (txtCleanFirst != null) {
                              id = R.id.txtCleanLast;
                              TextView txtCleanLast = (TextView) ViewBindings.findChildViewById(root, R.id.txtCleanLast);
                              if (txtCleanLast != null) {
                                id = R.id.vAddPhoto;
                                LinearLayout vAddPhoto = (LinearLayout) ViewBindings.findChildViewById(root, R.id.vAddPhoto);
                                if (vAddPhoto != null) {
                                  // Reached only when every lookup above returned a view.
                                  return new HomeBinding((ConstraintLayout) root, btnTryNow, containerBanner, banner, imgLogo, lottieBanner, nativeAdView, txtCleanFirst, txtCleanLast, vAddPhoto);
                                }
                              }
                            }
                          }
                        }
                      }
                      // Reached when a root-level view after the banner is missing. For example,
                      // if lottie_banner is null, id is R.id.lottie_banner and the outer error
                      // names it.
                      break findViews;
                    }
                  }
                }
              }

              // Reached when one of the four banner children is null; bannerId then holds that
              // child's ID.
              String bannerResourceName = imgBanner.getResources().getResourceName(bannerId);
              throw new NullPointerException("Missing required view with ID: ".concat(bannerResourceName));
            }
          }
        }
      }

      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    HomeBindingFactory() {
      super(0);
    }
  }

  /**
   * The first call inflates the layout and throws NullPointerException if a required view is
   * absent.
   */
  public final HomeBinding getBinding() {
    return (HomeBinding) this.bindingLazy.getValue();
  }

  @Override
  public HomeViewModel getViewModel() {
    return (HomeViewModel) this.viewModelLazy.getValue();
  }

  /**
   * Holds the state subscription made in onCreate.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Permission dialog
   */
  public PermissionDialogFragment permissionDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(this.getBinding().root);

    //rounded image
    this.getBinding().previewView.setOutlineProvider(new RoundedOutlineProvider(this));
    // Without clipping, the outline provider's shape would not cut the drawn content of the
    // preview.
    this.getBinding().previewView.setClipToOutline(true);

    this.getBinding().tryNowView.setOnClickListener(new OnTryNowClickListener(this, 1));
    this.getBinding().bannerView.setOnClickListener(new OnBannerClickListener(this, 1));
    this.getBinding().previewView.setOnClickListener(new OnPreviewClickListener(this, 1));

    // The observer keeps a reference to this activity; adding the subscription to disposables lets
    // onDestroy end it.
    DisposableKt.addTo(this.getViewModel().state.subscribe(new HomeStateObserver(this)), this.disposables);

    // Fetch remote config
    HomeViewModel vm = this.getViewModel();
    // Fails fast if the lazy resolver produced null.
    Objects.requireNonNull(vm);
    HomeRemoteConfigFetcher fetcher = new HomeRemoteConfigFetcher(vm);
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance(AppHolder.INSTANCE);
    ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
    // Uses the interval saved in remote config's own preferences, falling back to the library
    // default when none was stored.
    long minimumFetchInterval = fetchHandler.frcMetadata.frcSharedPrefs.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
    // Reads the cached fetched configs and runs FetchStep on the fetch handler's executor with
    // that interval. The result passes through ForwardResult, then activation runs on remote
    // config's executor. Each onSuccessTask is skipped after a failure, but FetchCompleteListener
    // runs when the chain ends either way and reports through the fetcher to the view model.
    fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchStep(fetchHandler, minimumFetchInterval)).onSuccessTask(ForwardResult.INSTANCE).onSuccessTask(remoteConfig.executor, new ActivateStep(remoteConfig)).addOnCompleteListener(new FetchCompleteListener(fetcher));
    // Logged once per onCreate, so a recreated activity logs it again.
    AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "HOMEPAGE_LAUNCH", null, false, true, null);
  }

  @Override
  public void onDestroy() {
    // The view model outlives this screen, so its subscriptions must not keep the screen.
    this.disposables.dispose();
    super.onDestroy();
  }

  @Override
  public void onStartEditing() {
    // beforeOpenEditor runs first; the editor is then started with an explicit intent that carries
    // no extras.
    this.beforeOpenEditor();
    this.startActivity(new Intent(this, EditPhotoActivity.class));
  }

  @Override
  public void onStartPicking() {
    this.pickPhoto("");
  }

  public final void requestStoragePermission() {
    // Below API 29 the write permission is asked for at run time; from Q on, the grant path runs
    // without asking.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      Dexter.withContext(this)
              .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
              .withListener(new PermissionListener() {

                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                  HomeActivity.this.onStoragePermissionGranted();
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                  // Only a permanent denial shows the dialog; an ordinary denial leaves the screen
                  // as it is.
                  if (response != null && response.isPermanentlyDenied()) {
                    HomeActivity activity = HomeActivity.this;
                    Objects.requireNonNull(activity);
                    AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "POPUP_PERMISSION_LAUNCH", null, false, true, null);
                    (activity.permissionDialog = new PermissionDialogFragment()).show(activity.getSupportFragmentManager(), "");

                    // The listener is attached after show is called, using the dialog just stored
                    // in the field; PermissionDialogListener receives this activity.
                    PermissionDialogFragment dialog = activity.permissionDialog;
                    if (dialog != null) {
                      dialog.listener = new PermissionDialogListener(activity);
                    }
                  }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                  // Continuing the request goes on to the system prompt without showing any
                  // rationale first.
                  if (token != null) {
                    token.continuePermissionRequest();
                  }
                }
              }).check();
    } else {
      this.onStoragePermissionGranted();
    }
  }
}
