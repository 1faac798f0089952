/*
 * Three plain constants with no fields or behaviour.
 */
package unnamed;

/**
 * The outcome of the last sync as the dashboard and the widget show it: none yet, succeeded or
 * failed.
 */
public enum PipelineStatus {
    NEVER,
    SUCCEEDED,
    FAILED
}
