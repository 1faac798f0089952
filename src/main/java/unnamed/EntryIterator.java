/*
 * Adapts two sources to one Iterator, and the type byte fixed by the constructor picks the source.
 * For an ik5 it walks source.g0 and refuses remove. For an aq3 it drives an eq3 built with eight
 * jc5 cursors, reads eq3's z field for hasNext and forwards remove to it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator, ch2 {
   public final byte type; // 0 = map entry iterator, 1 = read-only iterator
   public final Iterator delegate;

   public EntryIterator(final ik5 source) {
      type = 1;
      this.delegate = source.g0.iterator();
   }

   public EntryIterator(final aq3 source) {
      type = 0;
      final hc5[] cursors = new hc5[8];

      for (int i = 0; i < 8; i++) {
         // Each jc5 receives this iterator while delegate is still unassigned.
         cursors[i] = new jc5(this);
      }

      this.delegate = new eq3(source, cursors);
   }

   @Override
   public final boolean hasNext() {
      if (type == 0) {
         return ((eq3) delegate).z;
      }
      return delegate.hasNext();
   }

   @Override
   public final Object next() {
      if (type == 0) {
         return (Map.Entry) ((eq3) delegate).next();
      }
      return (kk5) delegate.next();
   }

   @Override
   public final void remove() {
      if (type == 0) {
         ((eq3) delegate).remove();
      } else {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
