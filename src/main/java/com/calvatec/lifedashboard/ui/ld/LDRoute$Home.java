package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import unnamed.FlowUtils;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.ObjectProvider;
import unnamed.Screen;

/**
 * Stateless route. INSTANCE is the shared value, and equals treats any instance of this class as
 * the same route.
 */
public final class LDRoute$Home implements Screen {
    public static final LDRoute$Home INSTANCE = new LDRoute$Home();
    public static final LazyValue $cachedSerializer$delegate = FlowUtils.lazy(LazyMode.PUBLICATION, new ObjectProvider((byte) 13));

    public final String toString() {
        return "Home";
    }

    /**
     * Fixed value, so every instance hashes alike, matching equals.
     */
    public final int hashCode() {
        return -2005635302;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$Home)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
