/*
 * Merges optional overrides into a ParagraphSpec. In copyWith, 0 for an int, null for an object,
 * and a mask with none of the test bits set each mean keep the existing value; a new spec is built
 * only when some override is present and differs, otherwise the same instance is returned.
 */
package unnamed;

public abstract class DataCopier {
    public static final int DEFAULT_FLAGS = 0;
    public static final long DEFAULT_MASK;

    static {
        long j;
        // loads the unit kinds before reading the default
        TextUnitKind[] kinds = TextUnits.kinds;
        j = TextUnits.unspecified;
        DEFAULT_MASK = j;
    }

    public static final ParagraphSpec copyWith(ParagraphSpec data, int flags, int m, long mask, AlignSpec textAlign, DirectionSpec textDirection, LineBreakSpec lineBreak, int hyphens, int textMotion, ParagraphExtras extras) {
        ParagraphSpec dataCopy = data;
        AlignSpec alignCopy = textAlign;
        DirectionSpec directionCopy = textDirection;
        LineBreakSpec breakCopy = lineBreak;
        ParagraphExtras extrasCopy = extras;
        // Any single field that is set and differs makes the whole test true; e.g. flags 0 and m 2
        // with data.mode 1 and everything else unset yields a copy with mode 2 and every other
        // field taken from data.
        if (flags != 0 && flags != dataCopy.flags || ((mask & 1095216660480L) != 0 && !TextUnits.sameValue(mask, dataCopy.mask) || (alignCopy != null && !alignCopy.equals(dataCopy.align)) || (m != 0 && m != dataCopy.mode || (directionCopy != null && !directionCopy.equals(dataCopy.direction)) || (breakCopy != null && !breakCopy.equals(dataCopy.lineBreak)) || (hyphens != 0 && hyphens != dataCopy.hyphens) || (textMotion != 0 && textMotion != dataCopy.motion) || (extrasCopy != null && !extrasCopy.equals(dataCopy.extras))))) {
            long newMask = (mask & 1095216660480L) == 0 ? dataCopy.mask : mask;
            AlignSpec newAlign = alignCopy == null ? dataCopy.align : alignCopy;
            int newFlags = flags == 0 ? dataCopy.flags : flags;
            int newMode = m == 0 ? dataCopy.mode : m;
            DirectionSpec newDirection = dataCopy.direction;
            // The result is the override when one is given and the existing direction otherwise,
            // the same rule as for the other fields.
            if (newDirection == null || directionCopy != null) {
                newDirection = directionCopy;
            }
            LineBreakSpec newLineBreak = breakCopy == null ? dataCopy.lineBreak : breakCopy;
            int newHyphens = hyphens == 0 ? dataCopy.hyphens : hyphens;
            int newMotion = textMotion == 0 ? dataCopy.motion : textMotion;
            ParagraphExtras newExtras = extrasCopy == null ? dataCopy.extras : extrasCopy;
            return new ParagraphSpec(newFlags, newMode, newMask, newAlign, newDirection, newLineBreak, newHyphens, newMotion, newExtras);
        }
        return dataCopy;
    }
}
