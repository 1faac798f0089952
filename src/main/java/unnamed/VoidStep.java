package unnamed;

/**
 * The kind 9 form of TaggedAction (its applyValue), written out here as the rest of that class does
 * not build: a chain step that runs a CaptureRequestFrame and answers its Void.
 */
public final class VoidStep implements ValueMapper {
    public final Object target;

    public VoidStep(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        return (Void) ((CaptureRequestFrame) target).invoke(obj);
    }
}
