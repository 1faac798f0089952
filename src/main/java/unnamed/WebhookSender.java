package unnamed;

import android.content.Context;
import android.security.KeyChain;

import com.calvatec.lifedashboard.BackfillRepository;
import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ServerTrust;
import com.calvatec.lifedashboard.WebhookLog;
import com.calvatec.lifedashboard.WebhookStore;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a JSON payload to a webhook destination and records the delivery in the log.
 * <p>
 * The request is a POST with Content-Type application/json, the destination's own headers and,
 * when the destination has a secret, the HMAC-SHA256 of the body as "sha256=HEX" in
 * X-Signature-256. Plain http is sent only with "Allow plain HTTP webhooks" on. Redirects are
 * followed by the app's rules only: an Apps Script macros URL to script.googleusercontent.com
 * (fetched with GET), or the same host and port (or http to https on the default ports), where
 * the payload is posted again and the entry notes the new address. No answer, 408, 429 and 5xx
 * are tried again, up to three attempts. The connection trusts a server the way its host's
 * ServerTrust says, and presents the client certificate chosen under Advanced.
 */
public final class WebhookSender implements WebhookEndpoint {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public static final String SIGNATURE_HEADER = "X-Signature-256";
    public static final String PLAIN_HTTP_BLOCKED = "Plain HTTP is blocked. Enable \"Allow plain HTTP webhooks\" in the app for endpoints on a private LAN or VPN, or use HTTPS.";
    public static final int ATTEMPTS = 3;
    public static final int MAX_REDIRECTS = 5;

    public final Context context;
    public final MqttSession session;
    public final WebhookStore store;

    public WebhookSender(Context context, MqttSession session) {
        context.getClass();
        session.getClass();
        this.context = context;
        this.session = session;
        this.store = new WebhookStore(context, session);
    }

    public WebhookSender(Context context) {
        this(context, new MqttSession(context));
    }

    /**
     * Sends the payload to one destination and returns its log entry; a failure is in the entry,
     * never thrown.
     */
    public final WebhookLog send(DestinationEntry destination, String payload, LogCategory category, String dataType, Integer itemCount,
            String trigger) {
        Delivery delivery = post(destination, payload);
        return this.store.record(destination.url, delivery.status, delivery.error == null, delivery.error, dataType, itemCount, payload,
                category, trigger, delivery.note);
    }

    /**
     * As send, but a delivery that did not get through throws WebhookDeliveryException.
     */
    public final WebhookLog deliver(DestinationEntry destination, String payload, LogCategory category, String dataType, Integer itemCount,
            String trigger) throws WebhookDeliveryException {
        Delivery delivery = post(destination, payload);
        WebhookLog log = this.store.record(destination.url, delivery.status, delivery.error == null, delivery.error, dataType, itemCount,
                payload, category, trigger, delivery.note);
        if (!log.success) {
            throw new WebhookDeliveryException(log, delivery.header);
        }
        return log;
    }

    /**
     * A test ping to each destination, logged with trigger "test": TestPingDelivered when all got
     * it, otherwise TestPingFailedWithReason with the first failure's message, or TestPingFailed
     * when there was no destination or no message.
     */
    public final LoadState sendTestPing(List destinations, LogCategory category) {
        if (destinations.isEmpty()) {
            return TestPingFailed.INSTANCE;
        }
        String payload = testPayload(category);
        String reason = null;
        boolean failed = false;
        for (Object item : destinations) {
            WebhookLog log = send((DestinationEntry) item, payload, category, null, null, "test");
            if (!log.success && !failed) {
                failed = true;
                reason = log.errorMessage;
            }
        }
        if (!failed) {
            return TestPingDelivered.INSTANCE;
        }
        return reason != null && !StringsKt.isBlank(reason) ? new TestPingFailedWithReason(reason) : TestPingFailed.INSTANCE;
    }

