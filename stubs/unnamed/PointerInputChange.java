package unnamed;

/**
 * Stand-in for androidx.compose.ui.input.pointer.PointerInputChange: one pointer's state in an
 * event. Positions are Offsets packed in a long (x float bits high, y float bits low), in the
 * receiving node's coordinates.
 */
public final class PointerInputChange {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    boolean consumed;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    public boolean isConsumed() {
        return this.consumed;
    }

    public void consume() {
        this.consumed = true;
    }

    /**
     * The samples batched into this event before its own position, oldest first. The host view
     * hands each MotionEvent over as one sample, so there are none.
     */
    public java.util.List<HistoricalChange> getHistorical() {
        return java.util.Collections.emptyList();
    }

    public boolean changedToDown() {
        return !this.consumed && !this.previousPressed && this.pressed;
    }

    public boolean changedToUp() {
        return !this.consumed && this.previousPressed && !this.pressed;
    }

    public float getX() {
        return Float.intBitsToFloat((int) (this.position >> 32));
    }

    public float getY() {
        return Float.intBitsToFloat((int) this.position);
    }

    /** Packs x and y as an Offset. */
    public static long offset(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /** The same change moved by dx, dy (into another node's coordinates); consumption is shared. */
    PointerInputChange translated(float dx, float dy, PointerInputChange[] sharedConsumption) {
        PointerInputChange moved = new PointerInputChange(this.id, this.uptimeMillis, offset(getX() + dx, getY() + dy), this.pressed, this.previousUptimeMillis,
                offset(Float.intBitsToFloat((int) (this.previousPosition >> 32)) + dx, Float.intBitsToFloat((int) this.previousPosition) + dy), this.previousPressed);
        moved.consumed = this.consumed;
        return moved;
    }
}
