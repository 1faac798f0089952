/*
 * Stateless route object for ScreenTimeWhen. All instances are interchangeable, and its serializer
 * is created once and then reused.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$ScreenTimeWhen implements Screen {
    public static final LDRoute$ScreenTimeWhen INSTANCE = new LDRoute$ScreenTimeWhen();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 25));

    public final String toString() {
        return "ScreenTimeWhen";
    }

    public final int hashCode() {
        return 460744878;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$ScreenTimeWhen)) {
            return false;
        }
        return true;
    }

    /**
     * Reads the lazy field, building the serializer only on the first call.
     */
    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
