/*
 * Holds no fields, so the shared INSTANCE alone represents this stage everywhere.
 */
package unnamed;

/** A stage of the health home (see OnboardingStage). */
public final class StageArriving extends OnboardingStage {
    public static final StageArriving INSTANCE = new StageArriving();

    private StageArriving() {
    }
}
