/*
 * A placement callback for two boxes: invoked with the placement scope, it places the first box at
 * the origin and the second below it, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places two boxes one under the other, both at the left edge (moved here from TaggedLambda,
 * where it was tag 23; RowColumnMeasurePolicy uses it when two children do not fit side by side).
 */
public final class StackedPlacer implements Function1 {
	public final PlaceableBox first;
	public final PlaceableBox second;

	public StackedPlacer(PlaceableBox first, PlaceableBox second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke(Object arg) {
		PlaceableBox content = this.first;
		PlaceableBox rowGroup = this.second;
		EventHolder Row = (EventHolder) arg;
		// getClass is called only so that a null scope throws NullPointerException before anything
		// is placed.
		Row.getClass();
		// Both x offsets are 0; with a first box 40 high, the second lands at (0, 40).
		EventHolder.place(Row, content, 0, 0);
		// The second box is stacked directly under the first, at a y offset equal to the
		// first box's height.
		EventHolder.place(Row, rowGroup, 0, content.height);
		return Unit.INSTANCE;
	}
}
