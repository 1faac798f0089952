/*
 * Records the path from a source tree down to a target. searchSource walks a SourceInfo's entries
 * depth first, and when it finds the target leaf it appends one SourceRecord for each enclosing
 * SourceInfo as the recursion unwinds, so the innermost record comes first. The constructor's kind
 * byte decides the type of children. addEntry casts children to ArrayList, so searchSource,
 * addIfMatch and addEntry need kind to be neither 1 nor 2. Subclasses supply the start, stop,
 * group, value and child callbacks.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildSourceTracker {
   public final Object children;

   /**
    * Kind 1 stores a plain Object and kind 2 a mutable state holding false. Any other kind stores
    * the ArrayList that addEntry appends to.
    */
   public ChildSourceTracker(byte kind) {
      switch (kind) {
         case 1:
            this.children = new Object();
            return;
         case 2:
            this.children = SnapshotIntKt.mutableStateOf(Boolean.FALSE);
            return;
         default:
            this.children = new ArrayList<>();
            return;
      }
   }

   public abstract void onStart();

   public abstract void onStop();

   public void onRestore(Animation animation) {
   }

   public abstract Object getCurrent();

   public abstract Object getResult();

   public void onReset() {
   }

   /**
    * Returns true when the target is reached. A source whose entries are null counts as reached
    * and is recorded with groupId; records made along a found path carry groupId 0. Example: S1
    * holding S2 holding the target leaf records (0, S2, leaf) and then (0, S1, S2). A child that
    * is neither a LeafSource nor a SourceInfo reports an error and returns false at once, so later
    * entries are not searched.
    */
   public final boolean searchSource(int groupId, SourceInfo source, Object target) {
      ArrayList entries = source.entries;
      if (entries == null) {
         this.addEntry(groupId, source, null);
         return true;
      }
      int size = entries.size();
      for (int index = 0; index < size; index++) {
         Object child = entries.get(index);
         if (child instanceof LeafSource) {
            if (child == target) {
               this.addEntry(0, source, child);
               return true;
            }
         } else {
            if (!(child instanceof SourceInfo)) {
               Logger2.reportError(StringHelpers.withPrefix(child, "Unexpected child source info "));
               return false;
            }
            if (this.searchSource(groupId, (SourceInfo) child, target)) {
               this.addEntry(0, source, child);
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Adds a record only when key equals SourceKeys.ROOT. The child argument is ignored, and the
    * record gets a null child.
    */
   public final void addIfMatch(int groupId, Object key, SourceInfo source, Object child) {
      if (!ConditionUtils.areEqual(key, SourceKeys.ROOT)) {
         return;
      }
      this.addEntry(groupId, source, null);
   }

   public abstract void startGroup(Group group);

   public abstract void removeChild(Group group);

   public abstract void setValue(Object value);

   public final void addEntry(int groupId, SourceInfo source, Object child) {
      SourceRecord record = new SourceRecord(groupId, source, child);
      ((ArrayList) this.children).add(record);
   }

   public abstract Function1 createChild(Group group);
}
