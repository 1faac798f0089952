/*
 * Value holding a ping request link, a set of written entries and a sequence number; two pairings
 * are equal only when all three match.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class WizardPairing {
    public final PingRequest link;
    public final LinkedHashSet written;
    public final int seq;

    public WizardPairing(PingRequest link, LinkedHashSet written, int seq) {
        this.link = link;
        this.written = written;
        this.seq = seq;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WizardPairing)) {
            return false;
        }
        WizardPairing wizardPairing = (WizardPairing) obj;
        return this.link.equals(wizardPairing.link) && this.written.equals(wizardPairing.written) && this.seq == wizardPairing.seq;
    }

    public final int hashCode() {
        // Uses the 31-multiplier pattern ((link * 31) + written) * 31 + seq. Example: link 1,
        // written 2 and seq 3 give ((31 + 2) * 31) + 3 = 1026.
        return Integer.hashCode(this.seq) + ((this.written.hashCode() + (this.link.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return StringBuilderUtils.appendIntAndClose(new StringBuilder("WizardPairing(link=").append(this.link).append(", written=").append(this.written).append(", seq="), this.seq, ")");
    }
}
