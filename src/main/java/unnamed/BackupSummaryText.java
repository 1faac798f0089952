/*
 * Function2 that composes the restore summary as one scrolling column of texts. It reads a
 * BackupSummary for the counted lines and the ConfigBackup for the origin, export time and notes
 * on what stays. A Boolean MutableState decides whether the warning shows. The column node is
 * opened by hand: its measure policy, locals, key hash and modifier are set before any child text,
 * and it is closed at the end. Every optional piece sits in a replace group with one key when
 * shown and another when not, so each branch has its own group.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.ConfigBackup;
import com.calvatec.lifedashboard.OptionsConfig;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.SectionConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The restore summary's text (moved here from ComposeDispatchLambda, where R8 had merged it as
 * kind 12): what the backup replaces, a line for each count, where it comes from, the notes on
 * what it leaves as it is, and, while the encrypted store cannot take its secrets, a warning.
 */
public final class BackupSummaryText implements Function2 {
    /**
     * first, second and third hold the BackupSummary, the ConfigBackup and the MutableState, and
     * are cast back in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BackupSummaryText(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The bare EmptyModifier is the base for both the scroll modifier and the warning's
        // semantics modifier.
        Modifier modifier = EmptyModifier.INSTANCE;
        // empty is compared with rememberedValue further down to tell whether a value has been
        // remembered yet.
        Object empty = Composer.Empty;
        Unit unit = Unit.INSTANCE;
            BackupSummary summary = (BackupSummary) this.first;
            ConfigBackup backup = (ConfigBackup) this.second;
            MutableState secretsNotReady = (MutableState) this.third;
            Composer composer = (Composer) arg1;
            // arg2 is the change mask, and its low bits decide at shouldExecute whether to
            // compose.
            int intValue = (Integer) arg2;
            if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                // The muted color is read once from the theme and reused for every caption; the
                // warning reads its own color later.
                long mutedColor = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).muted;
                // The column scrolls, so a long list of summary lines and notes stays
                // reachable on small screens.
                Modifier scrollModifier = ScrollModifiers.verticalScroll(modifier, ScrollState.remember(composer), true, false);
                // Items are spaced 8 units apart.
                ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.spacedBy(8.0F), Alignments.Start, composer, 6);
                // Long.hashCode folds the long key hash to an int by XOR-ing its high and low 32
                // bits. For example, 0x100000002 gives 3.
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap locals = composer.currentLocals();
                // The scroll modifier is materialized against the current composer before it is
                // set on the node.
                Modifier materialized = ModifierMaterializer.materialize(composer, scrollModifier);
                composer.startNode();
                // On first insertion a new layout node is created; on recomposition the existing
                // node is reused and only updated.
                if (composer.inserting) {
                    composer.createNode(LayoutNode.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                UpdateHelpers.set(DispatcherKeys.setMeasurePolicy, composer, columnPolicy);
                UpdateHelpers.set(DispatcherKeys.setLocals, composer, locals);
                // The hash is boxed to an Integer before it is passed to the setter.
                Integer integer = hashCode;
                UpdateHelpers.set(DispatcherKeys.setKeyHash, composer, integer);
                UpdateHelpers.markUpdated(composer);
                UpdateHelpers.set(DispatcherKeys.setModifier, composer, materialized);
                // The heading always shows, in the body style, before any counted line.
                TextHelpers.text(StringResources.stringResource(R.string.backup_import_replaces, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 0, 0, 131070);
                // This group wraps the counted lines and their bullets, and closes after the loop.
                composer.startReplaceGroup(-1190326252);
                // Each count is optional; a null count gives a null line that
                // filterNotNull drops below, so only known counts are listed.
                Number healthCount = summary.healthWebhookCount;
                // Each line starts unset and takes a formatted string only in its non-null branch.
                String healthLine;
                if (healthCount == null) {
                    // Each null and non-null branch has its own group key, so the slots
                    // stay stable when a count appears or disappears.
                    composer.startReplaceGroup(1754051926);
                    composer.endReplaceGroup();
                    healthLine = null;
                } else {
                    composer.startReplaceGroup(1754051927);
                    // The count is passed as the format argument; a count of 3, for example, fills
                    // the resource's placeholder with 3.
                    healthLine = StringResources.stringResource(R.string.backup_summary_health_webhooks, new Object[]{Integer.valueOf(healthCount.intValue())}, composer);
                    composer.endReplaceGroup();
                }
                Number screenTimeCount = summary.screenTimeWebhookCount;
                String screenTimeLine;
                if (screenTimeCount == null) {
                    composer.startReplaceGroup(1754168145);
                    composer.endReplaceGroup();
                    screenTimeLine = null;
                } else {
                    composer.startReplaceGroup(1754168146);
                    screenTimeLine = StringResources.stringResource(R.string.backup_summary_screen_time_webhooks, new Object[]{Integer.valueOf(screenTimeCount.intValue())}, composer);
                    composer.endReplaceGroup();
                }
                Number dataTypeCount = summary.dataTypeCount;
                String dataTypesLine;
                if (dataTypeCount == null) {
                    composer.startReplaceGroup(1754286875);
                    composer.endReplaceGroup();
                    dataTypesLine = null;
                } else {
                    composer.startReplaceGroup(1754286876);
                    dataTypesLine = StringResources.stringResource(R.string.backup_summary_data_types, new Object[]{Integer.valueOf(dataTypeCount.intValue())}, composer);
                    composer.endReplaceGroup();
                }
                // The broker count and the secrets line are always present, so the list
                // has at least two entries; for example, with all three counts set it has
                // five.
                List list = ArraysKt.filterNotNull(new String[]{healthLine, screenTimeLine, dataTypesLine, StringResources.stringResource(R.string.backup_summary_brokers, new Object[]{Integer.valueOf(summary.brokerCount)}, composer), StringResources.stringResource(summary.hasSecrets ? R.string.backup_summary_secrets : R.string.backup_summary_no_secrets, composer)});
                // The size is read once, since the list is fixed by this point and does not change
                // during the loop.
                int size = list.size();
                int i = 0;
                // The index goes up before the line is used, which is the same as a normal
                // indexed loop over the list.
                while (i < size) {
                    Object[] bulletArgs = new Object[1];
                    Object line = list.get(i);
                    i++;
                    bulletArgs[0] = (String) line;
                    // Each line is wrapped in backup_bullet as its only argument and drawn in the
                    // label style.
                    TextHelpers.text(StringResources.stringResource(R.string.backup_bullet, bulletArgs, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 0, 0, 131070);
                }
                composer.endReplaceGroup();
                long color;
                // The muted color is captured in color, color1 and color2 in turn so that
                // later caption texts share it whatever branches ran.
                if (backup.isIos()) {
                    // When isIos() is true, a muted caption says where the backup comes from;
                    // otherwise an empty group keeps the key structure.
                    composer.startReplaceGroup(1754793230);
                    String iphoneText = StringResources.stringResource(R.string.backup_from_iphone, composer);
                    TextStyle style = TextStyles.label;
                    color = mutedColor;
                    TextHelpers.text(iphoneText, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                } else {
                    color = mutedColor;
                    composer.startReplaceGroup(1754914874);
                    composer.endReplaceGroup();
                }
                // The export time line appears only when exportedAt is set, and the string is
                // passed in unchanged.
                String exportedAt = backup.exportedAt;
                long color1;
                if (exportedAt == null) {
                    composer.startReplaceGroup(1754955421);
                    composer.endReplaceGroup();
                    color1 = color;
                } else {
                    composer.startReplaceGroup(1754955422);
                    TextHelpers.text(StringResources.stringResource(R.string.backup_exported_at, new Object[]{exportedAt}, composer), null, color, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 0, 0, 131066);
                    color1 = color;
                    composer.endReplaceGroup();
                }
                // This group wraps the note texts and closes after their loop.
                composer.startReplaceGroup(-1190308336);
                // options supplies the data-type and phone-name checks below.
                OptionsConfig options = backup.options;
                // The notes are rebuilt on every composition from the backup, so they always
                // follow its current value.
                ArrayList notes = new ArrayList();
                SectionConfig sections = backup.screenTime;
                // The screen time note is added only when the backup has neither a screen
                // time config nor screen time webhooks, meaning local screen time settings
                // are left as they are.
                if (sections.destinations == null && sections.webhookUrls == null) {
                    // The screen time check runs first, so when present its note leads the list.
                    notes.add(SyncSkipReason.SCREEN_TIME_KEPT);
                }
                // Notes are added in a fixed order, so they always show in the same order
                // on screen.
                if (backup.isIos() && options.enabledDataTypes != null) {
                    notes.add(SyncSkipReason.IPHONE_ANDROID_TYPES_KEPT);
                }
                // Example: take a backup where isIos() is true, enabledDataTypes is set and the
                // screen time section has neither destinations nor webhook URLs. If its base topic
                // trims to the fixed literal and its phone name is not blank, it collects four
                // notes, in the order the checks run.
                if (backup.isIos()) {
                    String baseTopic = backup.mqtt.healthBaseTopic;
                    // The base topic is trimmed before it is compared, so surrounding
                    // spaces still match; a null topic never matches.
                    if (Intrinsics.areEqual(baseTopic != null ? StringsKt.trim(baseTopic).toString() : null, "lifedashboard-ios")) {
                        notes.add(SyncSkipReason.IPHONE_BASE_TOPIC_KEPT);
                    }
                }
                if (backup.isIos()) {
                    String phoneName = options.phoneName;
                    // A phone name made only of spaces does not add a note.
                    if (phoneName != null && !StringsKt.isBlank(phoneName)) {
                        notes.add(SyncSkipReason.IPHONE_PHONE_NAME_KEPT);
                    }
                }
                // A note about skipped entries is added whenever hasInvalidEntries() reports any.
                if (backup.hasInvalidEntries()) {
                    notes.add(SyncSkipReason.UNSENDABLE_HEADERS_SKIPPED);
                }
                // One set call gives both broker checks, so host and port notes can each
                // be added on their own.
                Set unusable = backup.collectBrokerKeys();
                // Host and port are checked separately, so a set holding both adds both notes,
                // host first.
                if (unusable.contains(BrokerField.HOST)) {
                    notes.add(SyncSkipReason.BROKER_HOST_UNUSABLE);
                }
                if (unusable.contains(BrokerField.PORT)) {
                    notes.add(SyncSkipReason.BROKER_PORT_UNUSABLE);
                }
                // Iterates with an explicit ListIterator from index 0; cursor is the same iterator
                // under another name.
                ListIterator iterator = notes.listIterator(0);
                while (true) {
                    ListIterator cursor = iterator;
                    if (!cursor.hasNext()) {
                        break;
                    }
                    SyncSkipReason note = (SyncSkipReason) cursor.next();
                    int noteRes;
                    // Each reason maps to exactly one string; a reason added to the enum
                    // without a case here reaches fail() and stops composition.
                    switch (note) {
                        case SCREEN_TIME_KEPT:
                            noteRes = R.string.backup_note_screen_time_kept;
                            break;
                        case IPHONE_ANDROID_TYPES_KEPT:
                            noteRes = R.string.backup_note_iphone_types_kept;
                            break;
                        case IPHONE_BASE_TOPIC_KEPT:
                            noteRes = R.string.backup_note_iphone_topic_kept;
                            break;
                        case IPHONE_PHONE_NAME_KEPT:
                            noteRes = R.string.backup_note_iphone_name_kept;
                            break;
                        case UNSENDABLE_HEADERS_SKIPPED:
                            noteRes = R.string.backup_note_unsendable_headers_skipped;
                            break;
                        case BROKER_HOST_UNUSABLE:
                            noteRes = R.string.backup_note_broker_host_unusable;
                            break;
                        case BROKER_PORT_UNUSABLE:
                            noteRes = R.string.backup_note_broker_port_unusable;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Every note is drawn in the label style with the default color, unlike the
                    // muted captions around it.
                    TextHelpers.text(StringResources.stringResource(noteRes, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 0, 0, 131070);
                }
                composer.endReplaceGroup();
                // This caption uses backup.hasSecrets(), while the bullet above uses
                // summary.hasSecrets, so the two read the secret state from different objects.
                long color2;
                // The credentials note shows only when the backup carries no credentials.
                if (!backup.hasSecrets()) {
                    composer.startReplaceGroup(1755350920);
                    String credentialsText = StringResources.stringResource(R.string.backup_keeps_credentials, composer);
                    TextStyle style = TextStyles.label;
                    color2 = color1;
                    TextHelpers.text(credentialsText, null, color2, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                } else {
                    color2 = color1;
                    composer.startReplaceGroup(1755478330);
                    composer.endReplaceGroup();
                }
                // The history caption always shows, in the muted color.
                String historyText = StringResources.stringResource(R.string.backup_history_unaffected, composer);
                TextHelpers.text(historyText, null, color2, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 0, 0, 131066);
                // The warning shows only while secretsNotReady holds true; a null value
                // would throw when unboxed.
                if (((Boolean) secretsNotReady.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1755671801);
                    // The warning uses the theme's warning color instead of the muted one.
                    String warningText = StringResources.stringResource(R.string.secrets_not_ready, composer);
                    TextStyle style = TextStyles.label;
                    long warningColor = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).warning;
                    Object remembered = composer.rememberedValue();
                    // The semantics callback captures nothing, so it is made once and
                    // reused.
                    if (remembered == empty) {
                        remembered = new DefaultSource((byte) 10);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered callback is wrapped into a semantics modifier on the base
                    // modifier, with false as its second argument, and passed as the text's
                    // modifier.
                    TextHelpers.text(warningText, SemanticsModifiers.semantics(modifier, false, (Function1) remembered), warningColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1755998138);
                    composer.endReplaceGroup();
                }
                // Closes the column node opened by startNode above.
                composer.endNode();
            } else {
                // When composition is not needed, the rest of the group is skipped and no node is
                // touched.
                composer.skipToGroupEnd();
            }
            // Returns Unit whether the column was composed or skipped.
            return unit;

    }
}
