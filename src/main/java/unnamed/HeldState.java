package unnamed;

/**
 * The state a ValueHolder or a StateHolder2 holds; the code reads none of its members.
 */
public interface HeldState {
}
