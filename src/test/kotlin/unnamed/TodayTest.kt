package unnamed

import android.content.Intent
import android.os.Build
import android.os.Looper
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import com.calvatec.lifedashboard.MainActivity
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Issue 10: the health home, Today: today's values from Health Connect on its card, and the Health Connect card. */
@RunWith(RobolectricTestRunner::class)
class TodayTest {
    @Before
    fun setUp() {
        // SecureStore keeps what it opened for the life of the process; each test is a new start.
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
        AndroidKeyStoreStandIn.install()
        TestWorkManager.start(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        TestWorkManager.stop()
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
    }

    // Lets the main looper run until the screen shows the text, for the IO read behind it.
    private fun awaitText(activity: MainActivity, text: String): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ContentSetter.composeViewOf(activity).describe().any { it.startsWith("text ") && it.endsWith(": $text") }) return true
            Thread.sleep(25)
        }
        return false
    }

    @Test
    fun todayCardShowsTodaysSteps() {
        val context = RuntimeEnvironment.getApplication()
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        val end = Instant.now().minusSeconds(60)
        runBlocking { healthConnect.insertRecords(listOf(StepsRecord(end.minusSeconds(30), ZoneOffset.UTC, end, ZoneOffset.UTC, 4321, Metadata.manualEntry()))) }
        MqttSession(context).preferences.edit().putBoolean("onboarding_completed", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

        assertTrue(awaitText(activity, activity.getString(R.string.dashboard_today)))
        assertTrue(ContentSetter.composeViewOf(activity).describe().toString(), awaitText(activity, "4,321"))
        assertTrue(awaitText(activity, activity.getString(R.string.data_type_steps)))
    }

    /** On Android 13 without the Health Connect app, Today offers to install it from Google Play. */
    @Test
    fun withoutHealthConnectTodayOffersItsInstall() {
        val context = RuntimeEnvironment.getApplication()
        MqttSession(context).preferences.edit().putBoolean("onboarding_completed", true).commit()
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
            assertTrue(awaitText(activity, activity.getString(R.string.health_connect_not_installed)))
            val view = ContentSetter.composeViewOf(activity)
            val line = view.describe().first { it.startsWith("control ") && it.endsWith(": " + activity.getString(R.string.health_install)) }
            val place = line.substring(8, line.indexOf(':')).split(' ', ',', 'x').map { it.toInt() }
            view.tap(place[0] + place[2] / 2f, place[1] + place[3] / 2f)
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(activity).nextStartedActivity
            assertTrue(view.describe().toString() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), started != null)
            assertEquals("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata", started.dataString)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
