/*
 * Change callback for one trust row. It keeps the settings host and the host name, and on each
 * call stores the ServerTrust it receives for that host through setServerTrust. Arguments of the
 * wrong type throw ClassCastException.
 */
package unnamed;

import com.calvatec.lifedashboard.ServerTrust;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The trust row's onChange on the server certificates screen (ReportCallback kind 14 as
 * ServerTrustList called it; that merged class is missing from the source): saves the trust a row
 * hands it for its host (first the settings host, second the host).
 */
public final class ServerTrustSaver implements Function1 {
    public final Object first;
    public final Object second;

    public ServerTrustSaver(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        ((ConnectionSettingsHost) this.first).setServerTrust((String) this.second, (ServerTrust) value);
        return Unit.INSTANCE;
    }
}
