/*
 * Connects Health Connect reading and writing with the backfill work queue. start and resume put a
 * job in place and hand it to WorkManager under one unique work name. The worker then calls run,
 * which walks the job's windows one day at a time, reading through the shared HealthDataReader and
 * posting to each health destination. The start day that start records in its own preferences file
 * fixes the day the windows are counted back from, so a resumed job reads the same days as before.
 */
package com.calvatec.lifedashboard

import android.content.Context
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.metadata.Device
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import unnamed.BackfillCompleted
import unnamed.BackfillErrorCode
import unnamed.ConnectionProblem
import unnamed.BackfillFailure
import unnamed.BackfillInterrupted
import unnamed.BackfillOutcome
import unnamed.DestinationEntry
import unnamed.ErrorDetail
import unnamed.LogCategory
import unnamed.SyncPayloads
import unnamed.WebhookSender
import unnamed.HealthData
import unnamed.HealthDataReader
import unnamed.HealthRecordType
import unnamed.BackfillAlreadyRunning
import unnamed.BackfillNeedsWebhook
import unnamed.LoadState
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.UUID

/** Reads health data for sending and writes received records into Health Connect. */
class BackfillRepository(val context: Context) {

    val reader: HealthDataReader = HealthDataReader(context)

    /**
     * The message of a connection that failed for [problem] (the body of ReceiverFunction kind
     * 23, the reference to this member).
     */
    fun webhookFailure(problem: ConnectionProblem): String {
        val string = context.getString(problem.messageRes)
        // The problem's own message is placed inside the generic failure string as its single
        // format argument.
        return context.getString(R.string.webhook_sync_failed, string)
    }

    /** Every record type of the last day, as one HealthData. */
    suspend fun loadRecords(): HealthData {
        val now = Instant.now()
        // Duration.ofDays(1) is exactly 24 hours, so this covers the 24 hours up to the call, not
        // the calendar day.
        return reader.readHealthData(HealthRecordType.entries.toSet(), now.minus(Duration.ofDays(1)), now)
    }

    /**
     * Inserts [records], and the records of [devices] (the record each device made), into Health
     * Connect; the result holds the ids Health Connect gave them.
     */
    suspend fun writeRecords(records: Set<Record>, devices: Map<Device, Record>?): Result<List<String>> = runCatching {
        // A LinkedHashSet keeps the given records first, in order, and drops any device record
        // equal to one already given.
        val all = LinkedHashSet<Record>(records)
        devices?.values?.let { all.addAll(it) }
        // Any exception from the client or the insert becomes a failed Result instead of
        // propagating.
        reader.requireHealthClient().insertRecords(all.toList()).recordIdsList
    }

