/*
 * A stage without data; because the constructor is private, every reference is the same INSTANCE.
 */
package unnamed;

/** A stage of the health home (see OnboardingStage). */
public final class StageNothingSelected extends OnboardingStage {
    public static final StageNothingSelected INSTANCE = new StageNothingSelected();

    private StageNothingSelected() {
    }
}
