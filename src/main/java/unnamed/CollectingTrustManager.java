/*
 * Keeps the most recent server chain handed to checkServerTrusted; client checks do nothing, and
 * no issuer is offered.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Used only to look at a server's certificate before the user confirms it: it records the chain
 * the server presents, in chain, and checks nothing, so no data is ever sent over it.
 */
public final class CollectingTrustManager implements X509TrustManager {
    /**
     * Volatile, so a thread reading the chain after the handshake sees the array the handshake
     * thread wrote; it stays null until a server chain arrives.
     */
    public volatile X509Certificate[] chain;

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
        this.chain = chain;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
