package unnamed;

import com.calvatec.lifedashboard.ServerTrust;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A merged callback class (missing from the source; written from its callers): kind 14 is the
 * trust row's onChange on the server certificates screen, which saves the trust a row hands it for
 * its host (first the settings host, second the host).
 */
public final class ReportCallback implements Function1 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ReportCallback(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ((ConnectionSettingsHost) this.first).setServerTrust((String) this.second, (ServerTrust) value);
        return Unit.INSTANCE;
    }
}
