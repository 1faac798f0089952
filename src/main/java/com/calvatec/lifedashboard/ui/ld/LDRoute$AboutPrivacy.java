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
public final class LDRoute$AboutPrivacy implements Screen {
    public static final LDRoute$AboutPrivacy INSTANCE = new LDRoute$AboutPrivacy();
    public static final LazyValue $cachedSerializer$delegate = FlowUtils.lazy(LazyMode.PUBLICATION, new ObjectProvider((byte) 5));

    public final String toString() {
        return "AboutPrivacy";
    }

    /**
     * Constant hash, so equal instances always hash alike.
     */
    public final int hashCode() {
        return 1500249718;
    }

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
