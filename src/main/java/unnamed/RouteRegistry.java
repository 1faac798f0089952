/*
 * Builds a read-only map from string keys to navigation entries once, at class initialization, and
 * exposes it as ROUTES. Most keys go through register, which wraps the screen in a Page, but the
 * last three are stored as given without that wrapper. Keys with a .screenTime suffix pair a base
 * route with a variant built for the ScreenTime section. One typeCategory key is added for each
 * LDTypeCategory entry.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDBackfillStage;
import com.calvatec.lifedashboard.ui.ld.*;
import com.calvatec.lifedashboard.ui.ld.LDSection;
import com.calvatec.lifedashboard.ui.ld.LDTypeCategory;

import kotlin.collections.builders.MapBuilder;

public abstract class RouteRegistry {
    public static final MapBuilder ROUTES;

    static {
        MapBuilder routeMap = new MapBuilder();
        register(routeMap, "home", LDRoute$Home.INSTANCE);
        register(routeMap, "screenTimeHome", LDRoute$ScreenTimeHome.INSTANCE);
        register(routeMap, "logsList", LDRoute$LogsList.INSTANCE);
        register(routeMap, "addDestination", new LDRoute$AddDestination());
        // This one section value is shared by every .screenTime variant below.
        LDSection lDSection = LDSection.ScreenTime;
        register(routeMap, "addDestination.screenTime", new LDRoute$AddDestination(lDSection));
        register(routeMap, "webhookNew", new LDRoute$WebhookDestination(null, null, 7));
        register(routeMap, "webhookNew.screenTime", new LDRoute$WebhookDestination(lDSection, null, 6));
        register(routeMap, "mqttDestination", new LDRoute$MqttDestination(LDSection.Health));
        register(routeMap, "mqttDestination.screenTime", new LDRoute$MqttDestination(lDSection));
        register(routeMap, "pairedResult", LDRoute$PairedResult.INSTANCE);
        register(routeMap, "whatToSend", LDRoute$WhatToSend.INSTANCE);
        // Keys follow the order of getEntries(), and each is built from the typeCategory. prefix
        // and the category's name.
        for (LDTypeCategory category : (Iterable<LDTypeCategory>) LDTypeCategory.getEntries()) {
            register(routeMap, MethodToId.concat("typeCategory.", category.name()), new LDRoute$TypeCategory(category));
        }
        register(routeMap, "dataResolution", LDRoute$DataResolution.INSTANCE);
        register(routeMap, "backfill", new LDRoute$Backfill());
        register(routeMap, "backfillRun", new LDRoute$Backfill(LDBackfillStage.Running));
        register(routeMap, "payloadPreview", new LDRoute$PayloadPreview());
        register(routeMap, "payloadPreview.screenTime", new LDRoute$PayloadPreview(lDSection));
        register(routeMap, "whenToSend", LDRoute$WhenToSend.INSTANCE);
        register(routeMap, "receive", LDRoute$Receive.INSTANCE);
        register(routeMap, "more", LDRoute$More.INSTANCE);
        register(routeMap, "advanced", new LDRoute$Advanced());
        register(routeMap, "advanced.screenTime", new LDRoute$Advanced(lDSection));
        register(routeMap, "serverCertificates", LDRoute$ServerCertificates.INSTANCE);
        register(routeMap, "notifications", LDRoute$NotificationSettings.INSTANCE);
        register(routeMap, "exportData", new LDRoute$ExportData());
        register(routeMap, "exportData.screenTime", new LDRoute$ExportData(lDSection));
        register(routeMap, "backupRestore", LDRoute$BackupRestore.INSTANCE);
        register(routeMap, "screenTimeApps", LDRoute$ScreenTimeApps.INSTANCE);
        register(routeMap, "screenTimeDay", LDRoute$ScreenTimeDay.INSTANCE);
        register(routeMap, "screenTimeWhen", LDRoute$ScreenTimeWhen.INSTANCE);
        register(routeMap, "screenTimeMore", LDRoute$ScreenTimeMore.INSTANCE);
        register(routeMap, "about", LDRoute$AboutHome.INSTANCE);
        register(routeMap, "aboutHelp", LDRoute$AboutHelp.INSTANCE);
        register(routeMap, "aboutSupport", LDRoute$AboutSupport.INSTANCE);
        register(routeMap, "aboutPrivacy", LDRoute$AboutPrivacy.INSTANCE);
        register(routeMap, "aboutOpenSource", LDRoute$AboutOpenSource.INSTANCE);
        register(routeMap, "aboutNerd", LDRoute$AboutNerd.INSTANCE);
        // These three values are put in directly rather than through register, so they are not
        // wrapped in a Page.
        routeMap.put("onboarding", OnboardingRoute.INSTANCE);
        routeMap.put("scanner", ScannerRoute.INSTANCE);
        routeMap.put("pairing", PairingRoute.INSTANCE);
        // build() makes the builder read-only and returns the same instance, which is why the cast
        // back to MapBuilder holds; any later put on ROUTES fails.
        ROUTES = (MapBuilder) routeMap.build();
    }

    public static final void register(MapBuilder routeMap, String str, Screen screen) {
        // put replaces any earlier value under the same key, so for a repeated key the last
        // registered screen wins.
        RouteEntry previous = (RouteEntry) routeMap.put(str, new Page(screen));
    }
}
