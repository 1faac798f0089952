/*
 * Recovers, retries and adds payloads in a file-backed queue under filesDir/pending_sync.
 * drainPending claims leftover json files through the companion-wide inFlightIds set and runs each
 * one through processItem. It passes whatever processItem returns to reportDropped, grouped by
 * logType. reportDropped writes failed WebhookLogs, keeps a per-category total in
 * SharedPreferences and shows it in a notification. resendPending retries stored items of one
 * category, and enqueue adds new data stamped with the current time.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.core.content.edit
import com.calvatec.lifedashboard.PendingSyncStore.PendingItem
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.WebhookLog
import java.io.File
import java.util.UUID

/**
 * 待推送数据落盘队列（`filesDir/pending_sync`）的辅助方法：
 * 处理上次同步残留的载荷、按类型上报被丢弃的记录、入队。
 */
object PendingSyncUtils {

    /**
     * Each call builds a new queue object over the same directory; the in-flight claims used below
     * live in the companion, not in this instance.
     */
    fun getPendingSyncStore(context: Context): PendingSyncFileQueue =
        PendingSyncFileQueue(File(context.filesDir, "pending_sync"))

    /**
     * 删除不属于进行中同步的 tmp 文件，处理残留的 json 载荷，
     * 再把处理结果按 logType 分组上报为被丢弃的记录。
     */
    fun drainPending(context: Context) {
        val pp = PendingSyncUtils.getPendingSyncStore(context)
        val d = PendingSyncFileQueue.Companion.inFlightIds
        val arRaw = pp.inFlightDir.listFiles()
        val ar = if (arRaw != null) {
            // A tmp file whose base name no running sync has claimed was left by one that ended,
            // so it is removed; "abc.tmp" survives while "abc" is in the set.
            val staleTmp = arRaw.filter { FileUtils.getExtension(it) == "tmp" && FileUtils.getBaseName(it) !in d }
            for (f in staleTmp) f.delete()
            val ready = arRaw.filter { FileUtils.getExtension(it) == "json" }
            val out = ArrayList<PendingItem>()
            var e: Exception? = null
            var i = 0
            for (f in ready) {
                val s = FileUtils.getBaseName(f)
                // add returns false when the id is already claimed, so a file held by another
                // drain or sync is skipped rather than processed twice.
                if (!d.add(s)) continue
                val pi = try {
                    pp.json.decodeFromString(PendingItem.Companion.serializer(), FileUtils.readText(f))
                } catch (ex: Exception) {
                    // 无法解析的载荷直接删除
                    f.delete()
                    forgetInFlight(s); continue
                }
                try {
                    out.addAll(pp.processItem(pi))
                } catch (ex: Exception) {
                    // A failing item doesn't stop the loop: i counts the failures, and only the
                    // first exception is kept for the single warning below.
                    i++; if (e == null) e = ex
                }
            }
            if (e != null) Log.w(
                "PendingSyncStore",
                "$i in-flight payload(s) left by an ended sync not fully queued; the next drain tries again",
                e
            )
            out
        } else emptyList()
        // Only items that processItem returned reach this point; with no directory listing or
        // nothing returned, no report is made.
        ar.groupBy { it.logType }.forEach { (logType, items) ->
            reportDropped(context, logType, items, System.currentTimeMillis())
        }
    }

    /**
     * Sends the payloads that wait in the outbox for [category] again, oldest first, to every
     * destination of the category. A payload that all of them took leaves the outbox; at the first
     * one that fails again its attempt is counted and the rest wait for the next sync.
     */
    fun resendPending(context: Context, category: LogCategory) {
        val queue = getPendingSyncStore(context)
        val session = MqttSession(context)
        val destinations = session.getDestinations(category)
        val sender = WebhookSender(context, session)
        for (item in queue.loadPendingItems().filter { it.logType == category.name }) {
            val results = destinations.map {
                sender.send(it as DestinationEntry, item.payload, category, item.dataType, item.recordCount, "background").success
            }
            // map is eager, so every destination gets the payload even after one has failed. With
            // no destinations the list is empty and the item is deleted as if sent. Any failure
            // counts an attempt and ends the loop, leaving later items untouched.
            if (false in results) {
                queue.incrementAttempts(item)
                break
            }
            queue.deleteItemFile(item.id)
        }
    }

