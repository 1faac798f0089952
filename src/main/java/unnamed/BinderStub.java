/*
 * Abstract Binder base that implements RemoteInterface and exposes a DEFAULT_FLAGS constant of 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public BinderStub() {
    }
}
