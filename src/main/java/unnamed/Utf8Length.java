/*
 * Computes how many bytes a string takes in UTF-8 without encoding it, rejecting lone surrogates
 * and lengths beyond int range. PLATFORM picks one of two Utf8Impl variants from platform flags.
 */
package unnamed;

public abstract class Utf8Length {
    public static final Utf8Impl PLATFORM = PlatformFlags.UNSAFE_ARRAYS && PlatformFlags.UNSAFE_BUFFERS && !PlatformCheck.isRestricted() ? new Utf8Impl((byte) 1) : new Utf8Impl((byte) 0);

    public static int encodedLength(String s) {
        int length = s.length();
        int i = 0;
        int i2;
        // Skip the leading ASCII run, which encodes one byte per char.
        for (i2 = 0; i2 < length && s.charAt(i2) < '\u0080'; i2++) {}
        // Starts from one byte per char; the later steps add only the extra bytes.
        int i3 = length;
        while (i2 < length) {
            char charAt = s.charAt(i2);
            if (charAt < '\u0800') {
                // (127 - c) >>> 31 is 1 for c above 127, so chars from 0x80 to 0x7FF add one extra
                // byte.
                i3 += 127 - charAt >>> 31;
                i2++;
                continue;
            }
            int length2 = s.length();
            for (; i2 < length2; i2++) {
                char charAt2 = s.charAt(i2);
                if (charAt2 < '\u0800') {
                    i += 127 - charAt2 >>> 31;
                } else {
                    // Chars from 0x800 up add two extra bytes. A surrogate pair also adds two here
                    // and skips its low half, so its two chars total four bytes. Example: "aé€"
                    // starts at 3, gets +1 for é and +2 for €, giving 6.
                    i += 2;
                    if ('\ud800' <= charAt2 && charAt2 <= '\udfff') {
                        // A lone surrogate yields a code point below 65536, and that is rejected.
                        if (Character.codePointAt(s, i2) < 65536) {
                            throw new InvalidSurrogateException(i2, length2);
                        }
                        i2++;
                    }
                }
            }
            i3 += i;
            break;
        }
        // A result smaller than the input length means the int overflowed.
        if (i3 < length) {
            // Adding 2^32 shows the true length that wrapped around.
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (i3 + 4294967296L));
        }
        return i3;
    }
}
