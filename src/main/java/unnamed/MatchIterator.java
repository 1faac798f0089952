/*
 * Lazily splits input text into index ranges that lie between matches found by the input's match
 * function. hasNext and next share a small state machine. A nextState of -1 means the next range
 * is not yet computed, 1 means nextItem holds it, and 0 means iteration is over. calcNext moves
 * the state from -1 to either 0 or 1.
 */
package unnamed;

import java.util.Iterator;

public final class MatchIterator implements Iterator, UtilityClass2 {
    public IndexRange nextItem;
    public int counter;
    public final MatchInput input;
    public int nextState;
    public int currentStartIndex;
    public int nextSearchIndex;

    public MatchIterator(MatchInput matchInput) {
        this.input = matchInput;
        this.nextState = -1;
        // Coercing 0 into the range 0..length always gives 0, so both the start and the search
        // position begin at the first character.
        this.nextSearchIndex = this.currentStartIndex = KnownHealthDataUtils.coerceIn(0, 0, matchInput.input.length());
    }

    public final void calcNext() {
        MatchInput matchInput = this.input;
        CharSequence text = matchInput.input;
        int searchIndex = this.nextSearchIndex;
        // A negative search index is the marker set after the final range was produced, so
        // iteration ends here.
        if (searchIndex < 0) {
            this.nextState = 0;
            this.nextItem = null;
            return;
        }
        // counter advances only when limit is positive. With limit 2, the first call brings
        // counter to 1 and splits at a match. The second call brings it to 2 and returns the
        // remainder, so at most two ranges are produced.
        int limit = matchInput.limit;
        // Once the limit is reached or the input is used up, the rest of the input forms the last range
        if (limit > 0 && ++this.counter >= limit || searchIndex > text.length()) {
            Object companion = IndexRange.Companion;
            int start = this.currentStartIndex;
            text.getClass();
            int lastIndex = text.length() - 1;
            // The range runs from the current start through the last index. For example, start 4
            // in a 10-character text gives 4..9.
            this.nextItem = new IndexRange(start, lastIndex, 1);
            this.nextSearchIndex = -1;
        } else {
            Pair match = (Pair) matchInput.getNextMatch.invoke(text, this.nextSearchIndex);
            if (match == null) {
                Object companion = IndexRange.Companion;
                int start = this.currentStartIndex;
                text.getClass();
                int lastIndex = text.length() - 1;
                this.nextItem = new IndexRange(start, lastIndex, 1);
                this.nextSearchIndex = -1;
            } else {
                int matchIndex = ((Number) match.first).intValue();
                int matchLength = ((Number) match.second).intValue();
                this.nextItem = KnownHealthDataUtils.until(this.currentStartIndex, matchIndex);
                // The next range starts right after the match. An empty match also moves the
                // search index on by one so the same position is not matched again. For example, a
                // match at 3 with length 0 sets start to 3 and search to 4.
                this.nextSearchIndex = (this.currentStartIndex = matchIndex + matchLength) + (matchLength == 0 ? 1 : 0);
            }
        }
        this.nextState = 1;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState == -1) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState == -1) {
            calcNext();
        }
        if (this.nextState != 0) {
            IndexRange indexRange = this.nextItem;
            indexRange.getClass();
            this.nextItem = null;
            // Resetting the state to -1 makes the next hasNext or next call compute a fresh range.
            this.nextState = -1;
            return indexRange;
        }
        ErrorUtils.noSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
