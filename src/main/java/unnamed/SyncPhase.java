/*
 * Wizard steps, whose declaration order is the order in which they are shown.
 */
package unnamed;

/**
 * The steps of the onboarding wizard, in order (SyncContentLambda shows the one at the wizard's
 * step): where the data goes, a summary that saves it, and done.
 */
public enum SyncPhase {
    DESTINATION,
    SUMMARY,
    DONE
}
