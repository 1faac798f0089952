/*
 * Three theme modes, with a resolver from a mode to a dark-or-light answer.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The app's colour theme: follow the system, or always light or dark. The constant's name is what
 * the "theme" preference stores.
 */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK;

    /**
     * Built once from values() in declaration order, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries<ThemeMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ThemeMode> getEntries() {
        return $ENTRIES;
    }

    /** Whether this mode shows the dark theme, given whether the system is in night mode. */
    public final boolean isDark(boolean systemDark) {
        // SYSTEM passes systemDark through; DARK gives true and LIGHT false whatever the system
        // does.
        return this == SYSTEM ? systemDark : this == DARK;
    }
}
