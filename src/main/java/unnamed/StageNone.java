/*
 * Stateless singleton stage; INSTANCE is created once when the class initializes.
 */
package unnamed;

/** A stage of the health home (see OnboardingStage). */
public final class StageNone extends OnboardingStage {
    public static final StageNone INSTANCE = new StageNone();

    private StageNone() {
    }
}
