/*
 * Runs one zero-argument action against a ChartViewModel, and the kind byte fixed at construction
 * chooses which. Kinds 0 and 1 read the start and end offsets, 2 calls clearDrag, 7 calls
 * finishDrag, and 3 resets drag state and may launch a text task. Kind 4 returns the cursor, 5
 * computes a rectangle around the selected text in cursor coordinates, 6 builds a SelectionLookup
 * and 8 returns a boolean. Any other kind merges the selections of the samples. Kind 6 nests a
 * kind-4 instance so the lookup can reach the model's cursor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class StateAction implements Function0 {
    /**
     * Selects the branch in invoke: values 0 to 8 have their own cases, and every other value,
     * including negatives, takes the default merge branch.
     */
    public final byte kind;
    public final ChartViewModel model;

    public StateAction(ChartViewModel chartViewModel, byte kind) {
        this.kind = kind;
        this.model = chartViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        ChartViewModel chartViewModel = this.model;
        switch (this.kind) {
            case 0:
                // 9205357640488583168L is the packed value used when no offset is set
                Offset offset = (Offset) chartViewModel.startOffset.getValue();
                return new Offset(offset != null ? offset.packedValue : 9205357640488583168L);
            case 1:
                Offset offset2 = (Offset) chartViewModel.endOffset.getValue();
                // Uses the same fallback as kind 0 for the end offset, so a missing value reads as
                // that packed constant rather than as null.
                return new Offset(offset2 != null ? offset2.packedValue : 9205357640488583168L);
            case 2:
                chartViewModel.clearDrag();
                return unit;
            // When a text update is pending and the model is active, picks one selected entry
            // whose text, range and key go to a launched task. pendingTextUpdate is cleared at the
            // end whether or not a task was launched.
            case 3: {
                chartViewModel.refresh(true);
                chartViewModel.dragHandle.setValue(null);
                chartViewModel.dragPosition.setValue(null);
                chartViewModel.previousSelection = null;
                if (chartViewModel.pendingTextUpdate && chartViewModel.isActive()) {
                    // The holders carry the chosen text, packed range and key into the
                    // PendingTask; they keep their null or 0 values when no entry qualifies.
                    ObjectHolder textHolder = new ObjectHolder();
                    ObjectHolder rangeHolder = new ObjectHolder();
                    LongHolder keyHolder = new LongHolder();
                    LongBox longBox = chartViewModel.dataSource;
                    ArrayList samplesIn = longBox.samplesIn(chartViewModel.currentRange());
                    // Starting the iterator at size walks the samples from last to first.
                    ListIterator iterator = samplesIn.listIterator(samplesIn.size());
                    // index of the last entry whose selection is not empty, or -1
                    int lastSelectedIndex;
                    while (true) {
                        if (!iterator.hasPrevious()) {
                            lastSelectedIndex = -1;
                            break;
                        }
                        ValueHolder valueHolder = (ValueHolder) iterator.previous();
                        Selection selection = (Selection) longBox.selections().get(valueHolder.key);
                        if (selection != null && selection.start.offset != selection.end.offset) {
                            // After previous(), nextIndex() is the index of the element just
                            // returned, which is the matching sample's position.
                            lastSelectedIndex = iterator.nextIndex();
                            break;
                        }
                    }
                    if (lastSelectedIndex != -1) {
                        int size = samplesIn.size();
                        // The forward scan stops at the first sample with any selection, empty or
                        // not. The sample at lastSelectedIndex has one, so i never exceeds it, and
                        // values are captured only when i equals it. Example: if A at 0 has an
                        // empty selection and B at 1 a non-empty one, the scan stops at A with i 0
                        // and nothing is captured. If A has no selection, the scan stops at B and
                        // captures it.
                        for (int i = 0; i < size; i++) {
                            ValueHolder valueHolder = (ValueHolder) samplesIn.get(i);
                            Selection selection = (Selection) longBox.selections().get(valueHolder.key);
                            if (selection != null) {
                                StyledText text = valueHolder.text();
                                long range = RangeUtils.pack(selection.start.offset, selection.end.offset);
                                long key = valueHolder.key;
                                if (i >= lastSelectedIndex) {
                                    textHolder.value = text;
                                    rangeHolder.value = new TextSpan(range);
                                    keyHolder.value = key;
                                }
                                break;
                            }
                        }
                    }
                    Object selectedText = textHolder.value;
                    // A task is launched only if an entry was captured with a non-zero key and
                    // non-empty text, and only when the model has a scope.
                    if (selectedText != null && rangeHolder.value != null && keyHolder.value != 0L && ((CharSequence) selectedText).length() > 0) {
                        Scope scope = chartViewModel.scope;
                        if (scope != null) {
                            TaskLauncher.launch(scope, null, null, new PendingTask(chartViewModel, textHolder, rangeHolder, keyHolder, null, (byte) 15), 3);
                        }
                    }
                }
                chartViewModel.pendingTextUpdate = false;
                return unit;
            }
            case 4:
                return chartViewModel.cursor;
            // Returns null unless there is a cursor target, the cursor is valid and some sample in
            // the current range has a selection; the rectangle is then built from the selected
            // characters' boxes.
            case 5: {
                Positioner positioner = Equality.EMPTY_RECT;
                LongBox longBox = chartViewModel.dataSource;
                chartViewModel.dragState.getValue();
                if (chartViewModel.getCursorTarget() != null) {
                    SelectionLayer cursor = chartViewModel.cursor;
                    if (cursor != null && cursor.isValid()) {
                        ArrayList samplesIn = longBox.samplesIn(chartViewModel.currentRange());
                        int size = samplesIn.size();
                        ArrayList arrayList = new ArrayList<>(size);
                        List selected = arrayList;
                        int size1 = samplesIn.size();
                        for (int i = 0; i < size1; i++) {
                            ValueHolder valueHolder = (ValueHolder) samplesIn.get(i);
                            Selection selection = (Selection) longBox.selections().get(valueHolder.key);
                            Pair pair = selection != null ? new Pair(valueHolder, selection) : null;
                            if (pair != null) {
                                arrayList.add(pair);
                            }
                        }
                        int size2 = arrayList.size();
                        // only the first and the last selected entries bound the area
                        if (size2 != 0 && size2 != 1) {
                            selected = Equality.listOfTwo(JoinUtils.firstItem(selected), JoinUtils.lastItem(selected));
                        }
                        if (!selected.isEmpty()) {
                            Positioner bounds;
                            if (selected.isEmpty()) {
                                bounds = positioner;
                            } else {
                                int size3 = selected.size();
                                // The accumulators start at inverse infinities so the first box
                                // replaces them: f and f2 track the smallest left and top, and f3
                                // and f4 the largest right and bottom.
                                float f = Float.POSITIVE_INFINITY;
                                float f2 = Float.POSITIVE_INFINITY;
                                float f3 = Float.NEGATIVE_INFINITY;
                                float f4 = Float.NEGATIVE_INFINITY;
                                for (int i = 0; i < size3; i++) {
                                    Pair pair2 = (Pair) selected.get(i);
                                    ValueHolder valueHolder2 = (ValueHolder) pair2.first;
                                    Selection selection2 = (Selection) pair2.second;
                                    int i2 = selection2.start.offset;
                                    int i3 = selection2.end.offset;
                                    // Empty selections (start equal to end) and entries without a
                                    // layer add nothing to the union.
                                    if (i2 != i3) {
                                        SelectionLayer layer = valueHolder2.cursor();
                                        if (layer != null) {
                                            // The end offset is exclusive, so the last selected
                                            // character is at max - 1. Only the first and last
                                            // characters are measured. Example: start 7 and end 3
                                            // give offsets 3 and 6, and start 4 and end 5 give the
                                            // single offset 4.
                                            int min = Math.min(i2, i3);
                                            int max = Math.max(i2, i3) - 1;
                                            int[] offsets;
                                            if (min == max) {
                                                offsets = new int[]{min};
                                            } else {
                                                offsets = new int[]{min, max};
                                            }
                                            int length = offsets.length;
                                            float f5 = Float.POSITIVE_INFINITY;
                                            float f6 = Float.POSITIVE_INFINITY;
                                            float f7 = Float.NEGATIVE_INFINITY;
                                            float f8 = Float.NEGATIVE_INFINITY;
                                            for (int k = 0; k < length; k++) {
                                                int offsetIndex = offsets[k];
                                                TextLayout textLayout = (TextLayout) valueHolder2.cursorProvider.invoke();
                                                Positioner boxFor = Positioner.EMPTY;
                                                if (textLayout != null) {
                                                    // Offsets are clamped into 0..length-1. With no
                                                    // layout or with empty text, the box stays
                                                    // Positioner.EMPTY, which still enters the union.
                                                    int lastIndex = textLayout.input.styledText.text.length();
                                                    if (lastIndex >= 1) {
                                                        lastIndex--;
                                                        boxFor = textLayout.boxFor(MathUtils.clamp(offsetIndex, 0, lastIndex));
                                                    }
                                                }
                                                f5 = Math.min(f5, boxFor.left);
                                                f6 = Math.min(f6, boxFor.top);
                                                f7 = Math.max(f7, boxFor.right);
                                                f8 = Math.max(f8, boxFor.bottom);
                                            }
                                            // Packs the raw float bits of left into the high 32
                                            // bits and of top into the low 32 bits, the form
                                            // cursor.transform takes. Right and bottom are packed
                                            // the same way, and the transformed results are
                                            // unpacked by the same split.
                                            long j2 = (long) Float.floatToRawIntBits(f5) << 32
                                                    | Float.floatToRawIntBits(f6) & 0xffffffffL;
                                            long j3 = (long) Float.floatToRawIntBits(f7) << 32
                                                    | Float.floatToRawIntBits(f8) & 0xffffffffL;
                                            // Both corners are mapped from the entry's layer into
                                            // the cursor's coordinates before they join the
                                            // overall union.
                                            long transform = cursor.transform(layer, j2);
                                            long transform2 = cursor.transform(layer, j3);
                                            f = Math.min(f, Float.intBitsToFloat((int) (transform >> 32)));
                                            f2 = Math.min(f2, Float.intBitsToFloat((int) (transform & 0xffffffffL)));
                                            f3 = Math.max(f3, Float.intBitsToFloat((int) (transform2 >> 32)));
                                            f4 = Math.max(f4, Float.intBitsToFloat((int) (transform2 & 0xffffffffL)));
                                        }
                                    }
                                }
                                bounds = new Positioner(f, f2, f3, f4);
                            }
                            // A result equal to EMPTY_RECT gives null, and so does an intersection
                            // with the cursor bounds whose width or height is negative.
                            if (!bounds.equals(positioner)) {
                                Positioner visible = Equality.cursorBounds(cursor).intersect(bounds);
                                if (!(visible.right - visible.left < 0.0f) && !(visible.bottom - visible.top < 0.0f)) {
                                    Positioner translate = visible.translate(cursor.localOffset(0L));
                                    float bottom = translate.bottom;
                                    SelectionStyle selectionStyle = SelectionDefaults.DEFAULT_STYLE;
                                    return Positioner.copy(translate, 0.0f, 0.0f, bottom + 100.0f, 7);
                                }
                            }
                        }
                    }
                }
                return null;
            }
            case 6:
                // The nested kind-4 action returns the model's current cursor each time it is
                // invoked.
                return new SelectionLookup(null, chartViewModel.dataSource, new StateAction(chartViewModel, (byte) 4));
            case 7:
                // finishDrag always runs first, and clearDrag follows only while editing.
                chartViewModel.finishDrag();
                if (chartViewModel.isEditing()) {
                    chartViewModel.clearDrag();
                }
                return unit;
            case 8:
                // True unless both isDragging and isEditing() hold; isEditing() is not called when
                // isDragging is false.
                return !chartViewModel.isDragging || !chartViewModel.isEditing() ? true : z;
            // Gathers each current sample's own selection into a fresh map keyed by sample key,
            // publishes that map and reports one selection running from the first found start to
            // the last found end.
            default: {
                LongBox longBox2 = chartViewModel.dataSource;
                ArrayList samplesIn2 = longBox2.samplesIn(chartViewModel.currentRange());
                if (!samplesIn2.isEmpty()) {
                    LongSparseMap emptyMap = LongSparseMaps.EMPTY;
                    LongSparseMap selections = new LongSparseMap();
                    int size = samplesIn2.size();
                    Selection selection3 = null;
                    Selection selection4 = null;
                    // selection3 keeps the first non-null selection and selection4 the latest one,
                    // so with a single selected sample they are the same object and no merge
                    // happens.
                    for (int i = 0; i < size; i++) {
                        ValueHolder valueHolder = (ValueHolder) samplesIn2.get(i);
                        Selection selection5 = valueHolder.selection();
                        if (selection5 != null) {
                            if (selection3 == null) {
                                selection3 = selection5;
                            }
                            long key = valueHolder.key;
                            // Writing the key and value at the found slot replaces any entry
                            // already stored for a duplicate key.
                            int slot = selections.findSlot(key);
                            Object[] values = selections.values;
                            Object previous = values[slot];
                            selections.keys[slot] = key;
                            values[slot] = selection5;
                            selection4 = selection5;
                        }
                    }
                    if (selections.count != 0) {
                        // merge into one selection from the first start to the last end
                        if (selection3 != selection4) {
                            AnchorInfo anchorInfo = selection3.start;
                            AnchorInfo anchorInfo2 = selection4.end;
                            selection3 = new Selection(anchorInfo, anchorInfo2, false);
                        }
                        // State is published before the callback runs, so onSelectionChanged
                        // already sees the new map in selectionState.
                        longBox2.selectionState.setValue(selections);
                        chartViewModel.onSelectionChanged.invoke(selection3);
                        chartViewModel.previousSelection = null;
                        Logger.log(chartViewModel.logTag);
                        chartViewModel.refresh(true);
                    }
                }
                return unit;
            }
        }
    }
}
