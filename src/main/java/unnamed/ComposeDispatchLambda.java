/*
 * Packs a kind code and up to three captured values into one two-argument function, so many small
 * Compose content blocks can share one class. invoke switches on kind, casts first, second and
 * third to the types that branch expects, and in most cases treats arg1 as the composer and arg2
 * as the Integer change flags. A case then calls a shared UI helper, emits layout nodes itself, or
 * passes its three values to a dedicated class and returns that class's result. Kind 9 differs:
 * its two arguments are Integers that it stores in a holder and reports as worker progress.
 */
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
 * Every field is final, so one instance can be invoked many times with the same captured values;
 * only the arguments to invoke change between calls.
 */
public final class ComposeDispatchLambda implements ArgsFunction {
    /**
     * Selects the branch in invoke; a value with no case of its own goes to default, which needs
     * an ArrayList, a Set and a ValueCallback in the three slots.
     */
    public final byte kind;
    /**
     * The three slots have no fixed meaning; each case decides what type each one holds, so a
     * constructor must put every value in the slot its kind's case reads, or the cast in that case
     * throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the callback in third and keeps first and second in place; the int is ignored and
     * only gives this overload its own signature.
     */
    public ComposeDispatchLambda(Callback callback, Object first, Object second, int unused, byte kind) {
        this.kind = kind;
        this.third = callback;
        this.first = first;
        this.second = second;
    }

