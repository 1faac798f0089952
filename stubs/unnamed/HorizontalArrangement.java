package unnamed;

/**
 * Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal: places children's widths
 * within a total width (outPositions gets each child's left), mirrored for right to left.
 */
public interface HorizontalArrangement {
    void placeHorizontally(DensityScope density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);

    /** Space between neighbours, in dp. */
    default float getSpacing() {
        return 0.0f;
    }
}
