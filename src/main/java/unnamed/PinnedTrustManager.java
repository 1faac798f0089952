/*
 * Server checks go to the delegate first; only when it throws is the first certificate of the
 * chain compared, case-insensitively, with the stored SHA-256 string. Client checks and accepted
 * issuers pass straight to the delegate.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Objects;

import javax.net.ssl.X509TrustManager;

import kotlin.collections.ArraysKt;

/**
 * Wraps another trust manager. When it rejects the server's chain, the leaf certificate is still
 * accepted if its SHA-256 fingerprint equals the one the user confirmed.
 */
public final class PinnedTrustManager implements X509TrustManager {
    private final X509TrustManager delegate;
    private final String pinnedSha256;

    public PinnedTrustManager(X509TrustManager delegate, String pinnedSha256) {
        // Both arguments are rejected with NullPointerException at construction, so later calls
        // use them without checks.
        this.delegate = Objects.requireNonNull(delegate);
        this.pinnedSha256 = Objects.requireNonNull(pinnedSha256);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            delegate.checkServerTrusted(chain, authType);
        } catch (CertificateException defaultVerificationFailed) {
            // A null or empty chain has no leaf, so the delegate's exception is rethrown
            // unchanged.
            X509Certificate leaf = chain == null ? null : (X509Certificate) ArraysKt.firstOrNull(chain);
            if (leaf == null) throw defaultVerificationFailed;
            // Only the leaf is compared on this path; the rest of the chain is not examined.
            if (!CertificateFingerprints.fingerprint(leaf).equalsIgnoreCase(pinnedSha256)) {
                // The message shows the current fingerprint and keeps the delegate's failure as
                // the cause, so both reasons reach the caller.
                throw new CertificateException(
                        "The server's certificate is not the one you confirmed (it now has SHA-256 "
                                + CertificateFingerprints.fingerprint(leaf)
                                + "). Confirm it again under Advanced, Server certificates, if you renewed it.",
                        defaultVerificationFailed);
            }
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        X509Certificate[] acceptedIssuers = delegate.getAcceptedIssuers();
        acceptedIssuers.getClass();
        return acceptedIssuers;
    }
}
