/*
 * A key identified only by its name string, with no type or merge rule.
 */
package unnamed;

/**
 * The key of one semantics property (Compose's SemanticsPropertyKey), known by its name.
 */
public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }
}
