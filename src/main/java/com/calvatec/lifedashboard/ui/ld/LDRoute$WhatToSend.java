/*
 * Stateless route object for WhatToSend whose instances all compare equal, share a fixed hash and
 * serialize through a lazily cached serializer.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;

public final class LDRoute$WhatToSend implements Screen {
    public static final LDRoute$WhatToSend INSTANCE = new LDRoute$WhatToSend();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 29));

    public final String toString() {
        return "WhatToSend";
    }

    public final int hashCode() {
        return -1484803454;
    }

    /**
     * Checks only that obj is an LDRoute$WhatToSend, so any instance equals INSTANCE.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$WhatToSend)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
