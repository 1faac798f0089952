/*
 * A Function1 that steps from a throwable to its direct cause.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One-argument steps picked by kind. Kind 8 (the only one used) goes from a throwable to its
 * cause, null at the end of the chain: the step of a cause-chain sequence. It is the same step
 * as DispatchFunction3 kind 8.
 */
public final class CauseStep implements Function1 {
    public final byte kind;

    public CauseStep(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default:
                // The value must be a Throwable, or a ClassCastException is thrown. Repeated
                // application yields e, then its cause, and so on until getCause returns null.
                return ((Throwable) value).getCause();
        }
    }
}
