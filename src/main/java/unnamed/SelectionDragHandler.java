/*
 * Turns pointer drag events into selection changes on a shared SelectionManager. onStart anchors a
 * selection when the press lies on laid-out text, or else places a collapsed cursor and clears
 * isDragging. onDrag extends the selection from the anchor or start point. onStop and onCancel
 * both run finish, which clears drag state, picks the handles and drops the anchor. lastRange,
 * dragMode and isDragging carry over between these calls, so onStart is expected before onDrag and
 * finish.
 */
package unnamed;

public final class SelectionDragHandler implements SelectionDragObserver {
    public final SelectionManager state;
    /**
     * True from onStart until a press off the text or a drag whose range differs from the anchor
     * clears it; finish re-applies anchorRange only while it is still true.
     */
    public boolean isDragging;
    /**
     * Adjustment given to onStart, used by drags that have an anchor or stay on the text, and
     * reset to ng2.D0 by finish.
     */
    public AdjustmentMode dragMode;
    /**
     * Latest range returned by updateSelection in this gesture; finish reads it to choose cursor
     * or selection, then sets it back to null.
     */
    public FloatValue lastRange;

    public SelectionDragHandler(SelectionManager state) {
        this.state = state;
        this.isDragging = true;
        AdjustmentMode initialMode = ng2.D0;
        this.dragMode = initialMode;
    }

    @Override
    public final void onStart(long offset, AdjustmentMode adjustment) {
        SelectionManager state = this.state;
        // Proceeds only when the manager is active and no handle is being dragged, so a second
        // onStart during a gesture does nothing.
        if (state.isActive() && (Kind) state.draggingHandle.getValue() == null) {
            state.setDraggingHandle(Kind.SelectionEnd);
            state.dragIndex = -1;
            this.isDragging = true;
            AdjustmentMode adjust = adjustment;
            this.dragMode = adjust;
            state.startGesture();
            FieldState layoutResult = state.fieldState;
            LayoutProxy lines;
            // On laid-out text, the selection starts from a copy of the current value with a zero
            // selection, and the returned range becomes both the anchor and lastRange.
            if (layoutResult != null && (lines = layoutResult.layoutResult()) != null && lines.containsPosition(offset)) {
                // With empty text this returns before handle mode, dragStart, drag position and
                // distance are reset, although the dragging handle is already set to SelectionEnd.
                if (state.currentValue().content.text.length() == 0) {
                    return;
                }
                state.enterSelectionMode(false);
                ConfigHolder current = state.currentValue();
                long offsetStart = offset;
                long offsetEnd;
                offsetEnd = state.updateSelection(ConfigHolder.copyWith(current, null, FloatValue.zero, 5), offsetStart, true, false, this.dragMode, true, new IndexedLambda(0));
                state.anchorRange = new FloatValue(offsetEnd);
                this.lastRange = new FloatValue(offsetEnd);
            } else {
                layoutResult = state.fieldState;
                if (layoutResult != null) {
                    LayoutProxy lines2 = layoutResult.layoutResult();
                    if (lines2 != null) {
                        // The offset maps to a text index, translated by offsetTranslator and
                        // packed as a collapsed range with that index at both ends, so a press off
                        // the text places a cursor.
                        int index = lines2.offsetAt(offset, true);
                        int lineIndex = state.offsetTranslator.toOriginal(index);
                        long lineRange = WidgetComposables.packRange(lineIndex, lineIndex);
                        ConfigHolder updated = SelectionManager.valueFor(state.currentValue().content, lineRange);
                        state.enterSelectionMode(false);
                        Haptics handle = state.haptics;
                        if (handle != null) {
                            HapticsImpl feedback = (HapticsImpl) handle;
                            int feedbackType = 0;
                            feedback.perform(feedbackType);
                        }
                        state.onValueChange.invoke(updated);
                        long newRange = updated.selection;
                        state.previousRange = new FloatValue(newRange);
                    }
                }
                // Cleared even when no layout result exists, so finish does not re-apply an anchor
                // for this gesture.
                this.isDragging = false;
            }

            state.setHandleMode(HandleMode.None);
            state.dragStart = offset;
            state.setDragPosition(new hg3(offset));
            // These resets run in both branches; onDrag later derives every position from
            // dragStart and the accumulated dragDistance.
            state.dragDistance = 0;
        }
    }

    @Override
    public final void onStop() {
        this.finish();
    }

    @Override
    public final void onDown() {
    }

    @Override
    public final void onUp() {
    }

