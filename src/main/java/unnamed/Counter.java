/*
 * Holds one mutable int that several lambdas can share and update.
 */
package unnamed;

/**
 * A mutable int captured by the measure lambdas (Kotlin's Ref.IntRef).
 */
public final class Counter {
    public int value;
}
