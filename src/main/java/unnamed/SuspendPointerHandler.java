/*
 * Pointer input handler whose $dispatch byte picks one of two suspending jobs, casting the two
 * stored objects to the types that job needs. Case 0 runs a SyncCoroutine inside a coroutine
 * scope; any other value hands a ChartCoroutine to LogFilters.handlePointerInput.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class SuspendPointerHandler implements PointerInputEventHandler {
    public final byte $dispatch;
    public final Object first;
    public final Object second;

    public SuspendPointerHandler(Object obj, Object obj2, byte b) {
        this.$dispatch = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(EventSource eventSource, Continuation continuation) {
        byte b = this.$dispatch;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (b) {
            case 0:
                Object objZ = SyncStrings.coroutineScope(new SyncCoroutine(eventSource, (SyncSettings) obj2, (HealthConfig) obj, null), continuation);
                // If the call suspends, the COROUTINE_SUSPENDED marker is passed up so the caller
                // resumes later; a finished call falls through to return Unit.
                if (objZ == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return objZ;
                }
                break;
            default:
                Object objL = LogFilters.handlePointerInput(eventSource, new ChartCoroutine((ChartViewModel) obj2, (StateAction) obj, null, (byte) 2), continuation);
                if (objL == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return objL;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
