/*
 * Table indexed by ThemeMode ordinal that gives SYSTEM 1, LIGHT 2 and DARK 3, with 0 for any other
 * constant.
 */
package unnamed;

/* Maps ThemeMode ordinals to switch case labels. */
public abstract class ThemeModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ThemeMode;

    static {
        int[] map = new int[ThemeMode.values().length];
        // Each store has its own try, so a constant missing at run time only leaves its slot at 0.
        try {
            map[ThemeMode.SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThemeMode.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThemeMode.DARK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ThemeMode = map;
    }
}