    fun forgetInFlight(s: String) {
        PendingSyncFileQueue.Companion.inFlightIds.remove(s)
    }

    /**
     * 为每条被丢弃的记录写一条失败日志，累计丢弃数（仅当对应通知仍在显示时才接着上次的数累加），
     * 有通知权限时再发出或更新丢弃通知。
     */
    fun reportDropped(context: Context, s: String, list: List<PendingItem>, l: Long) {
        if (list.isEmpty()) return
        // Any logType other than the SCREEN_TIME name is handled as HEALTH_CONNECT.
        val kw = if (s == LogCategory.SCREEN_TIME.name) LogCategory.SCREEN_TIME else LogCategory.HEALTH_CONNECT
        val g = MqttSession(context)
        val list2 = if (kw == LogCategory.SCREEN_TIME) ArrayList<String>(
            g.getDestinations(LogCategory.SCREEN_TIME).map { (it as DestinationEntry).url }) else ArrayList<String>(g.getDestinations(LogCategory.HEALTH_CONNECT).map { (it as DestinationEntry).url })
        // SCREEN_TIME items get the replaced message; the rest get the dropped message formatted
        // with a fixed number.
        val s2 = if (kw == LogCategory.SCREEN_TIME) context.getString(R.string.outbox_replaced_log) else context.getString(
            R.string.outbox_dropped_log,
            700
        )
        for (item in list) {
            g.save(
                WebhookLog(
                    UUID.randomUUID().toString(),
                    l,
                    list2.joinToString(", "),
                    null,
                    false,
                    s2,
                    item.dataType,
                    item.recordCount,
                    item.payload,
                    kw.name
                )
            )
        }
        val size = list.size
        val sharedPreferences = context.getSharedPreferences("life_dashboard_prefs", Context.MODE_PRIVATE)
        val activeNotifications = context.getSystemService(NotificationManager::class.java)!!.activeNotifications
        // Offsetting by the ordinal gives each category its own id, so one category's notification
        // never replaces the other's.
        val n = 4021 + kw.ordinal
        val s3 = "outbox_dropped_" + kw.name
        // The stored total continues only while this category's notification is still showing.
        // With 3 stored and the notification up, 2 new drops give 5; once it is dismissed they
        // give 2.
        val dL = activeNotifications.firstOrNull { it.id == n }
            ?.let { sharedPreferences.getInt(s3, 0) } ?: 0
        val i2 = dL + size
        // The total is saved before the permission check, so it still grows when no notification
        // can be posted.
        sharedPreferences.edit(commit = false) { putInt(s3, i2) }
        // Any result other than 0 (PERMISSION_GRANTED) ends here, after the logs and count are
        // already written.
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) != 0
        ) return
        val systemService = context.getSystemService("notification") as NotificationManager
        val channel = NotificationChannel(
            "sync_failures",
            context.getString(R.string.sync_failures_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = context.getString(R.string.sync_failures_channel_description)
        systemService.createNotificationChannel(channel)
        val titleRes = when (kw) {
            LogCategory.HEALTH_CONNECT -> R.string.main_title_health_connect
            LogCategory.SCREEN_TIME -> R.string.main_title_screen_time
        }
        val eV = androidx.core.app.NotificationCompat.Builder(context, "sync_failures")
            .setContentTitle(context.getString(R.string.outbox_dropped_title, context.getString(titleRes)))
            .setContentText(context.resources.getQuantityString(R.plurals.outbox_dropped_text, i2, i2))
            .setSmallIcon(android.R.drawable.stat_notify_error)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .build()
        // Reusing id n replaces the earlier notification, and setOnlyAlertOnce keeps the updates
        // from alerting again.
        androidx.core.app.NotificationManagerCompat.from(context).notify(n, eV)
    }

    /**
     * Forwards to the queue's enqueue with the current time and two callbacks built from the
     * context and string arguments, returning its result unchanged.
     */
    suspend fun enqueue(
        context: Context,
        s: String,
        s2: String,
        s3: String,
        i: Int,
        onComplete: () -> Unit,
        onResult: suspend () -> Result<Any?>
    ) = PendingSyncUtils.getPendingSyncStore(context)
        .enqueue(
            s, s2, s3, i, System.currentTimeMillis(), onComplete, onResult,
            ContextCallback(context, s3, 2.toByte()), StringCallback(s2, 21.toByte())
        )
}
