/*
 * Indexes the ledger's entries by id in a LinkedHashMap that keeps iteration order. With a
 * duplicate id, the later entry replaces the earlier value but keeps the first one's position.
 */
package unnamed;

import com.calvatec.lifedashboard.WriteBackLedger;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * The ledger's lazy index of its entries by id. Kinds 0 and 1 are the same initializer, one per
 * WriteBackLedger constructor.
 */
public final class LedgerInitializer implements Function0 {
    public final WriteBackLedger ledger;
    public final byte kind;

    public LedgerInitializer(WriteBackLedger ledger, byte kind) {
        this.ledger = ledger;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // An empty ledger yields an empty map, and the map is rebuilt on every invoke.
        LinkedHashMap byId = new LinkedHashMap();
        Iterator iterator = this.ledger.entries.iterator();
        while (iterator.hasNext()) {
            WriteBackLedger.LedgerEntry entry = (WriteBackLedger.LedgerEntry) iterator.next();
            byId.put(entry.id, entry);
        }
        return byId;
    }
}
