/*
 * Immutable pair of a child index and the width used to measure that child.
 */
package unnamed;

/**
 * One grid cell of a packed row: the index of its child and the width it is measured at.
 */
public final class CellSpec {
    public final int index;
    public final int width;

    public CellSpec(int index, int width) {
        this.index = index;
        this.width = width;
    }
}
