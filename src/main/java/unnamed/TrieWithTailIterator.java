/*
 * List iterator over elements split between a trie walked by TrieCursor and a tail array;
 * positions below the cursor's size come from the trie and later ones from the tail.
 */
package unnamed;

public final class TrieWithTailIterator extends ListCursor {
    public final TrieCursor trieIterator;
    public final Object[] tail;

    public TrieWithTailIterator(Object[] root, Object[] tailArray, int index, int size, int i) {
        super(index, size);
        this.tail = tailArray;
        // Rounds size - 1 down to a multiple of 32 to get the trie's element count; e.g. size 70
        // gives 64, leaving 6 in the tail, and size 64 gives 32.
        int i2 = (size - 1) & (-32);
        int i3 = index > i2 ? i2 : index;
        this.trieIterator = new TrieCursor(root, i3, i2, i);
    }

    @Override
    public Object next() {
        if (hasNext()) {

            TrieCursor trie = this.trieIterator;
            if (trie.hasNext()) {
                this.index++;
                return trie.next();
            }
            int i = this.index;
            this.index = i + 1;
            // Tail slots are offset by the trie size: with 64 trie elements, index 66 reads
            // tail[2].
            return this.tail[i - trie.size];
        }
        IteratorErrors.noElement();
        return null;
    }

    @Override
    public Object previous() {
        if (hasPrevious()) {
            int i = this.index;
            TrieCursor trie = this.trieIterator;
            int i2 = trie.size;
            if (i <= i2) {
                int i3 = i - 1;
                this.index = i3;
                return trie.previous();
            }
            int i4 = i - 1;
            this.index = i4;
            return this.tail[i4 - i2];
        }
        IteratorErrors.noElement();
        return null;
    }
}
