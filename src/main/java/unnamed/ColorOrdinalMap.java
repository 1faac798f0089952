/*
 * Maps ThemeColor ordinals to switch labels: Green to 1, Purple to 2, any other constant 0. A
 * constant missing at runtime is caught and its slot stays 0.
 */
package unnamed;

public abstract class ColorOrdinalMap {
    public static final int[] $SwitchMap$unnamed$ThemeColor;

    static {
        int[] is = new int[ThemeColor.values().length];
        try {
            is[ThemeColor.Green.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ThemeColor.Purple.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ThemeColor = is;
    }
}
