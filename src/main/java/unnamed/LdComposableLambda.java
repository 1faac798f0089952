/*
 * Runs one of several two-argument callbacks, chosen by kind, using the two captured values and
 * the two call arguments. Most kinds are composable bodies: they cast obj to a Composer and either
 * hand the captured values to a screen function or emit UI directly, skipping the group when the
 * composer allows it. Other kinds record pending layout state, start text classification, or
 * handle a webhook log entry. Every case returns Unit. Any kind without its own case, such as 5,
 * runs the settings-screen body in default.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.WebhookLog;
import com.calvatec.lifedashboard.ui.ld.LDController;
import com.calvatec.lifedashboard.ui.ld.LDSection;
import com.calvatec.lifedashboard.ui.ld.LDTypeCategory;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LdComposableLambda implements ArgsFunction {
    // Selects which of the merged lambda bodies runs in invoke.
    public final byte kind;
    /**
     * Captured values whose types depend on kind; each case casts them to what it needs.
     */
    public final Object first;
    public final Object second;

    /**
     * Behaves like the three-argument constructor; the int argument is not stored.
     */
    public LdComposableLambda(Object obj, Object obj2, int unused, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    public LdComposableLambda(Object obj, Object obj2, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte caseId = this.kind;
        Spacing spacing = Spacing.INSTANCE;
        // Stays null unless case 11 finds a selection to map.
        SelectionRange boundsSelection = null;
        // Compared with rememberedValue to tell that nothing has been stored in that slot yet.
        Marker emptyMarker = Markers.INSTANCE;
        Unit localUnit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;

        switch (caseId) {
            case 0:
                {
                    LocalDate localDate = (LocalDate) first;
                    RecordList recordList = (RecordList) second;
                    Composer composer = (Composer) obj;
                    // Kinds 0 and 1 pass both captured values to a DashboardUi2 composable; obj2
                    // is not read.
                    DashboardUi2.DateHeader(localDate, recordList, composer, ErrorConverter.updateChangedFlags(1));
                    return localUnit;
                }
            case 1:
                {
                    String label = (String) first;
                    String value = (String) second;
                    Composer composer = (Composer) obj;
                    DashboardUi2.LabelValueRow(label, value, composer, ErrorConverter.updateChangedFlags(1));
                    return localUnit;
                }
            case 2:
                {
                    BoundsProvider boundsProvider = (BoundsProvider) first;
                    ObserverCallback callback = (ObserverCallback) second;
                    ExerciseEvent event = (ExerciseEvent) obj;
                    MeasureScope measureScope = (MeasureScope) obj2;
                    // Only an attached node has an owner whose snapshot observer can be used; a
                    // detached one is just marked pending.
                    LayoutNode layoutNode = boundsProvider.layoutNode;
                    if (layoutNode.isAttached()) {
                        // The event and measure scope are stored before observing, so the callback
                        // can read them from the provider when observed state changes.
                        boundsProvider.pendingEvent = event;
                        boundsProvider.pendingMeasure = measureScope;
                        SnapshotObserver snapshotObserver = LayoutNodeUtils.ownerOf(layoutNode).getSnapshotObserver();
                        WakeSignal observerKey = BoundsProvider.OBSERVER_KEY;
                        snapshotObserver.observer.observe(boundsProvider, observerKey, callback);
                        // Pending is cleared only after observation is registered under
                        // OBSERVER_KEY.
                        boundsProvider.isPending = false;
                    } else {
                        boundsProvider.isPending = true;
                    }
                    return localUnit;
                }
            case 3:
                // Kind 3 (the remove icon of a stored webhook destination) moved to RemoveIcon.
                return new RemoveIcon(first, second).invoke(obj, obj2);
            case 4:
                {
                    KeyHolder keyHolder = (KeyHolder) first;
                    ColorPalette palette = (ColorPalette) second;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // Uses the low two bits of flags: bit 0 is passed as is, and the second
                    // argument is false only when the bits equal 2. For example, flags 2 gives 0
                    // and false, and flags 3 gives 1 and true. When shouldExecute returns false,
                    // the group is skipped.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        String label = keyHolder.entry.title();
                        FontStyle style = TextStyles.styleWith(FontWeights.emphasis);
                        long color = palette.textColor;
                        // Draws the entry title across the full width, in the palette's text color
                        // and the emphasis style.
                        TextCore.text(label, PaddingUtils.padding(DpUtils.fillFraction(spacing, 1.0F), 20.0F, 0.0F, 2), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0,
                                0, 131064);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return localUnit;
                }
            case 6:
                {
                    DashboardCardsState state = (DashboardCardsState) first;
                    ModifierChain modifier = (ModifierChain) second;
                    Composer composer = (Composer) obj;
                    ScreenTimeSection.DashboardCards(state, modifier, composer, ErrorConverter.updateChangedFlags(1));
                    return localUnit;
                }
            // Kind 7 (the usage access row) moved to UsageAccessRow, kind 8 (the About row with
            // the version) to VersionAboutRow.
            // Kind 9 (the fixed times of when to send) moved to TimeChips.
            case 10:
                {
                    PermissionController permissionController = (PermissionController) first;
                    Drawable icon = (Drawable) second;
                    Composer composer = (Composer) obj;
                    // Delegates icon drawing to the controller, with the composer passed through.
                    permissionController.drawIcon(icon, composer, ErrorConverter.updateChangedFlags(49));
                    return localUnit;
                }
            case 11:
                {
                    ShadowHolder shadowHolder = (ShadowHolder) first;
                    CoroutineScope scope = (CoroutineScope) second;
                    TextClassifierHost textClassifierHost = (TextClassifierHost) obj;
                    Context localContext = (Context) obj2;
                    boolean hasSelection = shadowHolder.hasSelection();
                    AnnotatedText activeSelection = shadowHolder.currentText();
                    // selectedText is null when there is no current text.
                    String selectedText = activeSelection != null ? activeSelection.text : null;
                    SelectionRange screenSelection = shadowHolder.selection;
                    if (screenSelection != null) {
                        // The packed value holds two ints in its upper and lower 32-bit halves.
                        // For example, (3 << 32) | 7 gives 3 and 7, and each is mapped through
                        // offsetMapping before they are packed again.
                        long selectionRange = screenSelection.packed;
                        OffsetMapping offsetMapping = shadowHolder.offsetMapping;
                        long normalizedRange = WidgetComposables.packRange(offsetMapping.transform((int) (selectionRange >> 32)),
                                offsetMapping.transform((int) (selectionRange & 0xffffffffL)));
                        boundsSelection = new SelectionRange(normalizedRange);
                    }
                    // Classification runs even without a selection, in which case boundsSelection
                    // stays null. The CaptureRequestFrame of kind 24 carries the holder, scope and
                    // context as the callback.
                    TextClassificationUtils.applyTextClassification(textClassifierHost, localContext, hasSelection, selectedText, boundsSelection,
                            shadowHolder.classifierState, new CaptureRequestFrame(shadowHolder, scope, localContext, (byte) 24));
                    return localUnit;
                }
            // Kind 12 (the restart of SettingsSection.content) moved to SettingsSection.
            case 13:
                {
                    Callback upCallback = (Callback) first;
                    String description = (String) second;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Builds a 48 dp clickable area that calls upCallback when tapped.
                        ModifierChain clickable = LifeDashboardUi.applyTapAction(DpUtils.toDp(spacing, 48.0F), false, null, new ClickHandler(0), upCallback, 11);
                        boolean descriptionChanged = composer.changed(description);
                        Object remembered = composer.rememberedValue();
                        // The semantics lambda is rebuilt only when the description changes or no
                        // value is stored yet. Otherwise recomposition reuses the remembered
                        // instance.
                        if (descriptionChanged || remembered == emptyMarker) {
                            remembered = new StringLambda(description, (byte) 7);
                            composer.updateRememberedValue(remembered);
                        }
                        ModifierChain modifier = Modifiers.withSemantics(clickable, false, (ValueFunction) remembered);
                        LayoutPolicy policy = BoxLayouts.policy(DispatcherKeys.alignment, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.currentLocals();
                        ModifierChain materialized = ArrangementUtils.materialize(composer, modifier);
                        // Starts a layout node: a new one is created from LayoutNode.FACTORY while
                        // inserting, otherwise the existing node is reused. endNode closes it
                        // after the icon is emitted.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNode.FACTORY);
                        } else {
                            composer.useNode();
                        }
                        // Applies the box policy, the current locals, the compound key hash and
                        // the materialized modifier to the node.
                        HealthDataFlows.set(DispatcherKeys.setPolicy, composer, policy);
                        HealthDataFlows.set(DispatcherKeys.setLocals, composer, locals);
                        Integer hash = keyHash;
                        HealthDataFlows.set(DispatcherKeys.setHash, composer, hash);
                        HealthDataFlows.markUpdated(composer);
                        HealthDataFlows.set(DispatcherKeys.setModifier, composer, materialized);
                        ThemeKey themeKey = ThemeHolder.KEY;
                        TextStyleHolder icon = (TextStyleHolder) ThemeHolder.icon.getValue();
                        long iconColor = ((ColorPalette) composer.consume(ImplicitLocals.colors)).iconColor;
                        // Draws the theme icon at 16 dp in the palette's icon color, centered by
                        // the box policy.
                        RowLayout.render(icon, null, DpUtils.toDp(spacing, 16.0F), iconColor, composer, 432);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return localUnit;
                }
            case 14:
                {
                    LDController controller = (LDController) first;
                    LDSection section = (LDSection) second;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        String title = StringResources.stringResource(R.string.sync_advanced_title, composer);
                        // The non-short-circuit | makes both change checks run every time. The
                        // navigator is rebuilt when the controller or the section ordinal changes.
                        boolean changed = composer.changed(controller) | composer.changedInt(section.ordinal());
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == emptyMarker) {
                            remembered = new LDSectionNavigator(controller, section, (byte) 1);
                            composer.updateRememberedValue(remembered);
                        }
                        // Renders the advanced-sync row; tapping it calls the remembered
                        // navigator.
                        SyncStrings.linkRow(title, null, (Callback) remembered, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return localUnit;
                }
            case 15:
                {
                    LogRetention settingsB = (LogRetention) first;
                    Context context = (Context) second;
                    WebhookLog webhookLog = (WebhookLog) obj;
                    boolean booleanValue = (Boolean) obj2;
                    // The counter is updated only when obj2 is true and counting is enabled. A
                    // null count counts as 0, and a null message as length 0.
                    if (booleanValue && settingsB.countEnabled) {
                        Integer nObj = settingsB.count;
                        int n = nObj != null ? nObj.intValue() : 0;
                        String message = webhookLog.message;
                        FlowUtils.updateCounter(context, n, message != null ? message.length() : 0, settingsB.label);
                    }
                    // The entry is saved whenever obj2 is false, but when obj2 is true only if
                    // notifyEnabled is set. For example, true with notifyEnabled off saves
                    // nothing.
                    if (!booleanValue || settingsB.notifyEnabled) {
                        new MqttSession(context).save(webhookLog);
                    }
                    return localUnit;
                }
            // Kind 16 (the what to send presets) moved to WhatToSendPresets, kind 17 (its
            // categories) to WhatToSendCategories.
            default:
                {
                    SettingsStore store = (SettingsStore) first;
                    Merger merger = (MutableState) second;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Reads the current settings state and renders the settings content, with
                        // 0x40 added to the base flags.
                        SettingsScreen.content((SettingsUiState) merger.getValue(), store, composer, SettingsUiState.BASE_FLAGS | 0x40);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return localUnit;
                }
        }
    }
}
