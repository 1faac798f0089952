/*
 * Keeps a current node plus a stack of earlier nodes for a NodeApplier. insertBottomUp pushes the
 * current node and moves into the new one, clear pops back to the one before, and reset empties
 * the stack and returns to the initial node. Pushes and pops must pair up.
 */
package unnamed;

import java.util.ArrayList;

public abstract class HistoryStack implements NodeApplier {
   public final Object initial;
   public final ArrayList history;
   public Object current;

   public HistoryStack(Object initial) {
      this.initial = initial;
      this.history = new ArrayList();
      this.current = initial;
   }

   public final void reset() {
      this.history.clear();
      this.current = this.initial;
      // The default clear2 needs the initial node to be a WidgetElement; subclasses may override it.
      this.clear2();
   }

   /**
    * Empties the initial node's child list after a getClass null check. A non-WidgetElement
    * initial node fails the cast.
    */
   public void clear2() {
      Object root = this.initial;
      root.getClass();
      ((WidgetElement)root).children.clear();
   }

   @Override
   public final void insertBottomUp(Object node) {
      this.history.add(this.current);
      this.current = node;
   }

   @Override
   public final void clear() {
      // clear needs an earlier matching insertBottomUp. On an empty history, remove(-1) throws
      // IndexOutOfBoundsException.
      ArrayList history = this.history;
      int size = history.size();
      this.current = history.remove(size - 1);
   }

   @Override
   public final Object getCurrent() {
      return this.current;
   }
}
