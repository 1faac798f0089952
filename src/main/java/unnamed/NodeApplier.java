/*
 * Receives tree edits for a current node: inserts, moves, removals and replacements by index.
 * applyChanges hands the current node and an argument to a function. dispose calls onCancel only
 * when the current node implements StateCallbacks, and onEndChanges does nothing unless
 * overridden.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface NodeApplier {
    void clear();

    Object getCurrent();

    void insertBottomUp(Object obj);

    void insertTopDown(int index, Object instance);

    void move(int from, int to, int count);

    void remove(int index, int count);

    default void applyChanges(Function2 argsFunction, Object obj) {
        argsFunction.invoke(getCurrent(), obj);
    }

    default void dispose() {
        StateCallbacks stateCallbacks;
        Object current = getCurrent();
        if (current instanceof StateCallbacks) {
            stateCallbacks = (StateCallbacks)current;
        } else {
            stateCallbacks = null;
        }
        if (stateCallbacks != null) {
            stateCallbacks.onCancel();
        }
    }

    default void onEndChanges() {
    }

    void set(int index, Object obj);
}
