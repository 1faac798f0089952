/*
 * Maps RepeatMode ordinals to switch labels: INTERVAL to 1, TIMES to 2, others to 0.
 */
package unnamed;

public abstract class IntervalTimesSwitchMap {
    public static final int[] $SwitchMap$unnamed$RepeatMode;

    static {
        int[] ordinals = new int[RepeatMode.values().length];
        // A constant missing at run time only leaves its slot at 0.
        try {
            ordinals[RepeatMode.INTERVAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RepeatMode.TIMES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RepeatMode = ordinals;
    }
}
