/*
 * Holds two composition locals. navigator reuses PermissionEffects.LOCAL_NAVIGATOR, so both names
 * read the same provided value. currentRoute is a static local whose default is null.
 */
package unnamed;

/**
 * The composition locals that the app's shell provides to its screens (the class is not in the
 * source; written from its caller, UiComponents.TopBarWithBack): the navigator, which a screen
 * outside the shell does not have, and the current route (null outside the shell).
 */
public abstract class SyncViewModels {
    public static final CompositionLocal navigator = PermissionEffects.LOCAL_NAVIGATOR;
    public static final CompositionLocal currentRoute = CompositionLocals.staticCompositionLocalOf(() -> null);
}
