package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.compose.ui.layout.MeasurePolicy (the code also calls it p33,
 * LayoutPolicy, LayoutMeasurePolicy, RowMeasurePolicy, ColumnPolicy): measures a layout's
 * children (a List of Measurable) within constraints. The intrinsic sizes default to running
 * measure with children that report their own intrinsic sizes as their size.
 */
public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);

    default int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        return Intrinsics.measure(this, scope, measurables, Intrinsics.MIN, Intrinsics.WIDTH, height);
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        return Intrinsics.measure(this, scope, measurables, Intrinsics.MIN, Intrinsics.HEIGHT, width);
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        return Intrinsics.measure(this, scope, measurables, Intrinsics.MAX, Intrinsics.WIDTH, height);
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        return Intrinsics.measure(this, scope, measurables, Intrinsics.MAX, Intrinsics.HEIGHT, width);
    }

    /** The default intrinsic measurement (MeasurePolicy's DefaultIntrinsicMeasurable). */
    final class Intrinsics {
        static final int MIN = 0;
        static final int MAX = 1;
        static final int WIDTH = 0;
        static final int HEIGHT = 1;

        private Intrinsics() {
        }

        static int measure(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int minMax, int widthHeight, int other) {
            ArrayList<Measurable> wrapped = new ArrayList<>(measurables.size());
            for (Object child : measurables) {
                wrapped.add(new Wrapper((Measurable) child, minMax, widthHeight));
            }
            long constraints = widthHeight == WIDTH ? Constraints.create(0, Constraints.Infinity, 0, other) : Constraints.create(0, other, 0, Constraints.Infinity);
            MeasureScope measureScope = new MeasureScope() {
                @Override
                public LayoutDirection getLayoutDirection() {
                    return scope.getLayoutDirection();
                }

                @Override
                public float getDensity() {
                    return scope.getDensity();
                }

                @Override
                public float getFontScale() {
                    return scope.getFontScale();
                }
            };
            MeasureResult result = policy.measure(measureScope, wrapped, constraints);
            return widthHeight == WIDTH ? result.getWidth() : result.getHeight();
        }

        static final class Wrapper implements Measurable {
            final Measurable measurable;
            final int minMax;
            final int widthHeight;

            Wrapper(Measurable measurable, int minMax, int widthHeight) {
                this.measurable = measurable;
                this.minMax = minMax;
                this.widthHeight = widthHeight;
            }

            @Override
            public PlaceableBox measure(long constraints) {
                if (this.widthHeight == WIDTH) {
                    int height = Constraints.getMaxHeight(constraints);
                    int width = this.minMax == MAX ? this.measurable.maxIntrinsicWidth(height) : this.measurable.minIntrinsicWidth(height);
                    return PlaceableBox.fixed(width, Constraints.getHasBoundedHeight(constraints) ? height : 0);
                }
                int width = Constraints.getMaxWidth(constraints);
                int height = this.minMax == MAX ? this.measurable.maxIntrinsicHeight(width) : this.measurable.minIntrinsicHeight(width);
                return PlaceableBox.fixed(Constraints.getHasBoundedWidth(constraints) ? width : 0, height);
            }

            @Override
            public Object getParentData() {
                return this.measurable.getParentData();
            }

            @Override
            public int minIntrinsicWidth(int height) {
                return this.measurable.minIntrinsicWidth(height);
            }

            @Override
            public int maxIntrinsicWidth(int height) {
                return this.measurable.maxIntrinsicWidth(height);
            }

            @Override
            public int minIntrinsicHeight(int width) {
                return this.measurable.minIntrinsicHeight(width);
            }

            @Override
            public int maxIntrinsicHeight(int width) {
                return this.measurable.maxIntrinsicHeight(width);
            }
        }
    }
}
