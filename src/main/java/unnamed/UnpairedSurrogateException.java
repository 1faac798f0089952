/*
 * Exception for an unpaired surrogate, whose message names the offending index and the size.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int size) {
        super(MiscUtils.concatWithSeparators(index, size, "Unpaired surrogate at index ", " of "));
    }
}
