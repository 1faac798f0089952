/*
 * Marks the navigation routes and exposes, as Companion, the single companion instance that serves
 * all of them.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDRoute$Companion;

/**
 * Base type of the navigation routes (the LDRoute$* classes). Companion builds the sealed
 * serializer over all of them.
 */
public interface Screen {
    LDRoute$Companion Companion = LDRoute$Companion.INSTANCE;
}
