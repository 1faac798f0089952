/*
 * Holds one shared zero Spacing built through LifeDashboardUi.createIntHolder.
 */
package unnamed;

public abstract class DefaultParams {
    public static final Spacing ZERO = LifeDashboardUi.createIntHolder(0);
}
