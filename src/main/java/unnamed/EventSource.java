/*
 * Subtype of EventBase that declares no members of its own.
 */
package unnamed;

public interface EventSource extends EventBase {
}
