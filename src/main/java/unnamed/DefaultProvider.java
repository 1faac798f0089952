/*
 * Shared RegistryProvider singleton exposed through INSTANCE, with no members of its own.
 */
package unnamed;

public final class DefaultProvider implements RegistryProvider {
   public static final DefaultProvider INSTANCE = new DefaultProvider();
}
