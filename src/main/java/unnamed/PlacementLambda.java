/*
 * Picks a behavior from the kind byte over a shared AnimatedSizeNode. Kinds 0 and 1 place the
 * node's second or first placeable inside its stored space, using the transition's content
 * alignment with left-to-right direction. Any other kind takes a transition segment and returns a
 * spring animation spec. The constructor taking a long sets kind 2.
 */
package unnamed;

import java.util.Map;

public final class PlacementLambda extends Lambda implements Function1 {
    public final byte kind;
    public final AnimatedSizeNode node;

    public PlacementLambda(AnimatedSizeNode node, byte kind) {
        this.kind = kind;
        this.node = node;
        super(1);
    }

    public PlacementLambda(AnimatedSizeNode node, long tag) {
        this.kind = 2;
        this.node = node;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AnimatedSizeNode node = this.node;
        switch (kind) {
            case 0: {
                Paint2 placementScope = (Paint2) obj;
                PlaceableBox placeable = node.secondPlaceable;
                long space = node.secondSpace;
                ContentAligner alignment = node.transitionScope.contentAlignment;
                int width = placeable.width;
                // size is packed with the width in the high and the height in the low 32 bits
                Paint2.place(placementScope, placeable, alignment.align(placeable.height & 0xffffffffL | (long) width << 32, space, Direction.Ltr));
                return unit;
            }
            case 1: {
                Paint2 placementScope2 = (Paint2) obj;
                PlaceableBox placeable2 = node.firstPlaceable;
                long space2 = node.firstSpace;
                ContentAligner alignment2 = node.transitionScope.contentAlignment;
                int width2 = placeable2.width;
                Paint2.place(placementScope2, placeable2, alignment2.align(placeable2.height & 0xffffffffL | (long) width2 << 32, space2, Direction.Ltr));
                return unit;
            }
            default: {
                TransitionSegment segment = (TransitionSegment) obj;
                // The segment's initial and target sizes are looked up in targetSizes, and a
                // missing entry is skipped; the returned spec does not depend on them.
                if (!ConditionUtils.areEqual(segment.initialState(), node.transitionScope.currentState())) {
                    ObservableValue initialSize = (ObservableValue) node.transitionScope.targetSizes.lookup(segment.initialState());
                    if (initialSize != null) {
                        long initialPacked = ((SizeBox) initialSize.getValue()).packedValue;
                    }
                }
                ObservableValue targetSize = (ObservableValue) node.transitionScope.targetSizes.lookup(segment.targetState());
                if (targetSize != null) {
                    long targetPacked = ((SizeBox) targetSize.getValue()).packedValue;
                }
                AnimSpec spec;
                // The choice depends only on whether sizeAnimationState holds a value. The two
                // springs share their first two arguments and differ in the third (a SizeBox or
                // null) and in the final int.
                if ((SizeAnimation) node.sizeAnimationState.getValue() != null) {
                    Map thresholds = VisibilityThresholds.thresholds;
                    // 4294967297L equals (1L << 32) | 1, so both 32-bit halves are 1.
                    spec = AnimationSpecs.spring(0.0F, 400.0F, new SizeBox(4294967297L), 1);
                } else {
                    spec = AnimationSpecs.spring(0.0F, 400.0F, null, 5);
                }
                return spec;
            }
        }
    }
}
