package unnamed;

/**
 * Stand-in for androidx.compose.material3.tokens.TimePickerTokens as the code reads it: the width
 * of the line between the two halves of the period selector (PeriodSelectorOutlineWidth, in dp),
 * which RowColumnMeasurePolicy gives to its "Spacer" child.
 */
public final class LayoutDefaults {
    public static final float SPACER_SIZE = 1.0F;

    private LayoutDefaults() {
    }
}
