package unnamed;

/**
 * Stand-in for androidx.compose.foundation.layout.Arrangement: the standard arrangements (each is
 * both a horizontal and a vertical one) and spacedBy.
 */
public final class Arrangements implements HorizontalArrangement, VerticalArrangement {
    public static final Arrangements START = new Arrangements(0, 0.0f);
    public static final Arrangements END = new Arrangements(1, 0.0f);
    public static final Arrangements TOP = START;
    public static final Arrangements BOTTOM = END;
    public static final Arrangements CENTER = new Arrangements(2, 0.0f);
    public static final Arrangements SPACE_BETWEEN = new Arrangements(3, 0.0f);
    public static final Arrangements SPACE_EVENLY = new Arrangements(4, 0.0f);
    public static final Arrangements SPACE_AROUND = new Arrangements(5, 0.0f);

    /** 0 start/top, 1 end/bottom, 2 center, 3 space between, 4 space evenly, 5 space around, 6 spaced by. */
    public final int kind;
    public final float space;
    /** For spaced-by: how the packed group sits in leftover space (0 start, 1 end, 2 center). */
    public final int groupAlign;

    private Arrangements(int kind, float space) {
        this(kind, space, 0);
    }

    private Arrangements(int kind, float space, int groupAlign) {
        this.kind = kind;
        this.space = space;
        this.groupAlign = groupAlign;
    }

    /** Arrangement.spacedBy(space): children packed at the start with a gap between them. */
    public static Arrangements spacedBy(float spaceDp) {
        return new Arrangements(6, spaceDp, 0);
    }

    /** Arrangement.spacedBy(space, alignment): 0 start, 1 end, 2 center. */
    public static Arrangements spacedBy(float spaceDp, int groupAlign) {
        return new Arrangements(6, spaceDp, groupAlign);
    }

    @Override
    public float getSpacing() {
        return this.kind == 6 ? this.space : 0.0f;
    }

    @Override
    public void placeVertically(DensityScope density, int totalSize, int[] sizes, int[] outPositions) {
        arrange(density, totalSize, sizes, outPositions, false);
    }

    @Override
    public void placeHorizontally(DensityScope density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        arrange(density, totalSize, sizes, outPositions, rtl);
    }

    private void arrange(DensityScope density, int totalSize, int[] sizes, int[] out, boolean reverse) {
        int n = sizes.length;
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        int gap = this.kind == 6 ? density.roundToPx(this.space) : 0;
        int occupied = used + gap * Math.max(0, n - 1);
        // Leftover space is clamped at zero, so content longer than totalSize starts at 0 under
        // End and Center. Compose does not clamp it and lets such content start before 0: End at
        // totalSize minus the content, Center at half of that.
        float free = Math.max(0, totalSize - occupied);
        float start;
        float between;
        switch (this.kind) {
            case 1:
                start = free;
                between = 0;
                break;
            case 2:
                start = free / 2;
                between = 0;
                break;
            case 3:
                start = 0;
                between = n > 1 ? free / (n - 1) : 0;
                break;
            case 4:
                between = free / (n + 1);
                start = between;
                break;
            case 5:
                between = n > 0 ? free / n : 0;
                start = between / 2;
                break;
            case 6:
                start = this.groupAlign == 1 ? free : this.groupAlign == 2 ? free / 2 : 0;
                between = gap;
                break;
            default:
                start = 0;
                between = 0;
                break;
        }
        if (n == 1 && this.kind == 3) {
            start = 0;
        }
        float position = start;
        for (int i = 0; i < n; i++) {
            // For spacedBy no position is clamped, so overflowing children run past totalSize.
            // Compose's spacedBy keeps each child's start at most totalSize minus its size and
            // trims the gap after it.
            out[i] = Math.round(position);
            position += sizes[i] + between;
        }
        if (reverse) {
            // right to left: the same places measured from the right edge
            for (int i = 0; i < n; i++) {
                out[i] = totalSize - out[i] - sizes[i];
            }
        }
    }
}
