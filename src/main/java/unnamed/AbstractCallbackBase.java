/*
 * Abstract base that implements SessionCallback and adds no members.
 */
package unnamed;

public abstract class AbstractCallbackBase implements SessionCallback {
}
