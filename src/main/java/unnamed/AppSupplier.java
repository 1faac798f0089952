/*
 * A Function0 that returns a new FileShareHelper over target cast to Context on every call, so
 * each invoke gives a separate helper; a target that is not a Context throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer whose kind byte picks what invoke() builds from target. Kind 6 builds the
 * application's FileShareHelper over the application context.
 */
public final class AppSupplier implements Function0 {
    public final byte kind;
    public final Object target;

    public AppSupplier(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return new FileShareHelper((Context) this.target);
        }
    }
}
