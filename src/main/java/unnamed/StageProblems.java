/*
 * A stage carrying a list of problem titles. Its equality and hash come from the list's contents,
 * so two instances built from equal lists compare equal and hash alike.
 */
package unnamed;

import java.util.ArrayList;

/** The health home's stage while destinations fail: the titles of those that do. */
public final class StageProblems extends OnboardingStage {
    public final ArrayList problems;

    public StageProblems(ArrayList problems) {
        this.problems = problems;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StageProblems && ((StageProblems) other).problems.equals(this.problems);
    }

    @Override
    public int hashCode() {
        return this.problems.hashCode();
    }
}
