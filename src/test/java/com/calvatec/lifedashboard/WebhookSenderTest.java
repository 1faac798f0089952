/*
 * Checks one webhook delivery from start to finish against a local HTTP server. setUp starts the
 * server on a free loopback port; its handler records the request's X-Signature-256 header and
 * body in atomic references that carry them to the test thread. The test sends a steps payload
 * through WebhookSender and recomputes HMAC-SHA256 of the body with the destination's secret. It
 * then compares that with the header and checks that the returned WebhookLog succeeded and is the
 * first one the session lists.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.DestinationEntry;
import unnamed.LogCategory;
import unnamed.WebhookSender;

@RunWith(RobolectricTestRunner.class)
public class WebhookSenderTest {
    private HttpServer server;
    private final AtomicReference<String> signature = new AtomicReference<>();
    private final AtomicReference<String> body = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        // Port 0 has the system pick a free port, which the test reads back through getAddress; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hook", exchange -> {
            signature.set(exchange.getRequestHeaders().getFirst("X-Signature-256"));
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    @Test
    public void postsTheSignedPayloadAndLogsTheDelivery() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MqttSession session = new MqttSession(context);
        // The destination URL is plain http, so http webhooks are allowed first, and commit stores
        // that before the sender is built.
        session.preferences.edit().putBoolean("allow_http_webhooks", true).commit();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/hook";
        DestinationEntry destination = new DestinationEntry("d1", url, "default", "s3cret", Map.of());

        WebhookLog log = new WebhookSender(context, session).send(destination, "{\"steps\":1500}", LogCategory.HEALTH_CONNECT, "steps", 1, null);

        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("s3cret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The expected header is sha256= followed by the lowercase hex of the MAC; the 32-byte
        // digest gives 64 hex characters.
        String expected = "sha256=" + HexFormat.of().formatHex(mac.doFinal("{\"steps\":1500}".getBytes(StandardCharsets.UTF_8)));
        assertEquals("{\"steps\":1500}", body.get());
        assertEquals(expected, signature.get());
        assertTrue(log.success);
        // This is the only send on this session, so its log must be the first entry, matched by
        // id.
        assertEquals(log.id, ((WebhookLog) session.getWebhookLogs().get(0)).id);
    }
}
