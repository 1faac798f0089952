/*
 * Base for a ZXing one-dimensional reader that keeps per-instance scratch arrays of counts and
 * errors. Static helpers adjust one count according to its error and test whether four counts fit
 * a fixed proportion.
 */
package unnamed;

public abstract class FinderPatternBase extends com.google.zxing.oned.OneDReader {
    public final float[] firstErrors;
    public final float[] secondErrors;
    public final int[] firstHalf;
    public final int[] patternCounts;
    public final int[] charCounts;
    public final int[] secondHalf;

    /**
     * Arrays are allocated once per instance: four pattern counts, four of each error array, eight
     * char counts, and two halves of four.
     */
    public FinderPatternBase() {
        int[] counts = new int[4];
        this.patternCounts = counts;
        int[] chars = new int[8];
        this.charCounts = chars;
        this.firstErrors = new float[4];
        this.secondErrors = new float[4];
        this.firstHalf = new int[chars.length / 2];
        this.secondHalf = new int[chars.length / 2];
    }

    /* Decrements the count whose error is smallest. */
    public static void decrementSmallest(int[] counts, float[] errors) {
        // Strict less-than keeps the first index on ties, so errors {0.5, 0.2, 0.2} with counts
        // {3, 4, 5} lower counts[1] to 3. The errors array needs at least counts.length entries.
        int i = 1;
        float f = errors[0];
        int index = 0;
        while (true) {
            int length = counts.length;
            if (i >= length) {
                counts[index] = counts[index] - 1;
                return;
            } else {
                if (errors[i] < f) {
                    f = errors[i];
                    index = i;
                }
                i++;
            }
        }
    }

    /* Increments the count whose error is largest. */
    public static void incrementLargest(int[] counts, float[] errors) {
        // Same scan using greater-than, so the first of several equal largest errors wins.
        int i = 1;
        float f = errors[0];
        int index = 0;
        while (true) {
            int length = counts.length;
            if (i >= length) {
                counts[index] = counts[index] + 1;
                return;
            } else {
                if (errors[i] > f) {
                    f = errors[i];
                    index = i;
                }
                i++;
            }
        }
    }

    public static boolean isFinderRatio(int[] counts) {
        // The first two counts must form a share of the total between the two bounds. For example,
        // {5, 6, 1, 1} gives 11/13 ≈ 0.846, which passes.
        int i = counts[0] + counts[1];
        float f = (float) (counts[2] + i + counts[3]);
        float f2 = i / f;
        if (f2 < 0.7916667f || f2 > 0.89285713f) {
            return false;
        }
        int iMin = Integer.MAX_VALUE;
        int iMax = Integer.MIN_VALUE;
        for (int i2 : counts) {
            if (i2 > iMax) {
                iMax = i2;
            }
            if (i2 < iMin) {
                iMin = i2;
            }
        }
        // The largest count must be under ten times the smallest. {5, 6, 1, 1} passes with 6 < 10,
        // and with non-negative counts any zero count fails.
        return iMax < iMin * 10;
    }
}
