package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.calvatec.lifedashboard.MainActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/*
 * The scanner's data path: a camera frame of a picture goes to the project's frame analyzer
 * (AnalyzerAdapter), whose decoded text is handed to where a pairing link from an intent goes
 * (MainActivity.handlePairingIntent). The scanner screen that would hold this onScanned is not in
 * this partial source.
 */
@RunWith(RobolectricTestRunner::class)
class QrScanTest {
    private val link = "lifedashboard://pair?v=1&name=Kitchen&url=https://hooks.example/in&secret=s3&sources=health_connect,screen_time"

    private fun picture(paint: (BufferedImage) -> Unit): String {
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 300) for (x in 0 until 300) image.setRGB(x, y, 0xffffff)
        paint(image)
        val file = File.createTempFile("scan", ".png")
        file.deleteOnExit()
        ImageIO.write(image, "png", file)
        return file.path
    }

    private val activity: MainActivity by lazy {
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun onScanned(text: String) = activity.handlePairingIntent(Intent(Intent.ACTION_VIEW, Uri.parse(text)))

    private fun pairingCode(): String {
        val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 260, 260)
        return picture { image ->
            for (y in 0 until matrix.height) for (x in 0 until matrix.width) if (matrix.get(x, y)) image.setRGB(20 + x, 20 + y, 0)
        }
    }

    @Test
    fun aPictureOfAPairingCodeBecomesThePendingPairing() {
        val frame = CameraDeviceStandIn.frameOf(pairingCode())
        AnalyzerAdapter { text: String -> onScanned(text) }.analyze(frame)

        val pairing = activity.viewModel.pendingPairing.value as PingRequest
        assertEquals("Kitchen", pairing.name)
        assertEquals("https://hooks.example/in", pairing.url)
        assertEquals("s3", pairing.secret)
        assertEquals(setOf(LogCategory.HEALTH_CONNECT, LogCategory.SCREEN_TIME), pairing.sources)
        assertTrue(frame.closed)
    }

    @Test
    fun aPictureWithoutACodeLeavesTheScannerWaiting() {
        val scanned = mutableListOf<String>()
        val analyzer = AnalyzerAdapter { text: String -> scanned.add(text); onScanned(text) }
        val blank = CameraDeviceStandIn.frameOf(picture { image -> for (x in 40 until 260) image.setRGB(x, 150, 0) })
        analyzer.analyze(blank)

        assertEquals(emptyList<String>(), scanned)
        assertNull(activity.viewModel.pendingPairing.value)
        // The frame is given back, so the camera sends the next one, and the scanner still reads it.
        assertTrue(blank.closed)
        analyzer.analyze(CameraDeviceStandIn.frameOf(pairingCode()))
        assertEquals(listOf(link), scanned)
    }
}
