/*
 * Final subclass of ExtensionRegistryBase that declares no members of its own.
 */
package unnamed;

public final class DefaultExtensionRegistry extends ExtensionRegistryBase {
}
