/*
 * Computes a horizontal offset for content of the given width inside the width held in the upper
 * 32 bits of size, from a.a passed through cs0.G with bounds 0 and totalWidth - width.
 */
package unnamed;

public final class dp5 implements h43 {
    public final rr a;

    public dp5(rr alignment) {
        this.a = alignment;
    }

    @Override
    public final int a(kc2 bounds, long size, int width, LayoutDirection direction) {
        int totalWidth = (int) (size >> 32);
        if (width >= totalWidth) {
            // Too wide to fit: center it
            return Math.round((1.0F + (direction == LayoutDirection.Ltr ? 0.0F : -0.0F)) * ((totalWidth - width) / 2.0F));
        }
        return cs0.G(a.a(width, totalWidth, direction), 0, totalWidth - width);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof dp5) {
            dp5 other = (dp5) o;
            if (a.equals(other.a)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(a.a) * 31;
    }

    @Override
    public final String toString() {
        return "Horizontal(alignment=" + a + ", margin=0)";
    }
}
