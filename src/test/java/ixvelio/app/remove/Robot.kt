/*
 * Test base that drives the app from its launcher through splash, home, the photo picker and the
 * editor, and starts or stops the local erase server. Each step idles Robolectric's main looper so
 * that posted work runs. waitUntil also sleeps, letting background requests finish between idles.
 * After each test, the server and Koin are stopped and any uncaught exception fails the test.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import media.MediaStoreProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.EraseServer
import java.io.File
import java.time.Duration

/** Drives the app from its launcher, as a person would, against the stand-in erase server. */
open class Robot {
    private var server: EraseServer? = null
    /** What would have crashed the app on a device: exceptions that no thread caught. */
    private val crashes = mutableListOf<Throwable>().also { Thread.setDefaultUncaughtExceptionHandler { _, e -> it.add(e) } }

    @After
    fun stopApp() {
        stopServer()
        // Koin keeps one global context, so it is stopped here for the next test's application to
        // start it again.
        stopKoin()
        assertTrue("uncaught: $crashes", crashes.isEmpty())
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    /** The erase server on the port that the app's erase_server_url setting names. */
    fun startServer() {
        val url = RuntimeEnvironment.getApplication().getString(R.string.erase_server_url)
        server = EraseServer.start(Uri.parse(url).port)
        // Registers the media provider under the authority media, so saving to the gallery has
        // somewhere to write.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    /**
     * Moves the main looper's clock forward by ms and runs what falls due; 0 runs only what is due
     * now.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Sleeping in real time lets background threads progress; idle then runs what they
            // posted to the main looper.
            Thread.sleep(20)
            idle()
        }
    }

    /** The manifest's MAIN/LAUNCHER activity, the splash. */
    fun launch(): SplashScreenActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails unless the launcher entry is the splash.
        assertTrue(intent.component!!.className == SplashScreenActivity::class.java.name)
        return Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()
    }

    /** Launcher → splash → home after its delay. */
    fun openHome(): HomeActivity {
        val splash = launch()
        show(splash)
        // 800 ms is the splash delay that AppStartTest measures.
        idle(800)
        return started(splash, HomeActivity::class.java).also { show(it) }
    }

    /** Prints the screen's name and saves what it shows as target/screens/NAME.png. */
    fun show(activity: Activity) {
        idle()
        val view = activity.window.decorView
        // Sized from the decor view, so the activity must already be laid out, since a zero width
        // would make createBitmap throw; the idle above lets pending layout run.
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screen))
        val file = File("target/screens/${activity.javaClass.simpleName}.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.simpleName} ($file)")
    }

    fun <T : Activity> started(from: Activity, type: Class<T>): T {
        // Takes the next started intent off the queue, so each call checks a different launch.
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("expected $type, got $intent", intent?.component?.className == type.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A white photo with a red square and a blue bar: two objects on a plain background. */
    fun photo(): Bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).also {
        val canvas = Canvas(it)
        canvas.drawColor(Color.WHITE)
        canvas.drawRect(20f, 20f, 60f, 60f, Paint().apply { color = Color.RED })
        canvas.drawRect(100f, 80f, 180f, 110f, Paint().apply { color = Color.BLUE })
    }

    /** Touches the editor's photo at a point given in the photo's pixels. */
    fun touch(editor: EditPhotoActivity, action: Int, x: Float, y: Float) {
        val view = editor.binding.editPadView.binding.drawingView
        val image = view.image!!
        // Fit-centre mapping: a 200 × 150 photo in a 400 × 400 view has scale min(2, 2.67) = 2 and
        // a vertical offset of (400 − 300) / 2 = 50. Photo point (30, 30) therefore becomes (60,
        // 110).
        val scale = minOf(view.width / image.width.toFloat(), view.height / image.height.toFloat())
        val viewX = (view.width - image.width * scale) / 2 + x * scale
        val viewY = (view.height - image.height * scale) / 2 + y * scale
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, viewX, viewY, 0))
    }

    fun press(view: View, action: Int) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))

    /** Answers the system picker that the activity opened with the photo, or cancels it. */
    fun pick(activity: Activity, bitmap: Bitmap?) {
        val request = shadowOf(activity).nextStartedActivityForResult
        // The picker was also recorded as a plain start; reading it here drops it, so a later
        // started() sees the editor and not the picker.
        shadowOf(activity).nextStartedActivity
        assertTrue(request.intent.action == Intent.ACTION_GET_CONTENT)
        val data = bitmap?.let {
            val file = File(activity.cacheDir, "picked.png")
            // PNG keeps the pixels exact in the picked file.
            file.outputStream().use { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) }
            Intent().setData(Uri.fromFile(file))
        }
        // No bitmap means a cancelled pick with no data.
        shadowOf(activity).receiveResult(request.intent, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        idle()
    }

    /** Home → try now → picked photo → the editor, scanned. */
    fun openEditor(bitmap: Bitmap = photo()): EditPhotoActivity {
        val home = openHome()
        home.binding.tryNowView.performClick()
        pick(home, bitmap)
        val editor = started(home, EditPhotoActivity::class.java)
        // Waits for listed objects, so the photo passed in must contain some, or this times out
        // after 20 seconds.
        waitUntil("the scan") { editor.binding.detectedObjectsView.objects.isNotEmpty() }
        show(editor)
        return editor
    }
}
