/*
 * Data-free route object for AboutHome, reached through INSTANCE, with equality by class, a fixed
 * hash and a serializer built lazily and then cached.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$AboutHome implements Screen {
    public static final LDRoute$AboutHome INSTANCE = new LDRoute$AboutHome();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 2));

    public final String toString() {
        return "AboutHome";
    }

    public final int hashCode() {
        return 1839706289;
    }

    /**
     * The constructor is not private, so equals accepts any LDRoute$AboutHome, not only INSTANCE.
     * The constant hash keeps hashCode consistent with that.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$AboutHome)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
