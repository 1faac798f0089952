/*
 * Immutable value pairing a direction, an integer offset and a long selectable id, with equality
 * over all three fields, a hash built from the same three fields, and a toString that prints them
 * in declaration order.
 */
package unnamed;

public final class AnchorInfo {
    public final Kind direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(Kind direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) obj;
        return this.direction == anchorInfo.direction && this.offset == anchorInfo.offset && this.selectableId == anchorInfo.selectableId;
    }

    public final int hashCode() {
        // Each hash input is one of the fields compared in equals, so equal anchors always hash
        // alike.
        return Long.hashCode(this.selectableId) + HashUtils.combineHash(this.offset, this.direction.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AnchorInfo(direction=");
        sb.append(this.direction);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", selectableId=");
        return HashUtils.appendLongAndClose(this.selectableId, ")", sb);
    }
}
