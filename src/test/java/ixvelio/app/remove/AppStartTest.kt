/*
 * Checks startup from the launcher. The splash starts the monitor service and opens home after its
 * delay, and the monitor records on task removal that the first launch is done.
 */
package ixvelio.app.remove

import android.content.Context
import android.content.Intent
import ixvelio.app.remove.util.AliveMonitorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest : Robot() {

    @Test
    fun splashStartsTheMonitorAndOpensHomeAfterItsDelay() {
        val splash = launch()
        assertEquals(AliveMonitorService::class.java.name, shadowOf(splash).nextStartedService.component!!.className)
        // The delay is exactly 800 ms of main-looper time: nothing has started at 799 ms, and home
        // starts at the 800th.
        idle(799)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        idle(1)
        assertTrue(splash.isFinishing)
        started(splash, ixvelio.app.remove.screen.home.HomeActivity::class.java)
    }

    @Test
    fun removingTheTaskMarksTheFirstLaunchDone() {
        val service = Robolectric.buildService(AliveMonitorService::class.java).create().get()
        service.onTaskRemoved(Intent())
        val preferences = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // The default passed is true, so false can only come from the service's write.
        assertFalse(preferences.getBoolean("first_launch", true))
    }
}
