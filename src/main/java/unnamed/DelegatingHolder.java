/*
 * Holder that only stores the LayoutAlignment given to its constructor.
 */
package unnamed;

public final class DelegatingHolder implements Holder {
    public final LayoutAlignment alignment;

    public DelegatingHolder(LayoutAlignment alignment) {
        this.alignment = alignment;
    }
}
