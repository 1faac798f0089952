package unnamed;

/**
 * Stand-in for androidx.compose.foundation.layout.RowScopeInstance: the receiver of a Row's
 * content.
 */
public final class RowContentScope {
    public static final RowContentScope INSTANCE = new RowContentScope();

    private RowContentScope() {
    }
}
