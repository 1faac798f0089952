package unnamed;

import java.util.List;

/**
 * Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy: children side by side,
 * arranged horizontally, aligned vertically; weighted children share the width that is left.
 */
public final class RowMeasurePolicy implements MeasurePolicy {
    public final HorizontalArrangement horizontalArrangement;
    public final VerticalAlignment verticalAlignment;

    public RowMeasurePolicy(HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    /** RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed): the policy, remembered per arrangement and alignment. */
    public static RowMeasurePolicy rowMeasurePolicy(HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        // Every call goes through remember, even for Arrangement.Start with Alignment.Top, which
        // Compose answers with a shared default policy that it doesn't remember.
        boolean invalid = composer.changed(horizontalArrangement) | composer.changed(verticalAlignment);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Empty) {
            remembered = new RowMeasurePolicy(horizontalArrangement, verticalAlignment);
            composer.updateRememberedValue(remembered);
        }
        return (RowMeasurePolicy) remembered;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        return ColumnMeasurePolicy.measureLine(scope, measurables, constraints, false, null, this.horizontalArrangement, null, this.verticalAlignment);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RowMeasurePolicy && ((RowMeasurePolicy) other).horizontalArrangement.equals(this.horizontalArrangement)
                && ((RowMeasurePolicy) other).verticalAlignment.equals(this.verticalAlignment);
    }

    @Override
    public int hashCode() {
        return this.horizontalArrangement.hashCode() * 31 + this.verticalAlignment.hashCode();
    }
}
