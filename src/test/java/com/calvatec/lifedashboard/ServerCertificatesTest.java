/*
 * Runs an https server on the loopback address with a freshly made self-signed certificate, then
 * checks the server certificates screen. A delivery to it first fails, because the platform does
 * not trust the certificate. The check action shows the certificate's fingerprint in a dialog, and
 * pinning it stores a ServerTrust for host:port. After that, a new WebhookSender delivers to the
 * same destination. The certificate is built from bcprov's ASN.1 classes and signed with the JDK's
 * Signature. Setup and teardown match RouteScreenTest's and also reset SecureStore before and
 * after.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.CertificateFingerprints;
import unnamed.ComposeView;
import unnamed.ContentSetter;
import unnamed.DestinationEntry;
import unnamed.LogCategory;
import unnamed.TestWorkManager;
import unnamed.WebhookSender;

/** The server certificates screen, against an https server on 127.0.0.1 with a self-signed certificate. */
@RunWith(RobolectricTestRunner.class)
public class ServerCertificatesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by startServer and stopped in stop; null if a test never started one.
     */
    private HttpsServer server;

    @Before
    public void onboarded() throws ReflectiveOperationException {
        AndroidKeyStoreStandIn.install();
        Field result = Class.forName("unnamed.SecureStore").getDeclaredField("result");
        result.setAccessible(true);
        result.set(null, null);
        TestWorkManager.INSTANCE.start(context);
        new MqttSession(context).preferences.edit().putBoolean("onboarding_completed", true).commit();
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void stop() throws ReflectiveOperationException {
        if (server != null) {
            // Stops at once, without waiting for exchanges in progress.
            server.stop(0);
        }
        TestWorkManager.INSTANCE.stop();
        // Cleared again after the test, so the store this test opened does not carry over.
        Field result = Class.forName("unnamed.SecureStore").getDeclaredField("result");
        result.setAccessible(true);
        result.set(null, null);
    }

    /** A self-signed certificate for 127.0.0.1, built with the ASN.1 classes of bcprov. */
    private static X509Certificate selfSigned(KeyPair keys) throws Exception {
        // The same name as issuer and subject makes the certificate self-signed.
        X500Name name = new X500Name("CN=127.0.0.1");
        // The same identifier goes in the to-be-signed part and the outer sequence, as X.509
        // requires both to name the signing algorithm, here SHA-256 with RSA with NULL parameters.
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        V3TBSCertificateGenerator generator = new V3TBSCertificateGenerator();
        // The current time in milliseconds gives a positive serial that differs between runs.
        generator.setSerialNumber(new ASN1Integer(System.currentTimeMillis()));
        generator.setIssuer(name);
        generator.setSubject(name);
        // Valid from a day back to 30 days ahead, so it is already valid when the server starts.
        generator.setStartDate(new Time(new Date(System.currentTimeMillis() - 86_400_000L)));
        generator.setEndDate(new Time(new Date(System.currentTimeMillis() + 30 * 86_400_000L)));
        // getEncoded of an RSA public key is the DER SubjectPublicKeyInfo, which getInstance
        // parses as it stands.
        generator.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.getPublic().getEncoded()));
        generator.setSignature(algorithm);
        // Named for its address, as https clients check it.
        generator.setExtensions(new Extensions(new Extension(Extension.subjectAlternativeName, false,
                new DEROctetString(new GeneralNames(new GeneralName(GeneralName.iPAddress, "127.0.0.1"))))));
        TBSCertificate tbs = generator.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keys.getPrivate());
        // The signature covers exactly the DER encoding of the to-be-signed part.
        signature.update(tbs.getEncoded("DER"));
        // An X.509 certificate is the sequence of the to-be-signed part, the algorithm and the
        // signature as a bit string, in that order.
        ASN1EncodableVector certificate = new ASN1EncodableVector();
        certificate.add(tbs);
        certificate.add(algorithm);
        certificate.add(new DERBitString(signature.sign()));
        // Parsing the DER with CertificateFactory gives a JDK X509Certificate, which the KeyStore
        // and the fingerprint helper take.
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(new DERSequence(certificate).getEncoded("DER")));
    }

    private X509Certificate startServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // 2048-bit RSA keys for the server.
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        X509Certificate certificate = selfSigned(keys);
        KeyStore store = KeyStore.getInstance("PKCS12");
        // load with nulls makes an empty in-memory store; nothing is read from or written to disk.
        store.load(null, null);
        // The entry's password must equal the one given to the KeyManagerFactory, or init cannot
        // read the private key.
        store.setKeyEntry("server", keys.getPrivate(), "pw".toCharArray(), new Certificate[]{certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "pw".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null trust managers and random source mean the defaults; the server does not ask for a
        // client certificate.
        tls.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 lets the system choose a free port, read back later through getAddress; a backlog
        // of 0 uses the system default.
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        // Reads the whole request body, then answers 200 with length -1, which sends no response
        // body.
        server.createContext("/in", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return certificate;
    }

    private static String shown(ComposeView view) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first, then joins all lines so contains can search the whole screen.
        return String.join("\n", view.describe());
    }

    // Taps the middle of the control whose texts start with text.
    private static void tap(ComposeView view, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (String line : view.describe()) {
            if (line.startsWith("control ") && line.contains(": " + text)) {
                String[] place = line.substring(8, line.indexOf(':')).split("[ ,x]");
                view.tap(Integer.parseInt(place[0]) + Integer.parseInt(place[2]) / 2f, Integer.parseInt(place[1]) + Integer.parseInt(place[3]) / 2f);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no control " + text + " in " + view.describe());
    }

    // The newest dialog's view, once the look-up (on another thread) has opened one.
    private static ComposeView dialogShowing(String text) throws InterruptedException {
        // Polls for up to 200 × 50 ms = 10 s. Requiring more than one view keeps the activity's
        // own view from being taken for a dialog.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<ComposeView> views = ComposeView.activeViews();
            ComposeView last = views.get(views.size() - 1);
            if (views.size() > 1 && shown(last).contains(text)) {
                return last;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog showing " + text);
    }

    @Test
    public void checkingAHostShowsItsFingerprintAndPinningKeepsIt() throws Exception {
        X509Certificate certificate = startServer();
        // host:port is the form the screen shows and the key the stored trust is looked up by.
        String host = "127.0.0.1:" + server.getAddress().getPort();
        MqttSession session = new MqttSession(context);
        assertTrue(session.saveDestinations(LogCategory.HEALTH_CONNECT, List.of(new DestinationEntry("d1", "https://" + host + "/in", "default", null, Map.of()))));
        // The same fingerprint must show in the dialog and be stored as the pin.
        String fingerprint = CertificateFingerprints.fingerprint(certificate);
        DestinationEntry destination = (DestinationEntry) session.getDestinations(LogCategory.HEALTH_CONNECT).get(0);
        // Not trusted by the platform: nothing is delivered before the pin.
        assertFalse(new WebhookSender(context, session).send(destination, "{}", LogCategory.HEALTH_CONNECT, "steps", 1, null).success);

        // Opened without an idle after setup; shown idles before every read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("ld.route", "serverCertificates")).setup().get();
        ComposeView view = ContentSetter.composeViewOf(activity);
        assertTrue(shown(view), shown(view).contains(host));
        assertTrue(shown(view).contains(activity.getString(R.string.ld_certificate_not_pinned)));

        // The check runs the look-up on another thread, so the dialog is awaited by polling, not
        // by one idle.
        tap(view, activity.getString(R.string.ld_certificate_check));
        ComposeView dialog = dialogShowing(fingerprint);
        assertTrue(shown(dialog).contains(activity.getString(R.string.ld_certificate_self_signed)));
        tap(dialog, activity.getString(R.string.ld_certificate_pin));

        // A new session reads the trust from storage; the map is keyed by host:port and holds a
        // ServerTrust.
        Map trust = new MqttSession(context).getCustomHeaders();
        ServerTrust kept = (ServerTrust) trust.get(host);
        assertNotNull(String.valueOf(trust), kept);
        assertEquals(fingerprint, kept.pin);
        // The main screen must now list the pinned fingerprint.
        assertTrue(shown(view).contains(fingerprint));
        // Deliveries now accept the pinned certificate.
        WebhookLog delivered = new WebhookSender(context, new MqttSession(context)).send(destination, "{}", LogCategory.HEALTH_CONNECT, "steps", 1, null);
        assertTrue(delivered.errorMessage, delivered.success);
    }
}
