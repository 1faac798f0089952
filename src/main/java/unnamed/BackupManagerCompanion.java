/*
 * Static bridge that passes names, set and merge straight to EnumUtilsKt.resolveNamedSet.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class BackupManagerCompanion {
    public static Set resolveNamedSet(List names, Set set, boolean merge) {
        return EnumUtilsKt.resolveNamedSet(names, set, merge);
    }
}
