/*
 * Static holder that gives the nine box alignments and the four ComposeUiNode setters short names,
 * so layout code refers to them from one place.
 */
package unnamed;

/**
 * Shared constants of the layout code (an R8-merged holder): the box alignments (Alignment.TopStart
 * ... BottomEnd) and the panel body's content alignment.
 */
public abstract class DispatcherKeys {
    /**
     * Every alignment field refers to the Alignments constant of the same name, so identity
     * comparisons with those constants hold.
     */
    public static final BoxAlignment topStart = Alignments.TopStart;
    public static final BoxAlignment topCenter = Alignments.TopCenter;
    public static final BoxAlignment topEnd = Alignments.TopEnd;
    public static final BoxAlignment centerStart = Alignments.CenterStart;
    public static final BoxAlignment center = Alignments.Center;
    public static final BoxAlignment centerEnd = Alignments.CenterEnd;
    public static final BoxAlignment bottomStart = Alignments.BottomStart;
    public static final BoxAlignment bottomCenter = Alignments.BottomCenter;
    public static final BoxAlignment bottomEnd = Alignments.BottomEnd;
    /** The panel body box of UiComponents.TitledPanel lays its content from the top start corner. */
    public static final BoxAlignment CONTENT_ALIGNMENT = Alignments.TopStart;
    // The node setters of a Layout emit (ComposeUiNode.Set*).
    public static final NodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
    public static final NodeSetter setLocals = ComposeUiNode.SetResolvedCompositionLocals;
    public static final NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
    public static final NodeSetter setModifier = ComposeUiNode.SetModifier;
}
