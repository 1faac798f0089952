/*
 * Base for barcode readers that decode one row of pixels at a time. doDecode samples rows outward
 * from the middle of the image, reads each one as a BitArray and hands it to the subclass's
 * decodeRow. It retries on the reversed row and maps any result points back to unreversed
 * coordinates. The static helpers let subclasses measure runs of same-coloured pixels and score
 * them against an expected bar pattern.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

public abstract class OneDimensionalReader implements Reader {
    /**
     * Scores how closely run widths match a pattern of relative widths; lower is better. It scales
     * the pattern to the measured total, rejects any single run off by more than maxVariance
     * units, and returns the total deviation over the total width. Example: counters {3,1,4}
     * against {1,1,2} give unit 2 and deviations 1, 1 and 0, so 2/8 = 0.25. With maxVariance 0.5
     * the limit is 1, which no run exceeds. pattern must be at least as long as counters.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxVariance) {
        int length = counters.length;
        int i = 0;
        int total = 0;
        int patternLength = 0;
        for (int index = 0; index < length; index++) {
            total += counters[index];
            patternLength += pattern[index];
        }
        // Fewer pixels than pattern units would mean runs narrower than one pixel per unit.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float totalWidth = total;
        float unitBarWidth = totalWidth / patternLength;
        float maxScaledVariance = maxVariance * unitBarWidth;
        float totalVariance = 0.0f;
        while (i < length) {
            int counter = counters[i];
            float scaledPattern = pattern[i] * unitBarWidth;
            float width = counter;
            float variance = width > scaledPattern ? width - scaledPattern : scaledPattern - width;
            if (variance > maxScaledVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
            i++;
        }
        return totalVariance / totalWidth;
    }

    /**
     * Fills counters with the lengths of consecutive same-coloured runs starting at start, one run
     * per slot. Example: pixels black, black, white, white, white, black with three counters give
     * {2,3,1}.
     */
    public static void recordPattern(int start, BitArray row, int[] counters) throws NotFoundException {
        int length = counters.length;
        int position = 0;
        Arrays.fill(counters, 0, length, 0);
        int end = row.getSize();
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        boolean isWhite = !row.get(start);
        while (start < end) {
            if (row.get(start) != isWhite) {
                counters[position] = counters[position] + 1;
            } else {
                position++;
                // Stops at the pixel that would begin one run more than counters can hold.
                if (position == length) {
                    break;
                }
                counters[position] = 1;
                isWhite = !isWhite;
            }
            start++;
        }
        // Accepts either all slots filled, or the last slot still open when the row ends.
        if (position != length && (position != length - 1 || start != end)) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Walks left from start until it has crossed counters.length + 1 colour changes. It then
     * records forward from the first pixel after the last change, so the recorded runs end at
     * start. Reaching column 0 first throws NotFoundException.
     */
    public static void recordPatternInReverse(int start, BitArray row, int[] counters) throws NotFoundException {
        int transitionsLeft = counters.length;
        boolean last = row.get(start);
        while (start > 0 && transitionsLeft >= 0) {
            start--;
            if (row.get(start) != last) {
                transitionsLeft--;
                last = !last;
            }
        }
        if (transitionsLeft < 0) {
            recordPattern(start + 1, row, counters);
            return;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override // unnamed.Reader
    public Result decode(BinaryBitmap binaryBitmap, Map map) throws NotFoundException, FormatException {
        try {
            // Any NotFoundException from doDecode reaches the caller unchanged.
            return doDecode(binaryBitmap, map);
        } catch (NotFoundException e) {
            if (map != null) {
                map.containsKey(DecodeHintType.TRY_HARDER);
            }
            throw e;
        }
    }

    /**
     * Subclasses decode a single row. Throwing any ReaderException makes doDecode try the reversed
     * row and then the next row.
     */
    public abstract Result decodeRow(int rowNumber, BitArray row, Map hints) throws ChecksumException, NotFoundException, FormatException;

    public final Result doDecode(BinaryBitmap binaryBitmap, Map map) throws NotFoundException {
        Map hints = map;
        BitMatrix matrix = binaryBitmap.getBlackMatrix();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        BitArray row = new BitArray(width);
        boolean tryHarder = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
        // Rows are spaced by height/256 with TRY_HARDER and by height/32 without, never less than
        // 1. TRY_HARDER also allows up to height rows instead of 15.
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines = tryHarder ? height : 15;
        int middle = height / 2;
        int next;
        // scan rows alternately above and below the middle
        for (int x = 0; x < maxLines; x = next) {
            // Rows run in the order middle, one step above, one below, two above, and so on.
            // Example: height 480 without TRY_HARDER gives step 15 and rows 240, 225, 255, 210,
            // 270. The scan stops at the first row outside the image.
            next = x + 1;
            int stepsAway = next / 2;
            if ((x & 1) != 0) {
                stepsAway = -stepsAway;
            }
            int rowNumber = stepsAway * rowStep + middle;
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            int attempt;
            try {
                row = binaryBitmap.getBlackRow(rowNumber, row);
                attempt = 0;
            } catch (NotFoundException e) {
                // A row that cannot be binarised is skipped.
                continue;
            }
            // the second attempt reads the row reversed
            while (attempt < 2) {
                if (attempt == 1) {
                    row.reverse();
                    // The hints are copied before the callback is removed, so the caller's map is
                    // untouched; hints keeps pointing at the copy for later rows too.
                    if (hints != null) {
                        DecodeHintType callbackHint = DecodeHintType.NEED_RESULT_POINT_CALLBACK;
                        if (hints.containsKey(callbackHint)) {
                            EnumMap newHints = new EnumMap<>(DecodeHintType.class);
                            newHints.putAll(hints);
                            newHints.remove(callbackHint);
                            hints = newHints;
                        }
                    }
                }
                try {
                    Result result = decodeRow(rowNumber, row, hints);
                    if (attempt == 1) {
                        // Coordinates from the reversed row are mirrored so that x becomes width -
                        // x - 1; for example, x 100 in a 640-pixel row becomes 539. Only the first
                        // two points are remapped, so a non-null array needs at least two.
                        result.putMetadata(ResultMetadataType.ORIENTATION, 180);
                        ResultPoint[] resultPoints = result.getResultPoints();
                        if (resultPoints != null) {
                            float rowWidth = width;
                            ResultPoint first = resultPoints[0];
                            float firstX = rowWidth - first.getX() - 1.0f;
                            float firstY = first.getY();
                            resultPoints[0] = new ResultPoint(firstX, firstY);
                            ResultPoint second = resultPoints[1];
                            float secondX = rowWidth - second.getX() - 1.0f;
                            float secondY = second.getY();
                            resultPoints[1] = new ResultPoint(secondX, secondY);
                        }
                    }
                    return result;
                } catch (ReaderException e) {
                    attempt++;
                }
            }
        }
        // Every sampled row failed in both directions.
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * No state is kept between calls, so there is nothing to clear.
     */
    @Override // unnamed.Reader
    public void reset() {
    }
}
