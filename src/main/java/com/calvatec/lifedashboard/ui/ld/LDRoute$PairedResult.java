/*
 * Route object for PairedResult carrying no data. It is compared by class, given a fixed hash and
 * serialized through a serializer created on first use.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$PairedResult implements Screen {
    public static final LDRoute$PairedResult INSTANCE = new LDRoute$PairedResult();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 18));

    public final String toString() {
        return "PairedResult";
    }

    public final int hashCode() {
        return -1772059215;
    }

    /**
     * Returns true for every LDRoute$PairedResult, which keeps it consistent with the constant
     * hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$PairedResult)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
