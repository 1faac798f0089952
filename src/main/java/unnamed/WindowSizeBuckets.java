/*
 * Holds a fixed, read-only list of six Float pairs, ordered by first value from 36 up to 104.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class WindowSizeBuckets {
    public static final List sizeBuckets = CollectionsKt.listOf(new Pair[]{new Pair(Float.valueOf(36.0f), Float.valueOf(96.0f)), new Pair(Float.valueOf(44.0f), Float.valueOf(76.0f)), new Pair(Float.valueOf(56.0f), Float.valueOf(120.0f)), new Pair(Float.valueOf(66.0f), Float.valueOf(90.0f)), new Pair(Float.valueOf(71.0f), Float.valueOf(96.0f)), new Pair(Float.valueOf(104.0f), Float.valueOf(96.0f))});
}
