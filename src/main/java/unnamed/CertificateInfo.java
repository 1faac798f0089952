/*
 * An immutable value holding what the app shows about a server's leaf certificate. Equality covers
 * all five fields, so two readings of the same certificate compare equal and can drive state
 * updates.
 */
package unnamed;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * The leaf certificate a server presented, as the server certificates screen shows it for the
 * user to confirm: subject and issuer names, expiry, SHA-256 fingerprint and whether it signed
 * itself.
 */
public final class CertificateInfo {
    public final String subject;
    public final String issuer;
    /**
     * The Date is stored as passed, so changing it afterwards also changes this value's equality
     * and hash.
     */
    public final Date expiry;
    public final String fingerprint;
    public final boolean selfSigned;

    public CertificateInfo(String subject, String issuer, Date expiry, String fingerprint, boolean selfSigned) {
        this.subject = subject;
        this.issuer = issuer;
        this.expiry = expiry;
        this.fingerprint = fingerprint;
        this.selfSigned = selfSigned;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CertificateInfo)) {
            return false;
        }
        CertificateInfo other = (CertificateInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, so fields that are both null still match.
        return Intrinsics.areEqual(this.subject, other.subject) && Intrinsics.areEqual(this.issuer, other.issuer)
                && Intrinsics.areEqual(this.expiry, other.expiry) && Intrinsics.areEqual(this.fingerprint, other.fingerprint)
                && this.selfSigned == other.selfSigned;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier hash, with null fields counting as 0 to stay consistent with
        // equals.
        int result = this.subject == null ? 0 : this.subject.hashCode();
        result = result * 31 + (this.issuer == null ? 0 : this.issuer.hashCode());
        result = result * 31 + (this.expiry == null ? 0 : this.expiry.hashCode());
        result = result * 31 + (this.fingerprint == null ? 0 : this.fingerprint.hashCode());
        // For example, with all four references null and selfSigned true, every step stays 0 and
        // the result is Boolean.hashCode(true), which is 1231.
        return result * 31 + Boolean.hashCode(this.selfSigned);
    }

    @Override
    public final String toString() {
        // The expiry prints through Date.toString, which uses the default time zone.
        return "CertificateInfo(subject=" + this.subject + ", issuer=" + this.issuer + ", expiry=" + this.expiry + ", fingerprint="
                + this.fingerprint + ", selfSigned=" + this.selfSigned + ")";
    }
}
