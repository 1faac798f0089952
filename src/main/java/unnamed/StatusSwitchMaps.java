/*
 * Maps each DataStatus ordinal to a case number; the table is filled once, when the class
 * initializes.
 */
package unnamed;

public abstract class StatusSwitchMaps {
    public static final int[] $SwitchMap$unnamed$DataStatus;

    static {
        // Not installed is 1 and needs update 2; the other statuses stay at 0.
        int[] ordinals = new int[DataStatus.values().length];
        // A NoSuchFieldError leaves that slot at 0 instead of failing initialization.
        try {
            ordinals[DataStatus.NOT_INSTALLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DataStatus.NEEDS_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DataStatus = ordinals;
    }
}
