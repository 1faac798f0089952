package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for androidx.compose.foundation.layout.BoxMeasurePolicy: children stacked, each placed
 * by its own alignment or the Box's; matchParentSize children take the Box's size.
 */
public final class BoxMeasurePolicy implements MeasurePolicy {
    public final BoxAlignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        int count = measurables.size();
        if (count == 0) {
            return scope.layout(Constraints.getMinWidth(constraints), Constraints.getMinHeight(constraints), Collections.emptyMap(), p -> kotlin.Unit.INSTANCE);
        }
        long childConstraints = this.propagateMinConstraints ? constraints : Constraints.loose(constraints);
        PlaceableBox[] placeables = new PlaceableBox[count];
        BoxChildData[] data = new BoxChildData[count];
        int width = Constraints.getMinWidth(constraints);
        int height = Constraints.getMinHeight(constraints);
        boolean anyMatch = false;
        for (int i = 0; i < count; i++) {
            Measurable child = (Measurable) measurables.get(i);
            Object parentData = child.getParentData();
            data[i] = parentData instanceof BoxChildData ? (BoxChildData) parentData : null;
            if (data[i] != null && data[i].matchParentSize) {
                anyMatch = true;
                continue;
            }
            PlaceableBox placeable = child.measure(childConstraints);
            placeables[i] = placeable;
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
        }
        if (anyMatch) {
            long match = Constraints.create(width != Constraints.Infinity ? width : 0, width, height != Constraints.Infinity ? height : 0, height);
            for (int i = 0; i < count; i++) {
                if (placeables[i] == null) {
                    placeables[i] = ((Measurable) measurables.get(i)).measure(match);
                }
            }
        }
        int boxWidth = width;
        int boxHeight = height;
        LayoutDirection direction = scope.getLayoutDirection();
        return scope.layout(boxWidth, boxHeight, Collections.emptyMap(), placement -> {
            EventHolder placer = (EventHolder) placement;
            for (int i = 0; i < count; i++) {
                PlaceableBox placeable = placeables[i];
                BoxAlignment own = data[i] != null && data[i].alignment != null ? data[i].alignment : this.alignment;
                long offset = own.align((long) placeable.width << 32 | placeable.height & 0xffffffffL, (long) boxWidth << 32 | boxHeight & 0xffffffffL, direction);
                placer.place(placeable, (int) (offset >> 32), (int) offset);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxMeasurePolicy && ((BoxMeasurePolicy) other).alignment.equals(this.alignment) && ((BoxMeasurePolicy) other).propagateMinConstraints == this.propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return this.alignment.hashCode() * 31 + Boolean.hashCode(this.propagateMinConstraints);
    }
}
