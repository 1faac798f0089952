/*
 * Turns a ResolveContext into a Selection, and the byte mode picks how. Mode 0 builds the
 * selection straight from the start and end paragraphs' positions. Modes 1 and 2 pass to
 * DashboardUi2.resolveBidiRuns with a word or a paragraph boundary constant. Any other mode
 * adjusts the existing selection by moving only the handle being dragged. That path rebuilds the
 * selection only when the moved anchor changes, then tests whether the result covers no
 * characters, and if so, on a single line, widens it by one text boundary from the paragraph
 * cursor.
 */
package unnamed;

public final class AlignmentResolver {
    /**
     * Fixed at construction; every value other than 0, 1 and 2 takes the handle-adjusting default
     * path.
     */
    public final byte mode;

    public AlignmentResolver(byte mode) {
        this.mode = mode;
    }

    public final Selection buildSelection(ResolveContext context) {
        byte mode = this.mode;
        // Crossed only when the context reports exactly CROSSED; in mode 0 any other state yields
        // an uncrossed selection.
        CrossingState crossingState = CrossingState.CROSSED;
        boolean previousCrossed = false;
        switch (mode) {
            case 0:
                // The start uses the start paragraph's cursor, while the end uses the end
                // paragraph's anchor field.
                return new Selection(
                        context.startParagraph().anchorAt(context.startParagraph().cursor),
                        context.endParagraph().anchorAt(context.endParagraph().anchor),
                        context.getCrossingState() == crossingState);
            case 1:
                return DashboardUi2.resolveBidiRuns(context, PermissionController.WORD_BOUNDARY);
            case 2:
                return DashboardUi2.resolveBidiRuns(context, PermissionController.PARAGRAPH_BOUNDARY);
            default:
                {
                    Selection selection = context.getSelection();
                    if (selection == null) {
                        // With no prior selection there is nothing to adjust, so the word-boundary
                        // resolution is used instead.
                        selection = DashboardUi2.resolveBidiRuns(context, PermissionController.WORD_BOUNDARY);
                    } else {
                        AnchorInfo previous = selection.end;
                        AnchorInfo start = selection.start;
                        AnchorInfo moved;
                        AnchorInfo end;
                        // Only the dragged handle moves. For the start handle, previous is
                        // reassigned to the old start so the comparison below checks the handle
                        // that actually moved, and end keeps the old end.
                        if (context.isStartHandle()) {
                            moved = DashboardUi2.adjustCursorOffset(context, context.startParagraph(), start);
                            end = previous;
                            previous = start;
                            start = moved;
                        } else {
                            end = DashboardUi2.adjustCursorOffset(context, context.endParagraph(), previous);
                            moved = end;
                        }
                        // If the dragged anchor did not move, the prior selection is returned as
                        // it is, so repeated events at the same position build no new object.
                        if (!ConditionUtils.areEqual(moved, previous)) {
                            // A COLLAPSED state counts as crossed only when the start offset
                            // exceeds the end offset, for example start 7 and end 3; the offsets
                            // are compared without checking the selectable ids.
                            boolean crossed = context.getCrossingState() == crossingState
                                    || context.getCrossingState() == CrossingState.COLLAPSED && start.offset > end.offset;
                            selection = new Selection(start, end, crossed);
                            AnchorInfo newStart = selection.start;
                            long selectableId = newStart.selectableId;
                            AnchorInfo newEnd = selection.end;
                            // whether the new selection covers no characters
                            boolean collapsed;
                            // Within one selectable, the selection is empty only when both offsets
                            // match.
                            if (selectableId == newEnd.selectableId) {
                                if (newStart.offset == newEnd.offset) {
                                    collapsed = true;
                                } else {
                                    collapsed = false;
                                }
                            } else {
                                // Across selectables, it is empty only when three things hold: the
                                // anchor that comes second in uncrossed order sits at offset 0,
                                // the other anchor sits at the full length of the last paragraph's
                                // text, and the middle-paragraph callback leaves allEmpty true.
                                boolean handlesCrossed = selection.handlesCrossed;
                                if ((handlesCrossed ? newStart : newEnd).offset == 0) {
                                    AnchorInfo lastAnchor = handlesCrossed ? newEnd : newStart;
                                    if (context.lastParagraph().node.span.content.text.length() == lastAnchor.offset) {
                                        BooleanHolder allEmpty = new BooleanHolder();
                                        allEmpty.value = true;
                                        context.forEachMiddleParagraph(new BooleanHolderAction(allEmpty, (byte) 2));
                                        collapsed = allEmpty.value;
                                    } else {
                                        collapsed = false;
                                    }
                                } else {
                                    collapsed = false;
                                }
                            }
                            if (collapsed) {
                                String text = context.currentParagraph().node.span.content.text;
                                // Widening is skipped for multi-line contexts and for empty
                                // paragraph text, where there is no boundary to move to.
                                if (context.getLineCount() <= 1 && context.getSelection() != null && text.length() != 0) {
                                    // widen the collapsed selection by one boundary
                                    Paragraph current = context.currentParagraph();
                                    String currentText = current.node.span.content.text;
                                    int cursor = current.cursor;
                                    int length = currentText.length();
                                    // At the paragraph start the only boundary lies forward.
                                    // Moving the start handle forward past the fixed end makes the
                                    // selection crossed, while moving the end forward keeps it
                                    // uncrossed. Mask 2 keeps the existing end and mask 1 keeps
                                    // the existing start.
                                    if (cursor == 0) {
                                        int boundary = TextUtil.nextBoundary(0, currentText);
                                        if (context.isStartHandle()) {
                                            selection = Selection.copy$default(
                                                    selection, DashboardUi2.copyAtOffset(newStart, current, boundary), null, true, 2);
                                        } else {
                                            selection = Selection.copy$default(
                                                    selection, null, DashboardUi2.copyAtOffset(newEnd, current, boundary), false, 1);
                                        }
                                    } else if (cursor == length) {
                                        // At the paragraph end the only boundary lies backward, so
                                        // the flags invert: a start handle moved back stays
                                        // uncrossed, and an end handle moved back before the start
                                        // becomes crossed.
                                        int boundary = TextUtil.previousBoundary(length, currentText);
                                        if (context.isStartHandle()) {
                                            selection = Selection.copy$default(
                                                    selection, DashboardUi2.copyAtOffset(newStart, current, boundary), null, false, 2);
                                        } else {
                                            selection = Selection.copy$default(
                                                    selection, null, DashboardUi2.copyAtOffset(newEnd, current, boundary), true, 1);
                                        }
                                    } else {
                                        // previousCrossed starts false, so an absent prior
                                        // selection leaves the result uncrossed.
                                        Selection previousSelection = context.getSelection();
                                        if (previousSelection != null && previousSelection.handlesCrossed) {
                                            previousCrossed = true;
                                        }
                                        int boundary;
                                        // On an uncrossed prior selection, the start handle
                                        // searches backward and the end handle searches forward. A
                                        // crossed prior selection flips both, and the result keeps
                                        // that crossed flag.
                                        if (context.isStartHandle() ^ previousCrossed) {
                                            boundary = TextUtil.previousBoundary(cursor, currentText);
                                        } else {
                                            boundary = TextUtil.nextBoundary(cursor, currentText);
                                        }
                                        // Only the dragged handle gets the new boundary; the other
                                        // anchor is kept from selection.
                                        if (context.isStartHandle()) {
                                            selection = Selection.copy$default(
                                                    selection, DashboardUi2.copyAtOffset(newStart, current, boundary), null, previousCrossed, 2);
                                        } else {
                                            selection = Selection.copy$default(
                                                    selection, null, DashboardUi2.copyAtOffset(newEnd, current, boundary), previousCrossed, 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached with the fallback selection, the unchanged prior one, the rebuilt
                    // one, or its widened copy.
                    return selection;
                }
        }
    }
}
