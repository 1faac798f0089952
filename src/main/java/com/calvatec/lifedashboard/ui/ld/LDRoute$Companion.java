/*
 * Builds the polymorphic serializer for every route type that implements Screen. It lists each
 * concrete route class and pairs it with a serializer at the same position. Data-free objects get
 * a new ObjectSerializer with an explicit serial name, and routes with fields use their
 * $serializer singleton. The pairs are wrapped in a SealedClassSerializer named after LDRoute.
 * Nothing is cached between calls, so each call to serializer() rebuilds all of these objects.
 */
package com.calvatec.lifedashboard.ui.ld;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import unnamed.Screen;

public final class LDRoute$Companion {
    /**
     * Stateless, so INSTANCE only gives access to serializer().
     */
    public static final LDRoute$Companion INSTANCE = new LDRoute$Companion();

    /**
     * Returns a raw KSerializer. Both arrays are built afresh each time, so two calls yield
     * distinct but equivalent serializers.
     */
    public final KSerializer serializer() {
        // The base class is the Screen interface, so the result encodes and decodes values
        // declared as Screen.
        KClass baseClass = Reflection.getOrCreateKotlinClass(Screen.class);
        // Order is significant. Entry k here is matched with entry k of the serializers array
        // below, so adding a route means inserting it at the same position in both.
        KClass[] subclasses = {Reflection.getOrCreateKotlinClass(LDRoute$AboutHelp.class), Reflection.getOrCreateKotlinClass(LDRoute$AboutHome.class), Reflection.getOrCreateKotlinClass(LDRoute$AboutNerd.class),
                Reflection.getOrCreateKotlinClass(LDRoute$AboutOpenSource.class), Reflection.getOrCreateKotlinClass(LDRoute$AboutPrivacy.class),
                Reflection.getOrCreateKotlinClass(LDRoute$AboutSupport.class), Reflection.getOrCreateKotlinClass(LDRoute$AddDestination.class), Reflection.getOrCreateKotlinClass(LDRoute$Advanced.class),
                Reflection.getOrCreateKotlinClass(LDRoute$Backfill.class), Reflection.getOrCreateKotlinClass(LDRoute$BackupRestore.class), Reflection.getOrCreateKotlinClass(LDRoute$DataResolution.class),
                Reflection.getOrCreateKotlinClass(LDRoute$ExportData.class), Reflection.getOrCreateKotlinClass(LDRoute$Home.class), Reflection.getOrCreateKotlinClass(LDRoute$LogDetail.class),
                Reflection.getOrCreateKotlinClass(LDRoute$LogsList.class), Reflection.getOrCreateKotlinClass(LDRoute$More.class), Reflection.getOrCreateKotlinClass(LDRoute$MqttDestination.class),
                Reflection.getOrCreateKotlinClass(LDRoute$NotificationSettings.class), Reflection.getOrCreateKotlinClass(LDRoute$PairedResult.class),
                Reflection.getOrCreateKotlinClass(LDRoute$PayloadPreview.class), Reflection.getOrCreateKotlinClass(LDRoute$Receive.class), Reflection.getOrCreateKotlinClass(LDRoute$ScreenTimeApps.class),
                Reflection.getOrCreateKotlinClass(LDRoute$ScreenTimeDay.class), Reflection.getOrCreateKotlinClass(LDRoute$ScreenTimeHome.class),
                Reflection.getOrCreateKotlinClass(LDRoute$ScreenTimeMore.class), Reflection.getOrCreateKotlinClass(LDRoute$ScreenTimeWhen.class),
                Reflection.getOrCreateKotlinClass(LDRoute$ServerCertificates.class), Reflection.getOrCreateKotlinClass(LDRoute$TypeCategory.class),
                Reflection.getOrCreateKotlinClass(LDRoute$WebhookDestination.class), Reflection.getOrCreateKotlinClass(LDRoute$WhatToSend.class),
                Reflection.getOrCreateKotlinClass(LDRoute$WhenToSend.class)};
        // Each object route gets its serial name and its INSTANCE, so decoding that name returns
        // the existing INSTANCE instead of a new object. The names also serve as type
        // discriminators in encoded output, so renaming one stops earlier encoded routes of that
        // type from decoding.
        ObjectSerializer aboutHelp = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.AboutHelp", LDRoute$AboutHelp.INSTANCE, new Annotation[0]);
        ObjectSerializer aboutHome = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.AboutHome", LDRoute$AboutHome.INSTANCE, new Annotation[0]);
        ObjectSerializer aboutNerd = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.AboutNerd", LDRoute$AboutNerd.INSTANCE, new Annotation[0]);
        ObjectSerializer aboutOpenSource = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.AboutOpenSource", LDRoute$AboutOpenSource.INSTANCE, new Annotation[0]);
        ObjectSerializer aboutPrivacy = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.AboutPrivacy", LDRoute$AboutPrivacy.INSTANCE, new Annotation[0]);
        ObjectSerializer aboutSupport = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.AboutSupport", LDRoute$AboutSupport.INSTANCE, new Annotation[0]);
        ObjectSerializer backupRestore = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.BackupRestore", LDRoute$BackupRestore.INSTANCE, new Annotation[0]);
        ObjectSerializer dataResolution = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.DataResolution", LDRoute$DataResolution.INSTANCE, new Annotation[0]);
        // Home, like the other object routes, is served by this fresh ObjectSerializer rather than
        // its class's own lazy serializer field, so the two are separate objects.
        ObjectSerializer home = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.Home", LDRoute$Home.INSTANCE, new Annotation[0]);
        ObjectSerializer logsList = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.LogsList", LDRoute$LogsList.INSTANCE, new Annotation[0]);
        ObjectSerializer more = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.More", LDRoute$More.INSTANCE, new Annotation[0]);
        ObjectSerializer notificationSettings = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.NotificationSettings", LDRoute$NotificationSettings.INSTANCE, new Annotation[0]);
        ObjectSerializer pairedResult = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.PairedResult", LDRoute$PairedResult.INSTANCE, new Annotation[0]);
        // Routes with parameters, such as LogDetail or WebhookDestination, get no ObjectSerializer
        // here; their $serializer.INSTANCE goes straight into the array.
        ObjectSerializer receive = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.Receive", LDRoute$Receive.INSTANCE, new Annotation[0]);
        ObjectSerializer screenTimeApps = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.ScreenTimeApps", LDRoute$ScreenTimeApps.INSTANCE, new Annotation[0]);
        ObjectSerializer screenTimeDay = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.ScreenTimeDay", LDRoute$ScreenTimeDay.INSTANCE, new Annotation[0]);
        ObjectSerializer screenTimeHome = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.ScreenTimeHome", LDRoute$ScreenTimeHome.INSTANCE, new Annotation[0]);
        ObjectSerializer screenTimeMore = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.ScreenTimeMore", LDRoute$ScreenTimeMore.INSTANCE, new Annotation[0]);
        ObjectSerializer screenTimeWhen = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.ScreenTimeWhen", LDRoute$ScreenTimeWhen.INSTANCE, new Annotation[0]);
        ObjectSerializer serverCertificates = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.ServerCertificates", LDRoute$ServerCertificates.INSTANCE, new Annotation[0]);
        ObjectSerializer whatToSend = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.WhatToSend", LDRoute$WhatToSend.INSTANCE, new Annotation[0]);
        // WhenToSend is the last object route and takes the final position in both arrays.
        ObjectSerializer whenToSend = new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.WhenToSend", LDRoute$WhenToSend.INSTANCE, new Annotation[0]);
        // Serializers in the same order as the subclasses above.
        KSerializer[] serializers = {aboutHelp, aboutHome, aboutNerd, aboutOpenSource, aboutPrivacy, aboutSupport, LDRoute$AddDestination.$serializer.INSTANCE,
                LDRoute$Advanced.$serializer.INSTANCE, LDRoute$Backfill.$serializer.INSTANCE, backupRestore, dataResolution,
                LDRoute$ExportData.$serializer.INSTANCE, home, LDRoute$LogDetail.$serializer.INSTANCE, logsList, more,
                LDRoute$MqttDestination.$serializer.INSTANCE, notificationSettings, pairedResult, LDRoute$PayloadPreview.$serializer.INSTANCE,
                receive, screenTimeApps, screenTimeDay, screenTimeHome, screenTimeMore, screenTimeWhen, serverCertificates, LDRoute$TypeCategory.$serializer.INSTANCE,
                LDRoute$WebhookDestination.$serializer.INSTANCE, whatToSend, whenToSend};
        // Example of the pairing: position 6 holds LDRoute$AddDestination in the subclasses array
        // and LDRoute$AddDestination.$serializer.INSTANCE in the serializers array. A value of
        // that class is therefore written with that serializer under its serial name. When
        // encoding, the sealed serializer picks the entry by runtime class; when decoding, it
        // picks by serial name. A class or name that is not registered makes it throw.
        return new SealedClassSerializer("com.example.lifedashboard.ui.ld.LDRoute", baseClass, subclasses, serializers, new Annotation[0]);
    }
}
