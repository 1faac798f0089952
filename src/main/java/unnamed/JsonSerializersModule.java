/*
 * Holds one static helper that puts three values, nulls included, into a list in argument order.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class JsonSerializersModule {
    // The three entries as one list entry, in the given order.
    public static List combine(Object first, Object second, Object third) {
        return CollectionsKt.listOf(new Object[]{first, second, third});
    }
}
