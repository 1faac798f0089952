/*
 * Resolves a SampleInterval by exact, case-sensitive constant name, taking the first match in
 * entry order; a null, unknown or differently cased name falls back to SampleInterval.RAW.
 */
package unnamed;

import java.util.Iterator;

public final class EnumNameLookup {
    public static SampleInterval fromName(String str) {
        Iterator it = SampleInterval.getEntries().iterator();
        SampleInterval aggregationType2 = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            SampleInterval next = (SampleInterval) it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(next.name(), str)) {
                aggregationType2 = next;
                break;
            }
        }
        return aggregationType2 == null ? SampleInterval.RAW : aggregationType2;
    }
}
