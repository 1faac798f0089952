/*
 * Serializable holder for a Throwable that marks a failed outcome; two holders are equal when
 * their throwables are equal, and hashing delegates to the throwable.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable th) {
        // getClass throws NullPointerException on a null argument, so the exception field is never
        // null.
        th.getClass();
        this.exception = th;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
