/*
 * Route object for ScreenTimeDay without fields. Instances compare equal by type, hash to one
 * constant and use a lazily cached serializer.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$ScreenTimeDay implements Screen {
    public static final LDRoute$ScreenTimeDay INSTANCE = new LDRoute$ScreenTimeDay();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 22));

    public final String toString() {
        return "ScreenTimeDay";
    }

    public final int hashCode() {
        return 1677412264;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$ScreenTimeDay)) {
            return false;
        }
        return true;
    }

    /**
     * The first call triggers the lazy initializer, and later calls get the same serializer back.
     */
    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
