/*
 * Keeps at most one pending sync per category in WorkManager. schedule is called when settings
 * change and onWorkFinished when a worker ends. Both build the next request through nextRequest,
 * which reads the category's RefreshInterval through MqttSession and the last-run time from shared
 * preferences, asks nextRun for the next allowed moment, and turns that moment into an initial
 * delay. quietAt decides whether a time of day falls inside the quiet hours. The last-run
 * preference is the state that the workers and the scheduler share.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.calvatec.lifedashboard.HealthSyncWorker;
import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.ScreenTimeSyncWorker;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

/**
 * Queues each category's background sync from its "when to send" settings: one WorkManager work
 * at a time under the category's unique work name, which runs at the next moment the schedule
 * allows. Every run of that work queues the next one when it ends.
 */
public abstract class SyncWorkTracker {

    // Unique work name of the category's scheduled sync; it is also the tag of that work.
    public static String workName(LogCategory category) {
        return category == LogCategory.SCREEN_TIME ? "screen_time_sync_work" : "health_sync_work";
    }

    // Preference key of the time the category's last background run ended.
    public static String lastRunKey(LogCategory category) {
        // The key is built from the enum name: HEALTH_CONNECT gives
        // health_connect_last_background_sync. Locale.ROOT keeps the key the same in every device
        // locale.
        return category.name().toLowerCase(Locale.ROOT) + "_last_background_sync";
    }

    public static Class<? extends ListenableWorker> workerClass(LogCategory category) {
        return category == LogCategory.SCREEN_TIME ? ScreenTimeSyncWorker.class : HealthSyncWorker.class;
    }

