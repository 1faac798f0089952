/*
 * Wraps the wizard's phase array; the step count is simply its length, so an empty array counts
 * zero.
 */
package unnamed;

/** The number of steps the onboarding wizard's header and progress bar count (SyncContentLambda). */
public final class PageCounter {
    public final SyncPhase[] pages;

    public PageCounter(SyncPhase[] pages) {
        this.pages = pages;
    }

    public final int pageCount() {
        return this.pages.length;
    }
}
