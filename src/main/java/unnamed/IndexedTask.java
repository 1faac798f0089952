/*
 * Runnable holding a TaskOwner and an index. Its run body is empty, so running it does nothing
 * with them.
 */
package unnamed;

public final class IndexedTask implements Runnable {
   public final TaskOwner owner;
   public final int index;

   public IndexedTask(TaskOwner owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final void run() {
   }
}
