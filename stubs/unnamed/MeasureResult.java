package unnamed;

import java.util.Map;

/**
 * Stand-in for androidx.compose.ui.layout.MeasureResult (the code also calls it q33): the measured
 * size and the placement of the children.
 */
public interface MeasureResult {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    /** Places the children, with EventHolder.current() as the placement scope. */
    void placeChildren();
}
