package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDRoute$AddDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$Home;
import com.calvatec.lifedashboard.ui.ld.LDRoute$MqttDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$PairedResult;
import com.calvatec.lifedashboard.ui.ld.LDRoute$TypeCategory;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WebhookDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WhatToSend;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WhenToSend;
import com.calvatec.lifedashboard.ui.ld.LDSection;

/**
 * The route-to-screen dispatch of the dashboard shell (missing from the source, which keeps the
 * routes and the screens but not what joins them): composes the screen of the route that shows.
 * A route whose screen is not in this build composes nothing.
 */
public final class RouteScreens {
    private RouteScreens() {
    }

    public static void show(Screen route, Composer composer) {
        // issue 10: health section and destination screens
        if (route instanceof LDRoute$Home) {
            HealthHomeScreen.show(composer);
            return;
        }
        if (route instanceof LDRoute$PairedResult) {
            PairedResultScreen.show(composer, 0);
            return;
        }
        if (route instanceof LDRoute$AddDestination && ((LDRoute$AddDestination) route).section == LDSection.Health) {
            AddDestinationScreen.show((LDRoute$AddDestination) route, composer, 0);
            return;
        }
        if (route instanceof LDRoute$WhatToSend) {
            WhatToSendScreen.show(composer, 0);
            return;
        }
        if (route instanceof LDRoute$WhenToSend) {
            WhenToSendScreen.show(composer, 0);
            return;
        }
        if (route instanceof LDRoute$TypeCategory) {
            TypeCategoryScreen.show((LDRoute$TypeCategory) route, composer, 0);
            return;
        }
        if (route instanceof LDRoute$WebhookDestination && ((LDRoute$WebhookDestination) route).section == LDSection.Health) {
            WebhookDestinationScreen.show((LDRoute$WebhookDestination) route, composer, 0);
            return;
        }
        if (route instanceof LDRoute$MqttDestination && ((LDRoute$MqttDestination) route).section == LDSection.Health) {
            MqttDestinationScreen.show(composer, 0);
            return;
        }
    }
}
