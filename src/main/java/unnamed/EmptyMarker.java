/*
 * Event with no state or behaviour of its own, usable as a marker value.
 */
package unnamed;

public final class EmptyMarker implements Event {
}
