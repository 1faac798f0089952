package unnamed;

/**
 * Stand-in for androidx.compose.ui.Alignment.Companion: the standard alignments.
 */
public final class Alignments {
    public static final BiasAlignment TopStart = new BiasAlignment(-1, -1);
    public static final BiasAlignment TopCenter = new BiasAlignment(0, -1);
    public static final BiasAlignment TopEnd = new BiasAlignment(1, -1);
    public static final BiasAlignment CenterStart = new BiasAlignment(-1, 0);
    public static final BiasAlignment Center = new BiasAlignment(0, 0);
    public static final BiasAlignment CenterEnd = new BiasAlignment(1, 0);
    public static final BiasAlignment BottomStart = new BiasAlignment(-1, 1);
    public static final BiasAlignment BottomCenter = new BiasAlignment(0, 1);
    public static final BiasAlignment BottomEnd = new BiasAlignment(1, 1);
    /** Horizontal ones (for columns). */
    public static final HorizontalAlignment Start = TopStart;
    /**
     * Each one-axis alignment here is a two-axis BiasAlignment with the other bias fixed, unlike
     * Compose's BiasAlignment.Horizontal and BiasAlignment.Vertical.
     */
    public static final HorizontalAlignment CenterHorizontally = TopCenter;
    public static final HorizontalAlignment End = TopEnd;
    /** Vertical ones (for rows). */
    public static final VerticalAlignment Top = TopStart;
    public static final VerticalAlignment CenterVertically = CenterStart;
    public static final VerticalAlignment Bottom = BottomStart;

    private Alignments() {
    }
}
