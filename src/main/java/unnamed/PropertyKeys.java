package unnamed;

/**
 * Semantics property keys (Compose's SemanticsProperties) that the code sets.
 */
public final class PropertyKeys {
    // A marker: its presence is what counts, and its value is Unit.
    public static final PropertyKey markerKey = new PropertyKey("Marker");
    // Whether the node is a container; set to true through the isContainer property.
    public static final PropertyKey flagKey = new PropertyKey("IsContainer");
}
