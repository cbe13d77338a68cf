/*
 * Shows the splash layout and, on each resume, starts AliveMonitorService and hands
 * SplashDelayedAction to ViewDelay.launchDelayed along with the root view. The binding is set up
 * lazily in the constructor and inflated on first use in onCreate, where its root becomes the
 * content view.
 */
package ixvelio.app.remove.screen.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;
import ixvelio.app.remove.util.AliveMonitorService;

import binding.SplashBinding;

import splash.SplashDelayedAction;

import views.ViewDelay;

public final class SplashScreenActivity extends AppCompatActivity {

    public final Lazy bindingLazy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((SplashBinding) this.bindingLazy.getValue()).root);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume calls startService again; AliveMonitorService returns START_NOT_STICKY, so
        // the system does not recreate it after killing it.
        this.startService(new Intent(this, AliveMonitorService.class));
        ConstraintLayout root = ((SplashBinding) this.bindingLazy.getValue()).root;
        // Throws if the binding's root is null, before anything is scheduled.
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Runs on every resume, so returning to this screen hands SplashDelayedAction to ViewDelay.launchDelayed
        // again with the root view and 800.
        ViewDelay.launchDelayed(root, 800L, null, new SplashDelayedAction(this), 2);
    }

    public SplashScreenActivity() {
        // Inflates activity_splash_screen without a parent and checks imvCopyright, then vAppName;
        // id tracks the view being looked up, so the exception names the first missing one.
        final class SplashBindingFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = SplashScreenActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_splash_screen, null, false);
                int id = R.id.imvCopyright;
                ImageView imvCopyright = (ImageView) ViewBindings.findChildViewById(view, R.id.imvCopyright);
                if (imvCopyright != null) {
                    id = R.id.vAppName;
                    LinearLayout vAppName = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vAppName);
                    if (vAppName != null) {
                        return new SplashBinding((ConstraintLayout) view, imvCopyright, vAppName);
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public SplashBindingFactory() {
                super(0);
            }
        }
        // Default lazy mode is synchronized, so the layout is inflated at most once per activity
        // instance.
        this.bindingLazy = LazyKt.lazy(new SplashBindingFactory());
    }
}
