/*
 * Stateless route object for BackupRestore. All instances compare equal and share one constant
 * hash, and serializer() returns a lazily created, cached serializer.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$BackupRestore implements Screen {
    public static final LDRoute$BackupRestore INSTANCE = new LDRoute$BackupRestore();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 10));

    public final String toString() {
        return "BackupRestore";
    }

    public final int hashCode() {
        return 570175121;
    }

    /**
     * Checks only the class, so a separately constructed instance still equals INSTANCE, matching
     * the constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$BackupRestore)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
