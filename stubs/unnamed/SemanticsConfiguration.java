package unnamed;

/**
 * Stand-in for androidx.glance.semantics.SemanticsConfiguration (the code also calls it
 * SemanticsConfig): the content description an element reads out, whether it is a heading, and its
 * place in the reading order (traversalIndex).
 */
public final class SemanticsConfiguration {
    public String contentDescription;
    public boolean heading;
    public float traversalIndex;
}
