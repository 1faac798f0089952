package unnamed;

/**
 * Stand-in for androidx.compose.ui.Alignment.Horizontal: the left of a width within a space.
 */
public interface HorizontalAlignment {
    int align(int size, int space, LayoutDirection layoutDirection);
}
