package unnamed;

/**
 * Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical: places children's heights
 * within a total height (outPositions gets each child's top).
 */
public interface VerticalArrangement {
    void placeVertically(DensityScope density, int totalSize, int[] sizes, int[] outPositions);

    /** Space between neighbours, in dp. */
    default float getSpacing() {
        return 0.0f;
    }
}
