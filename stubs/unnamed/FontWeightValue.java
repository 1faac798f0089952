package unnamed;

/**
 * Stand-in for androidx.compose.ui.text.font.FontWeight (the code also calls it FontWeight): a
 * weight from 1 to 1000.
 */
public final class FontWeightValue implements Comparable<FontWeightValue> {
    public static final FontWeightValue W100 = new FontWeightValue(100);
    public static final FontWeightValue W200 = new FontWeightValue(200);
    public static final FontWeightValue W300 = new FontWeightValue(300);
    public static final FontWeightValue W400 = new FontWeightValue(400);
    public static final FontWeightValue W500 = new FontWeightValue(500);
    public static final FontWeightValue W600 = new FontWeightValue(600);
    public static final FontWeightValue W700 = new FontWeightValue(700);
    public static final FontWeightValue W800 = new FontWeightValue(800);
    public static final FontWeightValue W900 = new FontWeightValue(900);
    public static final FontWeightValue NORMAL = W400;
    public static final FontWeightValue MEDIUM = W500;
    public static final FontWeightValue SEMI_BOLD = W600;
    public static final FontWeightValue BOLD = W700;

    public final int weight;

    public FontWeightValue(int weight) {
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.weight = weight;
    }

    @Override
    public int compareTo(FontWeightValue other) {
        return Integer.compare(this.weight, other.weight);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontWeightValue && ((FontWeightValue) other).weight == this.weight;
    }

    @Override
    public int hashCode() {
        return this.weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + this.weight + ")";
    }
}
