/*
 * A receiver with a single method; fire takes an untyped event, which may be null.
 */
package unnamed;

/**
 * A receiver of one event at a time (SettingsStore.eventSink; CancellationHandler fires it with
 * null when its work is cancelled).
 */
public interface EventSink2 {
    void fire(Object event);
}
