/*
 * Two-argument suspend lambda in which the mode byte selects one of two bodies over the same
 * context. Mode 0 loads the stored backfill job and returns its sent-record count, or null when
 * there is no job. Any other mode builds a screen-time summary. It reads per-day data and picks
 * today's entry, honouring an optional custom day-start hour. It then sorts apps and days, and
 * finds the most recent outgoing, non-test delivery for each webhook target, plus the latest MQTT
 * delivery. create builds a fresh instance on the same context, and invoke runs that instance's
 * body with Unit.
 */
package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.BackfillJob;
import com.calvatec.lifedashboard.BackfillJobStore;
import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.WebhookLog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SyncCoroutine extends SuspendLambdaBase implements ArgsFunction {
    public final Context $context;
    public final byte mode;

    /**
     * Mode 0 selects the backfill count; any other value selects the screen-time summary.
     */
    public SyncCoroutine(Context context, Continuation continuation, byte b) {
        this.mode = b;
        this.$context = context;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Mode 0 is kept as it is, and any other mode becomes 1 in the new instance.
        switch (this.mode) {
            case 0:
                break;
            default:
                return new SyncCoroutine(this.$context, continuation, (byte) 1);
        }
        return new SyncCoroutine(this.$context, continuation, (byte) 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same thing: they bind a new instance to the continuation and run
        // its body with Unit, so each call starts from fresh state.
        switch (this.mode) {
            case 0:
                return ((SyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                // Rethrows if the resumed value is a failure, before doing any work.
                ResultUtils.throwOnFailure(obj);
                BackfillJob backfillJob = BackfillJobStore.loadJob(this.$context);
                if (backfillJob != null) {
                    // The count is boxed so that it shares the Object return type with the null
                    // case.
                    return new Integer(backfillJob.recordsSent);
                }
                return null;
            default:
                ResultUtils.throwOnFailure(obj);
                MqttSession session = HealthSourceProvider.session(this.$context);
                Object result = new ScreenTimeReader(this.$context, session).load();
                // A failed load becomes an empty day list instead of stopping the summary.
                boolean isFailure = result instanceof Failure;
                List emptyList = EmptyList.INSTANCE;
                if (isFailure) {
                    result = emptyList;
                }
                List<ScreenTimeData> days = (List) result;
                LocalDateTime now = LocalDateTime.now();
                now.getClass();
                boolean customDayStart = session.useCustomDayStart();
                // Example for the date choice below: with a custom start hour of 4, a clock
                // reading of 02:30 on the 10th gives today as the 9th, while 05:00 gives the 10th.
                int dayStartHour = session.dayStartHour();
                // Before the configured start hour the previous day still counts as today.
                LocalDate todayDate = (customDayStart && now.getHour() < dayStartHour) ? now.toLocalDate().minusDays(1L) : now.toLocalDate();
                todayDate.getClass();
                // -1 marks that no sync has happened and turns into a null lastSync.
                long lastSyncTs = session.prefs.getLong("screentime_last_sync_ts", -1L);
                Long lastSync = lastSyncTs != -1 ? new Long(lastSyncTs) : null;
                Iterable<WebhookLog> logs = session.logsFor(LogCategory.SCREEN_TIME);
                // Read once, so the summary carries the moment it was built.
                long currentTimeMillis = System.currentTimeMillis();
                logs.getClass();
                ScreenTimeData today = null;
                // Takes the first day whose date equals today; the result stays null when no entry
                // matches.
                for (ScreenTimeData day : days) {
                    if (ConditionUtils.areEqual(day.date, todayDate)) {
                        today = day;
                        break;
                    }
                }
                ScreenTimeData screenTimeData = today;
                ArrayList<WebhookLog> arrayList = new ArrayList<>();
                for (WebhookLog webhookLog : logs) {
                    // Only outbound logs count, and logs triggered as "test" are excluded from
                    // both the webhook and the MQTT results.
                    if (ConditionUtils.areEqual(webhookLog.direction, "OUT") && !ConditionUtils.areEqual(webhookLog.trigger, "test")) {
                        arrayList.add(webhookLog);
                    }
                }
                // Integer division rounds down to whole minutes, so 150000 ms gives 2; with no
                // entry for today the result is 0.
                long todayMinutes = (screenTimeData != null ? screenTimeData.totalScreenTimeMs : 0L) / 60000;
                List list2 = null;
                if (screenTimeData != null) {
                    list2 = screenTimeData.apps;
                }
                // A missing entry for today, or a null app list, yields an empty sorted list.
                List apps = CollectionUtils.sortedWith(list2 != null ? list2 : emptyList, new ScreenTimeOrder((byte) 2));
                List sd = CollectionUtils.sortedWith(days, new ScreenTimeOrder((byte) 1));
                ArrayList arrayList2 = new ArrayList(ListUtils.collectionSizeOrDefault(sd, 10));
                // One whole-minute total per day, in the same order as the sorted days.
                for (Object day : sd) {
                    arrayList2.add(new Long(((ScreenTimeData) day).totalScreenTimeMs / 60000));
                }
                List<WebhookLog> arrayList3 = new ArrayList<>();
                for (WebhookLog webhookLog2 : arrayList) {
                    if (ConditionUtils.areEqual(webhookLog2.channel, "WEBHOOK")) {
                        arrayList3.add(webhookLog2);
                    }
                }
                // LinkedHashMap keeps targets in the order in which their first log appears.
                LinkedHashMap<String, List<WebhookLog>> grouped = new LinkedHashMap<>();
                for (WebhookLog webhookLog3 : arrayList3) {
                    String str2 = webhookLog3.target;
                    List<WebhookLog> arrayList4 = grouped.get(str2);
                    if (arrayList4 == null) {
                        arrayList4 = new ArrayList<>();
                        grouped.put(str2, arrayList4);
                    }
                    arrayList4.add(webhookLog3);
                }
                // Keep the most recent webhook log for each target.
                LinkedHashMap latestPerName = new LinkedHashMap(MapUtils.mapCapacity(grouped.size()));
                for (Map.Entry<String, List<WebhookLog>> entry : grouped.entrySet()) {
                    Object key = entry.getKey();
                    Iterator<WebhookLog> it3 = entry.getValue().iterator();
                    // Each group is created together with its first log, so an empty group cannot
                    // reach this point.
                    if (!it3.hasNext()) {
                        UnreachableUtils.fail();
                        return null;
                    }
                    WebhookLog next = it3.next();
                    if (it3.hasNext()) {
                        long latest = next.timestamp;
                        do {
                            WebhookLog candidate = it3.next();
                            long candidateTs = candidate.timestamp;
                            // The strict comparison keeps the earlier log in iteration order when
                            // two timestamps tie.
                            if (latest < candidateTs) {
                                latest = candidateTs;
                                next = candidate;
                            }
                        } while (it3.hasNext());
                    }
                    WebhookLog webhookLog4 = next;
                    // Only the timestamp, status and message of the winning log are kept.
                    latestPerName.put(key, new LastDelivery(webhookLog4.timestamp, webhookLog4.status, webhookLog4.message));
                }
                ArrayList<WebhookLog> mqttLogs = new ArrayList<>();
                for (WebhookLog webhookLog5 : arrayList) {
                    if (ConditionUtils.areEqual(webhookLog5.channel, "MQTT")) {
                        mqttLogs.add(webhookLog5);
                    }
                }
                // Runs the same latest-timestamp scan over the MQTT logs, but across all targets
                // together; the result is null when there are no such logs.
                Iterator<WebhookLog> it4 = mqttLogs.iterator();
                WebhookLog webhookLog6;
                if (!it4.hasNext()) {
                    webhookLog6 = null;
                } else {
                    webhookLog6 = it4.next();
                    if (it4.hasNext()) {
                        long latest = webhookLog6.timestamp;
                        do {
                            WebhookLog candidate = it4.next();
                            long candidateTs = candidate.timestamp;
                            if (latest < candidateTs) {
                                webhookLog6 = candidate;
                                latest = candidateTs;
                            }
                        } while (it4.hasNext());
                    }
                }
                LastDelivery lastMqtt = webhookLog6 != null ? new LastDelivery(webhookLog6.timestamp, webhookLog6.status, webhookLog6.message) : null;
                // lastSync and lastMqtt may be null, and latestPerName may be empty.
                return new ScreenTimeSummary(todayMinutes, apps, arrayList2, lastSync, latestPerName, lastMqtt, currentTimeMillis);
        }
    }
}
