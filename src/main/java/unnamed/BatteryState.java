/*
 * Holds whether health deliveries keep their pace, together with a state telling whether battery
 * optimisation applies.
 */
package unnamed;

import androidx.compose.runtime.State;

/**
 * Whether the health deliveries keep their pace (missing from the source; written from its
 * caller, BackfillScreenContent): not ok while data is overdue, and whether the phone's battery
 * optimisation applies to the app then (the likely reason), else the logs tell why.
 */
public final class BatteryState {
    public final boolean ok;
    /**
     * A State, so composables reading its value recompose when it changes.
     */
    public final State onBattery;

    public BatteryState(boolean ok, State onBattery) {
        this.ok = ok;
        this.onBattery = onBattery;
    }

    public final boolean isOk() {
        return this.ok;
    }
}
