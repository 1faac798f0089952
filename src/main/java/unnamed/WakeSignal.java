package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas of several call sites in one class, picked by kind. Kind 9 gives the label
 * of an app for the top_apps attribute; kinds 17 to 22 build a maker's battery settings intent
 * from the app's package name. Kind 3 is the semantics of a log reading's row, which merges its
 * texts into one node and sets nothing of its own.
 */
public final class WakeSignal implements Function1 {
    public final byte kind;

    public WakeSignal(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 3:
                return kotlin.Unit.INSTANCE;
            // Kinds 17 to 22: the makers' screens of OemBatterySettings, two a maker, in the order
            // they are tried (the source names neither order; the newer screen of each goes first).
            case 17:
                return OemBatterySettings.deviceCareIntent((String) value);
            case 18:
                return OemBatterySettings.samsungBatteryIntent((String) value);
            case 19:
                return OemBatterySettings.miuiHiddenAppsIntent((String) value);
            case 20:
                return OemBatterySettings.miuiPowerHideIntent((String) value);
            case 21:
                return OemBatterySettings.huaweiStartupIntent((String) value);
            case 22:
                return OemBatterySettings.huaweiProtectIntent((String) value);
            default:
                // kind 9
                return ((AppUsageRecord) value).label;
        }
    }
}
