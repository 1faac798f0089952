package unnamed;

/**
 * Stand-in for androidx.compose.ui.unit.LayoutDirection (the code also calls it Direction,
 * ReadingDirection).
 */
public enum LayoutDirection {
    Ltr,
    Rtl
}
