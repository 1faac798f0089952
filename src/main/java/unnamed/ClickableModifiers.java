package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Modifier.clickable with its defaults (foundation's ClickableKt.clickable$default), moved here
 * from LifeDashboardUi, where R8 had merged it.
 */
public abstract class ClickableModifiers {
    /**
     * Fills in clickable's defaulted arguments from mask and appends them to modifier as one
     * ClickableElement. CommonControls passes mask 10 (bits 2 and 8): the label becomes null,
     * enabled and role stay as passed, and bit 8 is not read here.
     */
    public static Modifier applyClickableSimple(Modifier modifier, boolean enabled, String label, Role role, Function0 onClick, int mask) {
        // Mask bit 1 makes the click enabled, bit 2 clears the label, and bit 4 clears the role.
        boolean clickEnabled = (mask & 1) != 0 ? true : enabled;
        String clickLabel = (mask & 2) != 0 ? null : label;
        Role clickRole = (mask & 4) != 0 ? null : role;
        return modifier.then(new ClickableElement(null, null, true, clickEnabled, clickLabel, clickRole, onClick));
    }
}
