package unnamed;

/**
 * Stand-in for androidx.compose.ui.layout.Measurable with IntrinsicMeasurable (the code also
 * calls it k33, BoxMeasure): a child that can be measured once per pass, or asked for its
 * intrinsic sizes.
 */
public interface Measurable {
    PlaceableBox measure(long constraints);

    Object getParentData();

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);
}
