/*
 * Filters webhook logs in stages and reduces them to one LogSummary: first a visible list, then
 * enabledSent, the visible logs whose success flag is set. The counts, item total and latest
 * timestamp come from these lists, and countOfKind matches each log's category string against a
 * LogCategory name.
 */
package unnamed;

import com.calvatec.lifedashboard.WebhookLog;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Computes a LogSummary from a raw log list: hidden logs are dropped, failures are
 * counted over all logs, and successful visible logs are totalled per category.
 */
public final class WebhookLogSummarizer {

    public static LogSummary summarize(ArrayList<WebhookLog> logs) {
        ArrayList<WebhookLog> visible = new ArrayList<>();
        int size = logs.size();
        for (int i = 0; i < size; i++) {
            WebhookLog log = logs.get(i);
            if (!LogFilters.isHidden(log)) {
                visible.add(log);
            }
        }
        ArrayList<WebhookLog> enabledSent = new ArrayList<>();
        int visibleSize = visible.size();
        for (int i = 0; i < visibleSize; i++) {
            WebhookLog log = visible.get(i);
            if (log.success) {
                enabledSent.add(log);
            }
        }

        // Failures are counted over the full input, hidden logs included, via
        // LogStatusFilter.Failed; the negative check catches int overflow of the counter.
        int failedCount = 0;
        if (!logs.isEmpty()) {
            int logsSize = logs.size();
            int failed = 0;
            for (int i = 0; i < logsSize; i++) {
                WebhookLog log = logs.get(i);
                if (LogStatusFilter.Failed.includes(log)) {
                    failed++;
                    if (failed < 0) { CollectionsKt.throwCountOverflow(); throw null; }
                }
            }
            failedCount = failed;
        }

        // Unsent means visible but not successful: 10 visible logs with 7 successes give
        // unsentCount 3 and sentCount 7.
        int unsentCount = visible.size() - enabledSent.size();
        int sentCount = enabledSent.size();

        int totalPayloadItems = 0;
        int enabledSentSize = enabledSent.size();
        for (int i = 0; i < enabledSentSize; i++) {
            // A null itemCount adds zero.
            Integer p = enabledSent.get(i).itemCount;
            totalPayloadItems += (p != null ? p : 0);
        }

        // Stays null without a successful visible log; otherwise the first timestamp seeds the
        // search and later ones replace it only when larger, so ties keep the earlier log.
        Long lastTimestamp = null;
        Iterator<WebhookLog> it = enabledSent.iterator();
        if (it.hasNext()) {
            lastTimestamp = it.next().timestamp;
            while (it.hasNext()) {
                Long candidate = it.next().timestamp;
                // keep the latest timestamp
                if (lastTimestamp.compareTo(candidate) < 0) {
                    lastTimestamp = candidate;
                }
            }
        }

        // Each category is counted once among sent logs and once among all visible logs.
        int stepsCount = WebhookLogSummarizer.countOfKind(
                LogCategory.HEALTH_CONNECT, enabledSent);
        int allStepsCount = WebhookLogSummarizer.countOfKind(
                LogCategory.HEALTH_CONNECT, visible);

        int screenCount = WebhookLogSummarizer.countOfKind(
                LogCategory.SCREEN_TIME, enabledSent);
        int allScreenCount = WebhookLogSummarizer.countOfKind(
                LogCategory.SCREEN_TIME, visible);

        return new LogSummary(failedCount, unsentCount, sentCount,
                totalPayloadItems, lastTimestamp, stepsCount, allStepsCount,
                screenCount, allScreenCount);
    }

    /**
     * Matches by string equality of log.category with the constant's name, so a category of
     * "SCREEN_TIME" matches LogCategory.SCREEN_TIME; an empty list returns 0 at once.
     */
    public static final int countOfKind(LogCategory c, ArrayList<WebhookLog> list) {
        if (list.isEmpty()) return 0;
        int count = 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            WebhookLog log = list.get(i);
            if (Intrinsics.areEqual(log.category, c.name())) {
                count++;
                if (count < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        return count;
    }
}
