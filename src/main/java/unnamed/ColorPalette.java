/*
 * Holds an immutable set of 29 long color values and gives it value semantics. equals compares
 * every field with ColorValue.same, hashCode folds all fields in declaration order through
 * StringBuilderUtils.hashLong, and toString renders each field with ColorValue.format inside an
 * LDColors(...) text. The constructor and all three methods walk the same field list, so adding,
 * removing or renaming a field means changing all four together.
 */
package unnamed;

/**
 * Every field is public and final, so an instance's equality and hash stay fixed once it is built,
 * which matters when palettes are compared or kept in hashed collections.
 */
public final class ColorPalette {
    /**
     * Each field is a long that this class only hands to ColorValue.same, ColorValue.format or the
     * hash chain, and never interprets itself.
     */
    public final long ground;
    public final long text;
    public final long accent;
    public final long accentDim;
    public final long accentText;
    public final long accentTextSoft;
    public final long onAccent;
    public final long icon;
    public final long muted;
    public final long secondary;
    public final long inactive;
    public final long tile;
    public final long tileBorder;
    public final long divider;
    public final long hairline;
    public final long ghostBorder;
    public final long warning;
    public final long warningText;
    public final long warningSurface;
    public final long warningBorder;
    public final long flatLine;
    public final long flatDim;
    public final long sheet;
    public final long warningDim;
    public final long warningBody;
    public final long optionOff;
    public final long progressTrack;
    public final long toggleOffTrack;
    public final long toggleOffBorder;

    /**
     * All 29 longs are taken positionally in field declaration order. Because every parameter has
     * the same type, swapping two arguments still compiles and silently puts a color in the wrong
     * role.
     */
    public ColorPalette (long ground, long text, long accent, long accentDim, long accentText, long accentTextSoft, long onAccent, long icon, long muted, long secondary, long inactive, long tile, long tileBorder, long divider, long hairline, long ghostBorder, long warning, long warningText, long warningSurface, long warningBorder, long flatLine, long flatDim, long sheet, long warningDim, long warningBody, long optionOff, long progressTrack, long toggleOffTrack, long toggleOffBorder) {
        this.ground = ground;
        this.text = text;
        this.accent = accent;
        this.accentDim = accentDim;
        this.accentText = accentText;
        this.accentTextSoft = accentTextSoft;
        this.onAccent = onAccent;
        this.icon = icon;
        this.muted = muted;
        this.secondary = secondary;
        this.inactive = inactive;
        this.tile = tile;
        this.tileBorder = tileBorder;
        this.divider = divider;
        this.hairline = hairline;
        this.ghostBorder = ghostBorder;
        this.warning = warning;
        this.warningText = warningText;
        this.warningSurface = warningSurface;
        this.warningBorder = warningBorder;
        this.flatLine = flatLine;
        this.flatDim = flatDim;
        this.sheet = sheet;
        this.warningDim = warningDim;
        this.warningBody = warningBody;
        this.optionOff = optionOff;
        this.progressTrack = progressTrack;
        this.toggleOffTrack = toggleOffTrack;
        this.toggleOffBorder = toggleOffBorder;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true without comparing any field.
        if (this != other) {
            // A null argument or any other type fails this instanceof test and falls through to
            // false.
            if (other instanceof ColorPalette) {
                ColorPalette that = (ColorPalette) other;
                long otherGround = that.ground;
                int marker = ColorValue.initToken;
                // Every field must match under ColorValue.same, and the first mismatch stops the
                // chain. A new field must be added here and in hashCode, or equal palettes could
                // hash differently.
                if (ColorValue.same(this.ground, otherGround) && ColorValue.same(this.text, that.text) && ColorValue.same(this.accent, that.accent) && ColorValue.same(this.accentDim, that.accentDim) && ColorValue.same(this.accentText, that.accentText) && ColorValue.same(this.accentTextSoft, that.accentTextSoft) && ColorValue.same(this.onAccent, that.onAccent) && ColorValue.same(this.icon, that.icon) && ColorValue.same(this.muted, that.muted) && ColorValue.same(this.secondary, that.secondary) && ColorValue.same(this.inactive, that.inactive) && ColorValue.same(this.tile, that.tile) && ColorValue.same(this.tileBorder, that.tileBorder) && ColorValue.same(this.divider, that.divider) && ColorValue.same(this.hairline, that.hairline) && ColorValue.same(this.ghostBorder, that.ghostBorder) && ColorValue.same(this.warning, that.warning) && ColorValue.same(this.warningText, that.warningText) && ColorValue.same(this.warningSurface, that.warningSurface) && ColorValue.same(this.warningBorder, that.warningBorder) && ColorValue.same(this.flatLine, that.flatLine) && ColorValue.same(this.flatDim, that.flatDim) && ColorValue.same(this.sheet, that.sheet) && ColorValue.same(this.warningDim, that.warningDim) && ColorValue.same(this.warningBody, that.warningBody) && ColorValue.same(this.optionOff, that.optionOff) && ColorValue.same(this.progressTrack, that.progressTrack) && ColorValue.same(this.toggleOffTrack, that.toggleOffTrack) && ColorValue.same(this.toggleOffBorder, that.toggleOffBorder)) {
                    return true;
                }
            }
        }
        else {
            return true;
        }
        return false;
    }

