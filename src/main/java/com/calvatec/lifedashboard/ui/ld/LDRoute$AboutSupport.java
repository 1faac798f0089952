/*
 * Route object for AboutSupport with no payload, compared by type and serialized through a
 * serializer computed once on demand.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$AboutSupport implements Screen {
    public static final LDRoute$AboutSupport INSTANCE = new LDRoute$AboutSupport();
    /**
     * Lazy in PUBLICATION mode: concurrent first calls may each run the initializer, yet every
     * caller receives the one value stored first.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 6));

    public final String toString() {
        return "AboutSupport";
    }

    public final int hashCode() {
        return -40019267;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$AboutSupport)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
