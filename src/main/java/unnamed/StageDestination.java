/*
 * No equals override is needed: only INSTANCE can exist, so comparing by identity is enough.
 */
package unnamed;

/** A stage of the health home (see OnboardingStage). */
public final class StageDestination extends OnboardingStage {
    public static final StageDestination INSTANCE = new StageDestination();

    private StageDestination() {
    }
}
