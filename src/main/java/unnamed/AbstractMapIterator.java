/*
 * Base for iterators over a RouteMap held in the untyped map field. It checks for concurrent
 * modification, skips slots with negative keys and removes the last returned entry. readShort
 * instead treats the same field as a ByteBuffer. The no-argument constructor also creates the
 * shared BufferConfig when none exists yet.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class AbstractMapIterator {
   public Object map;
   public int nextIndex;
   public int lastReturned;
   public int expectedModCount;

   public AbstractMapIterator() {
      if (BufferConfig.INSTANCE == null) {
         BufferConfig.INSTANCE = new BufferConfig((byte) 0);
      }
   }

   public final int readShort(int offset) {
      // Returns 0 when offset is not below expectedModCount; otherwise returns the short at
      // lastReturned plus offset in the buffer.
      return offset < this.expectedModCount ? ((ByteBuffer) this.map).getShort(this.lastReturned + offset) : 0;
   }

   public final void checkForComodification() {
      if (((RouteMap) this.map).modCount != this.expectedModCount) {
         throw new ConcurrentModificationException();
      }
   }

   /**
    * Moves nextIndex forward past slots with negative keys and stops at the first non-negative key
    * or at size. hasNext only compares nextIndex with size, so this must run first if negative-key
    * slots are to be skipped.
    */
   public final void advanceToValidIndex() {
      RouteMap routes = (RouteMap) this.map;

      while (true) {
         int index = this.nextIndex;
         if (index >= routes.size) {
            break;
         }

         if (routes.keys[index] >= 0) {
            break;
         }

         this.nextIndex = index + 1;
      }
   }

   public final boolean hasNext() {
      return this.nextIndex < ((RouteMap) this.map).size;
   }

   /**
    * Removes an entry only when lastReturned is not -1, then resets it to -1 so a second remove
    * just warns. expectedModCount is refreshed afterwards so this iterator's own change does not
    * fail the next check.
    */
   public final void remove() {
      RouteMap routes = (RouteMap) this.map;
      this.checkForComodification();
      if (this.lastReturned != -1) {
         routes.compact();
         routes.removeAt(this.lastReturned);
         this.lastReturned = -1;
         this.expectedModCount = routes.modCount;
      } else {
         Logger2.warn("Call next() before removing element from the iterator.");
      }
   }

   public AbstractMapIterator(int marker) {
   }
}
