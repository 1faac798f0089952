/*
 * Singleton outcome of a sync that found nothing new, used both as a LoadState and as a
 * DeliveryReport. Equality is by type, and the hash is a fixed constant.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A sync found no new data to send.
 */
public final class EmptyOutcome implements LoadState, DeliveryReport {
    public static final EmptyOutcome INSTANCE = new EmptyOutcome();

    private EmptyOutcome() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof EmptyOutcome;
    }

    @Override
    public final int hashCode() {
        return -1038594715;
    }

    @Override
    public final String toString() {
        return "EmptyOutcome";
    }

    /** Nothing that this sync sent was refused, so no type is listed. */
    @Override
    public final List getFailedTypes() {
        // Collections.emptyList returns a shared immutable list, so callers must not try to add to
        // it.
        return Collections.emptyList();
    }
}