    @Override
    public final void onDrag(long delta) {
        SelectionManager state = this.state;
        if (state.isActive()) {
            if (state.currentValue().content.text.length() != 0) {
                // Each delta is folded into dragDistance through hg3.e, and the position is
                // recomputed from dragStart and that total rather than from the previous position.
                state.dragDistance = hg3.e(state.dragDistance, delta);
                FieldState layoutResult = state.fieldState;
                if (layoutResult != null) {
                    LayoutProxy lines = layoutResult.layoutResult();
                    if (lines != null) {
                        long startOffset = state.dragStart;
                        long dragOffset = state.dragDistance;
                        long current = hg3.e(startOffset, dragOffset);
                        state.setDragPosition(new hg3(current));
                        long offset;
                        computed: {
                            // With no anchor and the pointer off the text, the adjustment depends
                            // on whether the start and current indices translate to the same
                            // original index: same gives ng2.D0, different gives ng2.E0.
                            if (state.anchorRange == null) {
                                hg3 currentPos = state.dragPosition();
                                currentPos.getClass();
                                if (!lines.containsPosition(currentPos.a)) {
                                    long pos = state.dragStart;
                                    int lineFrom = lines.offsetAt(pos, true);
                                    int startLine = state.offsetTranslator.toOriginal(lineFrom);
                                    hg3 offsetTo = state.dragPosition();
                                    offsetTo.getClass();
                                    int endLine = lines.offsetAt(offsetTo.a, true);
                                    AdjustmentMode adjustment;
                                    if (startLine == state.offsetTranslator.toOriginal(endLine)) {
                                        adjustment = ng2.D0;
                                    } else {
                                        adjustment = ng2.E0;
                                    }

                                    ConfigHolder value = state.currentValue();
                                    hg3 endPos = state.dragPosition();
                                    endPos.getClass();
                                    long endOffset = endPos.a;
                                    offset = state.updateSelection(
                                            value,
                                            endOffset,
                                            false,
                                            false,
                                            adjustment,
                                            true,
                                            new IndexedLambda(9)
                                    );
                                    break computed;
                                }
                            }

                            FloatValue anchor = state.anchorRange;
                            // the start of a packed range sits in the high 32 bits
                            int startIndex = anchor != null ? (int) (anchor.packed >> 32) : lines.offsetAt(state.dragStart, false);
                            hg3 position = state.dragPosition();
                            position.getClass();
                            int currentIndex = lines.offsetAt(position.a, false);
                            // With no anchor and the pointer still on the start index, this
                            // returns early, leaving the selection, lastRange and the toolbar
                            // untouched.
                            if (state.anchorRange == null && startIndex == currentIndex) {
                                return;
                            }
                            ConfigHolder value = state.currentValue();
                            hg3 endPos = state.dragPosition();
                            endPos.getClass();
                            long endOffset = endPos.a;
                            offset = state.updateSelection(value, endOffset, false, false, this.dragMode, true, new IndexedLambda(9));
                        }

                        this.lastRange = new FloatValue(offset);
                        // Once a drag yields a range different from the anchor, isDragging stays
                        // false and finish does not re-apply the anchor.
                        if (!FloatValue.matches(offset, state.anchorRange)) {
                            this.isDragging = false;
                        }
                    }
                }

                state.updateToolbar(false);
            }
        }
    }

    /**
     * Ends a gesture for both onStop and onCancel; clearing the dragging handle here lets the next
     * onStart pass its guard.
     */
    public final void finish() {
        SelectionManager state = this.state;
        state.setDraggingHandle(null);
        state.setDragPosition(null);
        this.dragMode = ng2.D0;
        state.updateToolbar(true);
        FloatValue range = this.lastRange;
        boolean collapsed;
        // collapsed comes from lastRange when a drag produced one, and otherwise from the current
        // selection; it picks the Cursor or Selection handle mode.
        if (range != null) {
            long packedRange = range.packed;
            collapsed = FloatValue.isCollapsed(packedRange);
        } else {
            long packedRange = state.currentValue().selection;
            collapsed = FloatValue.isCollapsed(packedRange);
        }
        state.setHandleMode(collapsed ? HandleMode.Cursor : HandleMode.Selection);

        boolean enabled;
        boolean hasSelection;
        boolean cursorVisible;

        FieldState fieldState = state.fieldState;
        if (fieldState != null) {
            // The start handle shows only for a non-collapsed range that is visible with true; the
            // end handle uses the same rule with false, and the cursor handle needs a collapsed
            // range visible with true.
            if (!collapsed) {
                if (HandleBounds.isHandleVisible(state, true)) {
                    enabled = true;
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }

            fieldState.showStartHandle.setValue(enabled);
        }

        fieldState = state.fieldState;
        if (fieldState != null) {
            if (!collapsed) {
                if (HandleBounds.isHandleVisible(state, false)) {
                    hasSelection = true;
                } else {
                    hasSelection = false;
                }
            } else {
                hasSelection = false;
            }

            fieldState.showEndHandle.setValue(hasSelection);
        }

        fieldState = state.fieldState;
        if (fieldState != null) {
            if (!collapsed || !HandleBounds.isHandleVisible(state, true)) {
                cursorVisible = false;
            } else {
                cursorVisible = true;
            }

            fieldState.showCursorHandle.setValue(cursorVisible);
        }
        // Still true when the press landed on text and no drag result differed from the anchor; in
        // that case anchorRange is applied.
        if (this.isDragging) {
            state.applyRange(state.anchorRange);
        }

        // Clearing both ranges means the next gesture's onDrag cannot read a stale anchor.
        state.anchorRange = null;
        this.lastRange = null;
    }

    @Override
    public final void onCancel() {
        this.finish();
    }
}
