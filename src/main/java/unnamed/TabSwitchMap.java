/*
 * Lookup table from tab ordinals to case numbers: Health is 1, ScreenTime is 2 and Logs is 3. A
 * constant missing at run time leaves its slot at 0, because the NoSuchFieldError is caught.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDTab;

public abstract class TabSwitchMap {
    public static final int[] $SwitchMap$com$owen282000$lifedashboard$ui$ld$LDTab;

    static {
        int[] ordinals = new int[LDTab.values().length];
        try {
            ordinals[LDTab.Health.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LDTab.ScreenTime.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LDTab.Logs.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$owen282000$lifedashboard$ui$ld$LDTab = ordinals;
    }
}
