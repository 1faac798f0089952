/*
 * Singleton stage without fields; it is compared by reference to INSTANCE.
 */
package unnamed;

/** A stage of the health home (see OnboardingStage). */
public final class StageOverdue extends OnboardingStage {
    public static final StageOverdue INSTANCE = new StageOverdue();

    private StageOverdue() {
    }
}
