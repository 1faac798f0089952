package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.BackfillWorker;
import com.calvatec.lifedashboard.ConfigBackup;
import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.OptionsConfig;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.SectionConfig;
import com.calvatec.lifedashboard.WorkDataBuilder;
import com.calvatec.lifedashboard.ui.ld.LDController;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDSection;
import com.calvatec.lifedashboard.ui.ld.LDTab;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * One class serves many two-argument callbacks; kind picks the branch in invoke, and first, second
 * and third hold that branch's captured values, cast back to the types that branch expects.
 */
public final class ComposeDispatchLambda implements ArgsFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The callback is stored in third, not first; the int argument is ignored and only lets this
     * overload be told apart from the others.
     */
    public ComposeDispatchLambda(Callback callback, Object first, Object second, int unused, byte kind) {
        this.kind = kind;
        this.third = callback;
        this.first = first;
        this.second = second;
    }

    public ComposeDispatchLambda(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    public ComposeDispatchLambda(Object first, Object second, Object third, int unused, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The argument order differs from the field order: the string goes to first, the two leading
     * objects to second and third.
     */
    public ComposeDispatchLambda(Object second, Object third, String first, byte kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * arg1 is the composer and arg2 the change flags for the UI branches; in kind 9, arg1 and arg2
     * are two progress integers instead.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // These shared values are read once up front so every branch can use them; empty is the
        // sentinel that rememberedValue returns when nothing has been stored yet in that slot.
        DefaultValueProvider nodeFactory = LayoutNodes.nodeFactory;
        BaseModifier modifier = BaseModifier.base;
        ArrangementType empty = RememberDefaults.empty;
        boolean fallback = false;
        UnitResult unit = UnitResult.instance;
        // Each branch must call the composer in the same order on every run, because remembered
        // values and groups are matched by position, not by name.
        switch (this.kind) {
            case 0: {
                {
                    String label = (String) this.first;
                    Long value = (Long) this.second;
                    Callback onClick = (Callback) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    // changedFlags(1) forces the callee to compose instead of skipping, since this
                    // wrapper does no change tracking of its own.
                    LayoutKit.timestampRow(label, value, onClick, composer, ErrorConverter.changedFlags(1));
                    return unit;
                }
            }
            case 1: {
                {
                    DestinationEntry entry = (DestinationEntry) this.first;
                    LDController controller = (LDController) this.second;
                    Context context = (Context) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    int intValue = (Integer) arg2;
                    // Bit 0 of the flags is passed through, and (flags & 3) == 2 means nothing
                    // changed, so the composer may skip the whole body; the else branch must then
                    // call skipToGroupEnd to stay aligned.
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        String status = PermissionUtils.stringRes(entry != null ? R.string.ld_about_connected : R.string.ld_about_pair_code, composer);
                        LocalKey paletteKey;
                        long statusColor;
                        if (entry != null) {
                            // The two branches open groups with different keys so that switching
                            // between connected and not connected replaces the group instead of
                            // mixing up its slots.
                            composer.startGroup(525046877);
                            paletteKey = PaletteLocals.palette;
                            statusColor = ((ColorPalette) composer.consume(paletteKey)).accent;
                        } else {
                            composer.startGroup(525047988);
                            paletteKey = PaletteLocals.palette;
                            statusColor = ((ColorPalette) composer.consume(paletteKey)).secondaryText;
                        }
                        // Closes whichever group the if or else opened; both paths must reach this
                        // single end.
                        composer.end(false);
                        long color = statusColor;
                        UiModifier rowModifier = ModifierExt.withIndex(modifier, 0);
                        // Both checks run, because the non-short-circuit OR records change state
                        // for each input in turn; the callback is rebuilt only when the entry or
                        // controller changed.
                        boolean changed = composer.changedInstance(entry) | composer.changed(controller);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new ConnectionLambda(entry, controller, (byte) 0);
                            composer.updateRememberedValue(remembered);
                        }
                        // paletteKey is reused below for the stack and server rows, so all three
                        // rows read the same palette local.
                        LayoutKit.linkRow(6, color, (Callback) remembered, composer, rowModifier, "Home Assistant", status);
                        String stackText = PermissionUtils.stringRes(R.string.ld_about_set_up_stack, composer);
                        long stackColor = ((ColorPalette) composer.consume(paletteKey)).accent;
                        UiModifier rowModifier1 = ModifierExt.withIndex(modifier, 1);
                        boolean changedContext = composer.changedInstance(context);
                        Object remembered2 = composer.rememberedValue();
                        // Rebuilding the callback only when the context instance changes keeps the
                        // same lambda across recompositions, so the row is not seen as changed.
                        if (changedContext || remembered2 == empty) {
                            remembered2 = new ContextLambda(context, (byte) 0);
                            composer.updateRememberedValue(remembered2);
                        }
                        LayoutKit.linkRow(6, stackColor, (Callback) remembered2, composer, rowModifier1, "Life Dashboard Stack", stackText);
                        String serverTitle = PermissionUtils.stringRes(R.string.ld_about_own_server, composer);
                        String serverSubtitle = PermissionUtils.stringRes(R.string.ld_about_own_server_sub, composer);
                        long serverColor = ((ColorPalette) composer.consume(paletteKey)).accent;
                        UiModifier rowModifier2 = ModifierExt.withIndex(modifier, 2);
                        boolean changedController = composer.changed(controller);
                        Object remembered3 = composer.rememberedValue();
                        if (changedController || remembered3 == empty) {
                            remembered3 = new ControllerLambda(controller, (byte) 0);
                            composer.updateRememberedValue(remembered3);
                        }
                        LayoutKit.linkRow(0, serverColor, (Callback) remembered3, composer, rowModifier2, serverTitle, serverSubtitle);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            }
            case 2: {
                {
                    ItemState itemState = (ItemState) this.first;
                    ValueCallback onChange = (ValueCallback) this.second;
                    Callback onClick = (Callback) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    ModifierUtils.listItem(itemState, onChange, onClick, composer, ErrorConverter.changedFlags(1));
                    return unit;
                }
            }
            case 3: {
                {
                    IntegrationState ilFlagsState = (IntegrationState) this.first;
                    // mqtt is read before the shouldCompose check, so a null state here throws
                    // even when composition would be skipped.
                    MqttSettings mqtt = ilFlagsState.mqtt;
                    LDController controller = (LDController) this.second;
                    LDSection section = (LDSection) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        String title = PermissionUtils.stringRes(R.string.onboarding_mqtt_option, composer);
                        String subtitle = PermissionUtils.stringRes(R.string.ld_add_mqtt_subtitle, composer);
                        composer.startGroup(2110419470);
                        String status;
                        // The status text has three cases: off, on with a broker host, and on with
                        // a blank host.
                        if (!mqtt.options.enabled) {
                            status = ComposeStrings.groupString(composer, 1775228649, R.string.receive_off, composer, false);
                        } else {
                            // This empty group keeps the slot layout the same as in the disabled
                            // branch, which opens its own group inside groupString.
                            composer.startGroup(1775269972);
                            composer.end(false);
                            // The host is trimmed first, so a host of only spaces counts as no
                            // broker.
                            String host = StringUtils2.trim(mqtt.broker().host).toString();
                            if (host.length() != 0) {
                                composer.startGroup(888555067);
                                status = PermissionUtils.formatRes(R.string.ld_add_mqtt_on, new Object[]{host}, composer);
                                composer.end(false);
                            } else {
                                status = ComposeStrings.groupString(composer, 888553373, R.string.mqtt_enabled_no_broker, composer, false);
                            }
                        }
                        composer.end(false);
                        String value = status;
                        // The section is tracked by ordinal, so the callback is rebuilt only when
                        // the enum value really changes.
                        boolean changed = composer.changed(controller) | composer.changedInt(section.ordinal());
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new SectionLambda(controller, section, (byte) 0);
                            composer.updateRememberedValue(remembered);
                        }
                        SettingsRows.navigationRow(title, null, subtitle, value, 0L, false, false, false, (Callback) remembered, null, composer, 0, 754);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            }
            case 4: {
                {
                    StateHolder nameState = (StateHolder) this.second;
                    ValueCallback onNameChange = (ValueCallback) this.third;
                    String usableName = (String) this.first;
                    UiComposer composer = (UiComposer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        String title = PermissionUtils.stringRes(R.string.phone_name_title, composer);
                        String value = (String) nameState.getValue();
                        boolean changed = composer.changed(nameState) | composer.changed(onNameChange);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new TextChangeLambda(onNameChange, nameState, (byte) 0);
                            composer.updateRememberedValue(remembered);
                        }
                        ValueCallback onValueChange = (ValueCallback) remembered;
                        String placeholder = PermissionUtils.stringRes(R.string.phone_name_placeholder, composer);
                        String error;
                        // The error shows only when the typed name is not blank but no usable name
                        // was derived from it; a blank field shows no error.
                        if (!StringUtils2.isBlank((String) nameState.getValue()) && usableName == null) {
                            error = ComposeStrings.groupString(composer, 984403129, R.string.phone_name_unusable, composer, false);
                        } else {
                            // The empty group keeps the slot count the same as in the error
                            // branch.
                            composer.startGroup(451774288);
                            composer.end(false);
                            error = null;
                        }
                        SettingsRows.textFieldRow(title, value, null, onValueChange, placeholder, false, false, false, error, null, null, null, null, composer, 12779520, 0, 7748);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            }
            case 5: {
                {
                    String label = (String) this.first;
                    String value = (String) this.second;
                    ValueCallback onChange = (ValueCallback) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    CommonUi.labeledText(label, value, onChange, composer, ErrorConverter.changedFlags(1));
                    return unit;
                }
            }
            case 6: {
                {
                    Callback onClick = (Callback) this.third;
                    PaddingSpec padding = (PaddingSpec) this.first;
                    ComposeLambda content = (ComposeLambda) this.second;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    HealthUi.screen(onClick, padding, content, composer, ErrorConverter.changedFlags(385));
                    return unit;
                }
            }
            case 7: {
                {
                    UiModifier boxModifier = (UiModifier) this.first;
                    StateHolder sizeState = (StateHolder) this.second;
                    ComposeLambda content = (ComposeLambda) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        Object remembered = composer.rememberedValue();
                        // This callback has no inputs to track, so it is created once and then
                        // kept for as long as this spot in the tree lives.
                        if (remembered == empty) {
                            remembered = new StateLambda(sizeState, (byte) 1);
                            composer.updateRememberedValue(remembered);
                        }
                        UiModifier measuredModifier = ModifierUtils.onMeasured(boxModifier, (ValueCallback) remembered);
                        LayoutPolicy policy = BoxLayouts.policy(UiConstants.topStart, true);
                        // The key hash is stored on the node so that saved state can be matched
                        // back to this place in the tree.
                        int hashCode = Long.hashCode(composer.keyHash);
                        LocalMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, measuredModifier);
                        NodeCompanion.instance.getClass();
                        // A new layout node is created only while inserting; on recomposition the
                        // existing node is reused and only the setters below update it.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The node setters must run after startNode and before the content, so the
                        // children are attached to this node.
                        NodeUpdater.set(UiConstants.setMeasurePolicy, composer, policy);
                        NodeUpdater.set(UiConstants.setLocalMap, composer, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(UiConstants.setKeyHash, composer, integer);
                        NodeUpdater.syncKeyHash(composer);
                        NodeUpdater.set(UiConstants.setModifier, composer, materialized);
                        content.invoke(composer, 0);
                        // end(true) closes the node group that startNode opened; passing false
                        // here would leave the node open.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            }
            case 8: {
                {
                    ValueCallback onChange = (ValueCallback) this.first;
                    UiModifier boxModifier = (UiModifier) this.second;
                    PlainLambda content = (PlainLambda) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    CommonUi.clickableBox(onChange, boxModifier, content, composer, ErrorConverter.changedFlags(49));
                    return unit;
                }
            }
            case 9: {
                {
                    Holder2 holder = (Holder2) this.first;
                    // The worker is cast to BackfillWorker but is used only through the base type.
                    BaseWorker worker = (BackfillWorker) this.second;
                    Flag flag = (Flag) this.third;
                    Integer integer = (Integer) arg1;
                    int intValue = integer;
                    Integer integer1 = (Integer) arg2;
                    int intValue1 = integer1;
                    // The latest pair is stored in the holder as well as posted as progress, so
                    // the caller can read the last value once work is done.
                    holder.value = new ValuePair(integer, integer1);
                    // The two integers are posted as progress, together with the flag's current
                    // value read at the time of each callback.
                    worker.setProgressAsync(WorkDataBuilder.toRestartData(intValue, intValue1, false, flag.value));
                    return unit;
                }
            }
            case 10: {
                {
                    StateHolder state = (StateHolder) this.first;
                    Callback onClick = (Callback) this.third;
                    Merger busy = (StateHolder) this.second;
                    UiComposer composer = (UiComposer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        // The button is enabled only while busy is false; a null value would throw
                        // when unboxed.
                        boolean enabled = !((Boolean) busy.getValue()).booleanValue();
                        boolean changed = composer.changed(state) | composer.changed(onClick);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new ButtonLambda(onClick, state, (byte) 1);
                            composer.updateRememberedValue(remembered);
                        }
                        CommonControls.button((Callback) remembered, null, enabled, null, null, null, CommonUi.buttonContent, composer, 805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            }
            case 11: {
                {
                    String label = (String) this.first;
                    ValueCallback onChange = (ValueCallback) this.second;
                    Callback onClick = (Callback) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    gq.d(label, onChange, onClick, composer, ErrorConverter.changedFlags(1));
                    return unit;
                }
            }
            case 12: {
                {
                    BackupSummary summary = (BackupSummary) this.first;
                    ConfigBackup backup = (ConfigBackup) this.second;
                    Merger secretsNotReady = (StateHolder) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        long mutedColor = ((ThemeColors) composer.consume(ThemeLocals.colors)).muted;
                        // The column scrolls, so a long list of summary lines and notes stays
                        // reachable on small screens.
                        UiModifier scrollModifier = ScrollModifiers.scrollable(modifier, ScrollModifiers.rememberScroll(composer), true);
                        // Items are spaced 8 units apart.
                        ColumnPolicy columnPolicy = Columns.policy(new SpacedArrangement(8.0f, true, new AlignLambda((byte) 3)), UiConstants.start, composer, 6);
                        int hashCode = Long.hashCode(composer.keyHash);
                        LocalMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, scrollModifier);
                        NodeCompanion.instance.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiConstants.setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater.set(UiConstants.setLocalMap, composer, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(UiConstants.setKeyHash, composer, integer);
                        NodeUpdater.syncKeyHash(composer);
                        NodeUpdater.set(UiConstants.setModifier, composer, materialized);
                        TextUi.text(PermissionUtils.stringRes(R.string.backup_import_replaces, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((Cache) composer.consume(TypographyLocals.typography)).body, composer, 0, 0, 131070);
                        composer.startGroup(-1190326252);
                        // Each count is optional; a null count gives a null line that
                        // filterNotNull drops below, so only known counts are listed.
                        Number healthCount = summary.healthWebhookCount;
                        String healthLine;
                        if (healthCount == null) {
                            // Each null and non-null branch has its own group key, so the slots
                            // stay stable when a count appears or disappears.
                            composer.startGroup(1754051926);
                            composer.end(false);
                            healthLine = null;
                        } else {
                            composer.startGroup(1754051927);
                            healthLine = PermissionUtils.formatRes(R.string.backup_summary_health_webhooks, new Object[]{Integer.valueOf(healthCount.intValue())}, composer);
                            composer.end(false);
                        }
                        Number screenTimeCount = summary.screenTimeWebhookCount;
                        String screenTimeLine;
                        if (screenTimeCount == null) {
                            composer.startGroup(1754168145);
                            composer.end(false);
                            screenTimeLine = null;
                        } else {
                            composer.startGroup(1754168146);
                            screenTimeLine = PermissionUtils.formatRes(R.string.backup_summary_screen_time_webhooks, new Object[]{Integer.valueOf(screenTimeCount.intValue())}, composer);
                            composer.end(false);
                        }
                        Number dataTypeCount = summary.dataTypeCount;
                        String dataTypesLine;
                        if (dataTypeCount == null) {
                            composer.startGroup(1754286875);
                            composer.end(false);
                            dataTypesLine = null;
                        } else {
                            composer.startGroup(1754286876);
                            dataTypesLine = PermissionUtils.formatRes(R.string.backup_summary_data_types, new Object[]{Integer.valueOf(dataTypeCount.intValue())}, composer);
                            composer.end(false);
                        }
                        // The broker count and the secrets line are always present, so the list
                        // has at least two entries; for example, with all three counts set it has
                        // five.
                        ArrayList list = ArrayUtils.filterNotNull(new String[]{healthLine, screenTimeLine, dataTypesLine, PermissionUtils.formatRes(R.string.backup_summary_brokers, new Object[]{Integer.valueOf(summary.brokerCount)}, composer), PermissionUtils.stringRes(summary.hasSecrets ? R.string.backup_summary_secrets : R.string.backup_summary_no_secrets, composer)});
                        int size = list.size();
                        int i = 0;
                        // The index goes up before the line is used, which is the same as a normal
                        // indexed loop over the list.
                        while (i < size) {
                            Object[] bulletArgs = new Object[1];
                            Object line = list.get(i);
                            i++;
                            bulletArgs[0] = (String) line;
                            TextUi.text(PermissionUtils.formatRes(R.string.backup_bullet, bulletArgs, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((Cache) composer.consume(TypographyLocals.typography)).caption, composer, 0, 0, 131070);
                        }
                        composer.end(false);
                        long color;
                        // The muted color is captured in color, color1 and color2 in turn so that
                        // later caption texts share it whatever branches ran.
                        if (backup.isFromIphone()) {
                            composer.startGroup(1754793230);
                            String iphoneText = PermissionUtils.stringRes(R.string.backup_from_iphone, composer);
                            TextStyleSpec style = ((Cache) composer.consume(TypographyLocals.typography)).caption;
                            color = mutedColor;
                            TextUi.text(iphoneText, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                            composer.end(false);
                        } else {
                            color = mutedColor;
                            composer.startGroup(1754914874);
                            composer.end(false);
                        }
                        String exportedAt = backup.exportedAt;
                        long color1;
                        if (exportedAt == null) {
                            composer.startGroup(1754955421);
                            composer.end(false);
                            color1 = color;
                        } else {
                            composer.startGroup(1754955422);
                            TextUi.text(PermissionUtils.formatRes(R.string.backup_exported_at, new Object[]{exportedAt}, composer), null, color, 0L, 0L, null, 0L, 0, false, 0, 0, ((Cache) composer.consume(TypographyLocals.typography)).caption, composer, 0, 0, 131066);
                            color1 = color;
                            composer.end(false);
                        }
                        composer.startGroup(-1190308336);
                        OptionsConfig options = backup.options;
                        NoteList notes = StdHelpers.newList();
                        SectionConfig sections = backup.sections;
                        // The screen time note is added only when the backup has neither a screen
                        // time config nor screen time webhooks, meaning local screen time settings
                        // are left as they are.
                        if (sections.screenTimeConfig == null && sections.screenTimeWebhooks == null) {
                            notes.add(SyncSkipReason.SCREEN_TIME_KEPT);
                        }
                        // Notes are added in a fixed order, so they always show in the same order
                        // on screen.
                        if (backup.isFromIphone() && options.enabledDataTypes != null) {
                            notes.add(SyncSkipReason.IPHONE_ANDROID_TYPES_KEPT);
                        }
                        if (backup.isFromIphone()) {
                            String baseTopic = backup.mqtt.baseTopic;
                            // The base topic is trimmed before it is compared, so surrounding
                            // spaces still match; a null topic never matches.
                            if (StdHelpers.areEqual(baseTopic != null ? StringUtils2.trim(baseTopic).toString() : null, "lifedashboard-ios")) {
                                notes.add(SyncSkipReason.IPHONE_BASE_TOPIC_KEPT);
                            }
                        }
                        if (backup.isFromIphone()) {
                            String phoneName = options.phoneName;
                            // A phone name made only of spaces does not add a note.
                            if (phoneName != null && !StringUtils2.isBlank(phoneName)) {
                                notes.add(SyncSkipReason.IPHONE_PHONE_NAME_KEPT);
                            }
                        }
                        if (backup.hasUnsendableHeaders()) {
                            notes.add(SyncSkipReason.UNSENDABLE_HEADERS_SKIPPED);
                        }
                        // One set call gives both broker checks, so host and port notes can each
                        // be added on their own.
                        Set unusable = backup.unusableBrokerFields();
                        if (unusable.contains(BrokerField.HOST)) {
                            notes.add(SyncSkipReason.BROKER_HOST_UNUSABLE);
                        }
                        if (unusable.contains(BrokerField.PORT)) {
                            notes.add(SyncSkipReason.BROKER_PORT_UNUSABLE);
                        }
                        ListIterator iterator = StdHelpers.build(notes).listIterator(0);
                        while (true) {
                            ListCursor cursor = (ListCursor) iterator;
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
                                    UnreachableUtils.fail();
                                    return null;
                            }
                            TextUi.text(PermissionUtils.stringRes(noteRes, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((Cache) composer.consume(TypographyLocals.typography)).caption, composer, 0, 0, 131070);
                        }
                        composer.end(false);
                        long color2;
                        // The credentials note shows only when the backup carries no credentials.
                        if (!backup.hasCredentials()) {
                            composer.startGroup(1755350920);
                            String credentialsText = PermissionUtils.stringRes(R.string.backup_keeps_credentials, composer);
                            TextStyleSpec style = ((Cache) composer.consume(TypographyLocals.typography)).caption;
                            color2 = color1;
                            TextUi.text(credentialsText, null, color2, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                            composer.end(false);
                        } else {
                            color2 = color1;
                            composer.startGroup(1755478330);
                            composer.end(false);
                        }
                        String historyText = PermissionUtils.stringRes(R.string.backup_history_unaffected, composer);
                        LocalKey typographyKey = TypographyLocals.typography;
                        TextUi.text(historyText, null, color2, 0L, 0L, null, 0L, 0, false, 0, 0, ((Cache) composer.consume(typographyKey)).caption, composer, 0, 0, 131066);
                        // The warning shows only while secretsNotReady holds true; a null value
                        // would throw when unboxed.
                        if (((Boolean) secretsNotReady.getValue()).booleanValue()) {
                            composer.startGroup(1755671801);
                            String warningText = PermissionUtils.stringRes(R.string.secrets_not_ready, composer);
                            TextStyleSpec style = ((Cache) composer.consume(typographyKey)).caption;
                            long warningColor = ((ThemeColors) composer.consume(ThemeLocals.colors)).warning;
                            Object remembered = composer.rememberedValue();
                            // The semantics callback captures nothing, so it is made once and
                            // reused.
                            if (remembered == empty) {
                                remembered = new PlainLambda((byte) 19);
                                composer.updateRememberedValue(remembered);
                            }
                            TextUi.text(warningText, SemanticsModifiers.semantics(modifier, false, (ValueCallback) remembered), warningColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
                            composer.end(false);
                        } else {
                            composer.startGroup(1755998138);
                            composer.end(false);
                        }
                        // Closes the column node opened by startNode above.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            }
            case 13: {
                {
                    ProviderKey key = (ProviderKey) this.first;
                    ArrangementType value = (ArrangementType) this.second;
                    ComposeLambda content = (ComposeLambda) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    Providers.provide(key, value, content, composer, ErrorConverter.changedFlags(1));
                    return unit;
                }
            }
            case 14: {
                {
                    UiModifier boxModifier = (UiModifier) this.first;
                    SurfaceStyle style = (SurfaceStyle) this.second;
                    ComposeLambda content = (ComposeLambda) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    CommonUi.styledBox(boxModifier, style, content, composer, ErrorConverter.changedFlags(385));
                    return unit;
                }
            }
            case 15:
                return new ResolutionRows(first, second, third).invoke(arg1, arg2);
            case 16: {
                {
                    HealthRecordType type = (HealthRecordType) this.first;
                    AggregationType2 aggregation = (AggregationType2) this.second;
                    ValueCallback onChange = (ValueCallback) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    HealthUi.aggregationRow(type, aggregation, onChange, composer, ErrorConverter.changedFlags(1));
                    return unit;
                }
            }
            case 17: {
                {
                    String message = (String) this.first;
                    Callback onConfirm = (Callback) this.third;
                    Callback onDismiss = (Callback) this.second;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    ErrorConverter.confirmDialog(message, onConfirm, onDismiss, composer, ErrorConverter.changedFlags(385));
                    return unit;
                }
            }
            case 18:
                return new BatteryHintButtons(first, second, third).invoke(arg1, arg2);
            case 19: {
                {
                    ComposeLambda footer = (ComposeLambda) this.first;
                    ComposeLambda content = (ComposeLambda) this.second;
                    ComposeLambda bottomBar = (ComposeLambda) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    int intValue = (Integer) arg2;
                    // Passed as the change flags for content and footer, which are called with a
                    // column scope.
                    Integer integer = 6;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        // Bottom padding of 16 is added only when there is no footer.
                        UiModifier contentModifier = CommonControls.padding(SizeModifiers.fillWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, footer == null ? 16.0f : 0.0f, 7);
                        VerticalArrangement top = LayoutKit.top;
                        HorizontalAlignment start = UiConstants.start;
                        ColumnPolicy columnPolicy = Columns.policy(top, start, composer, 0);
                        int hashCode = Long.hashCode(composer.keyHash);
                        LocalMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, contentModifier);
                        NodeCompanion.instance.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiConstants.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocalMap = UiConstants.setLocalMap;
                        NodeUpdater.set(setLocalMap, composer, locals);
                        Integer integer1 = hashCode;
                        NodeSetter setKeyHash = UiConstants.setKeyHash;
                        NodeUpdater.set(setKeyHash, composer, integer1);
                        NodeUpdater.syncKeyHash(composer);
                        NodeSetter setModifier = UiConstants.setModifier;
                        NodeUpdater.set(setModifier, composer, materialized);
                        ColumnContext columnContext = ColumnContext.instance;
                        content.invoke(columnContext, composer, integer);
                        composer.end(true);
                        UiModifier footerModifier = SizeModifiers.fillWidth(modifier, 1.0f);
                        ColumnPolicy columnPolicy1 = Columns.policy(top, start, composer, 0);
                        int hashCode1 = Long.hashCode(composer.keyHash);
                        LocalMap locals1 = composer.currentLocals();
                        UiModifier materialized1 = ModifierMaterializer.materialize(composer, footerModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy1);
                        NodeUpdater.set(setLocalMap, composer, locals1);
                        // Same key hash step as the explicit set and sync in the first column.
                        MiscUtils.applyKeyHash(hashCode1, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, materialized1);
                        // Both the footer and no footer cases open a group, so the single end
                        // below always matches.
                        if (footer == null) {
                            composer.startGroup(117257245);
                        } else {
                            composer.startGroup(280877156);
                            footer.invoke(columnContext, composer, integer);
                        }
                        composer.end(false);
                        // With no bottom bar, a spacer the height of the navigation bar inset is
                        // added so the footer is not hidden under the system bar.
                        if (bottomBar == null) {
                            composer.startGroup(280878941);
                            WeakHashMap views = InsetsCache.views;
                            InsetsValue navigationBars = Insets.current(composer).navigationBars;
                            Spacers.spacer(composer, StdHelpers.insetsHeight(new InsetsPadding(navigationBars, 32)));
                        } else {
                            composer.startGroup(117409642);
                        }
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            }
            case 20: {
                {
                    UiModifier cardModifier = (UiModifier) this.first;
                    ComposeLambda header = (ComposeLambda) this.second;
                    ComposeLambda content = (ComposeLambda) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    SettingsRows.cardSection(cardModifier, header, content, composer, ErrorConverter.changedFlags(433));
                    return unit;
                }
            }
            case 21: {
                {
                    LDTab tab = (LDTab) this.first;
                    ValueCallback onSelect = (ValueCallback) this.second;
                    UiModifier tabModifier = (UiModifier) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    CommonControls.tabItem(tab, onSelect, tabModifier, composer, ErrorConverter.changedFlags(1));
                    return unit;
                }
            }
            case 22: {
                {
                    TextItem item = (TextItem) this.second;
                    ColorPalette palette = (ColorPalette) this.third;
                    String tag = (String) this.first;
                    UiComposer composer = (UiComposer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        String text = item.text;
                        TextStyleSpec style = item.emphasized ? StyleUtils.bold(TextStyles.body) : TextStyles.body;
                        ColorValue itemColor = item.color;
                        long color = itemColor != null ? itemColor.value : palette.text;
                        boolean changed = composer.changed(tag);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new SemanticsLambda(tag, (byte) 13);
                            composer.updateRememberedValue(remembered);
                        }
                        TextUi.text(text, SemanticsModifiers.semantics(modifier, false, (ValueCallback) remembered), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            }
            case 23:
                return new MoreSettingsRows((String) first, (LDNavigator) second, (String) third).invoke(arg1, arg2);
            case 24:
                return new NotificationSettingsRows(first, second, third).invoke(arg1, arg2);
            case 25:
                {
                    Callback onDismiss = (Callback) this.third;
                    String message = (String) this.first;
                    ColorPalette palette = (ColorPalette) this.second;
                    UiComposer composer = (UiComposer) arg1;
                    int intValue = (Integer) arg2;
                    // The same skip test as elsewhere, written with fallback, which is always
                    // false.
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // The dialog body is wrapped in a keyed composable lambda so it keeps its
                        // identity across recompositions.
                        SettingsRows.dialog(1572864, LayoutKit.composableLambda(815097262, new DialogContentLambda(message, palette, (byte) 3), composer), onDismiss, composer, null, null, null, false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 26: {
                {
                    Callback onNext = (Callback) this.third;
                    Callback onBack = (Callback) this.first;
                    OnboardingState state = (OnboardingState) this.second;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    DashboardUi2.OnboardingScreen(onNext, onBack, state, composer, ErrorConverter.changedFlags(513));
                    return unit;
                }
            }
            case 27:
                return listContent(arg1, arg2);
            case 28:
                return permissionRowsContent(arg1, arg2);
            default: {
                {
                    ArrayList items = (ArrayList) this.first;
                    Set selected = (Set) this.second;
                    ValueCallback onToggle = (ValueCallback) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        int size = items.size();
                        int i = 0;
                        while (i < size) {
                            Object element = items.get(i);
                            i++;
                            SelectableItem item = (SelectableItem) element;
                            // Selection is tested by the item key, so items with equal keys show
                            // the same checked state.
                            boolean contains = selected.contains(item.key);
                            boolean changed = composer.changed(onToggle) | composer.changedInstance(item);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == empty) {
                                remembered = new ReportCallback(onToggle, item, (byte) 17);
                                composer.updateRememberedValue(remembered);
                            }
                            ErrorConverter.selectableRow(item, contains, (Callback) remembered, composer, 0);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            }
        }
    }

    /**
     * Builds a kind 10 instance: a button that is enabled while the busy state in second is false.
     */
    public ComposeDispatchLambda(StateHolder state, Callback callback, StateHolder state2) {
        kind = 10;
        first = state;
        third = callback;
        second = state2;
    }

    /**
     * Builds a kind 17 confirm dialog; callback goes to third and is passed as the confirm action,
     * second is the dismiss action; the int is ignored.
     */
    public ComposeDispatchLambda(String first, Callback callback, Callback second, int unused) {
        kind = 17;
        this.first = first;
        third = callback;
        this.second = second;
    }

    /**
     * Builds a kind 25 dialog; the callback in third is the dismiss action.
     */
    public ComposeDispatchLambda(Callback callback, String first, ColorPalette second) {
        kind = 25;
        third = callback;
        this.first = first;
        this.second = second;
    }

    // syncSettingsContent (kind 23, the More screen's advanced and notifications rows) moved to MoreSettingsRows.

    private final Object listContent(Object arg1, Object arg2) {
        FlowTransform transform = (FlowTransform) first;
        List items = (List) second;
        MqttSession session = (MqttSession) third;
        UiComposer composer = (UiComposer) arg1;
        ((Integer) arg2).getClass();
        DashboardUi2.SummaryStep(transform, items, session, composer, ErrorConverter.changedFlags(521));
        return UnitResult.instance;
    }

    private final Object permissionRowsContent(Object arg1, Object arg2) {
        ArrayList list = (ArrayList) first;
        UiState state = (UiState) second;
        ArgsFunction onToggle = (ArgsFunction) third;
        UiComposer composer = (UiComposer) arg1;
        int intValue = (Integer) arg2;
        if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object element = list.get(i);
                i++;
                HealthMetric metric = (HealthMetric) element;
                // A metric counts as granted only if its write permission is in the granted set.
                boolean contains = state.grantedPermissions.contains(metric.getWritePermission());
                String label = PermissionUtils.stringRes(metric.getDataType().getDisplayNameRes(), composer);
                // A row shows checked only when the metric is enabled and its permission is
                // granted, so an enabled metric without permission shows off.
                boolean checked = state.selection.enabledMetrics.contains(metric) && contains;
                boolean changed = composer.changed(onToggle) | composer.changedInt(metric.ordinal());
                Object remembered = composer.rememberedValue();
                if (changed || remembered == RememberDefaults.empty) {
                    remembered = new ToggleLambda(onToggle, metric, (byte) 6);
                    composer.updateRememberedValue(remembered);
                }
                // The row is disabled while its permission is missing.
                SettingsRows.switchRow(label, checked, (ValueCallback) remembered, null, null, false, !contains, composer, 0, 56);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.instance;
    }
}
