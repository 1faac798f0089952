package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.IBinder;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.ComposeView;
import unnamed.ContentSetter;
import unnamed.DestinationEntry;
import unnamed.LogCategory;
import unnamed.TestWorkManager;
import unnamed.WebhookSender;

/** The advanced screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class AdvancedScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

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
    public void stop() {
        TestWorkManager.INSTANCE.stop();
    }

    private static MainActivity open(String route) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("ld.route", route)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Taps the middle of the control whose texts start with text.
    private static void tap(ComposeView view, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = view.describe();
        for (String line : lines) {
            if (line.startsWith("control ") && line.contains(": " + text)) {
                String[] place = line.substring(8, line.indexOf(':')).split("[ ,x]");
                view.tap(Integer.parseInt(place[0]) + Integer.parseInt(place[2]) / 2f, Integer.parseInt(place[1]) + Integer.parseInt(place[3]) / 2f);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no control " + text + " in " + lines);
    }

    private static boolean shows(ComposeView view, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return view.describe().stream().anyMatch(line -> line.contains(text));
    }

    @Test
    public void plainHttpAndKeptPayloadsChangeWhatADeliveryDoes() throws Exception {
        List<String> received = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hook", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes()));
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

            tap(view, plainHttp);
            tap(view, keepPayloads);

            assertTrue(shows(view, plainHttp + " | " + activity.getString(R.string.webhook_allow_plain_http_description) + " | On"));
            assertTrue(shows(view, keepPayloads + " | " + activity.getString(R.string.logs_keep_full_payloads_on) + " | On"));
            WebhookLog log = new WebhookSender(context, session).send(destination, "{\"steps\":2}", LogCategory.HEALTH_CONNECT, null, null, null);
            assertTrue(log.errorMessage, log.success);
            assertEquals(List.of("{\"steps\":2}"), received);
            File kept = new File(new File(context.getFilesDir(), "webhook_payloads"), log.id + ".json");
            assertEquals("{\"steps\":2}", new String(Files.readAllBytes(kept.toPath())));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theChosenCertificateAliasAndThePhoneNameAreKept() throws Exception {
        new MqttSession(context).preferences.edit().putString("phone_name", "Kitchen").commit();
        MainActivity activity = open("advanced");
        ComposeView view = ContentSetter.composeViewOf(activity);
        String title = activity.getString(R.string.client_cert_title);

        tap(view, title);

        // The system's key chooser is asked, with its answer to come back through the response binder.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.keychain.CHOOSER", chooser.getAction());
        IBinder response = chooser.getExtras().getBinder("response");
        java.lang.reflect.Method alias = response.getClass().getMethod("alias", String.class);
        alias.setAccessible(true);
        alias.invoke(response, "my-cert");
        assertEquals("my-cert", new MqttSession(context).preferences.getString("client_cert_alias", null));
        assertTrue(shows(view, title + " | my-cert"));

        tap(view, "Kitchen");
        view.typeText(" phone");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Kitchen phone", new MqttSession(context).getDeviceName());
    }
}