    /**
     * Equal palettes hash equally only because equals and this method cover the same 29 fields.
     * The nesting follows declaration order, so reordering fields changes the hash values even
     * though equality is unaffected.
     */
    @Override
    public final int hashCode() {
        // Ground seeds the chain: its hash times 31 is the innermost accumulator, passed together
        // with text to the first hashLong call.
        int groundHash = Long.hashCode(this.ground);
        long textValue = this.text;
        int marker = ColorValue.initToken;
        // Read the nesting from the inside out. Each hashLong call takes the accumulator so far,
        // the multiplier 31 and the next field, from text through toggleOffTrack. toggleOffBorder,
        // the last field, is added with Long.hashCode outside the chain instead of going through
        // hashLong. Int overflow in the sum wraps silently.
        return Long.hashCode(this.toggleOffBorder) + StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(
                StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(
                StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(StringBuilderUtils.hashLong(
                groundHash * 31, 31, textValue), 31, this.accent), 31, this.accentDim), 31, this.accentText), 31, this.accentTextSoft), 31, this.onAccent), 31, this.icon), 31, this.muted), 31, this.secondary), 31, this.inactive), 31, this.tile), 31, this.tileBorder), 31, this.divider), 31, this.hairline), 31, this.ghostBorder), 31, this.warning), 31, this.warningText), 31, this.warningSurface), 31, this.warningBorder), 31, this.flatLine), 31, this.flatDim), 31, this.sheet), 31, this.warningDim), 31, this.warningBody), 31, this.optionOff), 31, this.progressTrack), 31, this.toggleOffTrack);
    }

    /**
     * All values are formatted first and then joined in declaration order, giving
     * LDColors(ground=<g>, text=<t>, accent=<a>, ..., toggleOffBorder=<b>).
     */
    @Override
    public final String toString() {
        // ColorValue.format runs once per field. The results are kept in locals so that the append
        // calls below can stay in label order.
        String groundStr = ColorValue.format(this.ground);
        String textStr = ColorValue.format(this.text);
        String accentStr = ColorValue.format(this.accent);
        String accentDimStr = ColorValue.format(this.accentDim);
        String accentTextStr = ColorValue.format(this.accentText);
        String accentTextSoftStr = ColorValue.format(this.accentTextSoft);
        String onAccentStr = ColorValue.format(this.onAccent);
        String iconStr = ColorValue.format(this.icon);
        String mutedStr = ColorValue.format(this.muted);
        String secondaryStr = ColorValue.format(this.secondary);
        String inactiveStr = ColorValue.format(this.inactive);
        String tileStr = ColorValue.format(this.tile);
        String tileBorderStr = ColorValue.format(this.tileBorder);
        String dividerStr = ColorValue.format(this.divider);
        String hairlineStr = ColorValue.format(this.hairline);
        String ghostBorderStr = ColorValue.format(this.ghostBorder);
        String warningStr = ColorValue.format(this.warning);
        String warningTextStr = ColorValue.format(this.warningText);
        String warningSurfaceStr = ColorValue.format(this.warningSurface);
        String warningBorderStr = ColorValue.format(this.warningBorder);
        String flatLineStr = ColorValue.format(this.flatLine);
        String flatDimStr = ColorValue.format(this.flatDim);
        String sheetStr = ColorValue.format(this.sheet);
        String warningDimStr = ColorValue.format(this.warningDim);
        String warningBodyStr = ColorValue.format(this.warningBody);
        String optionOffStr = ColorValue.format(this.optionOff);
        String progressTrackStr = ColorValue.format(this.progressTrack);
        String toggleOffTrackStr = ColorValue.format(this.toggleOffTrack);
        String toggleOffBorderStr = ColorValue.format(this.toggleOffBorder);
        // startBuilder writes the opening label and two value-label pairs, and ends with the label
        // for the next value, ", accent=". The calls below continue this pattern.
        StringBuilder builder = StringBuilderUtils.startBuilder("LDColors(ground=", groundStr, ", text=", textStr, ", accent=");
        // Each appendStrings call writes a value, the next label, another value, and then the
        // label whose value opens the following call. Every call must therefore begin with the
        // value that matches the previous call's last label.
        MiscUtils.appendStrings(builder, accentStr, ", accentDim=", accentDimStr, ", accentText=");
        MiscUtils.appendStrings(builder, accentTextStr, ", accentTextSoft=", accentTextSoftStr, ", onAccent=");
        MiscUtils.appendStrings(builder, onAccentStr, ", icon=", iconStr, ", muted=");
        MiscUtils.appendStrings(builder, mutedStr, ", secondary=", secondaryStr, ", inactive=");
        MiscUtils.appendStrings(builder, inactiveStr, ", tile=", tileStr, ", tileBorder=");
        MiscUtils.appendStrings(builder, tileBorderStr, ", divider=", dividerStr, ", hairline=");
        MiscUtils.appendStrings(builder, hairlineStr, ", ghostBorder=", ghostBorderStr, ", warning=");
        MiscUtils.appendStrings(builder, warningStr, ", warningText=", warningTextStr, ", warningSurface=");
        MiscUtils.appendStrings( builder, warningSurfaceStr, ", warningBorder=", warningBorderStr, ", flatLine=");
        MiscUtils.appendStrings(builder, flatLineStr, ", flatDim=", flatDimStr, ", sheet=");
        MiscUtils.appendStrings(builder, sheetStr, ", warningDim=", warningDimStr, ", warningBody=");
        MiscUtils.appendStrings(builder, warningBodyStr, ", optionOff=", optionOffStr, ", progressTrack=");
        MiscUtils.appendStrings(builder, progressTrackStr, ", toggleOffTrack=", toggleOffTrackStr, ", toggleOffBorder=");
        // finish writes the last value and the closing parenthesis. Its label, ",
        // toggleOffBorder=", was already written by the previous call.
        return StringBuilderUtils.finish(builder, toggleOffBorderStr, ")");
    }

}
