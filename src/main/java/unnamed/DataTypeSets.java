/*
 * Picks which health record types apply for a given HealthMode, and appends a destination entry to
 * a stored list only when no entry already points at the same target. Both functions return sets
 * or lists without changing the ones passed in.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DataTypeSets {

    /**
     * Eight types make up the ESSENTIALS choice, built once and shared by every call that asks for
     * it.
     */
    public static final Set essentials = kotlin.collections.SetsKt.setOf(new HealthRecordType[]{HealthRecordType.STEPS, HealthRecordType.SLEEP,
            HealthRecordType.HEART_RATE, HealthRecordType.RESTING_HEART_RATE, HealthRecordType.DISTANCE,
            HealthRecordType.ACTIVE_CALORIES, HealthRecordType.TOTAL_CALORIES, HealthRecordType.WEIGHT});

    public static Set typesFor(HealthMode healthMode) {
        switch (healthMode) {
            case ALL:
                // ALL yields a fresh set of every HealthRecordType entry, while LATER yields the
                // empty set.
                return kotlin.collections.CollectionsKt.toSet(HealthRecordType.getEntries());
            case ESSENTIALS:
                return essentials;
            case LATER:
                return kotlin.collections.EmptySet.INSTANCE;
            default:
                UnreachableUtils.noWhenBranchMatched();
                return null;
        }
    }

    /** [stored] plus a new entry for [target], unless one already has it; a blank label is kept as null. */
    public static List withRecord(List stored, String target, String label) {
        // Wraps UrlUtils.newId so that an id is drawn only at the invoke below, after the
        // duplicate check has passed.
        MethodReference newId = new MethodReference(0, UrlUtils.INSTANCE, UrlUtils.class, "newId", "newId()Ljava/lang/String;", 0, (byte) 29);
        if (!stored.isEmpty()) {
            Iterator it = stored.iterator();
            while (it.hasNext()) {
                // Targets are compared with a null-safe equality, so a null target matches an
                // entry whose url is null.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((DestinationEntry) it.next()).url, target)) {
                    // The same list instance comes back unchanged, and no id is used up.
                    return stored;
                }
            }
        }
        String id = (String) newId.invoke();
        // For example, a label of "  " is stored as null.
        String storedLabel = kotlin.text.StringsKt.isBlank(label) ? null : label;
        // plus builds a new list with the entry at the end, so stored itself keeps its old
        // contents.
        return kotlin.collections.CollectionsKt.plus(stored, new DestinationEntry(id, target, storedLabel, 20, null));
    }
}
