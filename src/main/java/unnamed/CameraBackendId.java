/*
 * Wraps a string identifier as a value type: two instances are equal exactly when their strings
 * are equal, and the hash and the text form both come from that string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBackendId {
    public final String value;

    public CameraBackendId(String value) {
        this.value = value;
    }

    /**
     * Used by toString to build the labelled form.
     */
    public static String formatId(String str) {
        return StringBuilderUtils.wrap(')', "CameraBackendId(value=", str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CameraBackendId) {
            return Intrinsics.areEqual(this.value, ((CameraBackendId) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return formatId(this.value);
    }
}
