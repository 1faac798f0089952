/*
 * Implements a snapshot record for read-only snapshots. It counts references from 1 and releases
 * its record when the count reaches zero. Its first dispose drops its own reference, marks it
 * disposed and releases it under the shared snapshot lock. A write attempt throws. A writable
 * record is derived from it with the same id and invalid set.
 */
package unnamed;

public final class ReadOnlyStateRecord extends StateRecord {
   public final ValueFunction readObserver;
   public int refCount;

   public ReadOnlyStateRecord(long snapshotId, IdSet invalid, ValueFunction readObserver) {
      super(snapshotId, invalid);
      this.readObserver = readObserver;
      // The creator holds the first reference, and dispose gives that reference back.
      this.refCount = 1;
   }

   @Override
   public void dispose() {
      // The disposed flag makes repeated dispose calls do nothing, so the count is not decremented
      // twice.
      if (!this.disposed) {
         this.decrementRef();
         this.disposed = true;
         synchronized (SnapshotKt.lock) {
            this.release();
         }
         return;
      }
   }

   @Override
   public ValueFunction getReadObserver() {
      return this.readObserver;
   }

   @Override
   public boolean isValid() {
      return true;
   }

   @Override
   public ValueFunction getOnChanged() {
      return null;
   }

   @Override
   public void incrementRef() {
      this.refCount++;
   }

   @Override
   public void decrementRef() {
      // Only the last decrement that reaches exactly 0 releases the record.
      if (--this.refCount == 0) {
         this.releaseRecord();
      }
   }

   @Override
   public void assign() {
   }

   @Override
   public void rejectWrite(StateObject stateObject) {
      SnapshotHolder holder = SnapshotKt.holder;
      // Any write through a read-only snapshot fails with this exception.
      throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
   }

   @Override
   public StateRecord createWritableRecord(ValueFunction observer) {
      // Marks this record through SnapshotKt before the writable record is built.
      SnapshotKt.markReadonly(this);
      // The new record keeps this snapshot's id and invalid set, and gets an observer built from
      // the given observer together with this record's read observer.
      return new WritableRecord(this.snapshotId, this.invalid, SnapshotKt.createRecord(observer, this.readObserver, true), this);
   }
}
