package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.compose.ui.layout.Placeable.PlacementScope (the code also calls it
 * PlacingScope): handed to placement blocks, it places measured children at offsets. Offsets
 * packed in a long hold x in the high 32 bits and y in the low 32 bits (IntOffset).
 */
public abstract class EventHolder {
    private static final ThreadLocal<EventHolder> CURRENT = new ThreadLocal<>();

    /** Width of the parent being placed into, for mirroring under right to left. */
    public abstract int getParentWidth();

    public abstract LayoutDirection getParentLayoutDirection();

    /** The scope placement blocks get (one per thread; it needs no state of its own). */
    static EventHolder current() {
        EventHolder scope = CURRENT.get();
        if (scope == null) {
            scope = new EventHolder() {
                @Override
                public int getParentWidth() {
                    return LayoutNode.placingWidth();
                }

                @Override
                public LayoutDirection getParentLayoutDirection() {
                    return LayoutNode.placingDirection();
                }
            };
            CURRENT.set(scope);
        }
        return scope;
    }

    public final void place(PlaceableBox placeable, int x, int y) {
        // Hands the offset over as given, where Compose's place also adds the placeable's
        // apparent-to-real offset, the centering shift applied when its measured size was coerced
        // into its constraints.
        placeable.placeAt(PlaceableBox.offset(x, y), 0.0f, null);
    }

    public final void place(PlaceableBox placeable, int x, int y, float zIndex) {
        placeable.placeAt(PlaceableBox.offset(x, y), zIndex, null);
    }

    /** Places at x, y, mirrored horizontally when the parent lays out right to left. */
    public final void placeRelative(PlaceableBox placeable, int x, int y) {
        if (getParentLayoutDirection() == LayoutDirection.Rtl) {
            // Mirrors even when the parent width is 0, where Compose leaves x unmirrored for a
            // zero-width parent.
            x = getParentWidth() - placeable.width - x;
        }
        placeable.placeAt(PlaceableBox.offset(x, y), 0.0f, null);
    }

    public final void placeWithLayer(PlaceableBox placeable, int x, int y, float zIndex, Function1 layerBlock) {
        placeable.placeAt(PlaceableBox.offset(x, y), zIndex, layerBlock);
    }

    public final void placeRelativeWithLayer(PlaceableBox placeable, int x, int y, float zIndex, Function1 layerBlock) {
        if (getParentLayoutDirection() == LayoutDirection.Rtl) {
            x = getParentWidth() - placeable.width - x;
        }
        placeable.placeAt(PlaceableBox.offset(x, y), zIndex, layerBlock);
    }

    // the statics the compiled code calls (place$default and placeRelative-70tqf50)
    public static void place(EventHolder scope, PlaceableBox placeable, int x, int y) {
        scope.place(placeable, x, y);
    }

    public static void place(EventHolder scope, PlaceableBox placeable, long offset) {
        scope.place(placeable, (int) (offset >> 32), (int) offset);
    }

    public static void placeRelative(EventHolder scope, PlaceableBox placeable, int x, int y) {
        scope.placeRelative(placeable, x, y);
    }

    public static void placeRelative(EventHolder scope, PlaceableBox placeable, long offset) {
        scope.placeRelative(placeable, (int) (offset >> 32), (int) offset);
    }
}
