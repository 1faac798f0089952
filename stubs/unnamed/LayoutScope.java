package unnamed;

/**
 * Stand-in for androidx.glance.layout.ColumnScope: the receiver of a widget Column's content.
 */
public final class LayoutScope {
    public static final LayoutScope INSTANCE = new LayoutScope();

    private LayoutScope() {
    }
}