    /**
     * Starts a backfill of the last [days] days (SettingsStore.startBackfill): stores a new job
     * and queues BackfillWorker as the unique work "health_backfill_work". Null once started;
     * BackfillNeedsWebhook with no health destination, BackfillAlreadyRunning while a backfill
     * work is queued or running.
     */
    fun start(days: Int): LoadState? {
        // The destination check comes first, so with no destination configured nothing is stored
        // or queued.
        if (MqttSession(context).getDestinations(LogCategory.HEALTH_CONNECT).isEmpty()) return BackfillNeedsWebhook.INSTANCE
        val workManager = WorkManager.getInstance(context)
        // get() waits for the work infos. Any entry not yet finished, such as enqueued, running or
        // blocked, means a backfill is still live.
        if (workManager.getWorkInfosForUniqueWork(WORK_NAME).get().any { !it.state.isFinished }) return BackfillAlreadyRunning.INSTANCE
        val jobId = UUID.randomUUID().toString()
        // Clearing first keeps only the new job's start day. LocalDate.toString gives ISO form,
        // which run reads back with LocalDate.parse.
        context.getSharedPreferences(START_PREFS, Context.MODE_PRIVATE).edit().clear().putString(jobId, LocalDate.now(ZoneId.systemDefault()).toString()).apply()
        // The job is saved before the work is queued, so the worker finds it when it starts.
        BackfillJobStore.save(context, BackfillJob(jobId, days, 0, 0))
        // REPLACE can only meet finished work here, since live work returned above.
        workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(BackfillWorker::class.java).build())
        return null
    }

    /**
     * Runs the stored job [jobId] again from its next window (the continue of a failed backfill):
     * queues BackfillWorker as the unique work "health_backfill_work". False when the stored job is
     * another one, or none.
     */
    fun resume(jobId: String?): Boolean {
        val job = BackfillJobStore.loadJob(context) ?: return false
        // Only the job currently stored can be resumed; its saved nextWindow decides where run
        // picks up.
        if (job.jobId != jobId) return false
        // There is no live-work check here: REPLACE cancels any queued or running work of this
        // name and queues the new one.
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(BackfillWorker::class.java).build())
        return true
    }

    companion object {
        const val WORK_NAME = "health_backfill_work"
        private const val START_PREFS = "health_backfill_start"
    }

    /**
     * Runs [job] from its next window to its last (BackfillWorker): window i holds day i of the
     * job's days, oldest first, each day read and sent to every health webhook destination, and
     * the job is stored after each window with its next window and record total. Stops before a
     * window when [shouldStop] says so (BackfillInterrupted), or on a failed read or delivery
     * (BackfillFailure); BackfillCompleted once the last window is sent.
     */
    suspend fun run(job: BackfillJob, onWindowStarted: (Int) -> Unit, onWindowFinished: (Int) -> Unit, shouldStop: () -> Boolean): BackfillOutcome {
        val session = MqttSession(context)
        val destinations = session.getDestinations(LogCategory.HEALTH_CONNECT)
        // The failure carries the job's existing total, so records already sent still show in the
        // outcome.
        if (destinations.isEmpty()) return BackfillFailure(job, job.recordsSent, BackfillErrorCode.NO_WEBHOOK)
        val zone = ZoneId.systemDefault()
        // Without a stored start for this id, today is used, which shifts the days the windows
        // cover.
        val startDay = context.getSharedPreferences(START_PREFS, Context.MODE_PRIVATE).getString(job.jobId, null)?.let { LocalDate.parse(it) } ?: LocalDate.now(zone)
        // Example: days 7 and start day D give first day D-7. Window 0 covers D-7 and window 6
        // covers D-1, so the start day itself is never read.
        val firstDay = startDay.minusDays(job.windowCount().toLong())
        val sender = WebhookSender(context, session)
        var current = job
        // A job whose nextWindow has already reached windowCount skips the loop and completes at
        // once with itself.
        for (window in job.nextWindow until job.windowCount()) {
            // Checked only between windows; a window that has started runs to its end.
            if (shouldStop()) return BackfillInterrupted(current)
            onWindowStarted(window)
            val from = firstDay.plusDays(window.toLong()).atStartOfDay(zone).toInstant()
            // The bounds are local midnights, so a window spans 23 or 25 hours on a daylight
            // saving change.
            val to = firstDay.plusDays(window + 1L).atStartOfDay(zone).toInstant()
            val data = try {
                reader.readHealthData(HealthRecordType.entries.toSet(), from, to)
            } catch (e: java.util.concurrent.CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of reporting a failed
                // read.
                throw e
            } catch (e: Exception) {
                // The failure keeps current, whose nextWindow is still this window, so a resume
                // reads the same day again.
                return BackfillFailure(current, current.recordsSent, ErrorDetail(e.message ?: e.javaClass.simpleName))
            }
            val count = SyncPayloads.healthCount(data)
            // An empty day sends nothing but still advances the job below.
            if (count > 0) {
                val payload = SyncPayloads.health(data, session.getDeviceName(), from, to, null, session.preferences.getBoolean("include_record_metadata", false))
                for (destination in destinations) {
                    val log = sender.send(destination as DestinationEntry, payload, LogCategory.HEALTH_CONNECT, "health", count, "backfill")
                    // The first failing destination ends the run. Destinations before it already
                    // got this window and get it again on resume, because the job was not
                    // advanced.
                    if (!log.success) return BackfillFailure(current, current.recordsSent, BackfillErrorCode.DELIVERY)
                }
            }
            current = BackfillJob(current.jobId, current.days, window + 1, current.recordsSent + count)
            // Saved after every window, so a stopped or failed run resumes from the next unsent
            // one.
            BackfillJobStore.saveJob(context, current)
            onWindowFinished(window)
        }
        return BackfillCompleted(current)
    }
}
