/*
 * Builds X509 trust managers with the platform's default TrustManagerFactory algorithm, either
 * over a given key store or over the platform default, and loads the AndroidCAStore key store.
 * Failures surface as IllegalStateException rather than as checked exceptions.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The trust managers a webhook connection can check the server's chain with: the platform default,
 * or one over a key store such as the device's "AndroidCAStore" (which also holds the CA
 * certificates the user installed).
 */
public final class TrustManagers {
    public static final TrustManagers INSTANCE = new TrustManagers();

    private TrustManagers() {
    }

    public static X509TrustManager platformTrustManager() {
        return fromKeyStore(null);
    }

    public static KeyStore androidCaStore() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            // The store must be loaded before use; null is passed as the load parameter.
            keyStore.load(null);
            return keyStore;
        } catch (Exception e) {
            throw new IllegalStateException("The Android CA store cannot be read", e);
        }
    }

    /**
     * A null key store gives the platform default trust.
     */
    public static X509TrustManager fromKeyStore(KeyStore keyStore) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            // The first X509TrustManager among the factory's managers is returned; if there is
            // none, the exception below is thrown.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager");
    }
}
