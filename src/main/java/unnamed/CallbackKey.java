/*
 * Acts as a modifier element that carries one callback to a CallbackNode. createInstance builds a
 * node holding the callback, and updateInstance puts the current callback into an existing node.
 * Two keys are equal only when they hold the very same callback object.
 */
package unnamed;

final class CallbackKey extends ModifierNodeElement {
    public final ValueFunction callback;

    public CallbackKey(ValueFunction callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CallbackKey that)) {
            return false;
        } else {
            ValueFunction mine = this.callback;
            ValueFunction theirs = that.callback;
            // This is reference comparison, not equals, so two distinct but equivalent callbacks
            // make the keys unequal.
            return mine == theirs;
        }
    }

    @Override
    public final ModifierNode createInstance() {
        CallbackNode node = new CallbackNode();
        node.callback = this.callback;
        return node;
    }

    @Override
    public final int hashCode() {
        // callback must not be null, since hashing calls its hashCode directly.
        return this.callback.hashCode();
    }

    @Override
    public final void updateInstance(ModifierNode node) {
        CallbackNode cb = (CallbackNode) node;
        cb.callback = this.callback;
    }
}
