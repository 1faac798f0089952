/*
 * Data-free route object for WhenToSend, equal by class, with a constant hash and a serializer
 * produced lazily and cached.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import unnamed.DefaultValueProvider;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.Screen;

public final class LDRoute$WhenToSend implements Screen {
    public static final LDRoute$WhenToSend INSTANCE = new LDRoute$WhenToSend();
    /**
     * Unlike the other object routes, the lazy initializer here is a DefaultValueProvider rather
     * than an ObjectProvider.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultValueProvider((byte) 0));

    public final String toString() {
        return "WhenToSend";
    }

    public final int hashCode() {
        return 161415800;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$WhenToSend)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
