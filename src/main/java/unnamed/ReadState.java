/*
 * Holds the state of one value that is tracked over time, keyed by key and limited by
 * timeoutMillis. progress starts at the given value and isActive starts at TRUE, and both are
 * state holders from WidgetRefresh.createState.
 */
package unnamed;

public final class ReadState {
    public final ValueConverter source;
    public final Object key;
    public final long timeoutMillis;
    public final Callback scope;
    public final StateValue progress;
    public AnimVector animation;
    public long startTime;
    public final StateValue isActive;
    public long lastFrameTime;

    public ReadState(Object obj, ValueConverter source, AnimVector animationSpec, long startTime, Object key, long timeoutMillis, Callback scope) {
        this.source = source;
        this.key = key;
        this.timeoutMillis = timeoutMillis;
        this.scope = scope;

        this.progress = WidgetRefresh.createState(obj);
        this.animation = VectorUtils.copy(animationSpec);
        this.startTime = startTime;
        // Starts at Long.MIN_VALUE, below any real timestamp.
        this.lastFrameTime = Long.MIN_VALUE;
        this.isActive = WidgetRefresh.createState(Boolean.TRUE);
    }
}
