/*
 * Entry in a singly linked chain of callbacks kept by a RenderNodeRegistry, either under an int
 * key in its entries map or in the unkeyed list starting at the registry's head. dispatch turns
 * the layer's current placement into a RectEvent for the callback. unlink removes the entry from
 * whichever chain holds it, dropping the key and clearing the node's rect flags when the last
 * keyed entry goes.
 */
package unnamed;

public final class RenderNodeEntry {
    public final EntryCallback callback;
    public final int key;
    public final LayerNode layer;
    public long lastBoundsKey;
    public long lastMask;
    public long lastSeen;
    /**
     * Link to the following entry in the same chain; null marks the end.
     */
    public RenderNodeEntry next;
    public final RenderNodeRegistry owner;

    public RenderNodeEntry(RenderNodeRegistry owner, int key, LayerNode layer, EntryCallback callback) {
        this.owner = owner;
        this.key = key;
        this.layer = layer;
        this.callback = callback;
        this.lastSeen = Long.MIN_VALUE;
    }

    public final void dispatch(long topLeft, long bottomRight, long windowOffset, long screenOffset, float[] matrix) {
        long flags = this.owner.flags;
        LayerNode layer = this.layer;
        Attachments attachments = HealthSourceProvider.attachmentsOf(layer, 2);
        TreeNode node = HealthSourceProvider.nodeOf(layer);
        boolean placed = node.isPlaced();
        CoordinatorChain chain = node.coordinators;
        RectEvent event;
        // An unplaced node produces no event, so the callback is not called.
        if (!placed) {
            event = null;
        } else if ((Attachments) chain.outer != attachments) {
            // Convert the integer offset to a packed float offset.
            long position = (long) Float.floatToRawIntBits((int) (topLeft >> 32)) << 32
                    | Float.floatToRawIntBits((int) (topLeft & 0xffffffffL)) & 0xffffffffL;
            long size = attachments.size;
            Attachments outer = (Attachments) chain.outer;
            // The translated float offset is rounded back to a packed int offset.
            long mappedTopLeft = CoroutineUtils.roundOffset(outer.translateFrom(attachments, position));
            // The bottom-right is rebuilt as the mapped top-left plus the attachments' size, per
            // packed half; for example top-left (10, 20) and size (100, 50) give (110, 70).
            event = new RectEvent(mappedTopLeft,
                    (long) ((int) (mappedTopLeft >> 32) + (int) (size >> 32)) << 32
                    | (int) (mappedTopLeft & 0xffffffffL) + (int) (size & 0xffffffffL) & 0xffffffffL, windowOffset, screenOffset, flags, matrix, layer);
        } else {
            event = new RectEvent(topLeft, bottomRight, windowOffset, screenOffset, flags, matrix, layer);
        }
        if (event == null) {
            return;
        }
        this.callback.invoke(event);
    }

    public final void unlink() {
        RenderNodeRegistry owner = this.owner;
        IntKeyMap entries = owner.entries;
        int key = this.key;
        RenderNodeEntry entry = (RenderNodeEntry) entries.get(key);
        chain:
        {
            // A null lookup means no keyed chain exists for this key, so only the unkeyed list can
            // hold this entry.
            if (entry != null) {
                if (entry != this) {
                    int slot = entries.findSlot(key);
                    Object[] values = entries.values;
                    Object replaced = values[slot];
                    entries.keys[slot] = key;
                    values[slot] = entry;
                    while (true) {
                        RenderNodeEntry following = entry.next;
                        if (following == null) {
                            // Reaching the end of the keyed chain without finding this entry falls
                            // through to the walk of the unkeyed list.
                            break chain;
                        }
                        if (following == this) {
                            entry.next = this.next;
                            this.next = null;
                            return;
                        }
                        entry = following;
                    }
                }
                // This entry heads its keyed chain: its successor, if any, takes over the map
                // slot.
                RenderNodeEntry next = this.next;
                this.next = null;
                if (next != null) {
                    int slot = entries.findSlot(key);
                    Object[] values = entries.values;
                    Object replaced = values[slot];
                    entries.keys[slot] = key;
                    values[slot] = next;
                    return;
                }
                // This was the last entry for the key: the key leaves the map, and the node's rect
                // flags are cleared if it is still attached and has a rect id.
                entries.remove(key);
                TreeNode node = HealthSourceProvider.nodeOf(this.layer.node);
                if (node.isAttached()) {
                    RectRegistry rectManager = Owners.ownerOf(node).getRectManager();
                    rectManager.getClass();
                    if (node.rectId != -4) {
                        PackedRects rects = rectManager.rects;
                        int index = rectManager.indexOf(node);
                        // Clear bits 60 and 63 of the rect's flag word.
                        ((long[]) rects.values)[index + 2] &= 0x6fffffffffffffffL;
                        return;
                    }
                }
                return;
            }
        }
        // Unkeyed list: a head entry is removed by advancing head, any other by linking its
        // predecessor past it; an entry found in neither chain is left as it is.
        RenderNodeEntry current = owner.head;
        if (current == this) {
            owner.head = current.next;
            this.next = null;
            return;
        }
        RenderNodeEntry following = current != null ? current.next : null;
        while (true) {
            RenderNodeEntry previous = current;
            current = following;
            if (current == null) {
                break;
            }
            if (current == this) {
                if (previous != null) {
                    previous.next = current.next;
                }
                this.next = null;
                return;
            }
            following = current.next;
        }
    }
}
