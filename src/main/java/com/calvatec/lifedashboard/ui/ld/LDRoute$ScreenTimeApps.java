/*
 * Stateless route object for ScreenTimeApps, identified by its class alone and serialized through
 * a serializer made once on demand.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$ScreenTimeApps implements Screen {
    public static final LDRoute$ScreenTimeApps INSTANCE = new LDRoute$ScreenTimeApps();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 21));

    public final String toString() {
        return "ScreenTimeApps";
    }

    public final int hashCode() {
        return 460097510;
    }

    /**
     * The instanceof check alone decides equality, so every instance of the class is equal and
     * shares the constant hash.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$ScreenTimeApps)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
