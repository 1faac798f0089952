package unnamed;

/**
 * Semantics property keys (Compose's SemanticsProperties) that the code sets.
 */
public final class PropertyKeys {
    // A marker: its presence is what counts, and its value is Unit.
    public static final PropertyKey markerKey = new PropertyKey("Marker");
    // Whether the node is a container; set to true through the isContainer property.
    public static final PropertyKey flagKey = new PropertyKey("IsContainer");
    // The text a screen reader reads for the node, in place of what it shows.
    public static final PropertyKey contentDescriptionKey = new PropertyKey("ContentDescription");
    // How a screen reader announces changes of the node: 0 politely, 1 at once (LiveRegionMode).
    public static final PropertyKey liveRegionKey = new PropertyKey("LiveRegion");
}
