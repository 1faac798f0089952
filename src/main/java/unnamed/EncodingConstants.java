/*
 * Two shared EncodingSpec constants, each built once at class load from an EncoderProvider with
 * its own selector byte.
 */
package unnamed;

public abstract class EncodingConstants {

    public static final EncodingSpec first;
    public static final EncodingSpec second;

    static {
        EncoderProvider firstEncoder = new EncoderProvider((byte) 23);
        first = new EncodingSpec(firstEncoder, (byte) 0);

        EncoderProvider secondEncoder = new EncoderProvider((byte) 24);
        second = new EncodingSpec(secondEncoder, (byte) 0);
    }
}
