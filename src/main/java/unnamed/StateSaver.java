/*
 * Only holds the restore function as given; nothing in this class calls it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Turns a saved form back into a value (Compose's Saver, its restore half); restore may give null
 * when the saved form can't be read back.
 */
public final class StateSaver {
    public final Function1 restore;

    public StateSaver(Function1 restore) {
        this.restore = restore;
    }
}
