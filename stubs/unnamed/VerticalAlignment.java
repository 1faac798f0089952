package unnamed;

/**
 * Stand-in for androidx.compose.ui.Alignment.Vertical: the top of a height within a space.
 */
public interface VerticalAlignment {
    int align(int size, int space);
}
