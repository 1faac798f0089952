/*
 * Maps each LDSection ordinal to a switch case number, Health to 1 and ScreenTime to 2, and leaves
 * other sections at 0; a NoSuchFieldError for a missing constant is ignored.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDSection;

public abstract class LDSectionOrdinalMap {
    public static final int[] $SwitchMap$com$owen282000$lifedashboard$ui$ld$LDSection;

    static {
        int[] ordinals = new int[LDSection.values().length];
        try {
            ordinals[LDSection.Health.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LDSection.ScreenTime.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$owen282000$lifedashboard$ui$ld$LDSection = ordinals;
    }
}