    /**
     * General form: the slots are filled in argument order.
     */
    public ComposeDispatchLambda(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    /**
     * Behaves like the four-argument form; the ignored int only keeps the signature distinct.
     */
    public ComposeDispatchLambda(Object first, Object second, Object third, int unused, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Takes the String last but stores it in first, so callers list second and third ahead of it.
     */
    public ComposeDispatchLambda(Object second, Object third, String first, byte kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The node factory, the empty base modifier and the sentinel are read once here;
        // rememberedValue returns the sentinel while nothing has been stored yet.
        DefaultValueProvider nodeFactory = LayoutNodes.nodeFactory;
        BaseModifier modifier = BaseModifier.base;
        ArrangementType empty = RememberDefaults.empty;
        // Always false; case 25 uses it in a ternary that therefore reduces to the plain bit test.
        boolean fallback = false;
        UnitResult unit = UnitResult.instance;
        switch (this.kind) {
            case 0: {
                {
                    String label = (String) this.first;
                    Long value = (Long) this.second;
                    Callback onClick = (Callback) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    // arg2 is cast only so that a non-Integer fails at once; its value is not
                    // passed on, and the helper receives fixed change flags.
                    LayoutKit.timestampRow(label, value, onClick, composer, ErrorConverter.changedFlags(1));
                    return unit;
                }
            }
            // Kind 1 (the About home's link rows) moved to AboutHomeLinks.
            case 2: {
                {
                    ItemState itemState = (ItemState) this.first;
                    ValueCallback onChange = (ValueCallback) this.second;
                    Callback onClick = (Callback) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    // Same pattern as kind 0: item state, change handler and click handler go
                    // straight to the list item helper.
                    ModifierUtils.listItem(itemState, onChange, onClick, composer, ErrorConverter.changedFlags(1));
                    return unit;
                }
            }
            // Only the mqtt field of the integration state is passed on, together with the second
            // and third slots.
            case 3:
                // Kind 3 (the add destination screen's MQTT row) moved to MqttOptionRow.
                return new MqttOptionRow(((IntegrationState) this.first).mqtt, this.second, this.third).invoke(arg1, arg2);
            case 4:
                // Kind 4 (the phone name field of the advanced screen) moved to PhoneNameRow.
                return new PhoneNameRow(first, second, third).invoke(arg1, arg2);
            case 5: {
                {
                    String label = (String) this.first;
                    String value = (String) this.second;
                    ValueCallback onChange = (ValueCallback) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    // Label, current text and change handler are passed through unchanged.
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
                    // Argument order differs from slot order here: the click callback from third
                    // comes first, then padding and content.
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
                    // Bit 0 of the flags and whether the low two bits differ from 2 decide whether
                    // this group runs; flags 3 give (1, true), while flags 2 give (0, false) and
                    // may let the composer skip to the group end and keep its last output.
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        Object remembered = composer.rememberedValue();
                        // The measure callback over sizeState is built on the first composition
                        // only and stored, so later passes hand the modifier the same instance.
                        if (remembered == empty) {
                            remembered = new StateLambda(sizeState, (byte) 1);
                            composer.updateRememberedValue(remembered);
                        }
                        UiModifier measuredModifier = ModifierUtils.onMeasured(boxModifier, (ValueCallback) remembered);
                        LayoutPolicy policy = BoxLayouts.policy(UiConstants.topStart, true);
                        // The composer's long key hash is folded to an int so it can be set on the
                        // node.
                        int hashCode = Long.hashCode(composer.keyHash);
                        LocalMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, measuredModifier);
                        NodeCompanion.instance.getClass();
                        // startNode must come first; a node is created from the factory only while
                        // inserting, and otherwise the existing node is reused and updated.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Policy, locals, key hash and modifier are set before content runs, so
                        // children are composed into a node that is already configured.
                        NodeUpdater.set(UiConstants.setMeasurePolicy, composer, policy);
                        NodeUpdater.set(UiConstants.setLocalMap, composer, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(UiConstants.setKeyHash, composer, integer);
                        NodeUpdater.syncKeyHash(composer);
                        NodeUpdater.set(UiConstants.setModifier, composer, materialized);
                        content.invoke(composer, 0);
                        // Closes the node opened by startNode; skipping it would leave the
                        // composer's groups unbalanced.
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
                    // The change handler, the box modifier and the plain content lambda go to the
                    // clickable box helper.
                    CommonUi.clickableBox(onChange, boxModifier, content, composer, ErrorConverter.changedFlags(49));
                    return unit;
                }
            }
            case 9: {
                {
                    Holder2 holder = (Holder2) this.first;
                    // The second slot holds the worker whose progress is published; it is cast to
                    // BackfillWorker but used through its base type.
                    BaseWorker worker = (BackfillWorker) this.second;
                    Flag flag = (Flag) this.third;
                    Integer integer = (Integer) arg1;
                    int intValue = integer;
                    Integer integer1 = (Integer) arg2;
                    int intValue1 = integer1;
                    // Stores the latest pair in the holder, then publishes the same numbers plus
                    // the flag's current value; for example invoke(3, 10) stores (3, 10) and sends
                    // restart data built from 3 and 10.
                    holder.value = new ValuePair(integer, integer1);
                    // setProgressAsync returns straight away and its future is not awaited here.
                    worker.setProgressAsync(WorkDataBuilder.toRestartData(intValue, intValue1, false, flag.value));
                    return unit;
                }
            }
            case 10:
                // Slots are passed as first, third, second to match the delegate's parameters: a
                // state, the callback, then the other state.
                return new PasswordCancelButton((androidx.compose.runtime.MutableState) first, (kotlin.jvm.functions.Function0) third, (androidx.compose.runtime.MutableState) second).invoke(arg1, arg2);
            case 11:
                // The trailing 0 is handed to the delegate unchanged.
                return new ConfirmDialogRestart(first, second, third, 0).invoke(arg1, arg2);
            case 12:
                return new BackupSummaryText(first, second, third, (byte) 12).invoke(arg1, arg2);
            case 13: {
                {
                    ProviderKey key = (ProviderKey) this.first;
                    ArrangementType value = (ArrangementType) this.second;
                    ComposeLambda content = (ComposeLambda) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    ((Integer) arg2).getClass();
                    // content is composed with value provided under key.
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
                    // Modifier, surface style and content go to the styled box helper.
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
                    // Record type, aggregation and change handler go to the aggregation row
                    // helper.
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
                    // Slot order matters: third is passed as the confirm action and second as the
                    // dismiss action, matching the kind-17 constructor.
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
                    // Used as the change flags for both column content lambdas and the footer.
                    Integer integer = 6;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        // The content column fills the width and gets 16 bottom padding only when
                        // there is no footer; with a footer the bottom padding is 0.
                        UiModifier contentModifier = CommonControls.padding(SizeModifiers.fillWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, footer == null ? 16.0f : 0.0f, 7);
                        VerticalArrangement top = LayoutKit.top;
                        HorizontalAlignment start = UiConstants.start;
                        // Top arrangement with start alignment; an equal policy is built again for
                        // the footer column.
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
                        // Content runs with the shared column scope as its receiver.
                        content.invoke(columnContext, composer, integer);
                        // Closes the first column before the footer column opens, so the two
                        // become sibling nodes.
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
                        // Same key hash step as in the first column, done through a helper.
                        MiscUtils.applyKeyHash(hashCode1, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, materialized1);
                        // Each branch opens a group with its own key, so when a footer appears or
                        // goes away the composer replaces the group instead of reusing slots from
                        // the other branch.
                        if (footer == null) {
                            composer.startGroup(117257245);
                        } else {
                            composer.startGroup(280877156);
                            footer.invoke(columnContext, composer, integer);
                        }
                        composer.end(false);
                        // Without a bottom bar a spacer sized from the navigation bar insets is
                        // added; with one, an empty group is opened so both branches stay
                        // balanced.
                        if (bottomBar == null) {
                            composer.startGroup(280878941);
                            WeakHashMap views = InsetsCache.views;
                            InsetsValue navigationBars = Insets.current(composer).navigationBars;
                            Spacers.spacer(composer, StdHelpers.insetsHeight(new InsetsPadding(navigationBars, 32)));
                        } else {
                            composer.startGroup(117409642);
                        }
                        // This end closes the bottom bar group; the next one closes the footer
                        // column node.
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
                    // Card modifier, header and content go to the card section helper.
                    SettingsRows.cardSection(cardModifier, header, content, composer, ErrorConverter.changedFlags(433));
                    return unit;
                }
            }
            case 21:
                // Kind 21 (the restart of a tab item of the tab row) moved to TabItemRestart.
                return new TabItemRestart(first, second, third).invoke(arg1, arg2);
            case 22: {
                {
                    TextItem item = (TextItem) this.second;
                    ColorPalette palette = (ColorPalette) this.third;
                    String tag = (String) this.first;
                    UiComposer composer = (UiComposer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        String text = item.text;
                        // Emphasized items use the bold body style, all others the plain body
                        // style.
                        TextStyleSpec style = item.emphasized ? StyleUtils.bold(TextStyles.body) : TextStyles.body;
                        ColorValue itemColor = item.color;
                        // An item color overrides the palette; a null item color falls back to
                        // palette.text.
                        long color = itemColor != null ? itemColor.value : palette.text;
                        // changed is called before rememberedValue on each pass; the semantics
                        // callback is rebuilt only when tag changed or nothing is stored yet.
                        boolean changed = composer.changed(tag);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new SemanticsLambda(tag, (byte) 13);
                            composer.updateRememberedValue(remembered);
                        }
                        // Only text, the semantics modifier, color and style are set; the other
                        // arguments are zeros, false or null.
                        TextUi.text(text, SemanticsModifiers.semantics(modifier, false, (ValueCallback) remembered), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            }
            case 23:
                // Slots are cast to the delegate's types here, so a mismatch fails before the
                // delegate runs.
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
                    // fallback is false, so this is the same skip test as the other cases.
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // The dialog body is wrapped as a keyed composable lambda that captures
                        // message and palette, and onDismiss is handed to the dialog.
                        SettingsRows.dialog(1572864, LayoutKit.composableLambda(815097262, new DialogContentLambda(message, palette, (byte) 3), composer), onDismiss, composer, null, null, null, false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 26 (the OnboardingScreen restart) moved to OnboardingScreenRestart, kind 27 (the
            // SummaryStep restart) to SummaryStepRestart.
            case 28:
                // Kind 28 (the receive screen's write permission switches) moved to ReceivePermissionRows.
                return new ReceivePermissionRows(first, second, third).invoke(arg1, arg2);
            // Runs for every kind that has no case of its own.
            default: {
                {
                    ArrayList items = (ArrayList) this.first;
                    Set selected = (Set) this.second;
                    ValueCallback onToggle = (ValueCallback) this.third;
                    UiComposer composer = (UiComposer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        // Walks the list by index up to the size read once; i is advanced before
                        // the element is used.
                        int size = items.size();
                        int i = 0;
                        while (i < size) {
                            Object element = items.get(i);
                            i++;
                            SelectableItem item = (SelectableItem) element;
                            // Selection is tested by the item's key, so a new item object with the
                            // same key still shows as selected.
                            boolean contains = selected.contains(item.key);
                            // The non-short-circuit or makes both checks run for every item; the
                            // toggle callback is rebuilt when either the handler or the item
                            // instance changed.
                            boolean changed = composer.changed(onToggle) | composer.changedInstance(item);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == empty) {
                                remembered = new ReportCallback(onToggle, item, (byte) 17);
                                composer.updateRememberedValue(remembered);
                            }
                            // Each row gets the remembered callback built from onToggle and that
                            // item, plus its selected state.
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
     * Fixes kind 10: the first state goes to first, the second state to second and the callback to
     * third, the slots case 10 reads.
     */
    public ComposeDispatchLambda(StateHolder state, Callback callback, StateHolder state2) {
        kind = 10;
        first = state;
        third = callback;
        second = state2;
    }

    /**
     * Fixes kind 17 with arguments (message, confirm, dismiss): the first callback goes to third
     * and is read as confirm, the second to second and is read as dismiss; the int is ignored.
     */
    public ComposeDispatchLambda(String first, Callback callback, Callback second, int unused) {
        kind = 17;
        this.first = first;
        third = callback;
        this.second = second;
    }

    /**
     * Fixes kind 25: the dismiss callback goes to third, the message to first and the palette to
     * second.
     */
    public ComposeDispatchLambda(Callback callback, String first, ColorPalette second) {
        kind = 25;
        third = callback;
        this.first = first;
        this.second = second;
    }

    // syncSettingsContent (kind 23, the More screen's advanced and notifications rows) moved to MoreSettingsRows.
}
