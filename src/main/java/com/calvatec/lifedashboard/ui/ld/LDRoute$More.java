/*
 * Route object for More with no state. It compares by type, hashes to a constant and returns a
 * serializer cached after its first creation.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$More implements Screen {
    public static final LDRoute$More INSTANCE = new LDRoute$More();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 15));

    public final String toString() {
        return "More";
    }

    public final int hashCode() {
        return -2005486192;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$More)) {
            return false;
        }
        return true;
    }

    /**
     * The lazy value is computed on the first call and reused by every later call.
     */
    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
