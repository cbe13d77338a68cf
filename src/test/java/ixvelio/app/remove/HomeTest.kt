/*
 * Checks the home screen reached from the launcher. It covers its views and remote-config state,
 * and that a recreated home stops reacting to the view model. It also checks that each of the
 * three controls leads through a picked photo to the editor, that a cancelled pick stays home, and
 * that the view model is shared per store.
 */
package ixvelio.app.remove

import android.view.View
import androidx.lifecycle.ViewModelProvider
import homescreen.HomeViewModel
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest : Robot() {

    @Test
    fun homeShowsItsViewsAndAppliesTheFetchedRemoteConfig() {
        val home = openHome()
        val binding = home.binding
        assertTrue(binding.previewView.clipToOutline)
        assertEquals(View.VISIBLE, binding.nativeAdView.visibility)
        // state holds true once the fetched remote config is applied.
        assertEquals(true, home.getViewModel().state.value)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "HOMEPAGE_LAUNCH" })
    }

    @Test
    fun aRecreatedHomeNoLongerHearsTheViewModel() {
        val home = openHome()
        // recreate() replaces the activity while home still points at the old one, whose binding
        // must no longer change when state moves to false.
        home.recreate()
        idle()
        home.getViewModel().state.onNext(false)
        assertEquals(View.VISIBLE, home.binding.nativeAdView.visibility)
    }

    @Test
    fun eachControlPicksAPhotoThatOpensInTheEditor() {
        val home = openHome()
        for (control in listOf(home.binding.tryNowView, home.binding.bannerView, home.binding.previewView)) {
            control.performClick()
            pick(home, photo())
            started(home, EditPhotoActivity::class.java)
        }
        // The last pick is stored at the handler's image path; PNG keeps the red exact, so no
        // tolerance is needed.
        val saved = android.graphics.BitmapFactory.decodeFile(home.getViewModel().bitmapHandler.imagePath().path)
        assertEquals(android.graphics.Color.RED, saved.getPixel(30, 30))
    }

    @Test
    fun aCancelledPickStaysHome() {
        val home = openHome()
        home.binding.tryNowView.performClick()
        pick(home, null)
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun theViewModelComesFromKoinOncePerStore() {
        val home = openHome()
        assertSame(home.getViewModel(), ViewModelProvider(home).get(HomeViewModel::class.java))
        // The handler's context is the application itself, not the activity.
        assertSame(IxveLioApplication.instance, home.getViewModel().bitmapHandler.appContext())
    }
}
