package unnamed;

/**
 * Stand-in for androidx.compose.ui.input.pointer.HistoricalChange: one earlier position sample
 * of a pointer (an Offset packed in a long, as PointerInputChange keeps it).
 */
public final class HistoricalChange {
    public final long uptimeMillis;
    public final long position;

    public HistoricalChange(long uptimeMillis, long position) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
    }
}
