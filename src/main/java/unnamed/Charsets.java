package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

/**
 * Charsets looked up once; the optional ones are null when the platform lacks them.
 */
public abstract class Charsets {

    /** The platform default charset. */
    public static final Charset DEFAULT_CHARSET = Charset.defaultCharset();

    /**
     * Each charset below is null when the platform cannot supply it, so callers must check for
     * null before use.
     */
    public static final Charset SJIS_CHARSET;
    public static final Charset GB2312_CHARSET;
    /**
     * {@code true} when the default charset is Shift_JIS or EUC-JP.
     */
    public static final boolean IS_JAPANESE_DEFAULT;

    static {
        Charset sjis = null;
        try {
            sjis = Charset.forName("SJIS");
        } catch (final UnsupportedCharsetException ignored) {}
        SJIS_CHARSET = sjis;
        Charset gb2312 = null;
        try {
            gb2312 = Charset.forName("GB2312");
        } catch (final UnsupportedCharsetException ignored) {}
        GB2312_CHARSET = gb2312;

        Charset eucjpCharset = null;
        try {
            // EUC-JP is only needed for the default check, so it is not kept in a field.
            eucjpCharset = Charset.forName("EUC_JP");
        } catch (final UnsupportedCharsetException ignored) {}
        IS_JAPANESE_DEFAULT =
                (SJIS_CHARSET != null && SJIS_CHARSET.equals(DEFAULT_CHARSET))
                        || (eucjpCharset != null && eucjpCharset.equals(DEFAULT_CHARSET));
    }

}
