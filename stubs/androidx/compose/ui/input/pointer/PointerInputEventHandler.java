package androidx.compose.ui.input.pointer;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler: the suspending block
 * of Modifier.pointerInput, run with the pointer input scope as its receiver. S is the scope's
 * type (the code calls PointerInputScope EventSource).
 */
public interface PointerInputEventHandler<S> {
    Object invoke(S scope, Continuation continuation);
}
