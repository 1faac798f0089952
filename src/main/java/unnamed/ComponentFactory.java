/*
 * Creates component handles from requests; DEFAULT_FACTORY is a shared default.
 */
package unnamed;

public interface ComponentFactory {
    DefaultComponentFactory DEFAULT_FACTORY = new DefaultComponentFactory();

    ComponentHandle create(ComponentRequest request, int i);
}
