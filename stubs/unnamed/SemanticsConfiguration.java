package unnamed;

/**
 * Stand-in for androidx.glance.semantics.SemanticsConfiguration (the code also calls it
 * SemanticsConfig): the content description an element reads out.
 */
public final class SemanticsConfiguration {
    public String contentDescription;
}
