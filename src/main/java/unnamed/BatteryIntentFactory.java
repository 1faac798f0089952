/*
 * Builds explicit intents for makers' own settings activities and maps a manufacturer string to
 * its OemBatterySettings.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Locale;

/**
 * OemBatterySettings' companion (its code is not in the source; written from its callers): the
 * explicit intents of the makers' settings screens, and the maker whose screens a device has.
 */
public final class BatteryIntentFactory {
    /**
     * An intent for one activity of a maker's settings app, named by package and class.
     */
    public static Intent componentIntent(String packageName, String className) {
        // Only the component is set, with no action, data or flags.
        return new Intent().setComponent(new ComponentName(packageName, className));
    }

    /**
     * The settings of the maker named by Build.MANUFACTURER (Honor phones carry Huawei's settings
     * app, Redmi and Poco Xiaomi's), or null for a maker without its own battery screens.
     */
    public OemBatterySettings forManufacturer(String manufacturer) {
        // A null manufacturer becomes "" and falls to default, giving null. Lowercasing with
        // Locale.ROOT lets any casing match regardless of the device language. For example, an
        // all-caps name becomes its lowercase case label, and two or three names share one
        // constant.
        switch (manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ROOT)) {
            case "samsung":
                return OemBatterySettings.SAMSUNG;
            case "xiaomi":
            case "redmi":
            case "poco":
                return OemBatterySettings.XIAOMI;
            case "huawei":
            case "honor":
                return OemBatterySettings.HUAWEI;
            default:
                return null;
        }
    }
}
