/*
 * Keeps a newest-first linked history of entries, with head as the newest node, and bounds the
 * summed text length. addItem ignores an entry equal to the head and replaces the head's value
 * when only the text matches. Otherwise it pushes a new node, clears tail, and trims the oldest
 * node once the total passes 100000 characters.
 */
package unnamed;

public final class MessageHistory {

    public Schema head;
    public Schema tail;
    /**
     * Sum of the text lengths of nodes added here, less any trimmed ones; an in-place replacement
     * leaves it unchanged.
     */
    public int totalLength;
    public Long timestamp;
    public boolean isUpdating;

    public final void addItem(ConfigHolder entry) {
        TextContent content = entry.content;
        this.isUpdating = false;
        Schema current = this.head;
        // An entry equal to the current head changes nothing beyond clearing isUpdating.
        if (!entry.equals(current != null ? (ConfigHolder) current.value : null)) {
            String text = content.text;
            Schema latest = this.head;
            boolean sameText = ConditionUtils.safeEquals(text, latest != null ? ((ConfigHolder) latest.value).content.text : null);
            Schema previous = this.head;
            // Same text but a different entry overwrites the head's value in place, so no node is
            // added and totalLength stays as it was.
            if (sameText) {
                if (previous != null) {
                    previous.value = entry;
                    return;
                }
            } else {
                this.head = new Schema(previous, entry, (byte) 25);
                this.tail = null;
                int length = this.totalLength;
                // Example: a total of 99990 plus a 20-character text gives 100010, which is over
                // the limit, so the oldest node is dropped. One call drops at most one node even
                // if the total is still above the limit.
                if ((this.totalLength = content.text.length() + length) > 100000) {
                    Schema node = this.head;
                    // Trimming needs at least two nodes, so a lone head is kept even when its own
                    // text passes the limit.
                    if ((node != null ? (Schema) node.next : null) != null) {
                        // walk to the second-to-last node and drop the oldest entry
                        while (true) {
                            Schema next;
                            Schema afterNext;
                            if (node != null && (next = (Schema) node.next) != null) {
                                afterNext = (Schema) next.next;
                            } else {
                                afterNext = null;
                            }
                            if (afterNext == null) {
                                break;
                            }
                            node = (Schema) node.next;
                        }
                        if (node != null) {
                            this.totalLength -= ((ConfigHolder) ((Schema) node.next).value).content.text.length();
                            node.next = null;
                        }
                        return;
                    }
                }
            }
        }
    }
}
