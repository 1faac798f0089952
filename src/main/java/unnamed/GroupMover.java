/*
 * Moves a later sibling group, with its slots and anchors, in front of the current group in a
 * Dimension.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupMover extends ChangeOperation {
    /**
     * The single shared instance declares one int parameter, which execute reads as the offset.
     */
    public static final GroupMover INSTANCE = new GroupMover(1, 0, 2);

    // Moves the group found [offset] groups further on in front of the current group, along with its slots and anchors.
    @Override
    public final void execute(SeriesContext seriesContext, NodeApplier nodeApplier, Dimension dimension, Store store, Callback2 callback2) {
        // The offset counts siblings to skip from the current group, so 1 picks the next sibling.
        int offset = seriesContext.getInt(0);
        if (dimension.insertCount != 0) {
            RuntimeErrors.fail("Cannot move a group while inserting");
        }
        if (offset < 0) {
            RuntimeErrors.fail("Parameter offset is out of bounds");
        }
        // An offset of zero names the current group itself, so nothing moves.
        if (offset == 0) {
            return;
        }
        int current = dimension.currentGroup;
        int parent = dimension.parent;
        int parentEnd = dimension.currentGroupEnd;
        int groupToMove = current;
        int[] groups;
        // Each step adds the size stored at field 3 of a group's five-int record and so hops to
        // the next sibling. For example, current 10 with size 3 and offset 1 gives groupToMove 13.
        // Passing the parent's end fails.
        while (true) {
            groups = dimension.groups;
            if (offset <= 0) {
                break;
            }
            groupToMove += groups[(dimension.groupIndexToAddress(groupToMove) * 5) + 3];
            if (groupToMove > parentEnd) {
                RuntimeErrors.fail("Parameter offset is out of bounds");
            }
            offset--;
        }
        // moveLen is the size of the whole subtree being moved, counting the group itself.
        int moveLen = groups[(dimension.groupIndexToAddress(groupToMove) * 5) + 3];
        // The slots of the current group mark where the moved data will go.
        int destinationSlot = dimension.dataIndex(dimension.groups, dimension.groupIndexToAddress(dimension.currentGroup));
        int dataStart = dimension.dataIndex(dimension.groups, dimension.groupIndexToAddress(groupToMove));
        int[] groupsBeforeInsert = dimension.groups;
        int moveLocation = groupToMove + moveLen;
        // The data index of the group just after the subtree bounds its slots, so moveDataLen
        // covers every nested group's data.
        int dataEnd = dimension.dataIndex(groupsBeforeInsert, dimension.groupIndexToAddress(moveLocation));
        int moveDataLen = dataEnd - dataStart;
        // Room for the slots is opened first, then room for moveLen groups at current. This shifts
        // the moved group forward by moveLen, so for example 13 with moveLen 2 now sits at
        // moveLocation 15.
        dimension.insertSlots(moveDataLen, Math.max(dimension.currentGroup - 1, 0));
        dimension.insertGroups(moveLen);
        int[] movedGroups = dimension.groups;
        int moveLocationOffset = dimension.groupIndexToAddress(moveLocation) * 5;
        // Copies the moved subtree's records from their shifted place at moveLocation into the
        // newly opened space at current.
        ArrayUtils.copyInto(movedGroups, dimension.groupIndexToAddress(current) * 5, movedGroups, moveLocationOffset, (moveLen * 5) + moveLocationOffset);
        if (moveDataLen > 0) {
            Object[] slots = dimension.slots;
            // The source slots were also pushed back by moveDataLen when room was opened, hence
            // dataStart plus moveDataLen.
            int sourceStart = dimension.dataIndexToDataAddress(dataStart + moveDataLen);
            System.arraycopy(slots, sourceStart, slots, destinationSlot, dimension.dataIndexToDataAddress(dataEnd + moveDataLen) - sourceStart);
        }
        int movedDataStart = dataStart + moveDataLen;
        // Each copied group's data index must move back by this distance to point at the slots'
        // new place.
        int dataMoveDistance = movedDataStart - destinationSlot;
        int slotsGapStart = dimension.slotsGapStart;
        int slotsGapLen = dimension.slotsGapLen;
        int capacity = dimension.slots.length;
        int slotsGapOwner = dimension.slotsGapOwner;
        int movedEnd = current + moveLen;
        // Rewrites each copied group's data anchor so it refers to the slots at their new
        // position.
        for (int group = current; group < movedEnd; group++) {
            int address = dimension.groupIndexToAddress(group);
            movedGroups[(address * 5) + 4] = Dimension.dataIndexToDataAnchor(
                    Dimension.dataIndexToDataAnchor(dimension.dataIndex(movedGroups, address) - dataMoveDistance,
                            slotsGapOwner < address ? 0 : slotsGapStart, slotsGapLen, capacity),
                    dimension.slotsGapStart, dimension.slotsGapLen, dimension.slots.length);
        }
        int moveLocationEnd = moveLocation + moveLen;
        int size = dimension.size();
        // When the search gives a non-negative index, anchors from there on are taken out for as
        // long as their location lies in the old range from moveLocation up to moveLocationEnd.
        int anchorIndex = AnchorSearch.search(dimension.anchors, moveLocation, size);
        ArrayList movedAnchors = new ArrayList();
        if (anchorIndex >= 0) {
            while (anchorIndex < dimension.anchors.size()) {
                GroupAnchor anchor = (GroupAnchor) dimension.anchors.get(anchorIndex);
                int location = dimension.anchorIndex(anchor);
                if (location < moveLocation || location >= moveLocationEnd) {
                    break;
                }
                movedAnchors.add(anchor);
                // Removing at the same index slides the next anchor into place, so the index is
                // not advanced.
                dimension.anchors.remove(anchorIndex);
            }
        }
        // moveDelta is negative, for example 10 - 15 = -5, and carries each anchor back to the
        // copy.
        int moveDelta = current - moveLocation;
        int count = movedAnchors.size();
        for (int i = 0; i < count; i++) {
            GroupAnchor anchor = (GroupAnchor) movedAnchors.get(i);
            int newLocation = dimension.anchorIndex(anchor) + moveDelta;
            // Locations at or past the group gap are stored as a negative distance from the end,
            // so size 40 and newLocation 30 store -10.
            if (newLocation >= dimension.groupGapStart) {
                anchor.location = -(size - newLocation);
            } else {
                anchor.location = newLocation;
            }
            // Each anchor is put back at its sorted place, keeping the list ordered for later
            // searches.
            int insertAt = AnchorSearch.search(dimension.anchors, newLocation, size);
            dimension.anchors.add(insertAt, anchor);
        }
        // The old copies are deleted here. Their anchors were already moved out, so a report of
        // removed anchors fails.
        if (dimension.removeGroups(moveLocation, moveLen)) {
            RuntimeErrors.fail("Unexpectedly removed anchors");
        }
        // Parent anchors are repaired for the groups that now sit under parent from current
        // onward.
        dimension.fixParentAnchorsFor(parent, dimension.currentGroupEnd, current);
        if (moveDataLen > 0) {
            // The old slot copies, which now start at movedDataStart, are deleted last.
            dimension.removeSlots(movedDataStart, moveDataLen, moveLocation - 1);
        }
    }

    public GroupMover(int ints, int objects, int slots) {
        super(ints, objects, slots);
    }
}
