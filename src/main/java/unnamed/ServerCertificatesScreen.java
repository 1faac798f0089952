/*
 * Composes the server certificates screen. show remembers a ConnectionSettingsHost for the
 * settings store, collects the store's state and derives the https hosts from the stored
 * destinations. It passes all three to a ServerTrustList drawn inside a scrolling, padded,
 * full-size column. httpsHosts is the pure step that turns destination urls into host keys.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.MqttSession;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import okhttp3.HttpUrl;

/**
 * The server certificates screen (route serverCertificates; its code is not in the source, written
 * from ServerTrustList, which it shows): one row per host that a webhook destination of either
 * section sends to over https, named as WebhookSender looks its trust up (the host, with the port
 * when it is not 443), in a scrolling padded column fed from the settings store's state.
 */
public final class ServerCertificatesScreen {
    private ServerCertificatesScreen() {
    }

    public static void show(Composer composer, int changed) {
        composer.startRestartGroup(-1117330652);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            SettingsStore store = ErrorConverter.rememberSettingsStore(composer);
            State state = LifecycleFlows.collectAsState(store.state, store.state.getValue(), composer, 0, 0);
            Object host = composer.rememberedValue();
            // The host object is created only when nothing is remembered yet, and is then reused
            // on later recompositions.
            if (host == Composer.Empty) {
                host = new ConnectionSettingsHost(store);
                composer.updateRememberedValue(host);
            }
            // The hosts are recomputed on every composition from the session, not from the
            // collected state.
            List hosts = httpsHosts(store.environment.appState);
            Modifier area = Paddings.padding(ScrollModifiers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), ScrollState.remember(composer), true, false), 16.0F, 16.0F);
            FoundationLayouts.column(area, Arrangements.TOP, Alignments.Start, new ServerTrustList(hosts, host, state), composer, 0);
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> {
                show((Composer) c, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    static List httpsHosts(MqttSession session) {
        ArrayList<String> hosts = new ArrayList<>();
        for (LogCategory category : LogCategory.values()) {
            for (Object destination : session.getDestinations(category)) {
                HttpUrl url = HttpUrl.parse(((DestinationEntry) destination).url);
                if (url != null && url.isHttps()) {
                    String key = url.port() == 443 ? url.host() : url.host() + ":" + url.port();
                    if (!hosts.contains(key)) {
                        hosts.add(key);
                    }
                }
            }
        }
        return hosts;
    }
}
