/*
 * Composable content for two settings rows. Each composition reads the client certificate alias
 * from the settings state and builds remembered click handlers: the first keyed on the activity,
 * the host and the alias, the second on the navigator. Both handlers go to
 * SettingsRows.navigationRow. A picked alias flows back through
 * ConnectionSettingsHost.setClientCertAlias, which updates the very state read here, so the row
 * recomposes showing the new alias.
 */
package unnamed;

import android.app.Activity;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;

import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ServerCertificates;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The advanced screen's connection card (n6 kind 0 as AdvancedContent calls it; that class is
 * missing from the source, written from its caller): the client certificate row, which shows the
 * alias chosen and opens the system's key chooser (KeyChain.choosePrivateKeyAlias), whose answer
 * is saved through the host (a cancelled choice, a null alias, keeps the one saved); and the
 * server certificates row, with the hosts sent to over https, which opens that screen.
 */
public final class ConnectionRows implements Function2 {
    public final Activity activity;
    public final ConnectionSettingsHost host;
    public final List hosts;
    public final LDNavigator navigator;
    public final State state;

    public ConnectionRows(Activity activity, ConnectionSettingsHost host, List hosts, LDNavigator navigator, State state) {
        this.activity = activity;
        this.host = host;
        this.hosts = hosts;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // The body runs unless the low two bits of changed are 2, which marks unchanged inputs,
        // and the composer agrees to skip; in that case the group is skipped whole.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String alias = ((SettingsState) this.state.getValue()).clientCertAlias;
            // Non-short-circuit | makes every changed call run and record its slot, keeping the
            // composer's slot order the same on every pass.
            boolean chooserChanged = composer.changedInstance(this.activity) | composer.changedInstance(this.host) | composer.changed(alias);
            Object onChoose = composer.rememberedValue();
            // The handler is rebuilt only when an input changed or nothing is remembered yet, so
            // the alias offered to the chooser as its preselection is always the current one.
            if (chooserChanged || onChoose == Composer.Empty) {
                KeyChainAliasCallback answer = chosen -> {
                    if (chosen != null) {
                        this.host.setClientCertAlias(chosen);
                    }
                };
                onChoose = (Function0) () -> {
                    // The null key types and issuers put no limit on which keys the chooser lists;
                    // the current alias is passed as the suggested choice.
                    KeyChain.choosePrivateKeyAlias(this.activity, answer, null, null, null, alias);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onChoose);
            }
            // The saved alias is the row's trailing value, so the row shows no value until one is
            // chosen.
            SettingsRows.navigationRow(StringResources.stringResource(R.string.client_cert_title, composer), null, null, alias, 0L, false, true, false, (Function0) onChoose, null, composer, 0, 758);
            boolean navigatorChanged = composer.changed(this.navigator);
            Object onOpen = composer.rememberedValue();
            if (navigatorChanged || onOpen == Composer.Empty) {
                onOpen = (Function0) () -> {
                    this.navigator.navigate(LDRoute$ServerCertificates.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onOpen);
            }
            // An empty list gives null, so the row has no subtitle; hosts ["alpha", "beta"] show
            // as "alpha, beta".
            String sentTo = this.hosts.isEmpty() ? null : String.join(", ", this.hosts);
            SettingsRows.navigationRow(StringResources.stringResource(R.string.ld_title_server_certificates, composer), null, sentTo, null, 0L, false, true, false, (Function0) onOpen, null, composer, 0, 762);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
