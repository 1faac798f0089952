/*
 * Stateless route for AboutPrivacy. INSTANCE is the value normally passed around, equality and
 * hash ignore identity, and serializer() reads a lazily computed cache.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$AboutPrivacy implements Screen {
    public static final LDRoute$AboutPrivacy INSTANCE = new LDRoute$AboutPrivacy();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 5));

    public final String toString() {
        return "AboutPrivacy";
    }

    public final int hashCode() {
        return 1500249718;
    }

    /**
     * Returns true for any instance of this class, which is why hashCode can be a single constant.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$AboutPrivacy)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
