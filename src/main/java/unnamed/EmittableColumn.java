/*
 * Represents a column node that holds a modifier, vertical and horizontal alignment bytes and a
 * list of children. copy builds a new column with the same modifier reference and alignments. It
 * then appends a copy of each child made by that child's own copy, so the tree beneath is
 * duplicated rather than shared.
 */
package unnamed;

import java.util.ArrayList;

public final class EmittableColumn extends ColumnNodeBase {
   public NodeModifier modifier = EmptyNodeModifier.INSTANCE;
   public byte verticalAlignment = 0;
   public byte horizontalAlignment = 0;

   public EmittableColumn() {
      super(3);
   }

   @Override
   public NodeModifier getModifier() {
      return this.modifier;
   }

   @Override
   public void setModifier(NodeModifier modifier) {
      this.modifier = modifier;
   }

   @Override
   public StateHolder2 copy() {
      EmittableColumn column = new EmittableColumn();
      // The modifier is shared by reference, not copied.
      column.modifier = this.modifier;
      column.verticalAlignment = this.verticalAlignment;
      column.horizontalAlignment = this.horizontalAlignment;
      ArrayList children = this.children;
      ArrayList copies = new ArrayList<>(ListUtils.collectionSizeOrDefault(children, 10));
      int size = children.size();
      int i = 0;

      // Each child must be a StateHolder2, because it is cast to one to call copy.
      while (i < size) {
         Object child = children.get(i);
         i++;
         copies.add(((StateHolder2)child).copy());
      }

      // Children are added after they are all copied, so a failing child copy leaves the new
      // column's list untouched.
      column.children.addAll(copies);
      return column;
   }

   @Override
   public String toString() {
      return "EmittableColumn(modifier=" + this.modifier + ", verticalAlignment=" + VerticalAlignments.name(this.verticalAlignment)
         + ", horizontalAlignment=" + HorizontalAlignments.name(this.horizontalAlignment) + ", children=[\n" + this.childrenText() + "\n])";
   }
}
