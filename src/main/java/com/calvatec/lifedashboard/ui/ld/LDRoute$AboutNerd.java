/*
 * Parameterless route object for AboutNerd whose only behaviour is value equality by type and a
 * serializer fetched from a lazy field.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$AboutNerd implements Screen {
    public static final LDRoute$AboutNerd INSTANCE = new LDRoute$AboutNerd();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 3));

    public final String toString() {
        return "AboutNerd";
    }

    public final int hashCode() {
        return 1839875579;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$AboutNerd)) {
            return false;
        }
        return true;
    }

    /**
     * The first call builds the serializer through the lazy initializer, and later calls return
     * the same cached object.
     */
    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
