/*
 * Supplies a kotlinx.serialization serializer for one route, chosen by the kind given at
 * construction. invoke builds the serializer on each call. Routes without fields get an
 * ObjectSerializer carrying the route's singleton and serial name. Routes whose single field is an
 * enum get the serializer from LDSection, LDBackfillStage or LDTypeCategory. The result comes back
 * as a plain Object through Function0, so callers cast it themselves.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDBackfillStage;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutHelp;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutHome;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutNerd;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutOpenSource;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutPrivacy;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutSupport;
import com.calvatec.lifedashboard.ui.ld.LDRoute$BackupRestore;
import com.calvatec.lifedashboard.ui.ld.LDRoute$DataResolution;
import com.calvatec.lifedashboard.ui.ld.LDRoute$Home;
import com.calvatec.lifedashboard.ui.ld.LDRoute$LogsList;
import com.calvatec.lifedashboard.ui.ld.LDRoute$More;
import com.calvatec.lifedashboard.ui.ld.LDRoute$NotificationSettings;
import com.calvatec.lifedashboard.ui.ld.LDRoute$PairedResult;
import com.calvatec.lifedashboard.ui.ld.LDRoute$Receive;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeApps;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeDay;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeHome;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeMore;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeWhen;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ServerCertificates;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WhatToSend;
import com.calvatec.lifedashboard.ui.ld.LDSection;
import com.calvatec.lifedashboard.ui.ld.LDTypeCategory;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The routes' lazy serializers, one kind per route in alphabetical order of route name. Field-less
 * routes get an object serializer under the same serial name as in LDRoute$Companion; the other
 * kinds give the serializer of the route's enum field.
 */
public final class ObjectProvider implements Function0 {
    /**
     * The kind is fixed at construction. Values 1 to 28 pick a named case, and any other value, 29
     * or otherwise, falls to the default.
     */
    public final byte kind;

    public ObjectProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The numbers are positions in alphabetical route order, and code that constructs an
        // ObjectProvider has to use the same numbering. A route added mid-alphabet therefore
        // shifts every later number.
        switch (this.kind) {
            case 1:
                // The serial name string is what this serializer writes and checks when decoding,
                // so it has to stay identical to the route's declared serial name. No annotations
                // are attached, hence the empty array.
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.AboutHelp", LDRoute$AboutHelp.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.AboutHome", LDRoute$AboutHome.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.AboutNerd", LDRoute$AboutNerd.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.AboutOpenSource", LDRoute$AboutOpenSource.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.AboutPrivacy", LDRoute$AboutPrivacy.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.AboutSupport", LDRoute$AboutSupport.INSTANCE, new Annotation[0]);
            // Six routes (kinds 7, 8, 12, 16, 19 and 28) hold an LDSection field and all return
            // LDSection's serializer. A change to that enum's serial form therefore reaches all
            // six.
            case 7:
                // AddDestination.section
                return LDSection.createSerializer();
            case 8:
                // Advanced.section
                return LDSection.createSerializer();
            // Only Backfill uses the LDBackfillStage serializer.
            case 9:
                // Backfill.stage
                return LDBackfillStage.createSerializer();
            case 10:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.BackupRestore", LDRoute$BackupRestore.INSTANCE, new Annotation[0]);
            case 11:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.DataResolution", LDRoute$DataResolution.INSTANCE, new Annotation[0]);
            case 12:
                // ExportData.section
                return LDSection.createSerializer();
            case 13:
                // Home, like every other object route, gets a new ObjectSerializer on each invoke
                // call, and nothing is cached here.
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.Home", LDRoute$Home.INSTANCE, new Annotation[0]);
            case 14:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.LogsList", LDRoute$LogsList.INSTANCE, new Annotation[0]);
            case 15:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.More", LDRoute$More.INSTANCE, new Annotation[0]);
            case 16:
                // MqttDestination.section
                return LDSection.createSerializer();
            case 17:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.NotificationSettings", LDRoute$NotificationSettings.INSTANCE, new Annotation[0]);
            case 18:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.PairedResult", LDRoute$PairedResult.INSTANCE, new Annotation[0]);
            case 19:
                // PayloadPreview.section
                return LDSection.createSerializer();
            case 20:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.Receive", LDRoute$Receive.INSTANCE, new Annotation[0]);
            case 21:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.ScreenTimeApps", LDRoute$ScreenTimeApps.INSTANCE, new Annotation[0]);
            case 22:
                // The five ScreenTime routes, kinds 21 to 25, are consecutive because of the
                // alphabetical order.
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.ScreenTimeDay", LDRoute$ScreenTimeDay.INSTANCE, new Annotation[0]);
            case 23:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.ScreenTimeHome", LDRoute$ScreenTimeHome.INSTANCE, new Annotation[0]);
            case 24:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.ScreenTimeMore", LDRoute$ScreenTimeMore.INSTANCE, new Annotation[0]);
            case 25:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.ScreenTimeWhen", LDRoute$ScreenTimeWhen.INSTANCE, new Annotation[0]);
            case 26:
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.ServerCertificates", LDRoute$ServerCertificates.INSTANCE, new Annotation[0]);
            // Only TypeCategory uses LDTypeCategory's serializer.
            case 27:
                // TypeCategory.category
                return LDTypeCategory.createSerializer();
            case 28:
                // WebhookDestination.section
                return LDSection.createSerializer();
            // This also catches kind 0, negative bytes and anything above 29. An unexpected kind
            // therefore yields the WhatToSend serializer rather than an error.
            default:
                // Kind 29.
                return new ObjectSerializer("com.example.lifedashboard.ui.ld.LDRoute.WhatToSend", LDRoute$WhatToSend.INSTANCE, new Annotation[0]);
        }
    }
}
