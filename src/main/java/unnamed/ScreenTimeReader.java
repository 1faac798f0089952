/*
 * Reads each app's foreground time from the system's usage event log and groups it by day.
 * hasPermission checks the usage stats app op. today and dayStart place day boundaries at
 * midnight, or at the session's custom hour. readDay pairs resume events with pause and stop
 * events to give per-app totals for one day. load repeats readDay over the last DAYS days and
 * applies an app filter. Each public read checks the permission first and turns an exception into
 * a Failure instead of throwing it.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.calvatec.lifedashboard.MqttSession;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads screen time from the system's usage stats: the foreground time of each app per day. A day
 * starts at midnight, or at the session's day start hour when it uses one. Needs usage access
 * (Settings > Usage access); without it the reads fail.
 */
public final class ScreenTimeReader {
    /** How many days load() returns, today included. */
    public static final int DAYS = 7;

    public final Context context;
    public final MqttSession session;

    public ScreenTimeReader(Context context, MqttSession session) {
        this.context = context;
        this.session = session;
    }

    /** Whether the user has given the app usage access. */
    public final boolean hasPermission() {
        AppOpsManager appOps = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
        // unsafeCheckOpNoThrow returns a mode instead of throwing. Any mode other than
        // MODE_ALLOWED counts as no access, and so does a missing AppOpsManager.
        return appOps != null && appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), this.context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** The day that holds the current time, by the session's day start. */
    public final LocalDate today() {
        ZoneId zone = ZoneId.systemDefault();
        long now = System.currentTimeMillis();
        LocalDate date = LocalDate.now(zone);
        // Before the day start hour, the current time still belongs to the previous date. With a
        // start hour of 4, 02:30 on the 10th gives the 9th.
        return dayStart(date) > now ? date.minusDays(1) : date;
    }

    private long dayStart(LocalDate date) {
        int hour = this.session.useCustomDayStart() ? this.session.dayStartHour() : 0;
        // Without a custom start the boundary is midnight. The hour is resolved in the system's
        // default zone, like the date in today().
        return date.atTime(LocalTime.of(hour, 0)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Today's apps with their foreground time, longest first, unfiltered: a List of
     * AppUsageRecord, or a Failure when usage access is missing or the read fails.
     */
    public final Object readUsage() {
        try {
            if (!hasPermission()) {
                return new Failure(new SecurityException("Usage stats permission not granted"));
            }
            return readDay(today());
        } catch (Exception e) {
            return new Failure(e);
        }
    }

    /**
     * The last DAYS days, oldest first, each with the time of the apps that the stored app filter
     * keeps (longest first), the total of all apps and, when the filter leaves some apps out, the
     * total of the apps it keeps: a List of ScreenTimeData, or a Failure.
     */
    public final Object load() {
        return load(AppFilter.read(this.session.preferences));
    }

    /** As load(), with the apps that filter keeps. */
    public final Object load(AppFilter filter) {
        try {
            if (!hasPermission()) {
                return new Failure(new SecurityException("Usage stats permission not granted"));
            }
            LocalDate today = today();
            ArrayList days = new ArrayList();
            // i counts down from 6 to 0, so the list runs oldest first and ends with today.
            for (int i = DAYS - 1; i >= 0; i--) {
                LocalDate date = today.minusDays(i);
                List apps = readDay(date);
                long total = 0;
                Iterator it = apps.iterator();
                while (it.hasNext()) {
                    total += ((AppUsageRecord) it.next()).durationMs;
                }
                Long filtered = null;
                // With the ALL mode, filtered stays null and apps keeps every entry. Any other
                // mode replaces apps with the entries the filter keeps and sums those into
                // filtered, while total still counts every app.
                if (filter.mode != com.calvatec.lifedashboard.AppFilterMode.ALL) {
                    long kept = 0;
                    apps = filter.apply(apps);
                    it = apps.iterator();
                    while (it.hasNext()) {
                        kept += ((AppUsageRecord) it.next()).durationMs;
                    }
                    filtered = kept;
                }
                days.add(new ScreenTimeData(date, total, apps, filtered));
            }
            return days;
        } catch (Exception e) {
            return new Failure(e);
        }
    }

    /**
     * The foreground time of each app on one day, from the usage events: an app counts from the
     * time one of its activities is resumed until it is paused or stopped. An app already in the
     * foreground when the day starts counts from the start, one still in it at the end (or now)
     * counts until then.
     */
    public final List readDay(LocalDate date) {
        long start = dayStart(date);
        // Today's window ends now, so an app still in front counts only up to the current time. A
        // past day ends where the next day starts.
        long end = Math.min(dayStart(date.plusDays(1)), System.currentTimeMillis());
        LinkedHashMap totals = new LinkedHashMap();
        // A window that is empty or reversed, as when the day start still lies in the future,
        // gives no apps without querying the system.
        if (end <= start) {
            return new ArrayList();
        }
        UsageStatsManager usm = (UsageStatsManager) this.context.getSystemService(Context.USAGE_STATS_SERVICE);
        UsageEvents events = usm.queryEvents(start, end);
        LinkedHashMap resumed = new LinkedHashMap();
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            String pkg = event.getPackageName();
            long time = event.getTimeStamp();
            int type = event.getEventType();
            if (type == UsageEvents.Event.ACTIVITY_RESUMED) {
                // Only the first resume counts while an app is open, so another activity of the
                // same app resuming does not move the start of its span.
                if (!resumed.containsKey(pkg)) {
                    resumed.put(pkg, time);
                }
            } else if (type == UsageEvents.Event.ACTIVITY_PAUSED || (type == UsageEvents.Event.ACTIVITY_STOPPED && !resumed.containsKey(pkg))) {
                Long from = (Long) resumed.remove(pkg);
                // With no open resume, an app already counted that day gets a zero-length span,
                // and an app never seen is counted from the window start. For example, with a
                // 04:00 day start, a pause at 09:15 by an app not seen before adds 5 h 15 min.
                long since = from != null ? from : (totals.containsKey(pkg) ? time : start);
                add(totals, pkg, time - since);
            }
        }
        Iterator it = resumed.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry open = (Map.Entry) it.next();
            // Apps still resumed when the events run out count until the window's end.
            add(totals, (String) open.getKey(), end - (Long) open.getValue());
        }
        ArrayList apps = new ArrayList();
        it = totals.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            long ms = (Long) entry.getValue();
            // Zero totals, such as those from the zero-length spans above, are dropped, so every
            // record has a positive duration.
            if (ms > 0) {
                apps.add(new AppUsageRecord((String) entry.getKey(), label((String) entry.getKey()), ms));
            }
        }
        // Longest first. Collections.sort is stable, so apps with equal durations keep the order
        // in which they were first counted.
        Collections.sort(apps, (a, b) -> Long.compare(((AppUsageRecord) b).durationMs, ((AppUsageRecord) a).durationMs));
        return apps;
    }

    private static void add(Map totals, String pkg, long ms) {
        Long before = (Long) totals.get(pkg);
        totals.put(pkg, (before != null ? before : 0L) + ms);
    }

    private String label(String packageName) {
        PackageManager pm = this.context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // A package the package manager cannot find is labelled with its package name.
            return packageName;
        }
    }
}
