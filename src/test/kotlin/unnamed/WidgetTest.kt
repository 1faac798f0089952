/*
 * Places an app widget through Robolectric's AppWidgetManager shadow, runs the health sync against
 * a local HttpServer whose /hook answers 200 and /down 503, and reads the widget's rendered view
 * back as a flat list of texts. widgetAfterASync sets up one record, a destination and
 * WorkManager, places the widget, runs the sync and polls until the widget stops showing No syncs
 * yet. The other helpers walk the view tree depth-first to find texts, a view by its text, or a
 * content description.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.WebhookLog
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.time.ZoneOffset
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/hook") { exchange ->
            exchange.requestBody.readAllBytes()
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        createContext("/down") { exchange ->
            exchange.requestBody.readAllBytes()
            exchange.sendResponseHeaders(503, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * WorkManager set up for this test's application: another test class of this JVM may have set
     * up the default instance already, for its own application.
     */
    private fun initWorkManager(context: Context) {
        // Same steps as TestWorkManager.start: a default Configuration and a WorkManagerImpl set
        // as delegate.
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    /** A widget placed on the home screen, at the size the launcher reports for it. */
    private fun placeWidget(context: Context): Int {
        val manager = AppWidgetManager.getInstance(context)
        // Registers a widget for WidgetReceiver with the glance_box layout and returns its id.
        val id = shadowOf(manager).createWidget(WidgetReceiver::class.java, R.layout.glance_box)
        val options = Bundle().apply {
            putParcelableArrayList(AppWidgetManager.OPTION_APPWIDGET_SIZES, arrayListOf(SizeF(250f, 110f)))
        }
        manager.updateAppWidgetOptions(id, options)
        // The options-changed broadcast goes to WidgetReceiver explicitly, so it renders for the
        // new options; idling the looper then lets that run.
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .setClassName(context, WidgetReceiver::class.java.name)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options)
        )
        ShadowLooper.idleMainLooper()
        return id
    }

    /**
     * Returns the view the shadow currently holds for the id, so calling it again after a sync
     * sees the new content.
     */
    private fun widgetView(context: Context, id: Int): View = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id)

    /**
     * Depth-first, children in order; only TextViews yield text, and other leaves yield nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first match depth-first, or null when no TextView has exactly that text.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * One record in Health Connect and a webhook destination at [path] of the local server; a widget
     * placed; then the scheduled health sync runs, and the widget is read once it no longer shows
     * that no sync happened. Returns the texts it shows and the view.
     */
    private fun widgetAfterASync(path: String): Pair<List<String>, View> {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        val end = Instant.now().minusSeconds(600)
        runBlocking { healthConnect.insertRecords(listOf(StepsRecord(end.minusSeconds(3600), ZoneOffset.UTC, end, ZoneOffset.UTC, 4321, Metadata.manualEntry()))) }
        val session = MqttSession(context)
        session.preferences.edit().putBoolean("allow_http_webhooks", true).commit()
        val url = "http://127.0.0.1:${server.address.port}$path"
        session.saveDestinations(LogCategory.HEALTH_CONNECT, listOf(DestinationEntry("d1", url, "default", null, emptyMap<String, String>())))
        initWorkManager(context)
        val id = placeWidget(context)
        // Before the sync the widget must say No syncs yet, which is also what the loop below
        // waits to disappear.
        assertTrue(texts(widgetView(context, id)).toString(), texts(widgetView(context, id)).contains("No syncs yet"))

        // Runs the HEALTH_CONNECT CategoryTask directly on this thread.
        CategoryTask(context, LogCategory.HEALTH_CONNECT, 10.toByte()).run()
        var waited = 0
        // Polls up to 300 rounds of 50 ms, 15 seconds, idling the main looper so the widget update
        // is applied.
        while (texts(widgetView(context, id)).contains("No syncs yet") && waited++ < 300) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // The view is fetched again rather than reused, to get the content after the sync.
        return texts(widgetView(context, id)) to widgetView(context, id)
    }

    private fun lastDeliveryTime(): String {
        val context = RuntimeEnvironment.getApplication()
        // The newest log's timestamp, formatted with the device's time format; maxOf throws if no
        // log exists.
        val last = MqttSession(context).getWebhookLogs().maxOf { (it as WebhookLog).timestamp }
        return DateFormat.getTimeFormat(context).format(Date(last))
    }

    /**
     * True if this view or any descendant has exactly that content description.
     */
    private fun hasDescription(view: View, description: String): Boolean = view.contentDescription == description ||
        (view is ViewGroup && (0 until view.childCount).any { hasDescription(view.getChildAt(it), description) })

    @Test
    fun widgetShowsTodaysRecordsAndLastSyncAfterASync() {
        val (shown, _) = widgetAfterASync("/hook")

        // One record today, and Synced at the time of the last logged delivery.
        assertTrue(shown.toString(), shown.contains("1 record today"))
        assertTrue(shown.toString(), shown.contains("Synced at " + lastDeliveryTime()))
    }

    @Test
    fun failedSyncShowsItsTimeAsAFailure() {
        // /down answers 503, so the delivery fails.
        val (shown, view) = widgetAfterASync("/down")

        // the failed delivery counts no record, and its time is shown as a failure
        assertTrue(shown.toString(), shown.contains("0 records today"))
        assertTrue(shown.toString(), shown.contains("Failed at " + lastDeliveryTime()))
        assertTrue(hasDescription(view, "Last sync failed"))
    }

    @Test
    fun syncNowButtonQueuesASync() {
        val context = RuntimeEnvironment.getApplication()
        initWorkManager(context)
        val id = placeWidget(context)
        var button = find(widgetView(context, id), "Sync now")
        // The text itself may not be clickable, so this walks up through parents to the first view
        // with a click listener; if none has one the result is null, and the !! below then fails.
        while (button != null && !button.hasOnClickListeners()) button = button.parent as? View

        button!!.performClick()
        ShadowLooper.idleMainLooper()

        // Work queued under LoadingClickAction.WORK_NAME, tagged with HealthSyncWorker's class
        // name.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(LoadingClickAction.WORK_NAME).get()
        assertEquals(1, work.size)
        assertTrue(work[0].tags.contains(com.calvatec.lifedashboard.HealthSyncWorker::class.java.name))
    }
}
