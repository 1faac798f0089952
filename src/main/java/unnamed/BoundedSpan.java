/*
 * Span with a start pointer and limit held by SpanBase, plus its SpanSource and a mutable cursor.
 */
package unnamed;

public final class BoundedSpan extends SpanBase {
    public int cursor;
    public final SpanSource source;

    public BoundedSpan(int ptr, int limit, SpanSource source) {
        super(ptr, limit);
        this.source = source;
    }
}
