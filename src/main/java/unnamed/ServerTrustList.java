/*
 * Composable body that renders the trust list of the server certificates screen from the host
 * list, settings host and settings state captured at construction. It shows a title and a
 * description, and a message when there are no hosts. After that it draws one TrustRow per host,
 * with the host's saved trust and a remembered ServerTrustSaver as the change callback, so an edit
 * in a row goes back through the settings host.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ServerTrust;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The server certificates list, moved here from ScreenContent (its default kind, where R8 had
 * merged it with other bodies): the title and description, then one trust row per host that the
 * destinations send to over https. primary is the hosts, secondary the settings host, tertiary
 * the settings state the trust per host is read from.
 */
public final class ServerTrustList implements Function3 {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ServerTrustList(Object primaryObject, Object secondaryObject, Object tertiaryObject) {
        this.primary = primaryObject;
        this.secondary = secondaryObject;
        this.tertiary = tertiaryObject;
    }

    @Override
    public final Object invoke(Object firstObject, Object secondObject, Object thirdObject) {
        Object empty = Composer.Empty;
        Unit unit = Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // The captured objects are cast back to their real types here; a wrong type throws
        // ClassCastException on the first invocation.
        List hosts = (List) primary;
        ConnectionSettingsHost vm = (ConnectionSettingsHost) secondary;
        State currentScreen = (MutableState) tertiary;
        Object inputScope = firstObject;
        Composer composer = (Composer) secondObject;
        int changed = (Integer) thirdObject;
        // The scope is not used beyond this null check.
        inputScope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            LazyFactory.sectionTitle(StringResources.stringResource(R.string.ld_title_server_certificates, composer), null, composer, 0);
            LazyFactory.sectionText(StringResources.stringResource(R.string.server_trust_description, composer), null, 0L, 6.0F, null, composer, 3072, 22);
            // The empty-hosts message is shown here and the loop below does nothing.
            // The open and close of the group happens on both branches.
            if (hosts.isEmpty()) {
                composer.X(-301508872);
                UiComponents.HeightSpacer(4.0F, composer, 6);
                LazyFactory.sectionText(StringResources.stringResource(R.string.ld_certificates_empty, composer), null, 0L, 0.0F, null, composer, 0, 30);
                composer.p(false);
            } else {
                composer.X(-301410850);
                composer.p(false);
            }
            // Hosts are shown in the order given, and each row receives its position as its index.
            Iterator iterator = hosts.iterator();
            int hostIndex = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = hostIndex + 1;
                // hostIndex only goes negative after int overflow.
                if (hostIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String host = (String) next;
                // Each host gets its own movable group, keyed by its name. This keeps
                // the remembered callbacks with the right host when the list order
                // changes.
                composer.U(-618910152, host);
                // The state's current value is read once per row, so every row sees the trust map
                // as it stands during this pass.
                ServerTrust trust = (ServerTrust) ((SettingsState) currentScreen.getValue()).trustByHost.get(host);
                // A host with no saved trust entry is shown with a default
                // ServerTrust(null, false).
                if (trust == null) {
                    trust = new ServerTrust(null, false);
                }
                // The report callback captures both vm and host, so a change to either
                // one rebuilds it.
                boolean hostChanged = composer.h(vm) | composer.f(host);
                // The saver is rebuilt when either check above reports a change or nothing is
                // stored yet. The non-short-circuit | runs both checks on every pass.
                Object rememberedReport = composer.K();
                if (hostChanged || rememberedReport == empty) {
                    rememberedReport = new ServerTrustSaver(vm, host);
                    composer.i0(rememberedReport);
                }
                CertificateViews.TrustRow(host, trust, hostIndex, (Function1) rememberedReport, composer, 0);
                composer.p(false);
                // hostIndex advances only after its row is drawn, so rows are numbered from 0.
                hostIndex = nextIndex;
            }
        } else {
            composer.Q();
        }
        return unit;
    }
}
