/*
 * On each call, builds a new ArrayListSerializer whose element serializer is chosen by kind. Kinds
 * 4 and 5 are matched explicitly. Every other value, not only 6, falls to the default branch and
 * gets the failed-reading list serializer.
 */
package unnamed;

import com.calvatec.lifedashboard.FailedReading;
import com.calvatec.lifedashboard.WriteBackLedger;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazy list serializers of the write-back ledger and report, one kind per list field.
 */
public final class ListSerializerFactory implements Function0 {
    /**
     * Fixed at construction for the life of the instance.
     */
    public final byte kind;

    public ListSerializerFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                // WriteBackLedger.entries
                return new ArrayListSerializer(WriteBackLedger.LedgerEntry.$serializer.INSTANCE);
            case 5:
                // WriteBackReport.ack
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            default:
                // Kind 6: WriteBackReport.failed
                return new ArrayListSerializer(FailedReading.$serializer.INSTANCE);
        }
    }
}
