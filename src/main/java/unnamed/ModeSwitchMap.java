/*
 * Maps LogCategory ordinals to the case numbers 1 and 2, leaving other ordinals at 0. A constant
 * that is missing is skipped by catching NoSuchFieldError.
 */
package unnamed;

/* Switch table for DataSourceType. */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$DataSourceType;

    static {
        int[] table = new int[LogCategory.values().length];
        try {
            table[LogCategory.HEALTH_CONNECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[LogCategory.SCREEN_TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DataSourceType = table;
    }
}
