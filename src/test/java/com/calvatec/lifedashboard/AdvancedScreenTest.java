/*
 * Robolectric tests of the advanced settings route, opened through helpers inherited from
 * RouteScreenTest (context, open, shows, tap). One test toggles the plain-http and keep-payloads
 * switches, then checks how WebhookSender behaves against a local HttpServer. The other drives the
 * client-certificate chooser and the phone-name field and checks what MqttSession stores. Settings
 * are read back through new MqttSession instances, so the checks see what was persisted.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ComposeView;
import unnamed.ContentSetter;
import unnamed.DestinationEntry;
import unnamed.LogCategory;
import unnamed.WebhookSender;

/** The advanced screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class AdvancedScreenTest extends RouteScreenTest {
    @Test
    public void plainHttpAndKeptPayloadsChangeWhatADeliveryDoes() throws Exception {
        // A thread-safe list, because the server's handler thread adds bodies while the test
        // thread reads them.
        List<String> received = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hook", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes()));
            // Length -1 sends the 200 reply with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            MqttSession session = new MqttSession(context);
            DestinationEntry destination = new DestinationEntry("d1", "http://127.0.0.1:" + server.getAddress().getPort() + "/hook", "default", null, Collections.emptyMap());
            MainActivity activity = open("advanced");
            ComposeView view = ContentSetter.composeViewOf(activity);
            String plainHttp = activity.getString(R.string.webhook_allow_plain_http);
            String keepPayloads = activity.getString(R.string.logs_keep_full_payloads);
            assertTrue(shows(view, plainHttp + " | " + activity.getString(R.string.webhook_allow_plain_http_description) + " | Off"));
            // Off: plain http is refused before anything is sent.
            assertEquals(WebhookSender.PLAIN_HTTP_BLOCKED, new WebhookSender(context, session).send(destination, "{\"steps\":1}", LogCategory.HEALTH_CONNECT, null, null, null).errorMessage);
            assertTrue(received.isEmpty());

            // Turns both switches on, so each row's last text changes from Off to On.
            tap(view, plainHttp);
            tap(view, keepPayloads);

            assertTrue(shows(view, plainHttp + " | " + activity.getString(R.string.webhook_allow_plain_http_description) + " | On"));
            assertTrue(shows(view, keepPayloads + " | " + activity.getString(R.string.logs_keep_full_payloads_on) + " | On"));
            WebhookLog log = new WebhookSender(context, session).send(destination, "{\"steps\":2}", LogCategory.HEALTH_CONNECT, null, null, null);
            assertTrue(log.errorMessage, log.success);
            // Exactly one body arrived, which shows the blocked first send put nothing on the
            // wire.
            assertEquals(List.of("{\"steps\":2}"), received);
            // With payloads kept, the body is stored under webhook_payloads in the files folder,
            // named after the log's id with a .json suffix.
            File kept = new File(new File(context.getFilesDir(), "webhook_payloads"), log.id + ".json");
            assertEquals("{\"steps\":2}", new String(Files.readAllBytes(kept.toPath())));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theChosenCertificateAliasAndThePhoneNameAreKept() throws Exception {
        // commit writes synchronously, so the screen opened next already sees the name.
        new MqttSession(context).preferences.edit().putString("phone_name", "Kitchen").commit();
        MainActivity activity = open("advanced");
        ComposeView view = ContentSetter.composeViewOf(activity);
        String title = activity.getString(R.string.client_cert_title);

        tap(view, title);

        // The system's key chooser is asked, with its answer to come back through the response binder.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.keychain.CHOOSER", chooser.getAction());
        IBinder response = chooser.getExtras().getBinder("response");
        // Calls the response binder's alias(String) method by reflection to deliver the chooser's
        // answer, "my-cert".
        java.lang.reflect.Method alias = response.getClass().getMethod("alias", String.class);
        alias.setAccessible(true);
        alias.invoke(response, "my-cert");
        assertEquals("my-cert", new MqttSession(context).preferences.getString("client_cert_alias", null));
        assertTrue(shows(view, title + " | my-cert"));

        // Tapping the field that shows Kitchen focuses it, and the typed text is appended, giving
        // "Kitchen phone".
        tap(view, "Kitchen");
        view.typeText(" phone");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Kitchen phone", new MqttSession(context).getDeviceName());
    }
}
