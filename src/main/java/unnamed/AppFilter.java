/*
 * Holds the screen time app filter as a mode plus a set of package names and builds the matching
 * AppFilterConfig at construction. includes decides for one package, and apply keeps the passing
 * usage records in their order. read and save store the mode by enum name and the apps as a string
 * set in SharedPreferences. Equality and hash use only mode and apps.
 */
package unnamed;

import android.content.SharedPreferences;

import com.calvatec.lifedashboard.AppFilterConfig;
import com.calvatec.lifedashboard.AppFilterMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The screen time app filter in use: all apps, all but the listed ones (BLOCKLIST) or only the
 * listed ones (ALLOWLIST). settings is the same filter as the config that is stored and sent.
 */
public final class AppFilter {
    public final AppFilterMode mode;
    public final Set apps;
    public final AppFilterConfig settings;

    public AppFilter(AppFilterMode mode, Set apps) {
        this.mode = mode;
        this.apps = apps;
        this.settings = new AppFilterConfig(mode, apps);
    }

    // Bits of mask keep the current value: 1 the mode, 2 the apps.
    public static AppFilter copy(AppFilter filter, AppFilterMode mode, Set apps, int mask) {
        // E.g. mask 1 keeps the old mode and takes the given apps, mask 3 keeps both, and mask 0
        // replaces both.
        return new AppFilter((mask & 1) != 0 ? filter.mode : mode, (mask & 2) != 0 ? filter.apps : apps);
    }

    /** Whether the filter lets the app with this package name through. */
    public final boolean includes(String packageName) {
        switch (this.mode) {
            case ALLOWLIST:
                return this.apps.contains(packageName);
            case BLOCKLIST:
                return !this.apps.contains(packageName);
            default:
                // ALL, and any other mode, lets every package through.
                return true;
        }
    }

    /** The AppUsageRecord entries of usages that the filter lets through, in their order. */
    public final List apply(List usages) {
        ArrayList kept = new ArrayList();
        Iterator it = usages.iterator();
        while (it.hasNext()) {
            AppUsageRecord usage = (AppUsageRecord) it.next();
            if (includes(usage.packageName)) {
                kept.add(usage);
            }
        }
        return kept;
    }

    /** The stored filter; all apps when none was saved. */
    public static AppFilter read(SharedPreferences preferences) {
        String mode = preferences.getString("screentime_app_filter_mode", null);
        AppFilterMode filterMode = AppFilterMode.ALL;
        // A missing or unknown stored name leaves ALL; names are unique, so at most one constant
        // matches.
        for (AppFilterMode candidate : AppFilterMode.values()) {
            if (candidate.name().equals(mode)) {
                filterMode = candidate;
            }
        }
        // The stored set is copied into a new LinkedHashSet, so edits to the filter's apps never
        // touch the instance that SharedPreferences returned.
        return new AppFilter(filterMode, new LinkedHashSet(preferences.getStringSet("screentime_app_filter_apps", new LinkedHashSet())));
    }

    public static void save(SharedPreferences preferences, AppFilter filter) {
        // apply writes in the background; the apps are copied, so later edits to filter.apps do
        // not change the pending write.
        preferences.edit().putString("screentime_app_filter_mode", filter.mode.name()).putStringSet("screentime_app_filter_apps", new LinkedHashSet(filter.apps)).apply();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AppFilter && this.mode == ((AppFilter) obj).mode && this.apps.equals(((AppFilter) obj).apps);
    }

    @Override
    public final int hashCode() {
        return this.apps.hashCode() + (this.mode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AppFilter(mode=" + this.mode + ", apps=" + this.apps + ")";
    }
}
