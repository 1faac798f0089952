package unnamed;

/**
 * Marker type of the values that MiscUtils pairs or groups; it has no members.
 */
public interface UiEntry {
}
