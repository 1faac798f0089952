/*
 * Declares the one call that sets a keyed property value on a node's receiver.
 */
package unnamed;

/**
 * The receiver of a semantics block (Compose's SemanticsPropertyReceiver): each call sets one
 * property of the node. The code also calls it PropertyTarget.
 */
public interface ScopeBuilder {
    void set(PropertyKey key, Object value);
}
