/*
 * A singleton stage with no data; the private constructor leaves INSTANCE as its only object.
 */
package unnamed;

/** A stage of the health home (see OnboardingStage). */
public final class StageAccessDenied extends OnboardingStage {
    public static final StageAccessDenied INSTANCE = new StageAccessDenied();

    private StageAccessDenied() {
    }
}
