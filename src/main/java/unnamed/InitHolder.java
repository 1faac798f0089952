/*
 * Loading this class calls ExtensionRegistryProvider.getInstance() once, from its static
 * initializer.
 */
package unnamed;

public final class InitHolder implements InitMarker {
    static {
        ExtensionRegistryProvider.getInstance();
    }
}
