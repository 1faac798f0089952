/*
 * Modifier node that links into a tree through primary, the child currently chosen for events, and
 * secondary, a fallback. attachChild keeps primary while it still contains the event's position.
 * Otherwise it searches the descendants for a matching KeyedNode. When the chosen child changes,
 * the new one is attached and handed the event, and the old one is detached. The recursive walks
 * differ in which link they prefer. detachAll visits both links but clears only primary.
 */
package unnamed;

public final class LinkedNode extends ModifierNode implements KeyedNode, TimestampListener {
   public LinkedNode primary;
   public LinkedNode secondary;
   public long timestamp;

   @Override
   public final void detach() {
      // Drops both links without recursing, unlike detachAll, which detaches the whole subtree
      // first.
      this.secondary = null;
      this.primary = null;
   }

   public final boolean hasDescendant() {
      if (this.primary == null) {
         LinkedNode fallback = this.secondary;
         return fallback != null ? fallback.hasDescendant() : false;
      } else {
         return this.primary.hasDescendant();
      }
   }

   public final void attachAll() {
      if (this.secondary == null) {
         LinkedNode child = this.primary;
         if (child != null) {
            child.attachAll();
         }
      } else {
         this.secondary.attachAll();
      }
   }

   /**
    * Detaches the secondary subtree first, then the primary one. Only primary is cleared, so
    * secondary stays linked.
    */
   public final void detachAll() {
      LinkedNode child = this.secondary;
      if (child != null) {
         child.detachAll();
      }

      child = this.primary;
      if (child != null) {
         child.detachAll();
      }

      this.primary = null;
   }

   public final void attachChild(Output event) {
      LinkedNode current = this.primary;
      LinkedNode next;
      // Keeping the current primary when it still contains the event position avoids a descendant
      // search.
      if (current != null && DelayUtil.contains(current, HealthSourceProvider.positionOf(event))) {
         next = current;
      } else {
         KeyedNode found;
         if (node.isAttached) {
            // Search the descendants for a node that accepts the event
            Holder2 holder = new Holder2();
            NodeTraversal.visitDescendants(this, new DescendantMatcher(holder, this, event));
            found = (KeyedNode)holder.value;
         } else {
            found = null;
         }

         next = (LinkedNode)found;
      }

      // New target with no previous primary: attach it and pass it the event, detach the fallback,
      // and adopt the target.
      if (next != null) {
         if (current == null) {
            next.attachAll();
            next.attachChild(event);
            LinkedNode fallback = this.secondary;
            if (fallback != null) {
               fallback.detachAll();
            }

            this.primary = next;
            return;
         }
      } else if (current != null) {
         LinkedNode fallback = this.secondary;
         if (fallback != null) {
            fallback.attachAll();
            fallback.attachChild(event);
         }

         current.detachAll();
         this.primary = next;
         return;
      }

      // Target changed: attach and forward to the new one, then detach the old one. Unchanged and
      // non-null: just forward. Both null: the fallback gets the event without being attached.
      if (!ConditionUtils.areEqual(next, current)) {
         if (next != null) {
            next.attachAll();
            next.attachChild(event);
         }

         if (current != null) {
            current.detachAll();
         }
      } else if (next != null) {
         next.attachChild(event);
      } else {
         LinkedNode fallback = this.secondary;
         if (fallback != null) {
            fallback.attachChild(event);
         }
      }

      this.primary = next;
   }

   public final void dispatchAll() {
      // Prefers secondary; primary is visited only when no secondary is set.
      LinkedNode child = this.secondary;
      if (child == null) {
         child = this.primary;
         if (child != null) {
            child.dispatchAll();
         }
      } else {
         child.dispatchAll();
      }
   }

   @Override
   public final void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   @Override
   public final Object getKey() {
      // Every instance reports the same key.
      return DispatcherKeys.NODE_KEY;
   }
}
