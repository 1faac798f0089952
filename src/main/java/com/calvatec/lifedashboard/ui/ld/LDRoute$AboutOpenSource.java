/*
 * Route object for AboutOpenSource that holds no fields. All instances are interchangeable, and
 * its serializer is created on first use and then reused.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$AboutOpenSource implements Screen {
    public static final LDRoute$AboutOpenSource INSTANCE = new LDRoute$AboutOpenSource();
    /**
     * The sealed serializer in LDRoute$Companion builds its own ObjectSerializer for this class
     * instead of reading this lazy value.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 4));

    public final String toString() {
        return "AboutOpenSource";
    }

    public final int hashCode() {
        return -1549979305;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$AboutOpenSource)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
