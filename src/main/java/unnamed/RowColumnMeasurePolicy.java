/*
 * Implements several measure strategies selected by an opcode byte. Each measures a node's
 * children and returns the scope's layout result together with a placer that later positions them.
 * Cases 0, 1 and 8 stack children at the largest child size, while 2, 3, 4 and 9 take a size from
 * the constraints and measure nothing. Cases 6 and 7 arrange two children, and 10 and 11 separate
 * a child tagged Spacer from the rest. Case 5 and the default wrap children into rows or lines,
 * computing all geometry before handing it to GridPlacer or FlowLinesPlacer. flushLine closes one
 * flow line by updating counters shared with measure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class RowColumnMeasurePolicy implements MeasurePolicy {

   public static final RowColumnMeasurePolicy ROW = new RowColumnMeasurePolicy((byte) 0);
   public static final RowColumnMeasurePolicy COLUMN = new RowColumnMeasurePolicy((byte) 1);
   public static final RowColumnMeasurePolicy FLOW_ROW = new RowColumnMeasurePolicy((byte) 2);
   public static final RowColumnMeasurePolicy FLOW_COLUMN = new RowColumnMeasurePolicy((byte) 3);
   /**
    * Not a measure policy but a DispatchFunction with code 19, the same kind of object the
    * fixed-size branches build fresh as their placer. Case 3 uses this shared one as its placer.
    */
   public static final DispatchFunction SPACED_ROW = new DispatchFunction((byte) 19);
   public static final RowColumnMeasurePolicy BOX = new RowColumnMeasurePolicy((byte) 4);
   public static final RowColumnMeasurePolicy STACK = new RowColumnMeasurePolicy((byte) 5);
   public static final RowColumnMeasurePolicy WRAP_ROW = new RowColumnMeasurePolicy((byte) 6);
   public static final RowColumnMeasurePolicy WRAP_COLUMN = new RowColumnMeasurePolicy((byte) 7);
   public static final RowColumnMeasurePolicy INTRINSIC_ROW = new RowColumnMeasurePolicy((byte) 8);
   public static final RowColumnMeasurePolicy INTRINSIC_COLUMN = new RowColumnMeasurePolicy((byte) 9);
   public static final RowColumnMeasurePolicy SPACE_BETWEEN = new RowColumnMeasurePolicy((byte) 10);
   public static final RowColumnMeasurePolicy SPACE_EVENLY = new RowColumnMeasurePolicy((byte) 11);

   /**
    * Picks the branch of measure: 0 to 11 have their own cases, and every other value runs the
    * default flow layout.
    */
   public final byte opcode;

   public RowColumnMeasurePolicy(byte opcode) {
      this.opcode = opcode;
   }

   @Override
   public final MeasureResult measure(MeasureScope ms, List measurables, long constraints) {
      switch (this.opcode) {
         // Each child gets the incoming constraints, and the node takes the largest width and
         // height, so children 30x10 and 50x5 give 50 by 10. With no children, the minimum
         // constraints are used instead.
         case 0: {
            ArrayList placeables = new ArrayList(measurables.size());
            int maxWidth = 0;
            int maxHeight = 0;

            for (Object item : measurables) {

               PlaceableBox placeable = ((Measurable) item).measure(constraints);
               maxWidth = Math.max(maxWidth, placeable.width);
               maxHeight = Math.max(maxHeight, placeable.height);
               placeables.add(placeable);
            }

            if (measurables.isEmpty()) {
               maxWidth = Constraints.minWidth(constraints);
               maxHeight = Constraints.minHeight(constraints);
            }

            return ms.layout(maxWidth, maxHeight, MapsKt.emptyMap(), new ChildrenPlacer(placeables, (byte) 0));
         }

         // Same stacking size, but zero children give a 0 by 0 node with placer code 19, and a
         // single child is measured without building a list.
         case 1: {
            MeasureResult result;
            if (measurables.size() != 0) {
               if (measurables.size() != 1) {
                  ArrayList list = new ArrayList(measurables.size());
                  int maxWidth = 0;
                  int maxHeight = 0;

                  for (Object item : measurables) {
                     PlaceableBox placeable = ((Measurable) item).measure(constraints);
                     maxWidth = Math.max(maxWidth, placeable.width);
                     maxHeight = Math.max(maxHeight, placeable.height);
                     list.add(placeable);
                  }
                  result = ms.layout(maxWidth, maxHeight, MapsKt.emptyMap(), new ListPlacer(list, (byte) 1));
               } else {
                  Measurable single = (Measurable) measurables.get(0);
                  PlaceableBox placeable = single.measure(constraints);
                  result = ms.layout(placeable.width, placeable.height, MapsKt.emptyMap(), new ListPlacer(placeable, (byte) 0));
               }
            } else {
               result = ms.layout(0, 0, MapsKt.emptyMap(), new DispatchFunction((byte) 19));
            }
            return result;
         }
         // Measures no children and sizes the node from the minimum constraints; case 4 does the
         // same, and case 3 uses the maximum constraints.
         case 2:
            return ms.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), MapsKt.emptyMap(), new DispatchFunction((byte) 19)
            );

         case 3:
            return ms.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), MapsKt.emptyMap(), SPACED_ROW);
         case 4:
            return ms.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), MapsKt.emptyMap(), new DispatchFunction((byte) 19)
            );
         // Packs children into rows by their widest intrinsic width and gives each row's cells
         // widths that together fill the available width. Each row is then sized to its tallest
         // cell, and only after that is every child measured once with exact constraints.
         case 5: {
            measurables.getClass();
            int spacing = ms.roundToPx(8.0F);
            ArrayList widths = new ArrayList(CollectionsKt.collectionSizeOrDefault(measurables, 10));
            Iterator iterator = measurables.iterator();
            while (iterator.hasNext()) {
               // Integer.MAX_VALUE is passed as the height, so each width is the child's widest at
               // unbounded height.
               widths.add(Integer.valueOf(((Measurable) iterator.next()).maxIntrinsicWidth(Integer.MAX_VALUE)));
            }

            int maxWidth = Constraints.maxWidth(constraints);
            ArrayList rows = new ArrayList();
            int end;
            // Each row starts with one item even when that item alone is wider than maxWidth, so
            // the loop always advances.
            for (int start = 0; start < widths.size(); start = end) {
               end = start + 1;
               // extend the row while the next item still fits with spacing
               for (int rowWidth = ((Number) widths.get(start)).intValue(); end < widths.size()
                     && ((Number) widths.get(end)).intValue() + (rowWidth + spacing) <= maxWidth; rowWidth += ((Number) widths.get(end))
                     .intValue() + spacing, end++) {}
               int count = end - start;
               // Example with maxWidth 300, spacing 8 and widths 100, 150, 60: 100+8+150 fits, but
               // adding 8+60 reaches 326. The first row is therefore items 0 and 1, with count 2,
               // available 292 and equalWidth 146.
               int available = maxWidth - (count - 1) * spacing;
               int equalWidth = available / count;
               IntRange range = RangesKt.until(start, end);
               boolean allFitEqually;
               // The row uses equal cells only when no item is wider than equalWidth; in the
               // example 150 exceeds 146, so it does not.
               check: {
                  if (!((Object) range instanceof Collection) || !((Collection) (Object) range).isEmpty()) {
                     Iterator rangeIterator = range.iterator();
                     while (true) {
                        IntIterator indices = (IntIterator) rangeIterator;
                        if (!indices.hasNext()) {
                           break;
                        }
                        if (((Number) widths.get(indices.nextInt())).intValue() <= equalWidth) {
                           continue;
                        }
                        allFitEqually = false;
                        break check;
                     }
                  }
                  allFitEqually = true;
               }

               Iterator sumIterator = RangesKt.until(start, end).iterator();
               int total = 0;
               while (true) {
                  IntIterator indices = (IntIterator) sumIterator;
                  if (!indices.hasNext()) {
                     break;
                  }
                  int itemWidth = ((Number) widths.get(indices.nextInt())).intValue();
                  // Capping matters only for a lone item wider than the row, because packing keeps
                  // multi-item rows within available. As a result, total never exceeds available
                  // and extra is not negative.
                  if (itemWidth > available) {
                     itemWidth = available;
                  }
                  total += itemWidth;
               }

               // Spare space is shared out evenly with integer division: (292 - 250) / 2 gives 21,
               // so the example's cells are 121 and 171, which with one gap of 8 fill exactly 300.
               int extra = (available - total) / count;
               IntRange rowRange = RangesKt.until(start, end);
               ArrayList row = new ArrayList(CollectionsKt.collectionSizeOrDefault(rowRange, 10));
               Iterator rowIterator = rowRange.iterator();
               while (true) {
                  IntIterator indices = (IntIterator) rowIterator;
                  if (!indices.hasNext()) {
                     break;
                  }
                  int index = indices.nextInt();
                  int cellWidth;
                  // A one-item row, such as the example's 60, always fits equally and gets the
                  // whole available width of 300.
                  if (allFitEqually) {
                     cellWidth = equalWidth;
                  } else {
                     int itemWidth = ((Number) widths.get(index)).intValue();
                     if (itemWidth > available) {
                        itemWidth = available;
                     }
                     cellWidth = itemWidth + extra;
                  }
                  row.add(new CellSpec(index, cellWidth));
               }
               rows.add(row);
            }

            ArrayList measuredRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
            int rowCount = rows.size();
            int top = 0;
            int rowIndex = 0;
            MeasureResult result;
            while (rowIndex < rowCount) {
               Object rowObject = rows.get(rowIndex);
               rowIndex++;
               Iterable cells = (List) rowObject;
               Iterator cellIterator = cells.iterator();
               // The packing loop gives every row at least one cell, so this branch does not run
               // for rows built above.
               if (!cellIterator.hasNext()) {
                  UnreachableUtils.throwEmptyCollection();
                  result = null;
                  return result;
               }
               CellSpec first = (CellSpec) cellIterator.next();
               // Row height is the tallest maximum intrinsic height among the row's cells, each
               // asked at its assigned cell width.
               int rowHeight = ((Measurable) measurables.get(first.index)).maxIntrinsicHeight(first.width);
               while (cellIterator.hasNext()) {
                  CellSpec cell = (CellSpec) cellIterator.next();
                  int cellHeight = ((Measurable) measurables.get(cell.index)).maxIntrinsicHeight(cell.width);
                  if (rowHeight < cellHeight) {
                     rowHeight = cellHeight;
                  }
               }
               Integer rowTop = top;
               Integer height = rowHeight;
               measuredRows.add(new Triple(rowTop, height, cells));
               // Each row's top is recorded before moving down by its height plus spacing, so rows
               // of height 40 and 20 get tops 0 and 48.
               top = rowHeight + spacing + top;
            }

            ArrayList placed = new ArrayList();
            int measuredCount = measuredRows.size();
            int measuredIndex = 0;
            while (measuredIndex < measuredCount) {
               Object rowObject = measuredRows.get(measuredIndex);
               measuredIndex++;
               Triple trio = (Triple) rowObject;
               int rowHeight = ((Number) trio.getSecond()).intValue();
               Iterable cells = (List) trio.getThird();
               ArrayList rowPlaceables = new ArrayList(CollectionsKt.collectionSizeOrDefault(cells, 10));
               for (CellSpec cell : (Iterable<CellSpec>) cells) {
                  Integer index = cell.index;
                  Measurable measurable = (Measurable) measurables.get(cell.index);
                  int cellWidth = cell.width;
                  // Exact width and height constraints are built from the cell, and negative
                  // values are rejected first.
                  if (cellWidth < 0 || rowHeight < 0) {
                     InlineClassHelper.throwIllegalArgumentException("width and height must be >= 0");
                  }
                  PlaceableBox placeable = measurable.measure(Constraints.create(cellWidth, cellWidth, rowHeight, rowHeight));
                  rowPlaceables.add(new Pair(index, placeable));
               }
               CollectionsKt.addAll(placed, rowPlaceables);
            }

            // Keyed by child index so the placer can look up each cell's placeable.
            Map placeablesByIndex = MapsKt.toMap(placed);
            int width = Constraints.maxWidth(constraints);
            // Removes the spacing added after the last row: heights 40 and 20 end with top 76,
            // giving 68. With no rows, top is 0 and the height is clamped to 0.
            int height = top - spacing;
            result = ms.layout(width, height < 0 ? 0 : height, MapsKt.emptyMap(), new GridPlacer(measuredRows, placeablesByIndex, spacing, (byte) 0));
            return result;
         }
         // Expects at least two children and uses only the first two; List.get throws
         // IndexOutOfBoundsException if fewer are given.
         case 6: {
            measurables.getClass();
            int maxWidth = Constraints.maxWidth(constraints);
            int gap = ms.roundToPx(10.0F);
            int firstWidth = ((Measurable) measurables.get(0)).maxIntrinsicWidth(Integer.MAX_VALUE) + gap;
            // The pair shares a line when both widest intrinsic widths plus the gap fit, for
            // example 120 + 10 + 150 = 280 within 300. Both children are measured the same way
            // whichever layout is chosen.
            boolean fitsInRow = ((Measurable) measurables.get(1)).maxIntrinsicWidth(Integer.MAX_VALUE) + firstWidth <= maxWidth;

            long childConstraints = Constraints.createWithDefaults$default(0, maxWidth, 0, 0, 13);
            PlaceableBox placeable = ((Measurable) measurables.get(0)).measure(childConstraints);
            PlaceableBox placeable2 = ((Measurable) measurables.get(1)).measure(childConstraints);
            int firstHeight = placeable.height;
            MeasureResult arrangement;
            // Side by side, the node is as tall as the taller child; stacked, it is their summed
            // height with no gap.
            if (fitsInRow) {
               int arrangedHeight = Math.max(firstHeight, placeable2.height);
               arrangement = ms.layout(
                  maxWidth,
                  arrangedHeight,
                  MapsKt.emptyMap(),
                  new CenteredPlacer(placeable, arrangedHeight, placeable2, maxWidth, (byte) 0)
               );
            } else {
               arrangement = ms.layout(
                  maxWidth,
                  firstHeight + placeable2.height,
                  MapsKt.emptyMap(),
                  new StackedPlacer(placeable, placeable2)
               );
            }

            return arrangement;
         }
         case 7: {
            measurables.getClass();
            int gap = ms.roundToPx(8.0F);
            int maxWidth = Constraints.maxWidth(constraints);
            // The second child is measured first, capped at 60 percent of maxWidth truncated to an
            // int (301 gives 180), because the first child's width depends on it.
            PlaceableBox trailing = ((Measurable) measurables.get(1)).measure(Constraints.createWithDefaults$default(
               0, (int) (maxWidth * 0.6F), 0, 0, 13
            ));
            int trailingWidth = trailing.width;
            // A zero-width second child reserves no gap; otherwise it reserves its width plus the
            // gap. The first child gets exactly the rest, floored at 0, for example 300 - (100 +
            // 8) = 192.
            int reserved = trailingWidth > 0 ? trailingWidth + gap : 0;
            Measurable leadingMeasurable = (Measurable) measurables.get(0);
            int leadingWidth = maxWidth - reserved;
            if (leadingWidth < 0) {
               leadingWidth = 0;
            }
            PlaceableBox leading = leadingMeasurable.measure(Constraints.createWithDefaults$default(
               leadingWidth, leadingWidth, 0, 0, 12
            ));
            // Height is the tallest of both children and the minimum height constraint.
            int height = Math.max(leading.height, Math.max(trailing.height, Constraints.minHeight(constraints)));
            return ms.layout(maxWidth, height, MapsKt.emptyMap(), new CenteredPlacer(leading, height, trailing, maxWidth, (byte) 1));
         }

         // Same stacking as case 0 with placer code 2, but an empty list gives 0 by 0 rather than
         // the minimum constraints.
         case 8: {
            ArrayList placeables = new ArrayList(measurables.size());
            int maxWidth = 0;
            int maxHeight = 0;

            for (Object item : measurables) {

               PlaceableBox placeable = ((Measurable) item).measure(constraints);
               maxWidth = Math.max(maxWidth, placeable.width);
               maxHeight = Math.max(maxHeight, placeable.height);
               placeables.add(placeable);
            }

            return ms.layout(maxWidth, maxHeight, MapsKt.emptyMap(), new ChildrenPlacer(placeables, (byte) 2));
         }
         case 9:
            // Takes the maximum size on each bounded axis and 0 on an unbounded one, measuring
            // nothing.
            return ms.layout(
               Constraints.isBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : 0,
               Constraints.isBoundedHeight(constraints) ? Constraints.maxHeight(constraints) : 0,
               MapsKt.emptyMap(),
               new DispatchFunction((byte) 19)
            );
         case 10: {
            // Only the first child whose layout id equals Spacer is measured as the spacer, with
            // roundToPx(SPACER_SIZE) as the second value copied into the constraints. Any later
            // Spacer children are skipped entirely.
            for (Object spacerItem : measurables) {
               Measurable measurable = (Measurable) spacerItem;
               if (kotlin.jvm.internal.Intrinsics.areEqual(Constants.layoutIdOf(measurable), "Spacer")) {
                  PlaceableBox placeable = measurable.measure(Constraints.copy(constraints, 0, ms.roundToPx(LayoutDefaults.SPACER_SIZE), 0, 0, 12));

                  List children = new ArrayList(measurables.size());

                  for (Object measurable2 : measurables) {
                     if (!kotlin.jvm.internal.Intrinsics.areEqual(Constants.layoutIdOf((Measurable) measurable2), "Spacer")) {
                        children.add(measurable2);
                     }
                  }

                  List measuredChildren = new ArrayList(children.size());

                  for (Object item : children) {
                     Measurable measurable3 = (Measurable) item;

                     // Every other child is limited through the same copy slot to half the maximum
                     // width, so 400 gives 200.
                     measuredChildren.add(measurable3.measure(Constraints.copy(constraints, 0, Constraints.maxWidth(constraints) / 2, 0, 0, 12)));
                  }
                  return ms.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), MapsKt.emptyMap(), new SpacerPlacer(measuredChildren, placeable, (byte) 0));
               }
            }
            // With no Spacer child, this reports a missing-element error instead of returning.
            ElementErrors.noMatch("Collection contains no element matching the predicate.");
            Unreachable.fail();
            return null;
         }
         case 11: {
            // Vertical counterpart of case 10: the spacer size and half the maximum height go into
            // the fourth copy argument instead of the second.
            for (Object spacerItem : measurables) {
               Measurable measurable = (Measurable) spacerItem;

               if (kotlin.jvm.internal.Intrinsics.areEqual(Constants.layoutIdOf(measurable), "Spacer")) {
                  PlaceableBox placeable = measurable.measure(Constraints.copy(constraints, 0, 0, 0, ms.roundToPx(LayoutDefaults.SPACER_SIZE), 3));

                  List children = new ArrayList(measurables.size());
                  for (Object child : measurables) {
                     if (!kotlin.jvm.internal.Intrinsics.areEqual(Constants.layoutIdOf((Measurable) child), "Spacer")) {
                        children.add(child);
                     }
                  }

                  List measuredChildren = new ArrayList(children.size());
                  for (Object item : children) {
                     Measurable measurable3 = (Measurable) item;

                     measuredChildren.add(measurable3.measure(Constraints.copy(constraints, 0, 0, 0, Constraints.maxHeight(constraints) / 2, 3)));
                  }

                  return ms.layout(
                     Constraints.maxWidth(constraints),
                     Constraints.maxHeight(constraints),
                     MapsKt.emptyMap(),
                     new SpacerPlacer(measuredChildren, placeable, (byte) 1)
                  );
               }
            }
            ElementErrors.noMatch("Collection contains no element matching the predicate.");
            Unreachable.fail();
            return null;
         }
         default: {
            ArrayList lines = new ArrayList();
            ArrayList lineHeights = new ArrayList();
            ArrayList linePositions = new ArrayList();
            Counter maxWidth = new Counter();
            Counter totalHeight = new Counter();
            ArrayList currentLine = new ArrayList();
            Counter lineWidth = new Counter();
            Counter lineHeight = new Counter();
            // Each child gets the incoming constraints. A child starts a new line when adding it
            // after an 8 gap would pass maxWidth, though a line's first child is always kept even
            // if wider.
            for (Object item : measurables) {
               PlaceableBox placeable = ((Measurable) item).measure(constraints);
               if (!currentLine.isEmpty() && lineWidth.value + ms.roundToPx(8.0F) + placeable.width > Constraints.maxWidth(constraints)) {
                  flushLine(lines, totalHeight, ms, currentLine, lineHeights, lineHeight, linePositions, maxWidth, lineWidth);
               }
               if (!currentLine.isEmpty()) {
                  // The gap is counted only between children already on a line.
                  lineWidth.value = ms.roundToPx(8.0F) + lineWidth.value;
               }
               currentLine.add(placeable);
               lineWidth.value += placeable.width;
               lineHeight.value = Math.max(lineHeight.value, placeable.height);
            }
            // Flushes the last partial line; with widths 50, 40, 30 and maxWidth 100, the lines
            // are 50+8+40 = 98 and 30.
            if (!currentLine.isEmpty()) {
               flushLine(lines, totalHeight, ms, currentLine, lineHeights, lineHeight, linePositions, maxWidth, lineWidth);
            }
            // The node is widened to the widest line but never smaller than the minimum
            // constraints on either axis.
            int totalWidth = Math.max(maxWidth.value, Constraints.minWidth(constraints));
            return ms.layout(totalWidth, Math.max(totalHeight.value, Constraints.minHeight(constraints)), MapsKt.emptyMap(), new FlowLinesPlacer(lines, ms, totalWidth, linePositions));
         }
      }
   }

   /**
    * Closes the current line: adds a 12 gap above every line but the first, records the line's
    * children, height and top, then clears the line counters for the next one. Line heights 20 and
    * 15 give tops 0 and 32 and a total of 47.
    */
   public static final void flushLine(ArrayList lines, Counter totalHeight, MeasureScope ms, ArrayList currentLine, ArrayList lineHeights, Counter lineHeight, ArrayList linePositions, Counter maxWidth, Counter lineWidth) {
      if (!lines.isEmpty()) {
         totalHeight.value = ms.roundToPx(12.0F) + totalHeight.value;
      }
      // Lines are appended, so lines, heights and positions all stay in order.
      lines.add(CollectionsKt.toList(currentLine));
      lineHeights.add(Integer.valueOf(lineHeight.value));
      linePositions.add(Integer.valueOf(totalHeight.value));
      totalHeight.value += lineHeight.value;
      maxWidth.value = Math.max(maxWidth.value, lineWidth.value);
      currentLine.clear();
      lineWidth.value = 0;
      lineHeight.value = 0;
   }
}
