/*
 * Drives MainActivity's QR scanner through the camera class CameraDeviceStandIn. The helpers draw
 * a PNG: white, optionally with a QR code of the pairing link. They open the activity on a route,
 * then poll the view model until a pairing appears. Screen checks read the compose view's
 * describe() lines. Each test starts TestWorkManager and marks the app debuggable before any
 * activity exists, and afterwards detaches the cameras and clears the picture, so no frame reaches
 * the next test.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import com.calvatec.lifedashboard.MainActivity
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.ui.ld.`LDRoute$AboutHome`
import com.calvatec.lifedashboard.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/*
 * The QR scanner: the start route "scanner" shows the scanner, which starts the camera
 * (CameraStartTask on the camera stand-in); the frames of the picture the camera is shown go to the
 * QR decoder, and a decoded pairing link goes where a pairing link from an intent goes.
 */
@RunWith(RobolectricTestRunner::class)
class QrScanTest {
    /**
     * The sources list in the link must become the HEALTH_CONNECT and SCREEN_TIME categories of
     * the pairing.
     */
    private val link = "lifedashboard://pair?v=1&name=Kitchen&url=https://hooks.example/in&secret=s3&sources=health_connect,screen_time"

    @Before
    fun debuggable() {
        // Set before any activity is built.
        RuntimeEnvironment.getApplication().applicationInfo.flags = RuntimeEnvironment.getApplication().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // Started before every test and stopped in cameraOff.
        TestWorkManager.start(RuntimeEnvironment.getApplication())
    }

    @After
    fun cameraOff() {
        CameraDeviceStandIn.detachAll()
        // Clearing the picture keeps a code shown in one test from being decoded in the next.
        CameraDeviceStandIn.picture = null
        TestWorkManager.stop()
    }

    private fun picture(paint: (BufferedImage) -> Unit): String {
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // A new TYPE_INT_RGB image is black, so every pixel is painted white first and paint only
        // draws the dark parts.
        for (y in 0 until 300) for (x in 0 until 300) image.setRGB(x, y, 0xffffff)
        paint(image)
        val file = File.createTempFile("scan", ".png")
        file.deleteOnExit()
        // Written to a temporary PNG; the path is what CameraDeviceStandIn.show takes.
        ImageIO.write(image, "png", file)
        return file.path
    }

