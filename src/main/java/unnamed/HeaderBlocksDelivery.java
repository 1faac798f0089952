/*
 * Value type for one load outcome: the header text that is at fault, plus true when its value is
 * rejected or false when its name is. equals, hashCode and toString all use both fields, so two
 * outcomes for the same header but different parts are unequal.
 */
package unnamed;

/**
 * A stored header that cannot be sent, so nothing is delivered; isValue tells whether its value or its name is at fault.
 */
public final class HeaderBlocksDelivery implements LoadState {
    public final String header;
    public final boolean isValue;

    public HeaderBlocksDelivery(String header, boolean isValue) {
        // A null header throws here, so equals and hashCode can call methods on it without checks.
        header.getClass();
        this.header = header;
        this.isValue = isValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderBlocksDelivery)) {
            return false;
        }
        HeaderBlocksDelivery other = (HeaderBlocksDelivery) obj;
        return this.header.equals(other.header) && this.isValue == other.isValue;
    }

    @Override
    public final int hashCode() {
        // Header "a" with isValue true gives 97 * 31 + 1231 = 4238.
        return this.header.hashCode() * 31 + Boolean.hashCode(this.isValue);
    }

    @Override
    public final String toString() {
        return "HeaderBlocksDelivery(header=" + this.header + ", isValue=" + this.isValue + ")";
    }
}
