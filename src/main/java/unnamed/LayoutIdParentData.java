/*
 * Contract for reading a child's layout id, which may be any object.
 */
package unnamed;

/**
 * Parent data that tags a child with a layout id (Compose's LayoutIdParentData), read by the measure
 * policies through Constants.layoutIdOf.
 */
public interface LayoutIdParentData {
    Object getLayoutId();
}
