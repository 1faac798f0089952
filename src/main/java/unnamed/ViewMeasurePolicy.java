/*
 * Sizes an Android view for a layout. Each intrinsic query measures the view with a spec built
 * from the given size and the view's layout params, then reads back the measured size. measure
 * turns the constraints into width and height specs, measures the view, and reports its measured
 * size. Every call measures the view in place and overwrites its measured dimensions. Placement
 * goes to a HolderAction built with the view and measureScope.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.List;

public final class ViewMeasurePolicy implements MeasurePolicy {
   public final HostView view;
   public final LayoutHost measureScope;

   public ViewMeasurePolicy(HostView view, LayoutHost measureScope) {
      this.view = view;
      this.measureScope = measureScope;
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
      HostView view = this.view;
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // A width spec of 0 is MeasureSpec UNSPECIFIED. The height spec comes from the range
      // 0..height and layoutParams.height, so the layout params must be set.
      view.measure(0, MeasureSpecUtils.obtainMeasureSpec(0, height, layoutParams.height));
      // Min and max intrinsic width run the same measurement, so they return the same value.
      return view.getMeasuredWidth();
   }

   @Override
   public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
      HostView view = this.view;
      int childCount = view.getChildCount();
      EmptyMap alignmentLines = EmptyMap.INSTANCE;
      // With no children, the layout takes the minimum constraint size and uses LayoutAction kind
      // 14 for placement.
      if (childCount == 0) {
         return scope.layout(Constraints.getMinWidth(constraints), Constraints.getMinHeight(constraints), alignmentLines, new LayoutAction((byte) 14));
      }
      // A non-zero minimum constraint is pushed to the first child as its minimum width or height.
      // A zero minimum leaves that child's minimum as it was.
      if (Constraints.getMinWidth(constraints) != 0) {
         view.getChildAt(0).setMinimumWidth(Constraints.getMinWidth(constraints));
      }
      if (Constraints.getMinHeight(constraints) != 0) {
         view.getChildAt(0).setMinimumHeight(Constraints.getMinHeight(constraints));
      }
      int minWidth = Constraints.getMinWidth(constraints);
      int maxWidth = Constraints.getMaxWidth(constraints);
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // Each spec combines the constraint's min and max with the matching layout param dimension
      // through obtainMeasureSpec.
      int widthSpec = MeasureSpecUtils.obtainMeasureSpec(minWidth, maxWidth, layoutParams.width);
      int minHeight = Constraints.getMinHeight(constraints);
      int maxHeight = Constraints.getMaxHeight(constraints);
      ViewGroup.LayoutParams heightParams = view.getLayoutParams();
      view.measure(widthSpec, MeasureSpecUtils.obtainMeasureSpec(minHeight, maxHeight, heightParams.height));
      return scope.layout(view.getMeasuredWidth(), view.getMeasuredHeight(), alignmentLines, new HolderAction(view, this.measureScope, (byte) 2));
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
      HostView view = this.view;
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      view.measure(0, MeasureSpecUtils.obtainMeasureSpec(0, height, layoutParams.height));
      return view.getMeasuredWidth();
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
      HostView view = this.view;
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // Mirrors the width queries: height is left unspecified with spec 0, and width comes from
      // 0..width and layoutParams.width. Min and max intrinsic height therefore agree.
      view.measure(MeasureSpecUtils.obtainMeasureSpec(0, width, layoutParams.width), 0);
      return view.getMeasuredHeight();
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
      HostView view = this.view;
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      view.measure(MeasureSpecUtils.obtainMeasureSpec(0, width, layoutParams.width), 0);
      return view.getMeasuredHeight();
   }
}
