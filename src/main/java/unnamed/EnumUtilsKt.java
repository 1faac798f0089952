/*
 * Turns stored enum names back into enum values. resolveNamedSet maps a list of names to
 * HealthRecordType constants, skipping unknown names, and can merge the result into an existing
 * set. findEnumByName looks up a HealthMetric first by key and then by constant name.
 */
package unnamed;

import com.calvatec.lifedashboard.ConfigBackupManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EnumUtilsKt
{
    public static Set resolveNamedSet(final List list, final Set set, final boolean merge) {
        final Iterable entries = HealthRecordType.getEntries();
        // Sizes the name-to-type map for all entries, with a floor of 16.
        final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        int n;
        if (capacity < 16) {
            n = 16;
        }
        else {
            n = capacity;
        }
        final LinkedHashMap obj = new LinkedHashMap(n);
        for (final Object next : entries) {
            obj.put(((HealthRecordType)next).name(), next);
        }
        final ArrayList list2 = new ArrayList();
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // A name with no matching constant yields null and is dropped, so an empty or
            // all-unknown list gives an empty set.
            final HealthRecordType healthRecordType = (HealthRecordType)obj.get((String)iterator.next());
            if (healthRecordType != null) {
                list2.add(healthRecordType);
            }
        }
        final Set selected = CollectionsKt.toSet((Iterable)list2);
        if (!merge) {
            return selected;
        }
        // When merging, input members that belong to ConfigBackupManager.healthRecordTypes are
        // replaced by the selected ones that also belong to it, and members outside that group are
        // kept. For example, input {A, X}, group {A, B} and selection {B} give {X, B}.
        final Iterable iterable = (Iterable)ConfigBackupManager.healthRecordTypes;
        final Set kept = SetsKt.minus(set, iterable);
        final Set chosen = CollectionsKt.intersect((Iterable)selected, iterable);
        return SetsKt.plus(kept, chosen);
    }
    
    public static HealthMetric findEnumByName(final String name) {
        final HealthMetric metric = HealthMetric.Companion.fromKey(name);
        // Falls back to an exact match on the constant name, and returns null when neither lookup
        // matches.
        if (metric == null) {
            final Iterator iterator = HealthMetric.getEntries().iterator();
            while (true) {
                Object candidate;
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    if (!Intrinsics.areEqual(((HealthMetric)candidate).name(), name)) {
                        continue;
                    }
                }
                else {
                    candidate = null;
                }
                return (HealthMetric)candidate;
            }
        }
        return metric;
    }
}
