package unnamed;

import java.util.Iterator;

public final class EnumNameLookup {
    /**
     * Looks up an aggregation type by its exact enum name; a null, unknown or differently cased
     * name yields RAW rather than failing.
     */
    public static AggregationType2 fromName(String str) {
        Iterator it = AggregationType2.getEntries().iterator();
        AggregationType2 aggregationType2 = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AggregationType2 next = (AggregationType2) it.next();
            if (Equality.areEqual(next.name(), str)) {
                aggregationType2 = next;
                break;
            }
        }
        return aggregationType2 == null ? AggregationType2.RAW : aggregationType2;
    }
}
