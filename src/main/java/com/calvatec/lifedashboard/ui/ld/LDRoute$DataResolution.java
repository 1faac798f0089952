/*
 * Route object for DataResolution with no fields, compared by type, hashed to a fixed constant and
 * serialized through a lazily cached serializer.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$DataResolution implements Screen {
    public static final LDRoute$DataResolution INSTANCE = new LDRoute$DataResolution();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 11));

    public final String toString() {
        return "DataResolution";
    }

    public final int hashCode() {
        return 927622257;
    }

    /**
     * Any LDRoute$DataResolution counts as equal, whether or not it is INSTANCE.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$DataResolution)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
