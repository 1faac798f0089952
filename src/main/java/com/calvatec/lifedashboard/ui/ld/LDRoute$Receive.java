/*
 * Data-free route object for Receive. Any instance equals any other, the hash is a constant, and
 * serializer() returns a lazily created cached serializer.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$Receive implements Screen {
    public static final LDRoute$Receive INSTANCE = new LDRoute$Receive();
    /**
     * Created on the first serializer() call and kept; the LDRoute$Companion serializer builds a
     * separate ObjectSerializer instead.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 20));

    public final String toString() {
        return "Receive";
    }

    public final int hashCode() {
        return 1693420232;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$Receive)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
