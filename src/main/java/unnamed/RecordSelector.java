/*
 * Returns a DeletedRecord's type when kind is 13 and its uuid for every other kind, for use as a
 * sort key.
 */
package unnamed;

import com.calvatec.lifedashboard.DeletedRecord;

import kotlin.jvm.functions.Function1;

/**
 * Sort keys of records, one kind per key.
 */
public final class RecordSelector implements Function1 {
    public final byte kind;

    public RecordSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a DeletedRecord, or the cast throws.
        switch (this.kind) {
            case 13:
                return ((DeletedRecord) value).type;
            default:
                // Kind 14.
                return ((DeletedRecord) value).uuid;
        }
    }
}
