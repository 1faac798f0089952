/*
 * Only INSTANCE can exist, so this stage carries no state and needs no equals.
 */
package unnamed;

/** A stage of the health home (see OnboardingStage). */
public final class StageWaiting extends OnboardingStage {
    public static final StageWaiting INSTANCE = new StageWaiting();

    private StageWaiting() {
    }
}
