/*
 * Enumerates device manufacturers whose battery-management screens the app can open, each with a
 * string resource label and an ordered list of functions from a package name to an Intent. intents
 * builds one Intent per function, in list order. Private static builders create explicit-component
 * intents through BatteryIntentFactory.componentIntent, except one that uses an action and the
 * default category; public static wrappers expose each builder.
 */
package unnamed;

import android.content.Intent;

import com.calvatec.lifedashboard.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;

public enum OemBatterySettings {
    /**
     * Each constant pairs a hint string resource with two WakeSignal functions; intents returns
     * their results in this order.
     */
    SAMSUNG(R.string.battery_hint_device_care, CollectionsKt.listOf(new Function1[]{new WakeSignal((byte) 17), new WakeSignal((byte) 18)})),
    XIAOMI(R.string.battery_hint_xiaomi, CollectionsKt.listOf(new Function1[]{new WakeSignal((byte) 19), new WakeSignal((byte) 20)})),
    HUAWEI(R.string.battery_hint_huawei, CollectionsKt.listOf(new Function1[]{new WakeSignal((byte) 21), new WakeSignal((byte) 22)}));
    /**
     * Shared factory instance; the builders call getClass on it only as a null check before using
     * its static componentIntent.
     */
    public static final BatteryIntentFactory Companion = new BatteryIntentFactory();
    /**
     * Entries list built once from values() and returned by getEntries.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int label;
    private final List<Function1> screens;

    OemBatterySettings(int label, List screens) {
        this.label = label;
        this.screens = screens;
    }

    /**
     * Each builder calls getClass on the package name so a null argument throws
     * NullPointerException, even where the name is not otherwise used.
     */
    private static final Intent buildDeviceCareIntent(String str) {
        str.getClass();
        Companion.getClass();
        return BatteryIntentFactory.componentIntent("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity");
    }

    private static final Intent buildHuaweiProtectIntent(String str) {
        str.getClass();
        Companion.getClass();
        return BatteryIntentFactory.componentIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
    }

    private static final Intent buildHuaweiStartupIntent(String str) {
        str.getClass();
        Companion.getClass();
        return BatteryIntentFactory.componentIntent("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
    }

    private static final Intent buildMiuiHiddenAppsIntent(String str) {
        str.getClass();
        Companion.getClass();
        // Only this builder puts the package name and a fixed display label into the Intent as
        // extras.
        return BatteryIntentFactory.componentIntent("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity").putExtra("package_name", str).putExtra("package_label", "Life Dashboard");
    }

    private static final Intent buildMiuiPowerHideIntent(String str) {
        str.getClass();
        // Resolved by action and DEFAULT category instead of an explicit component.
        return new Intent("miui.intent.action.POWER_HIDE_MODE_APP_LIST").addCategory("android.intent.category.DEFAULT");
    }

    private static final Intent buildSamsungBatteryIntent(String str) {
        str.getClass();
        Companion.getClass();
        return BatteryIntentFactory.componentIntent("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
    }

    /**
     * Public entry points delegate unchanged to the private builders.
     */
    public static final Intent deviceCareIntent(String str) {
        return buildDeviceCareIntent(str);
    }

    public static final Intent huaweiProtectIntent(String str) {
        return buildHuaweiProtectIntent(str);
    }

    public static final Intent huaweiStartupIntent(String str) {
        return buildHuaweiStartupIntent(str);
    }

    public static final Intent miuiHiddenAppsIntent(String str) {
        return buildMiuiHiddenAppsIntent(str);
    }

    public static final Intent miuiPowerHideIntent(String str) {
        return buildMiuiPowerHideIntent(str);
    }

    public static final Intent samsungBatteryIntent(String str) {
        return buildSamsungBatteryIntent(str);
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getLabel() {
        return this.label;
    }

    /**
     * str must not be null; the list is presized to the number of screens and holds one Intent per
     * function, in the order the constant lists them, so an empty screen list would yield an empty
     * list.
     */
    public final List<Intent> intents(String str) {
        str.getClass();
        List list = this.screens;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add((Intent) ((Function1) it.next()).invoke(str));
        }
        return arrayList;
    }
}
