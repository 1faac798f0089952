/*
 * Helpers for file names and whole-file UTF-8 text. The extension and the base name split the last
 * path component at its final dot. readText decodes the whole file, and writeText encodes through
 * writeStringTo, which writes short strings in one call and long ones in encoder chunks. Streams
 * are closed on both the normal and the failing path.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class FileUtils {
    /**
     * Example: "archive.tar.gz" gives "gz", "README" gives "" and ".profile" gives "profile"; only
     * the file name is searched, so dots in parent directories do not count.
     */
    public static final String getExtension(File file) {
        String name = file.getName();
        name.getClass();
        int dotIndex = StringsKt.lastIndexOf(name, '.', StringsKt.getLastIndex(name), false);
        if (dotIndex == -1) {
            return "";
        }
        String substring = name.substring(dotIndex + 1, name.length());
        substring.getClass();
        return substring;
    }

    /**
     * Mirrors getExtension: "archive.tar.gz" gives "archive.tar", a name without a dot comes back
     * whole, and ".profile" gives "".
     */
    public static final String getBaseName(File file) {
        String name = file.getName();
        name.getClass();
        int dotIndex = StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false);
        if (dotIndex == -1) {
            return name;
        }
        String substring = name.substring(0, dotIndex);
        substring.getClass();
        return substring;
    }

    public static final String readText(File file) throws IOException {
        Charset charset = Charsets.UTF_8;
        charset.getClass();
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            text = TextStreamsKt.readText(inputStreamReader);
        } catch (Throwable e) {
            try {
                // closeFinally closes the reader and adds any close failure as suppressed, so the
                // original error is the one rethrown.
                throw e;
            } finally {
                CloseableKt.closeFinally(inputStreamReader, e);
            }
        }
        inputStreamReader.close();
        return text;
    }

    public static final void writeText(File file, String str) {
        try {
            Charset charset = Charsets.UTF_8;
            str.getClass();
            charset.getClass();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                writeStringTo(fileOutputStream, str, charset);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, e);
                }
            }
            fileOutputStream.close();
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException, is rethrown unchanged without this
            // method declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public static final void writeStringTo(FileOutputStream fileOutputStream, String str, Charset charset) throws IOException {
        // Strings under 16384 chars are encoded in one getBytes call; longer ones go through an
        // encoder set to replace bad input, 8192 chars at a time.
        if (str.length() < 16384) {
            byte[] bytes = str.getBytes(charset);
            bytes.getClass();
            fileOutputStream.write(bytes);
            return;
        }
        CharsetEncoder encoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        CharBuffer charBuffer = CharBuffer.allocate(8192);
        encoder.getClass();
        // Shifting by 13 multiplies by 8192, so the byte buffer holds a full char chunk at the
        // worst bytes per char; for UTF-8 that is 3 × 8192 = 24576 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocate(((int) ((float) Math.ceil(encoder.maxBytesPerChar()))) << 13);
        byteBuffer.getClass();
        // Number of chars left over from the previous chunk at the start of the buffer.
        int carried = 0;
        int end;
        for (int start = 0; start < str.length(); start = end) {
            int count = Math.min(8192 - carried, str.length() - start);
            end = start + count;
            char[] chars = charBuffer.array();
            chars.getClass();
            str.getChars(start, end, chars, carried);
            ((Buffer) charBuffer).limit(count + carried);
            carried = 1;
            if (!encoder.encode(charBuffer, byteBuffer, end == str.length()).isUnderflow()) {
                CoroutineLogger.fail("Check failed.");
                break;
            }
            fileOutputStream.write(byteBuffer.array(), 0, byteBuffer.position());
            if (charBuffer.position() != charBuffer.limit()) {
                // A char the encoder left unread, such as a high surrogate at the chunk end
                // awaiting its pair, moves to slot 0, and the next chunk reads up to 8191 fresh
                // chars after it.
                charBuffer.put(0, charBuffer.get());
            } else {
                carried = 0;
            }
            ((Buffer) charBuffer).clear();
            ((Buffer) byteBuffer).clear();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
