/*
 * Picks one stage for the health home from its current facts, checking them in a fixed priority
 * order in of. Each stage is a shared singleton except the problems stage, which carries the list
 * of failing titles.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Where the health home stands (missing from the source; written from its caller,
 * BackfillScreenContent's home, which heads the home by it): no destination yet, nothing chosen to
 * send, no access to Health Connect, failing destinations, data overdue, waiting for the first
 * delivery, or arriving; none while Health Connect can't be used (once a destination is set).
 */
public abstract class OnboardingStage {
    OnboardingStage() {
    }

    /**
     * The stage of a home with these destinations (failing holds the titles of those whose last
     * delivery failed), with or without types chosen and read access, and the time of the last
     * delivery that went through (null before the first one).
     */
    public static OnboardingStage of(boolean available, int destinations, boolean selected, boolean access, ArrayList failing, Long lastRun, boolean overdue) {
        // No destinations outranks every other check, even availability: destinations 0 with
        // available false still gives the destination stage.
        if (destinations == 0) {
            return StageDestination.INSTANCE;
        }
        if (!available) {
            return StageNone.INSTANCE;
        }
        if (!selected) {
            return StageNothingSelected.INSTANCE;
        }
        if (!access) {
            return StageAccessDenied.INSTANCE;
        }
        // failing must not be null; any failure outranks a missing or late last run.
        if (!failing.isEmpty()) {
            return new StageProblems(failing);
        }
        if (lastRun == null) {
            return StageWaiting.INSTANCE;
        }
        // overdue counts only after a first delivery: lastRun 5 with overdue true gives overdue,
        // while lastRun null gives waiting whatever overdue is.
        return overdue ? StageOverdue.INSTANCE : StageArriving.INSTANCE;
    }
}
