/*
 * Maps transition inputs for one TransitionState. Kind 0 turns a segment between visibility phases
 * into an animation spec. Any other kind turns a single phase into a color value.
 */
package unnamed;

public final class TransitionMapper extends DispatchFunction4 implements ValueFunction {
    public final byte kind;
    public final TransitionState state;

    public TransitionMapper(TransitionState transitionState, byte kind) {
        super(1);
        this.kind = kind;
        this.state = transitionState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        TransitionState state = this.state;
        switch (kind) {
            case 0:
                {
                    SegmentPair pb = (SegmentPair) obj;
                    VisibilityPhase preEnter = VisibilityPhase.PreEnter;
                    VisibilityPhase preEnter2 = VisibilityPhase.Visible;
                    FiniteSpec spec;
                    // The enter segment is PreEnter to Visible, and the exit segment is Visible to
                    // PostExit. Every branch, matched or not, yields TransitionUtils.DEFAULT_SPEC.
                    if (pb.matches(preEnter, preEnter2)) {
                        TransitionData data = state.enter.data;
                        spec = TransitionUtils.DEFAULT_SPEC;
                    } else if (pb.matches(preEnter2, VisibilityPhase.PostExit)) {
                        TransitionData data = state.exit.data;
                        spec = TransitionUtils.DEFAULT_SPEC;
                    } else {
                        spec = TransitionUtils.DEFAULT_SPEC;
                    }
                    return spec;
                }
            default:
                {
                    int ordinal = ((VisibilityPhase) obj).ordinal();
                    long color;
                    // Ordinals 0 and 1 give ColorValue.UNSPECIFIED, and ordinal 2 takes the color
                    // from the state's color source. Any other ordinal reaches unreachable and
                    // returns null.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                UnreachableUtils.unreachable();
                                return null;
                            }
                            TransitionData data = state.exit.data;
                            color = state.colorSource.color;
                        } else {
                            TransitionData enterData = state.enter.data;
                            TransitionData exitData = state.exit.data;
                            color = ColorValue.UNSPECIFIED;
                        }
                    } else {
                        TransitionData data = state.enter.data;
                        color = ColorValue.UNSPECIFIED;
                    }
                    // The packed color is boxed into a new ColorValue on each call.
                    return new ColorValue(color);
                }
        }
    }
}
