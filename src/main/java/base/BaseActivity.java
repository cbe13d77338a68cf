/*
 * Base for screens that start editing from a picked photo. pickPhoto opens the system content
 * picker for images, and a chosen photo is copied into the view model's bitmap handler before
 * onStartEditing runs. Subclasses supply the view model and decide what picking and editing mean.
 */
package base;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import analytics.AnalyticsProvider;

import common.AppHolder;

/**
 * A screen that picks a photo with the system picker and then edits it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Registered in a field initializer, so it exists before the activity starts, as the activity
     * result API requires.
     */
    private final ActivityResultLauncher<String> photoPicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPhotoPicked);

    public abstract BaseViewModel getViewModel();

    /** The picked photo is in the bitmap handler. */
    public abstract void onStartEditing();

    public abstract void onStartPicking();

    public void beforeOpenEditor() {
        AnalyticsProvider.of(AppHolder.INSTANCE).logger.logEvent(null, "OPEN_EDITOR", null, false, true, null);
    }

    /** Opens the system image picker; source only names the caller. */
    public void pickPhoto(String source) {
        photoPicker.launch("image/*");
    }

    /**
     * Granting storage access goes straight on to picking.
     */
    public void onStoragePermissionGranted() {
        onStartPicking();
    }

    // A cancelled pick gives null and leaves the screen as it is.
    private void onPhotoPicked(Uri uri) {
        if (uri != null) {
            // The copy finishes before onStartEditing, so the editor can read the photo from the
            // handler.
            getViewModel().getBitmapHandler().setImage(uri);
            onStartEditing();
        }
    }
}