    public final String testPayload(LogCategory category) {
        JSONObject object = new JSONObject();
        try {
            object.put("event", "test");
            object.put("source", category.name().toLowerCase(java.util.Locale.ROOT));
            object.put("device", this.session.getDeviceName());
            object.put("timestamp", Instant.now().toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object.toString();
    }

    private static final class Delivery {
        final Integer status;
        final String error;
        final String note;
        final HeaderProblem header;

        Delivery(Integer status, String error, String note, HeaderProblem header) {
            this.status = status;
            this.error = error;
            this.note = note;
            this.header = header;
        }
    }

    private Delivery post(DestinationEntry destination, String payload) {
        boolean allowPlainHttp = this.session.prefs.getBoolean("allow_http_webhooks", false);
        String target = StringsKt.trim(destination.url).toString();
        HttpUrl url = HttpUrl.parse(target);
        if (url == null) {
            return new Delivery(null, this.context.getString(R.string.webhook_enter_valid_url), null, null);
        }
        if (!url.isHttps() && !allowPlainHttp) {
            return new Delivery(null, PLAIN_HTTP_BLOCKED, null, null);
        }
        HeaderProblem problem = WebhookHelpers.findInvalidHeader(destination.headers);
        if (problem != null) {
            // Nothing is sent while a stored header cannot be.
            return new Delivery(null, problem.buildErrorMessage(), null, problem);
        }
        String method = "POST";
        String note = null;
        int redirects = 0;
        for (int attempt = 1; ; attempt++) {
            Integer status = null;
            String error;
            try {
                Response response = client(HttpUrl.get(target)).newCall(request(target, method, destination, payload)).execute();
                try {
                    int code = response.code();
                    if (response.isRedirect() && redirects < MAX_REDIRECTS) {
                        String location = response.header("Location");
                        String scriptTarget = WebhookHelpers.resolveScriptRedirect(target, code, location, this);
                        String next = scriptTarget != null ? scriptTarget : WebhookHelpers.resolveRedirectUrl(target, location, allowPlainHttp);
                        if (next != null) {
                            redirects++;
                            if (scriptTarget != null) {
                                // Apps Script hands the answer out at a one-time address read with GET.
                                method = "GET";
                            } else {
                                note = WebhookHelpers.redirectMessage(next);
                            }
                            target = next;
                            // A redirect that is followed is not another attempt.
                            attempt--;
                            continue;
                        }
                    }
                    if (response.isSuccessful()) {
                        return new Delivery(code, null, note, null);
                    }
                    status = code;
                    error = RedirectMessages.describeResponse(response);
                } finally {
                    response.close();
                }
            } catch (IOException e) {
                Throwable mapped = ExceptionUtils.mapError(e, problemArg -> new BackfillRepository(this.context).webhookFailure((ConnectionProblem) problemArg));
                error = mapped == e ? ExceptionUtils.describe(e) : mapped.getMessage();
            } catch (GeneralSecurityException e) {
                error = ExceptionUtils.describe(e);
            }
            if (attempt >= ATTEMPTS || !WebhookHelpers.isRetryableStatus(status)) {
                return new Delivery(status, error, note, null);
            }
            try {
                Thread.sleep(1000L * attempt);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return new Delivery(status, error, note, null);
            }
        }
    }

    private Request request(String target, String method, DestinationEntry destination, String payload) {
        Request.Builder builder = new Request.Builder().url(target);
        if (method.equals("GET")) {
            return builder.get().build();
        }
        builder.header("Content-Type", "application/json");
        Iterator iterator = destination.headers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            builder.header((String) entry.getKey(), (String) entry.getValue());
        }
        String secret = destination.secret;
        if (secret != null && !StringsKt.isBlank(secret)) {
            builder.header(SIGNATURE_HEADER, WebhookHelpers.hmacSignature(payload, secret));
        }
        return builder.post(RequestBody.create(payload, JSON)).build();
    }

    private OkHttpClient client(HttpUrl url) throws GeneralSecurityException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().followRedirects(false).followSslRedirects(false)
                .connectTimeout(15L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
        if (url.isHttps()) {
            // The trust entry is kept per host, with the port when it is not 443.
            ServerTrust trust = serverTrust().get(url.port() == 443 ? url.host() : url.host() + ":" + url.port());
            X509TrustManager base = trust != null && trust.useAndroidCaStore
                    ? TrustManagers.fromKeyStore(TrustManagers.androidCaStore()) : TrustManagers.platformTrustManager();
            X509TrustManager trustManager = trust == null || trust.pin == null ? base : new PinnedTrustManager(base, trust.pin);
            String alias = this.session.prefs.getString("client_cert_alias", null);
            KeyManager[] keyManagers = alias != null && !StringsKt.isBlank(alias)
                    ? new KeyManager[]{new ClientCertKeyManager(this.context, alias)} : null;
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        }
        return builder.build();
    }

    /**
     * The confirmed trust per host, as the server certificates screen saved it under
     * "server_trust"; empty when none is saved or it cannot be read.
     */
    private Map<String, ServerTrust> serverTrust() {
        String json = this.session.prefs.getString("server_trust", null);
        if (json != null) {
            try {
                return (Map<String, ServerTrust>) Json.Default.decodeFromString(
                        new LinkedHashMapSerializer(StringSerializer.INSTANCE, ServerTrust.serializer()), json);
            } catch (RuntimeException e) {
                // unreadable: no host has a trust entry
            }
        }
        return kotlin.collections.MapsKt.emptyMap();
    }

    /**
     * Presents the client certificate the user picked from the system key chain.
     */
    static final class ClientCertKeyManager implements X509KeyManager {
        private final Context context;
        private final String alias;

        ClientCertKeyManager(Context context, String alias) {
            this.context = context;
            this.alias = alias;
        }

        @Override
        public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
            return this.alias;
        }

        @Override
        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
            return null;
        }

        @Override
        public X509Certificate[] getCertificateChain(String alias) {
            try {
                return KeyChain.getCertificateChain(this.context, alias);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public String[] getClientAliases(String keyType, Principal[] issuers) {
            return new String[]{this.alias};
        }

        @Override
        public String[] getServerAliases(String keyType, Principal[] issuers) {
            return null;
        }

        @Override
        public PrivateKey getPrivateKey(String alias) {
            try {
                return KeyChain.getPrivateKey(this.context, alias);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
