/*
 * Checks certificate pinning for webhook delivery against a self-signed HTTPS server on 127.0.0.1.
 * The init block makes a key pair with the JDK keytool, loads it into a PKCS12 KeyStore and serves
 * it over TLS. sendWithPin saves a pin for the server's host and port, sends one webhook and
 * returns its log. One test pins the leaf's own fingerprint and expects success; the other pins a
 * different value and expects the TLS failure message.
 */
package unnamed

import com.calvatec.lifedashboard.BackfillRepository
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.ServerTrust
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/**
 * A self-signed HTTPS server on 127.0.0.1: reached once its leaf certificate is pinned for the
 * host, refused while the pin names another certificate.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ServerTrustTest {
    /**
     * Holds the generated key pair; the tests read the leaf certificate from it under the alias
     * "server".
     */
    private val keyStore: KeyStore
    private val server: HttpsServer

    init {
        // The keystore goes in a fresh temp directory, so runs never share a file.
        val file = File(Files.createTempDirectory("tls").toFile(), "server.p12")
        val keytool = ProcessBuilder(
            System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "server", "-keyalg", "RSA",
            "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", file.path, "-storepass", "changeit", "-keypass", "changeit"
        ).redirectErrorStream(true).start()
        // A non-zero keytool exit fails setup with keytool's combined output as the message.
        check(keytool.waitFor() == 0) { String(keytool.inputStream.readAllBytes()) }
        keyStore = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, "changeit".toCharArray()) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, "changeit".toCharArray()) }
        // Only key managers are given; a null trust manager and random leave the defaults, as the
        // server does not check clients.
        val tls = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/hook") { exchange ->
                exchange.requestBody.readAllBytes()
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
    }

    @After
    fun tearDown() = server.stop(0)

    private fun sendWithPin(pin: String): com.calvatec.lifedashboard.WebhookLog {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val session = MqttSession(context)
        // The pin is keyed by host and port, matching the destination URL below.
        val host = "127.0.0.1:${server.address.port}"
        // Saved as the server certificates screen saves it.
        PreferenceSettingsStore(context, session).saveServerTrust(linkedMapOf(host to ServerTrust(pin, false)))
        val destination = DestinationEntry("d1", "https://$host/hook", "default", null, emptyMap<String, String>())
        return WebhookSender(context, session).send(destination, "{}", LogCategory.HEALTH_CONNECT, null, null, null)
    }

    @Test
    fun thePinnedCertificateIsTrusted() {
        val leaf = keyStore.getCertificate("server") as X509Certificate

        // Pins the fingerprint of the exact certificate the server presents.
        val log = sendWithPin(CertificateFingerprints.fingerprint(leaf))

        // On failure the log's error message becomes the assertion message.
        assertTrue(log.errorMessage, log.success)
    }

    @Test
    fun anotherCertificateThanThePinnedOneIsRefused() {
        // A pin that differs from the server's fingerprint.
        val log = sendWithPin("00".repeat(32))

        assertFalse(log.success)
        val context = RuntimeEnvironment.getApplication()
        // The log carries the same text that BackfillRepository produces for a TLS connection
        // problem.
        assertEquals(BackfillRepository(context).webhookFailure(ConnectionProblem.TLS), log.errorMessage)
    }
}
