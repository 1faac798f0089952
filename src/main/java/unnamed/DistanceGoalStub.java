/*
 * Empty final subclass of AbstractMapIterator that adds no fields or methods.
 */
package unnamed;

public final class DistanceGoalStub extends AbstractMapIterator {
}
