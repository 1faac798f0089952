/*
 * Formats the SHA-256 digest of a certificate's encoded form as colon-separated hex pairs. The
 * same string is used both for showing a certificate and for comparing it with a stored pin.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Locale;

/**
 * The SHA-256 fingerprint of a certificate as the app shows and pins it: the digest of its DER
 * encoding in upper-case hex pairs joined by colons, e.g. "AB:01:...".
 */
public final class CertificateFingerprints {
    public static final CertificateFingerprints INSTANCE = new CertificateFingerprints();

    private CertificateFingerprints() {
    }

    public static String fingerprint(X509Certificate certificate) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded());
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            // Both checked failures become IllegalStateException, so callers see only an unchecked
            // error. SHA-256 is a digest every Java platform must provide.
            throw new IllegalStateException(e);
        }
        // Each byte takes three characters (two hex digits and a separator). The 32 digest bytes
        // give 95 characters, so the builder never grows.
        StringBuilder builder = new StringBuilder(digest.length * 3);
        for (byte b : digest) {
            if (builder.length() > 0) {
                builder.append(':');
            }
            // Masking with 0xff makes a byte such as -1 print as FF instead of a sign-extended
            // value. Locale.ROOT keeps the digits ASCII in every locale.
            builder.append(String.format(Locale.ROOT, "%02X", b & 0xff));
        }
        return builder.toString();
    }
}
