/*
 * Java form of a suspend function: emit takes the caller's Continuation and returns either a
 * result or the suspended marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Takes text one piece at a time; emit may suspend until the piece is taken, and calls onEmitted
 * once it is.
 */
public interface TextEmitter {
    Object emit(String value, Function0 onEmitted, Continuation continuation);
}
