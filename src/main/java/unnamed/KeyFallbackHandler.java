/*
 * Each helper always throws ArrayIndexOutOfBoundsException naming the char and index that could
 * not be written, so none returns normally. Only the index type, int or long, varies.
 */
package unnamed;

/**
 * Shared throw helpers.
 */
public abstract class KeyFallbackHandler {
    public static void writeFailed(char c, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + index);
    }

    public static void writeFailedAt(char c, long index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + index);
    }

    public static void writeFailedPastEnd(char c, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + index);
    }
}
