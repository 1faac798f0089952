/*
 * Holds one shared Defaults instance, created when the class initializes.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final Defaults defaults = new Defaults();
}
