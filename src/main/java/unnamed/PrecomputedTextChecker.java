/*
 * Text matcher that accepts a CharSequence only when it is an Android PrecomputedText; mode is
 * passed to the base class.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends TextTypeMatcher
{
    public PrecomputedTextChecker(final byte mode) {
        super(mode);
    }
    
    @Override
    public final boolean accepts(final CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }
}
