/*
 * Wraps a Font as a lookup key, equal to another key when Equality.areEqual reports their fonts
 * equal.
 */
package unnamed;

public final class FontKey {
    public final Font font;

    public FontKey(Font font) {
        this.font = font;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FontKey) && Equality.areEqual(this.font, ((FontKey) obj).font);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null font makes this throw NullPointerException.
        return this.font.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // The text always shows loaderKey=null, since no loader key is stored.
        return "Key(font=" + this.font + ", loaderKey=null)";
    }
}
