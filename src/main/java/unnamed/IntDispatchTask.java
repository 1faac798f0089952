/*
 * Runnable that looks up the source's index through SourceIndexer and reports it to a
 * PageEventListener. Kind 0 reports a removal; any other kind reports a state change.
 */
package unnamed;

public final class IntDispatchTask implements Runnable {
   public final byte kind;
   public final PageEventListener target;
   public final IndexSource source;

   public IntDispatchTask(PageEventListener target, SourceIndexer indexer, IndexSource source, byte kind) {
      this.kind = kind;
      this.target = target;
      this.source = source;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            {
               // The index is looked up when the task runs, not when it is built, so it reflects
               // the source's position at execution time.
               int index = SourceIndexer.indexOf(this.source);
               this.target.onItemRemoved(index);
               return;
            }
         default:
            {
               int index = SourceIndexer.indexOf(this.source);
               this.target.onStateChanged(index);
               return;
            }
      }
   }
}