    /**
     * Replaces the category's queued sync with one for the current settings. A run that is going
     * on is left alone: it queues the next one, from the settings of that moment, when it ends. A
     * schedule that never runs cancels the work.
     */
    public static void schedule(Context context, LogCategory category) {
        String name = workName(category);
        WorkManager workManager = WorkManager.getInstance(context);
        OneTimeWorkRequest request = nextRequest(context, category);
        // A null request cancels the unique work even while a run is going on, because the RUNNING
        // check comes only after this.
        if (request == null) {
            workManager.cancelUniqueWork(name);
            return;
        }
        // workInfos waits for WorkManager's answer, so this loop blocks the calling thread.
        for (WorkInfo info : workInfos(workManager, name)) {
            if (info.getState() == WorkInfo.State.RUNNING) {
                return;
            }
        }
        // REPLACE drops any run of this name that is enqueued or blocked, so only the request
        // built from the current settings remains.
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request);
    }

    /**
     * Called by the sync workers when a run ends, whatever its result: records when it ended and,
     * for a run of the schedule's own work (tagged with its work name), queues the next run behind
     * it. A run that is retried ends more than once; the next run is queued only the first time.
     */
    public static void onWorkFinished(Context context, LogCategory category, UUID id, Set tags) {
        SharedPreferences prefs = context.getSharedPreferences("life_dashboard_prefs", 0);
        // apply updates the in-memory preferences at once, so the nextRequest call below already
        // counts from this moment. For example, a 60-minute interval whose run ends at 10:00
        // schedules 11:00.
        prefs.edit().putLong(lastRunKey(category), System.currentTimeMillis()).apply();
        // the home-screen widget shows the run's records and time
        WidgetSyncState.refresh(context);
        String name = workName(category);
        // Runs without the work-name tag only record the time and refresh the widget. They never
        // queue a follow-up.
        if (!tags.contains(name)) {
            return;
        }
        WorkManager workManager = WorkManager.getInstance(context);
        // Any other run of this name that is still pending means a next run already exists. When a
        // retried run ends a second time, the run appended at its first end is still blocked
        // behind it, so this returns before a second one is queued.
        for (WorkInfo info : workInfos(workManager, name)) {
            if (!info.getId().equals(id) && !info.getState().isFinished()) {
                return;
            }
        }
        OneTimeWorkRequest request = nextRequest(context, category);
        if (request != null) {
            // Appended, the next run waits until this one has succeeded; its delay counts from
            // then.
            workManager.enqueueUniqueWork(name, ExistingWorkPolicy.APPEND_OR_REPLACE, request);
        }
    }

    // The work for the next run the category's schedule allows, or null when it never runs.
    private static OneTimeWorkRequest nextRequest(Context context, LogCategory category) {
        RefreshInterval schedule = new MqttSession(context).getRefreshInterval(category);
        // -1 means no run has been recorded yet. nextRun then receives last as null, and an
        // interval schedule runs at once.
        long lastRun = context.getSharedPreferences("life_dashboard_prefs", 0).getLong(lastRunKey(category), -1L);
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime last = lastRun == -1L ? null
                : LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(lastRun), ZoneId.systemDefault());
        LocalDateTime next = nextRun(schedule, last, now);
        if (next == null) {
            return null;
        }
        // A next moment that has already passed, such as an overdue interval that returns now,
        // gives a negative duration, which is clamped to zero delay.
        long delay = Math.max(0L, Duration.between(now, next).toMillis());
        return new OneTimeWorkRequest.Builder(workerClass(category))
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .addTag(workName(category))
                .build();
    }

    private static List<WorkInfo> workInfos(WorkManager workManager, String name) {
        try {
            return workManager.getWorkInfosForUniqueWork(name).get();
        } catch (ExecutionException | InterruptedException e) {
            // A failed query and an interrupted wait are both rethrown unchecked, which ends
            // schedule or onWorkFinished.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The next moment the schedule lets the category sync, or null when it never does (no day
     * chosen, or fixed times that are all missing or inside the quiet hours). INTERVAL: the
     * interval after the last run (at once when it has passed, or there was none), moved out of
     * days that are not chosen and out of the quiet hours. TIMES: the first chosen time from now
     * on a chosen day that is not inside the quiet hours.
     */
    public static LocalDateTime nextRun(RefreshInterval schedule, LocalDateTime last, LocalDateTime now) {
        Set days = schedule.days;
        // An empty day set stops both modes, even when the fixed-time list has times in it.
        if (days.isEmpty()) {
            return null;
        }
        switch (ScheduleDayMapping.$SwitchMap$unnamed$RepeatMode[schedule.mode.ordinal()]) {
            case 1: {
                LocalDateTime next = now;
                // If the interval since the last run has not yet passed, next is pushed to last
                // plus the interval; otherwise it stays now. With minutes=30 and now=10:00,
                // last=09:50 gives 10:20, and last=09:20 gives 10:00.
                if (last != null && last.plusMinutes(schedule.minutes).isAfter(now)) {
                    next = last.plusMinutes(schedule.minutes);
                }
                // A week and a day reach every weekday and the end of any quiet hours.
                for (int i = 0; i < 16; i++) {
                    if (!days.contains(next.getDayOfWeek())) {
                        // A day that is not chosen jumps to the next midnight, which the next pass
                        // checks as a fresh candidate.
                        next = next.toLocalDate().plusDays(1L).atStartOfDay();
                        continue;
                    }
                    p05 window = quietAt(schedule, next.toLocalTime());
                    if (window == null) {
                        return next;
                    }
                    LocalTime until = ((QuietPeriod) window).until;
                    // Quiet hours that run past midnight end on the next day.
                    LocalDate endDay = until.isAfter(next.toLocalTime()) ? next.toLocalDate() : next.toLocalDate().plusDays(1L);
                    next = endDay.atTime(until);
                }
                return null;
            }
            case 2: {
                // The times are copied before sorting, so the schedule's own list keeps its order.
                // The sorted order makes the first match on a day its earliest time.
                List<LocalTime> times = new ArrayList<>(schedule.times);
                Collections.sort(times);
                // Days 0 to 7 include today a week later, so a time already past today can still
                // be found on the same weekday next week.
                for (int day = 0; day <= 7; day++) {
                    LocalDate date = now.toLocalDate().plusDays(day);
                    DayOfWeek dayOfWeek = date.getDayOfWeek();
                    if (!days.contains(dayOfWeek)) {
                        continue;
                    }
                    for (LocalTime time : times) {
                        LocalDateTime at = date.atTime(time);
                        // Quiet hours are checked by time of day only. A time equal to now is
                        // skipped because isAfter is strict.
                        if (at.isAfter(now) && quietAt(schedule, time) == null) {
                            return at;
                        }
                    }
                }
                return null;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * QuietPeriod, ending at the end of the quiet hours, when time is inside them; null outside
     * them or when no quiet hours are set. Quiet hours whose end is before their start run past
     * midnight; equal ends mean none.
     */
    public static p05 quietAt(RefreshInterval schedule, LocalTime time) {
        LocalTime from = schedule.quietFrom;
        LocalTime to = schedule.quietTo;
        // If either end is missing, quiet hours are off, even when the other end is set.
        if (from == null || to == null || from.equals(to)) {
            return null;
        }
        // The start is inclusive and the end exclusive. With 08:00 to 12:00, 08:00 is inside and
        // 12:00 is not. With 22:00 to 06:00, 23:30 and 05:59 are inside and 12:00 is not.
        boolean inside = from.isBefore(to)
                ? !time.isBefore(from) && time.isBefore(to)
                : !time.isBefore(from) || time.isBefore(to);
        return inside ? new QuietPeriod(to) : null;
    }
}
