/*
 * Shared defaults: a zero spacing from LifeDashboardUi.createIntHolder, and OPTIONAL visibility.
 */
package unnamed;

public final class Defaults {
    public static final Spacing defaultSpacing = LifeDashboardUi.createIntHolder(0);
    public static final Visibility defaultVisibility = Visibility.OPTIONAL;
}
