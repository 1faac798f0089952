/*
 * Connects to a server with a TLS socket whose trust manager records the chain it is shown. It
 * then describes the first certificate of that chain. The target is split into host and port, SNI
 * is sent when the host contains a letter, and the handshake outcome itself is not used. Whatever
 * chain was recorded decides whether a CertificateInfo is returned or an IllegalStateException is
 * thrown.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The look-up of the server certificates screen, moved here from MultiSiteSuspendLambda (kind 7,
 * where R8 had merged it with other suspend bodies): the leaf certificate that "host" or
 * "host:port" presents, read from a TLS handshake that trusts nothing and sends nothing.
 */
public final class CertificateProbe {
    private CertificateProbe() {
    }

    public static CertificateInfo fetch(String receiver) throws IOException, GeneralSecurityException {
        CertificateFingerprints util = CertificateFingerprints.INSTANCE;
        String target = receiver;
        // getClass() makes a null target fail here with NullPointerException.
        target.getClass();
        // Host is the text before the first ':' and the port the text after it. "host:8443"
        // gives 8443. With no ':' the whole target is parsed, so "host" gives 443, and a bare
        // "8443" gives host "8443" with port 8443.
        String path = StringsKt.substringBefore(target, ':', target);
        int i = 0;
        int idx = target.indexOf(':');
        // A missing or non-numeric port gives null and falls back to 443. For example, "host:" and
        // "host:abc" both connect on 443.
        Integer parsedPort = StringsKt.toIntOrNull(idx != -1 ? target.substring(idx + 1, target.length()) : target);
        int port = parsedPort != null ? parsedPort.intValue() : 443;
        // The trust manager records the chain the server presents; that record is what is read
        // after the handshake.
        CollectingTrustManager[] managers = new CollectingTrustManager[1];
        CollectingTrustManager trustManager = managers[0] = new CollectingTrustManager();
        SSLContext ctx = SSLContext.getInstance("TLS");
        // Null key managers and a null random source make init use the installed defaults.
        ctx.init(null, (TrustManager[])managers, null);
        // The no-argument createSocket returns an unconnected socket, so the timeout and SNI can
        // be set before connecting.
        Socket rawSocket = ctx.getSocketFactory().createSocket();
        SSLSocket socket = (SSLSocket)rawSocket;

        try {
           // Reads time out after 10 s, and the connect call below also waits at most 10 s.
           socket.setSoTimeout(10000);

           for (; i < path.length(); i++) {
              // SNI only for host names, not for IP addresses
              if (Character.isLetter(path.charAt(i))) {
                 SSLParameters params = socket.getSSLParameters();
                 params.setServerNames(CollectionsKt.listOf(new SNIHostName(path)));
                 socket.setSSLParameters(params);
                 break;
              }
           }

           // An unknown host name or a refused connection makes this throw into the catch below.
           socket.connect(new InetSocketAddress(path, port), 10000);
        } catch (Throwable e) {
           try {
              throw e;
           } finally {
              CloseableKt.closeFinally(socket, e);
           }
        }

        try {
           // Failures are swallowed so that a chain recorded before the failure can still be read
           // below.
           socket.startHandshake();
        } catch (Throwable e) {
           // a failed handshake is ignored; only the presented chain is read
        }

        // The socket is closed before the chain is read; only the recorded chain is needed.
        socket.close();
        // Null means the trust manager was never shown a chain.
        X509Certificate[] chain = trustManager.chain;
        if (chain != null) {
           // The first certificate is the server's own. It counts as self-signed when its
           // subject and issuer are equal.
           X509Certificate cert = (X509Certificate)ArraysKt.firstOrNull(chain);
           if (cert != null) {
              String subject = cert.getSubjectX500Principal().getName();
              String issuer = cert.getIssuerX500Principal().getName();
              Date expiry = cert.getNotAfter();
              String fingerprint = CertificateFingerprints.fingerprint(cert);
              // Self-signed means only that the two principals are equal; no signature is verified
              // here.
              boolean selfSigned = Intrinsics.areEqual(cert.getSubjectX500Principal(), cert.getIssuerX500Principal());
              return new CertificateInfo(subject, issuer, expiry, fingerprint, selfSigned);
           }
        }

        // Reached when no chain, or an empty chain, was recorded.
        throw new IllegalStateException(path.concat(" did not present a certificate"));
    }
}
