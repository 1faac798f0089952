/*
 * A LoadState that carries a failure reason. Equality and the hash use only the reason string, so
 * two failures with the same text are equal.
 */
package unnamed;

/**
 * A test ping that failed with a reason.
 */
public final class TestPingFailedWithReason implements LoadState {
    public final String reason;

    public TestPingFailedWithReason(String reason) {
        // getClass() throws NullPointerException on a null reason, so reason is never null and
        // equals and hashCode need no null checks.
        reason.getClass();
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TestPingFailedWithReason)) {
            return false;
        }
        TestPingFailedWithReason other = (TestPingFailedWithReason) obj;
        return this.reason.equals(other.reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "TestPingFailedWithReason(reason=" + this.reason + ")";
    }
}
