/*
 * Zero-argument callback that sends a navigator to a route built for one section and returns Unit.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$Advanced;
import com.calvatec.lifedashboard.ui.ld.LDRoute$MqttDestination;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LDSectionNavigator implements Function0 {
    public final LDSection section;
    public final LDNavigator navigator;
    public final byte kind;

    /**
     * The navigator comes first, the section second and the branch selector kind last.
     */
    public LDSectionNavigator(LDNavigator navigator, LDSection section, byte kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.section = section;
    }

    @Override
    public final Object invoke() {
        byte kindByte = kind;
        Unit unit = Unit.INSTANCE;

        // Kind 0 builds the MQTT destination route; every other kind, not only 1, builds the
        // advanced route.
        if (kindByte == 0) {
            navigator.navigate(new LDRoute$MqttDestination(section));
            return unit;
        } else {
            navigator.navigate(new LDRoute$Advanced(section));
            return unit;
        }
    }
}
