/*
 * Extends Subscriber and adds no members of its own.
 */
package unnamed;

public interface Subscription2 extends Subscriber {
}
