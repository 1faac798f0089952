package unnamed;

import java.util.ArrayList;

/**
 * An ordered group of items, filled with add().
 */
public final class ItemGroup extends ArrayList {
}
