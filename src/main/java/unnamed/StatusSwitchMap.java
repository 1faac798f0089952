/*
 * Maps StatusKind ordinals to switch case numbers: Success 1, Warning 2, Info 3. Other kinds stay
 * 0, and a missing constant is skipped.
 */
package unnamed;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$unnamed$StatusKind;

    static {
        int[] ordinals = new int[StatusKind.values().length];
        try {
            ordinals[StatusKind.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[StatusKind.Warning.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[StatusKind.Info.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$StatusKind = ordinals;
    }
}
