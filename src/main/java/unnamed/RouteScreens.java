/*
 * Picks the screen for a navigation route by testing the route's class against each known route
 * type in turn and composing the first match into the given composer. Routes that carry data hand
 * their screen either one field (a section, a stage or a log id) or the whole route object. Every
 * screen call passes 0 as its changed flags. A null route matches no check, so it composes
 * nothing.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutHelp;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutHome;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutNerd;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutOpenSource;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutPrivacy;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutSupport;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AddDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$Advanced;
import com.calvatec.lifedashboard.ui.ld.LDRoute$DataResolution;
import com.calvatec.lifedashboard.ui.ld.LDRoute$Backfill;
import com.calvatec.lifedashboard.ui.ld.LDRoute$BackupRestore;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ExportData;
import com.calvatec.lifedashboard.ui.ld.LDRoute$Home;
import com.calvatec.lifedashboard.ui.ld.LDRoute$LogDetail;
import com.calvatec.lifedashboard.ui.ld.LDRoute$LogsList;
import com.calvatec.lifedashboard.ui.ld.LDRoute$More;
import com.calvatec.lifedashboard.ui.ld.LDRoute$MqttDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$NotificationSettings;
import com.calvatec.lifedashboard.ui.ld.LDRoute$PairedResult;
import com.calvatec.lifedashboard.ui.ld.LDRoute$PayloadPreview;
import com.calvatec.lifedashboard.ui.ld.LDRoute$Receive;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeApps;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeDay;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeHome;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeMore;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeWhen;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ServerCertificates;
import com.calvatec.lifedashboard.ui.ld.LDRoute$TypeCategory;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WebhookDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WhatToSend;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WhenToSend;

/**
 * The route-to-screen dispatch of the dashboard shell (missing from the source, which keeps the
 * routes and the screens but not what joins them): composes the screen of the route that shows.
 * A route whose screen is not in this build composes nothing.
 */
public final class RouteScreens {
    private RouteScreens() {
    }

    /**
     * Keeps no state between calls: the screen chosen depends only on the route's class and, for
     * some routes, one of its fields.
     */
    public static void show(Screen route, Composer composer) {
        // More, advanced, notifications, backup and export, About.
        if (route instanceof LDRoute$More) {
            // Screens differ in parameter order: most take the composer and then the flags, while
            // AboutScreens, AboutHelpScreen, BackupScreens.passwordSetup and
            // ScreenTimeSection.MainScreen take the flags first, so check each signature when
            // adding a branch.
            MoreScreen.show(composer, 0);
            // Each return ends the chain, so one call composes at most one screen even if a route
            // type matches several of the checks below.
            return;
        }
        if (route instanceof LDRoute$Advanced) {
            // Only the route's section field reaches the screen; the rest of the route object is
            // not passed on.
            AdvancedScreen.show(((LDRoute$Advanced) route).section, composer, 0);
            return;
        }
        if (route instanceof LDRoute$ExportData) {
            // Export likewise gets only the section the route names.
            ExportScreen.show(((LDRoute$ExportData) route).section, composer, 0);
            return;
        }
        if (route instanceof LDRoute$AboutHome) {
            AboutScreens.AboutHomeScreen(0, composer);
            return;
        }
        if (route instanceof LDRoute$AboutHelp) {
            // Help content comes from AboutHelpScreen rather than from AboutScreens, the class the
            // other About routes use.
            AboutHelpScreen.AboutContent(0, composer);
            return;
        }
        if (route instanceof LDRoute$AboutSupport) {
            AboutScreens.AboutSupportScreen(0, composer);
            return;
        }
        if (route instanceof LDRoute$AboutPrivacy) {
            AboutScreens.AboutPrivacyScreen(0, composer);
            return;
        }
        if (route instanceof LDRoute$AboutNerd) {
            AboutScreens.AboutNerdScreen(0, composer);
            return;
        }
        if (route instanceof LDRoute$AboutOpenSource) {
            AboutScreens.AboutScreen(0, composer);
            return;
        }
        if (route instanceof LDRoute$NotificationSettings) {
            NotificationsScreen.show(composer, 0);
            return;
        }
        if (route instanceof LDRoute$BackupRestore) {
            // The backup and restore route opens on BackupScreens.passwordSetup.
            BackupScreens.passwordSetup(0, composer);
            return;
        }
        // Logs, payload preview, backfill and receive.
        if (route instanceof LDRoute$PayloadPreview) {
            // The preview gets only the route's section.
            PayloadPreviewScreen.Show(((LDRoute$PayloadPreview) route).section, composer, 0);
            return;
        }
        if (route instanceof LDRoute$LogsList) {
            LogsListScreen.Show(composer, 0);
            return;
        }
        if (route instanceof LDRoute$Backfill) {
            // The route's stage is the only part of it that BackfillScreen receives.
            BackfillComposables.BackfillScreen(((LDRoute$Backfill) route).stage, composer, 0);
            return;
        }
        if (route instanceof LDRoute$LogDetail) {
            // Only the route's logId is passed to DeliveryScreen.
            LogDeliveryScreen.DeliveryScreen(((LDRoute$LogDetail) route).logId, composer, 0);
            return;
        }
        if (route instanceof LDRoute$Receive) {
            ReceiveScreen.show(composer, 0);
            return;
        }
        if (route instanceof LDRoute$ScreenTimeHome) {
            ScreenTimeSection.MainScreen(0, composer);
            return;
        }
        if (route instanceof LDRoute$ScreenTimeApps) {
            ScreenTimeAppsScreen.show(composer, 0);
            return;
        }
        if (route instanceof LDRoute$ScreenTimeDay) {
            ScreenTimeDayScreen.show(composer, 0);
            return;
        }
        if (route instanceof LDRoute$ScreenTimeWhen) {
            // The screen-time schedule reuses WhenToSendScreen through showScreenTime, so a change
            // to WhenToSendScreen can affect both this route and the WhenToSend route below.
            WhenToSendScreen.showScreenTime(composer, 0);
            return;
        }
        if (route instanceof LDRoute$ScreenTimeMore) {
            ScreenTimeMoreScreen.show(composer, 0);
            return;
        }
        // Health section and destination screens.
        if (route instanceof LDRoute$Home) {
            TodayScreen.show(composer, 0);
            return;
        }
        if (route instanceof LDRoute$PairedResult) {
            PairedResultScreen.show(composer, 0);
            return;
        }
        if (route instanceof LDRoute$AddDestination) {
            // From here on, the destination and category screens receive the whole route object
            // cast to its own type, so any of its fields is available to the screen.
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
        if (route instanceof LDRoute$WebhookDestination) {
            WebhookDestinationScreen.show((LDRoute$WebhookDestination) route, composer, 0);
            return;
        }
        if (route instanceof LDRoute$MqttDestination) {
            MqttDestinationScreen.show((LDRoute$MqttDestination) route, composer, 0);
            return;
        }
        if (route instanceof LDRoute$DataResolution) {
            DataResolutionScreen.show(composer, 0);
            return;
        }
        if (route instanceof LDRoute$ServerCertificates) {
            ServerCertificatesScreen.show(composer, 0);
            return;
        }
    }
}
