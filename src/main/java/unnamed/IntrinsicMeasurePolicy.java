/*
 * Measures a node's children and sizes the node to fit them, but only for opcode 0; any other
 * opcode throws. Every child is measured with the same incoming constraints. The node's width and
 * height come from the largest child after passing through ConstraintFactory with those
 * constraints. A placer built from the measured children is then handed to the scope's layout
 * call. The shared INSTANCE carries opcode 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntrinsicMeasurePolicy extends LayoutNodeBase {

   public static final IntrinsicMeasurePolicy INSTANCE = new IntrinsicMeasurePolicy("Undefined intrinsics block and it is required", (byte) 0);

   /**
    * Only 0 selects the measuring branch; every other value reaches the throwing default.
    */
   public final byte opcode;

   public IntrinsicMeasurePolicy(String msg, byte opcode) {
      super(msg);
      this.opcode = opcode;
   }

   @Override
   public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
      switch (this.opcode) {
         case 0:
            int count = measurables.size();
            MeasureResult result;
            // With no children, the node takes the minimum width and height of the constraints and
            // places nothing.
            if (count != 0) {
               if (count != 1) {
                  List placeables = new ArrayList(measurables.size());
                  // Every child gets the full constraints, and the node is as wide as the widest
                  // child and as tall as the tallest. For example, children of 40x10 and 20x30
                  // give 40 by 30 before ConstraintFactory is applied.
                  int maxWidth = 0;
                  int maxHeight = 0;
                     for (Object measurable : measurables) {
                        PlaceableBox placeable = ((Measurable) measurable).measure(constraints);
                        maxWidth = Math.max(placeable.width, maxWidth);
                        maxHeight = Math.max(placeable.height, maxHeight);
                        placeables.add(placeable);
                     }
                     result = scope.layout(
                        ConstraintFactory.fixedWidth(maxWidth, constraints),
                        ConstraintFactory.fixedHeight(maxHeight, constraints),
                        EmptyMap.INSTANCE,
                        new ChildrenPlacer(placeables, (byte) 1)
                     );
               } else {
                  // A single child skips the list, and its own size is used directly.
                  PlaceableBox placeable = ((Measurable) measurables.get(0)).measure(constraints);
                  result = scope.layout(
                     ConstraintFactory.fixedWidth(placeable.width, constraints),
                     ConstraintFactory.fixedHeight(placeable.height, constraints),
                     EmptyMap.INSTANCE,
                     new SingleChildPlacer(placeable, (byte) 9)
                  );
               }
            } else {
               result = scope.layout(
                  Constraints.minWidth(constraints), Constraints.minHeight(constraints), EmptyMap.INSTANCE, new EmptyPlacer((byte) 17)
               );
            }

            return result;
         default:
            throw new IllegalStateException("Undefined measure and it is required");
      }
   }
}
