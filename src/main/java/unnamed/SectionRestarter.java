/*
 * Re-runs TodaySection.DashboardSection with the captured state, picking flag and first index
 * whenever it is invoked with a Composer, and ignores the flags passed to invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of TodaySection.DashboardSection with the arguments it was called with; the kind tags
 * the exit that registered it (0 picking, 1 hidden, 2 shown), each restarting the same section.
 */
public final class SectionRestarter implements Function2 {
    public final TodayState state;
    public final boolean picking;
    public final int firstIndex;
    public final int changed;
    public final byte kind;

    public SectionRestarter(TodayState state, boolean picking, int firstIndex, int changed, byte kind) {
        this.state = state;
        this.picking = picking;
        this.firstIndex = firstIndex;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // changed | 1 sets bit 0 before updateChangedFlags, so a stored 4 becomes 5; the flags
        // argument of invoke is never read.
        TodaySection.DashboardSection(this.state, this.picking, this.firstIndex, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
