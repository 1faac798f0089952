/*
 * Final subclass that forwards a message and a byte tag to KindedCancellationException.
 */
package unnamed;

public final class DefaultEnumEntry extends KindedCancellationException {

    public DefaultEnumEntry(String str, byte b) {
        super(str, b);
    }
}
