/*
 * Drives the destination screens of MainActivity under Robolectric, one route per test, opened
 * through the "ld.route" intent extra. The helpers read the Compose view as lines such as "control
 * X,Y WxH: texts" and "text X,Y WxH: text", then tap or type at the centre of a matching control.
 * Each test then checks the preferences, the settings store or routeState. A JDK HttpServer
 * answers webhook posts at /hook with the current status, and one test runs a Moquette broker and
 * subscribes with a HiveMQ client to see a sync publish. setUp and tearDown both call restart, so
 * no test sees another's SecureStore.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.Process;

import com.calvatec.lifedashboard.ui.ld.LDRoute$Home;
import com.calvatec.lifedashboard.ui.ld.LDRoute$MqttDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WebhookDestination;
import com.calvatec.lifedashboard.ui.ld.LDSection;
import com.calvatec.lifedashboard.ui.ld.LDRoute$PairedResult;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.MqttGlobalPublishFilter;
import com.hivemq.client.mqtt.mqtt3.Mqtt3BlockingClient;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.TimeUnit;


import unnamed.AndroidKeyStoreStandIn;
import unnamed.ComposeView;
import unnamed.ContentSetter;
import unnamed.DestinationEntry;
import unnamed.HealthKind;
import unnamed.LogCategory;
import unnamed.MqttBrokerConfig;
import unnamed.MqttConfig;
import unnamed.PreferenceSettingsStore;
import unnamed.SourceState;
import unnamed.PingRequest;
import unnamed.SecureStore;
import unnamed.TestWorkManager;
import unnamed.WizardPairing;

/** The destination screens, each opened from its route through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DestinationScreensTest {
    /**
     * Bound to port 0 in setUp, so each test gets a free port; pairedResult builds its URL from
     * the port actually bound.
     */
    private HttpServer server;
    /**
     * Volatile because the HttpServer handler reads it on the server's own thread, while a test
     * writes it on the test thread before any request is sent.
     */
    private volatile int status = 200;

    // SecureStore keeps what it opened for the life of the process; each test is a new start.
    private static void restart() throws Exception {
        // getDeclaredField plus setAccessible gets past Java access checks whatever the field's
        // visibility; set(null, …) works only because the field is static.
        Field result = SecureStore.class.getDeclaredField("result");
        result.setAccessible(true);
        result.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        // Runs before anything in the test can touch SecureStore, so the first use in this test
        // opens afresh.
        restart();
        AndroidKeyStoreStandIn.install();
        TestWorkManager.INSTANCE.start(RuntimeEnvironment.getApplication());
        // Port 0 lets the system choose a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hook", exchange -> {
            // The request body is read in full before answering; a length of -1 in
            // sendResponseHeaders then sends a response with no body.
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        MqttSession session = new MqttSession(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so both flags are stored before any activity opened by a
        // test reads these preferences.
        session.preferences.edit().putBoolean("onboarding_completed", true).putBoolean("allow_http_webhooks", true).commit();
        // The flag is OR-ed into the application's own ApplicationInfo, so it holds for every
        // activity the test builds.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void tearDown() throws Exception {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
        TestWorkManager.INSTANCE.stop();
        restart();
    }

    private static MainActivity open(String route) {
        // setup() runs the activity through create, start and resume; idling the main looper then
        // runs the posted work, so the first composition is on screen before a test reads it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("ld.route", route)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> screen(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first, so the lines describe the screen after any recomposition that earlier taps
        // or state changes queued.
        return ContentSetter.composeViewOf(activity).describe();
    }

    // Taps the middle of the control whose texts are exactly text ("control X,Y WxH: text").
    private static void tap(MainActivity activity, String text) {
        tap(ContentSetter.composeViewOf(activity), text);
    }

    private static void tap(ComposeView view, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (String line : view.describe()) {
            if (line.startsWith("control ") && line.endsWith(": " + text)) {
                // For "control 10,20 100x40: Save" the text before the first colon is "10,20
                // 100x40"; splitting on space, comma or x gives 10, 20, 100, 40, and the tap lands
                // at (10 + 50, 20 + 20) = (60, 40).
                String[] place = line.substring(8, line.indexOf(':')).split("[ ,x]");
                view.tap(Integer.parseInt(place[0]) + Integer.parseInt(place[2]) / 2f, Integer.parseInt(place[1]) + Integer.parseInt(place[3]) / 2f);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The message carries the whole description, so a failed lookup shows what the screen
        // held.
        throw new AssertionError("no control " + text + " in " + view.describe());
    }

    // Taps text in the newest window (a dialog over the screen).
    private static void tapInDialog(String text) {
        // The newest window is taken as the last entry of activeViews, which is how a confirmation
        // dialog is reached over its screen.
        List<ComposeView> views = ComposeView.activeViews();
        tap(views.get(views.size() - 1), text);
    }

    // Taps the first text input that is still empty (a control with an empty text of its own
    // place) and types text into it.
    private static void typeIntoEmptyField(MainActivity activity, String text) {
        ComposeView view = ContentSetter.composeViewOf(activity);
        List<String> lines = screen(activity);
        for (int i = 0; i + 1 < lines.size(); i++) {
            String place = lines.get(i).substring(lines.get(i).indexOf(' ') + 1);
            // An empty field shows as a control line whose place ends in ": " followed directly by
            // a text line at the same place, e.g. "control 0,100 300x56: " then "text 0,100
            // 300x56: "; place is everything after the first space.
            if (lines.get(i).equals("control " + place) && place.endsWith(": ") && lines.get(i + 1).equals("text " + place)) {
                String[] at = place.substring(0, place.indexOf(':')).split("[ ,x]");
                view.tap(Integer.parseInt(at[0]) + Integer.parseInt(at[2]) / 2f, Integer.parseInt(at[1]) + Integer.parseInt(at[3]) / 2f);
                shadowOf(Looper.getMainLooper()).idle();
                // The tap comes first, so the field has focus when typeText sends the text.
                view.typeText(text);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no empty text field in " + lines);
    }

    private static boolean shows(MainActivity activity, String text) {
        return screen(activity).stream().anyMatch(line -> line.startsWith("text ") && line.endsWith(": " + text));
    }

    // The test ping runs on the IO dispatcher and shows its toast from the main thread.
    private static String awaitToast() throws InterruptedException {
        // Up to 200 rounds of 25 ms, about five seconds; each round idles the main looper so a
        // toast posted from the IO work gets shown. Null is returned if none appears.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private MainActivity pairedResult() {
        MainActivity activity = open("pairedResult");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/hook";
        Set sources = new LinkedHashSet(List.of(LogCategory.HEALTH_CONNECT));
        // The pairing is set after the route opens, so the screen must recompose to show it; the
        // sources set is copied into a second LinkedHashSet for the second argument.
        activity.getViewModel().wizardState.setValue(new WizardPairing(new PingRequest("Kitchen", url, "s3", sources), new LinkedHashSet(sources), 0));
        assertEquals(LDRoute$PairedResult.INSTANCE, activity.routeState.current());
        // The destination's name appearing on screen shows that the screen picked up the new
        // wizard state.
        assertTrue(screen(activity).toString().contains(": Kitchen"));
        return activity;
    }

    @Test
    public void aWebhookDestinationSavesWithAGeneratedSecret() {
        MainActivity activity = open("webhookNew");

        typeIntoEmptyField(activity, "https://hooks.example/in");
        // Generate must fill the secret and show its notice before Save, or the stored secret
        // would not match the 64-hex check below.
        tap(activity, "Generate");
        assertTrue(shows(activity, activity.getString(R.string.ld_secret_generated)));
        tap(activity, "Save");

        List<?> stored = activity.preferencesManager.getDestinations(LogCategory.HEALTH_CONNECT);
        assertEquals("https://hooks.example/in", ((DestinationEntry) stored.get(0)).url);
        // 64 lowercase hex digits, i.e. 32 bytes of secret.
        assertTrue(((DestinationEntry) stored.get(0)).secret.matches("[0-9a-f]{64}"));
        assertEquals(LDRoute$Home.INSTANCE, activity.routeState.current());
    }

    @Test
    public void refusedWebhookDestinationsShowTheirMessageAndStoreNothing() {
        MqttSession session = new MqttSession(RuntimeEnvironment.getApplication());
        // d1 is stored first, so the second refusal has an existing URL to collide with, and the
        // final check can prove nothing was added beside it.
        session.saveDestinations(LogCategory.HEALTH_CONNECT, List.of(new DestinationEntry("d1", "https://hooks.example/in", "default", null, Map.of())));
        Map<String, Integer> refusals = Map.of(
                "not a url", R.string.webhook_enter_valid_url,
                "https://hooks.example/in", R.string.webhook_url_duplicate,
                "https://me:pw@hooks.example/other", R.string.webhook_url_user_info);

        // Map.of gives no iteration order; each case opens and finishes its own activity, so the
        // order does not matter.
        for (Map.Entry<String, Integer> refusal : refusals.entrySet()) {
            MainActivity activity = open("webhookNew");
            typeIntoEmptyField(activity, refusal.getKey());
            tap(activity, "Save");
            assertTrue(refusal.getKey(), shows(activity, activity.getString(refusal.getValue())));
            activity.finish();
        }
        MainActivity activity = open("webhookNew");
        // This case is checked on its own because its message is formatted with the parameter name
        // "token".
        typeIntoEmptyField(activity, "https://hooks.example/other?token=abc");
        tap(activity, "Save");
        assertTrue(shows(activity, activity.getString(R.string.webhook_url_credential_parameter, "token")));

        List<?> stored = session.getDestinations(LogCategory.HEALTH_CONNECT);
        // After all four refusals only the pre-stored d1 remains.
        assertEquals(1, stored.size());
        assertEquals("d1", ((DestinationEntry) stored.get(0)).id);
    }

    @Test
    public void screenTimeDestinationsAreSavedInTheScreenTimeSection() {
        MainActivity activity = open("webhookNew.screenTime");
        typeIntoEmptyField(activity, "https://hooks.example/screen");
        tap(activity, "Save");

        List<?> stored = activity.preferencesManager.getDestinations(LogCategory.SCREEN_TIME);
        assertEquals(1, stored.size());
        assertEquals("https://hooks.example/screen", ((DestinationEntry) stored.get(0)).url);
        // The health section's list staying empty shows that the screenTime route wrote only its
        // own section.
        assertTrue(activity.preferencesManager.getDestinations(LogCategory.HEALTH_CONNECT).isEmpty());

        activity.finish();
        activity = open("mqttDestination.screenTime");
        typeIntoEmptyField(activity, "127.0.0.1");
        tap(activity, "Save");

        // A new store over a new session reads back what was saved to storage, not what the
        // activity holds in memory.
        PreferenceSettingsStore store = new PreferenceSettingsStore(RuntimeEnvironment.getApplication(), new MqttSession(RuntimeEnvironment.getApplication()));
        assertTrue(store.buildScreenTimeState().mqttConfig.source.enabled);
        assertEquals("127.0.0.1", store.buildScreenTimeState().mqttConfig.endpoint().host);
        // The health section's MQTT source stays off after saving the screen time one.
        assertFalse(storedMqtt().source.enabled);
    }

    @Test
    public void removingAStoredWebhookDestinationOfEachSection() {
        MqttSession session = new MqttSession(RuntimeEnvironment.getApplication());
        Map<String, LogCategory> routes = Map.of("webhookDestination", LogCategory.HEALTH_CONNECT, "webhookDestination.screenTime", LogCategory.SCREEN_TIME);
        for (LogCategory category : routes.values()) {
            session.saveDestinations(category, List.of(new DestinationEntry("d1", "https://hooks.example/in", "default", null, Map.of())));
        }

        for (Map.Entry<String, LogCategory> route : routes.entrySet()) {
            MainActivity activity = open(route.getKey());
            assertTrue(route.getKey(), shows(activity, "https://hooks.example/in"));
            tap(activity, "Remove");
            // The first Remove opens a confirmation; the destination goes only once the dialog's
            // Remove is tapped.
            tapInDialog("Remove");
            assertTrue(route.getKey(), session.getDestinations(route.getValue()).isEmpty());
            assertEquals(LDRoute$Home.INSTANCE, activity.routeState.current());
            activity.finish();
        }
    }

    @Test
    public void aStoredHeaderWithoutAValueIsRefusedOnSave() {
        MqttSession session = new MqttSession(RuntimeEnvironment.getApplication());
        // The header value is a single space, which the save refuses as missing.
        session.saveDestinations(LogCategory.HEALTH_CONNECT, List.of(new DestinationEntry("d1", "https://hooks.example/in", "default", null, Map.of("X-Key", " "))));
        MainActivity activity = open("webhookDestination");

        typeIntoEmptyField(activity, "s3");
        tap(activity, "Save");

        assertTrue(shows(activity, activity.getString(R.string.webhook_enter_header_name_and_value)));
        // The secret stays null: the typed "s3" was not written, since the save was refused.
        assertEquals(null, ((DestinationEntry) session.getDestinations(LogCategory.HEALTH_CONNECT).get(0)).secret);
    }

    @Test
    public void addDestinationOpensTheWebhookAndMqttScreens() {
        MainActivity activity = open("addDestination");
        assertTrue(shows(activity, "Off"));

        typeIntoEmptyField(activity, "hooks example");
        tap(activity, "Continue");
        // Text without a URL form is refused on Continue before fill replaces it with a valid URL.
        assertTrue(shows(activity, activity.getString(R.string.webhook_enter_valid_url)));
        fill(activity, activity.getString(R.string.ld_add_webhook_url), "https://hooks.example/in");
        tap(activity, "Continue");
        assertEquals(new LDRoute$WebhookDestination(7, LDSection.Health, null, "https://hooks.example/in"), activity.routeState.current());
        assertTrue(shows(activity, "https://hooks.example/in"));

        // Going back returns to the add-destination screen, whose MQTT row is tapped next.
        activity.onBackPressed();
        // A row's texts are joined with " | " in its control line, ending here with the "›" sign
        // (U+203A).
        tap(activity, "MQTT | Publish to an MQTT broker | Off | \u203A");
        assertEquals(new LDRoute$MqttDestination(LDSection.Health), activity.routeState.current());
    }

    private static MqttConfig storedMqtt() {
        return new PreferenceSettingsStore(RuntimeEnvironment.getApplication(), new MqttSession(RuntimeEnvironment.getApplication())).buildHealthConnectState().mqttConfig;
    }

    // Types text into the field under label, in place of what it holds.
    private static void fill(MainActivity activity, String label, String text) {
        ComposeView view = ContentSetter.composeViewOf(activity);
        List<String> lines = screen(activity);
        // The field under a label is the first control line at or after the label's text line;
        // orElseThrow fails the test when either is missing.
        int at = lines.indexOf(lines.stream().filter(line -> line.startsWith("text ") && line.endsWith(": " + label)).findFirst().orElseThrow());
        String field = lines.subList(at, lines.size()).stream().filter(line -> line.startsWith("control ")).findFirst().orElseThrow();
        String[] place = field.substring(8, field.indexOf(':')).split("[ ,x]");
        view.tap(Integer.parseInt(place[0]) + Integer.parseInt(place[2]) / 2f, Integer.parseInt(place[1]) + Integer.parseInt(place[3]) / 2f);
        // Deletes up to 100 characters before the cursor, clearing what the field held before the
        // new text is typed.
        view.focusedInput.deleteSurrounding(100, 0);
        view.typeText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "h1000dp") // the form's last fields on screen
    public void anMqttDestinationWithAPasswordSavesAndPublishesToItsBroker() throws Exception {
        int port;
        // The socket only finds a free port and is closed at once, so the broker can bind that
        // port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        File passwords = File.createTempFile("mqtt", ".passwd");
        passwords.deleteOnExit();
        byte[] hash = MessageDigest.getInstance("SHA-256").digest("right".getBytes());
        // The password file line is "user:" plus the SHA-256 of "right" as hex; BigInteger(1,
        // hash) reads the digest as positive, and %064x pads with zeros so a digest starting with
        // zero bytes still gives 64 digits.
        Files.writeString(passwords.toPath(), "user:" + String.format("%064x", new BigInteger(1, hash)) + "\n");
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(port));
        config.setProperty("allow_anonymous", "false");
        config.setProperty("password_file", passwords.getAbsolutePath());
        // With persistence off the broker writes no store to disk.
        config.setProperty("persistence_enabled", "false");
        Server broker = new Server();
        broker.startServer(config);
        // The finally stops the broker even when an assertion fails.
        try {
            MainActivity activity = open("mqttDestination.screenTime");
            fill(activity, "Broker host", "127.0.0.1");
            fill(activity, "Port", String.valueOf(port));
            fill(activity, "User name", "user");
            fill(activity, "Password", "right");
            fill(activity, "Base topic", "life");
            tap(activity, "Save");

            PreferenceSettingsStore store = new PreferenceSettingsStore(RuntimeEnvironment.getApplication(), new MqttSession(RuntimeEnvironment.getApplication()));
            assertEquals(new MqttBrokerConfig("127.0.0.1", port, false, "user", "right"), store.buildScreenTimeState().mqttConfig.endpoint());
            assertEquals(LDRoute$Home.INSTANCE, activity.routeState.current());
            // The plain preferences file must not contain the password, so it has to be kept
            // elsewhere.
            String plain = activity.getSharedPreferences("life_dashboard_prefs", 0).getAll().toString();
            assertFalse(plain, plain.contains("right"));
            // Sync now on the section's home publishes through the saved settings.
            shadowOf((AppOpsManager) RuntimeEnvironment.getApplication().getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
            activity.finish();
            tap(open("screenTimeHome"), activity.getString(R.string.sync_now));
            Mqtt3BlockingClient subscriber = MqttClient.builder().useMqttVersion3().identifier("test-subscriber").serverHost("127.0.0.1").serverPort(port)
                    .simpleAuth().username("user").password("right".getBytes()).applySimpleAuth().buildBlocking();
            subscriber.connect();
            // The publishes stream is opened before subscribing, so no message that arrives right
            // after the subscription is lost; receive waits up to five seconds.
            try (Mqtt3BlockingClient.Mqtt3Publishes publishes = subscriber.publishes(MqttGlobalPublishFilter.ALL)) {
                // life/# matches every topic under the base topic "life" saved in the form.
                subscriber.subscribeWith().topicFilter("life/#").send();
                assertTrue(publishes.receive(5, TimeUnit.SECONDS).isPresent());
            }
            subscriber.disconnect();
        } finally {
            broker.stopServer();
        }
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void removingTheMqttDestinationTurnsItOff() {
        MqttSession session = new MqttSession(RuntimeEnvironment.getApplication());
        MqttBrokerConfig own = new MqttBrokerConfig("127.0.0.1", 1883, false, null, null);
        // The health section starts with MQTT enabled on its own broker, so the removal has
        // something to turn off.
        session.saveSourceState(HealthKind.HEALTH, new SourceState(true, false, own, "life"));
        MainActivity activity = open("mqttDestination");

        tap(activity, "Remove");
        tapInDialog("Remove");

        assertFalse(storedMqtt().source.enabled);
        assertEquals(LDRoute$Home.INSTANCE, activity.routeState.current());
    }

    @Test
    public void refusedMqttDestinationsShowTheirMessageAndStoreNothing() {
        MainActivity activity = open("mqttDestination");
        // The empty form shows the missing-host message before any input.
        assertTrue(shows(activity, activity.getString(R.string.mqtt_host_missing)));
        fill(activity, "Broker host", "bad host!");
        assertTrue(shows(activity, activity.getString(R.string.mqtt_host_invalid)));
        fill(activity, "Broker host", "127.0.0.1");
        // 70000 is above 65535, the highest TCP port.
        fill(activity, "Port", "70000");
        assertTrue(shows(activity, activity.getString(R.string.mqtt_port_invalid)));

        tap(activity, "Save");
        assertFalse(storedMqtt().source.enabled);
        // Save with an invalid port keeps the form open and stores nothing.
        assertEquals(new LDRoute$MqttDestination(LDSection.Health), activity.routeState.current());
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void aPlainConnectionIsWarnedOfOnlyOutsideTheLocalNetwork() {
        MainActivity activity = open("mqttDestination");
        String warning = activity.getString(R.string.mqtt_plaintext_public_host);
        fill(activity, "Broker host", "127.0.0.1");
        // A loopback host gives no warning.
        assertFalse(shows(activity, warning));
        // A documentation address, typed only: the form dials nothing.
        fill(activity, "Broker host", "203.0.113.7");
        assertTrue(shows(activity, warning));
    }

    @Test
    public void anMqttSaveRefusedForUnreadableSecretsIsTriedAgain() {
        android.content.SharedPreferences secrets = RuntimeEnvironment.getApplication().getSharedPreferences(SecureStore.FILE, 0);
        // A stored secret that cannot be read makes the MQTT save fail with secrets_not_ready.
        secrets.edit().putString("health_webhook_secret", "not-ciphertext").commit();
        MainActivity activity = open("mqttDestination");
        fill(activity, "Broker host", "127.0.0.1");
        tap(activity, "Save");
        assertTrue(shows(activity, activity.getString(R.string.secrets_not_ready)));
        assertFalse(storedMqtt().source.enabled);

        secrets.edit().remove("health_webhook_secret").commit();
        // Once the unreadable secret is removed, Try again repeats the same save, which now
        // succeeds and returns home.
        tap(activity, activity.getString(R.string.ld_try_again));

        assertTrue(storedMqtt().source.enabled);
        assertEquals(LDRoute$Home.INSTANCE, activity.routeState.current());
    }

    @Test
    public void pairedResultTestPingShowsDelivered() throws Exception {
        MainActivity activity = pairedResult();

        tap(activity, "Send test ping");

        assertEquals(activity.getString(R.string.pairing_ping_delivered, "Kitchen"), awaitToast());
    }

    @Test
    public void pairedResultTestPingShowsFailure() throws Exception {
        // Set before the screen opens, so the handler answers the ping with 500.
        status = 500;
        MainActivity activity = pairedResult();

        tap(activity, "Send test ping");

        // The failure text carries the status line the JDK server sent, "HTTP 500: Internal Server
        // Error".
        assertEquals(activity.getString(R.string.pairing_ping_failed, "Kitchen", "HTTP 500: Internal Server Error"), awaitToast());
    }
}