    private fun pairingCode(): String {
        // The 260x260 matrix is drawn at offset 20 inside 300x300, leaving a white margin (20 +
        // 260 = 280) around the code.
        val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 260, 260)
        return picture { image ->
            for (y in 0 until matrix.height) for (x in 0 until matrix.width) if (matrix.get(x, y)) image.setRGB(20 + x, 20 + y, 0)
        }
    }

    private fun openScanner(): MainActivity {
        // setup() runs the activity through create, start and resume with the "scanner" route;
        // idling then runs the posted work.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("ld.route", "scanner")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    // The analyzer decodes on its own thread and hands the text to the main thread: idle the main
    // looper until the pending pairing is there, or the time is up.
    private fun awaitPairing(activity: MainActivity, millis: Long): Any? {
        val end = System.currentTimeMillis() + millis
        // Checks every 20 ms, idling the main looper each time, since the pairing only lands
        // there.
        while (activity.viewModel.pendingPairing.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity.viewModel.pendingPairing.value
    }

    private fun shows(activity: MainActivity, text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        // A shown text appears as a describe() line ending in ": " plus the text.
        return ContentSetter.composeViewOf(activity).describe().any { it.endsWith(": $text") }
    }

    @Test
    fun aPictureOfAPairingCodeOpensThePairing() {
        CameraDeviceStandIn.show(pairingCode())
        val activity = openScanner()

        // A null result fails the cast, so the test fails if nothing was decoded in 5 seconds.
        val pairing = awaitPairing(activity, 5000) as PingRequest
        assertEquals("Kitchen", pairing.name)
        assertEquals("https://hooks.example/in", pairing.url)
        assertEquals("s3", pairing.secret)
        assertEquals(setOf(LogCategory.HEALTH_CONNECT, LogCategory.SCREEN_TIME), pairing.sources)
        // The scanner is done and gives way to the pairing.
        assertFalse(shows(activity, activity.getString(R.string.scan_title)))
        // After the pairing, no route is left pending on the route flow.
        assertNull(activity.routeFlow.value)
    }

    // Opens the scanner as a new user does: from the About home's Home Assistant row.
    private fun openScannerFromTheAboutHome(): MainActivity {
        // Onboarding is marked done before the activity starts.
        MqttSession(RuntimeEnvironment.getApplication()).preferences.edit().putBoolean("onboarding_completed", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("ld.route", "about")).setup().get()
        val view = ContentSetter.composeViewOf(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // A control line reads "control x,y WxH: label". Skipping the 8 characters of "control "
        // and splitting on ' ', ',' and 'x' gives x, y, width and height. For example, "control
        // 10,200 300x48: …" gives [10, 200, 300, 48], and the tap lands at its centre, (160, 224).
        val line = view.describe().first { it.startsWith("control ") && it.contains(activity.getString(R.string.ld_about_pair_code)) }
        val place = line.substring(8, line.indexOf(':')).split(' ', ',', 'x').map { it.toInt() }
        view.tap(place[0] + place[2] / 2f, place[1] + place[3] / 2f)
        assertTrue(shows(activity, activity.getString(R.string.scan_title)))
        return activity
    }

    @Test
    fun onceTheCameraIsAllowedTheScannerReadsAPairingCode() {
        val activity = openScannerFromTheAboutHome()
        // The scanner asked for the camera through the activity-result permission contract.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(listOf("android.permission.CAMERA"), asked.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")!!.toList())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        // 0 in the grant results is PERMISSION_GRANTED, matching the grant given to the
        // application just before.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", intArrayOf(0)))
        // The camera starts again with the permission; the picture comes after that.
        shadowOf(Looper.getMainLooper()).idle()
        // The picture is shown only after the camera has started again.
        CameraDeviceStandIn.show(pairingCode())
        assertEquals("Kitchen", (awaitPairing(activity, 5000) as PingRequest).name)
        // The newest compose view is the pairing, which shows the name from the code.
        assertTrue(ComposeView.activeViews().last().describe().any { it.endsWith(": Kitchen") })
    }

    @Test
    fun backOnTheScannerShowsTheAboutHomeAgain() {
        val activity = openScannerFromTheAboutHome()
        // Back from the scanner returns to the screen it was opened from, without finishing the
        // activity.
        activity.onBackPressed()

        assertFalse(activity.isFinishing)
        assertFalse(shows(activity, activity.getString(R.string.scan_title)))
        assertEquals(`LDRoute$AboutHome`.INSTANCE, activity.routeState.current())
    }

    @Test
    fun theScannerAsksForTheCamera() {
        val activity = openScanner()

        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        // The request uses the action of the multiple-permissions contract, with the camera as its
        // only permission.
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", asked.action)
        assertEquals(listOf("android.permission.CAMERA"), asked.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")!!.toList())
    }

    @Test
    fun aPictureWithoutACodeLeavesTheScannerWaiting() {
        // A single dark line across the middle, which holds no QR code.
        CameraDeviceStandIn.show(picture { image -> for (x in 40 until 260) image.setRGB(x, 150, 0) })
        val activity = openScanner()

        // One second with no pairing is taken as the scanner still waiting.
        assertNull(awaitPairing(activity, 1000))
        assertTrue(shows(activity, activity.getString(R.string.scan_title)))
        // The camera stays on: the next picture it sees is still read.
        CameraDeviceStandIn.show(pairingCode())
        assertEquals("Kitchen", (awaitPairing(activity, 5000) as PingRequest).name)
    }
}
