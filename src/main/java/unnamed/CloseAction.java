/*
 * Runs one of two actions on a connection state, chosen by the byte given at construction. Code 0
 * marks the connection closed, drops it from its registry, completes its closed signal and cancels
 * its scope. Any other code reads the released flag under the connection's lock and returns it.
 */
package unnamed;

import android.util.Log;

public final class CloseAction implements ValueFunction {
    public final byte which;
    public final OwnerState owner;

    public CloseAction(OwnerState owner, byte which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        byte which = this.which;
        final OwnerState connection = owner;
        switch (which) {
            case 0: {
                // The state change happens under the connection's own lock and the registry
                // removal under the registry's lock, taken one after the other so the two are
                // never held together here.
                synchronized (connection.lock) {
                    connection.state = ConnectionState.CLOSED;
                    Log.d("CXCP", connection + " is closed");
                }

                final ConnectionRegistry registry = connection.registry;
                Log.d("CXCP", connection + " finalized");
                synchronized (registry.lock) {
                    registry.connections.remove(connection);
                }

                // The closed signal is completed with Unit before the scope is cancelled, and the
                // same Unit is returned.
                CompletionSignal closedSignal = connection.closedSignal;
                Unit unit = Unit.INSTANCE;
                closedSignal.complete(unit);
                ScopeUtils.cancel(connection.scope, null);
                return unit;
            }
            default: {
                boolean released;
                synchronized (connection.lock) {
                    released = connection.released;
                }

                return released;
            }
        }
    }
}
