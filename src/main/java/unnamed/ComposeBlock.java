/*
 * Packs up to four captured values and a caseIndex into one two-argument composable callback.
 * invoke casts the four slots to the types the selected case expects. Most cases then forward them
 * to a dedicated block class or a screen function, while case 4 builds a layout node inline. The
 * constructors differ mainly in which parameter lands in which slot, so the slot order a caller
 * uses must match the casts of the case that will run.
 */
package unnamed;

import android.content.res.Resources;

import com.calvatec.lifedashboard.ConfigBackup;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ServerTrust;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import java.time.LocalTime;
import java.util.List;
import java.util.Set;

public final class ComposeBlock implements ArgsFunction {

    /**
     * Fixed at construction and chooses the branch of invoke.
     */
    public final byte caseIndex;

    /**
     * First captured value; its runtime type depends on caseIndex, since each case casts it
     * differently, and the same holds for the other three slots.
     */
    public final Object valueA;

    public final Object valueB;

    public final Object valueC;

    public final Object valueD;

    /**
     * The fourth parameter goes to valueD and the last parameter to valueC, so callers pass the
     * MutableState last even though it is read as the third slot.
     */
    public ComposeBlock(Object first, Object second, Object fourth, MutableState third, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.valueA = first;
        this.valueB = second;
        this.valueD = fourth;
        this.valueC = third;
    }

    public ComposeBlock(Object first, Object second, Object third, Object fourth, int flags, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.valueA = first;
        this.valueB = second;
        this.valueC = third;
        this.valueD = fourth;
    }

    /**
     * Fixes caseIndex to 1 and puts input in valueC and result in valueA, which case 1 hands to
     * WebhookUrlField as its first and second arguments.
     */
    public ComposeBlock(MutableState input, MutableState result, Resources resources, Callback callback) {
        this.caseIndex = (byte) 1;
        this.valueC = input;
        this.valueA = result;
        this.valueB = resources;
        this.valueD = callback;
    }

    public ComposeBlock(Object first, Object second, Object third, Object fourth, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.valueA = first;
        this.valueB = second;
        this.valueC = third;
        this.valueD = fourth;
    }

    /**
     * Fixes caseIndex to 4, with the modifier in valueA, the content lambda in valueB, the toggle
     * state in valueC and the action slot in valueD, matching the casts in case 4.
     */
    public ComposeBlock(ElementModifier modifier, MutableState state, ComposeLambda content, ActionSlot slot) {
        this.caseIndex = (byte) 4;
        this.valueA = modifier;
        this.valueC = state;
        this.valueB = content;
        this.valueD = slot;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte caseIndex2 = this.caseIndex;
        // Sentinel that rememberedValue returns when nothing has been stored yet for the current
        // slot; case 4 compares against it.
        Object empty = ComposerSlots.EMPTY;

        Object first = this.valueA;
        Object second = this.valueB;
        Object third = this.valueC;
        Object fourth = this.valueD;
        switch (caseIndex2) {
            // Case 0 (the About home's header) moved to AboutHeader.
            case 1:
                // Kind 1 (the add destination screen's webhook URL field) moved to WebhookUrlField.
                return new WebhookUrlField((MutableState) third, (MutableState) first, (Resources) second, (Callback) fourth).invoke(composerArg, changedArg);
            case 2:
                // Kind 2 (the advanced screen's payload switches) moved to AdvancedPayloadRows.
                return new AdvancedPayloadRows(first, second, third, fourth).invoke(composerArg, changedArg);
            case 3:
                // Kind 3 (the restart of BackupScreens.backupSummary) moved to BackupSummaryRestart.
                return new BackupSummaryRestart(first, second, third, fourth, 0).invoke(composerArg, null);
            case 4: {
                Composer composer = (Composer) composerArg;
                ElementModifier modifier = (ElementModifier) first;
                MutableState onToggle = (MutableState) third;
                ComposeLambda content = (ComposeLambda) second;
                ActionSlot state = (ActionSlot) fourth;
                int changed = (Integer) changedArg;
                // The body runs unless the composer may skip it: bit 0 is the force flag, and low
                // bits other than 2 demand execution. For example, changed = 2 gives false, so the
                // composer may skip to the group end, while changed = 3 gives true.
                if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The handler is created on first composition and stored in the slot table, so
                    // later recompositions reuse the same StateFunction over onToggle.
                    Object handler = composer.rememberedValue();
                    if(handler == empty) {
                        handler = new StateFunction(onToggle, ((byte)5));
                        composer.updateRememberedValue(handler);
                    }
                    ElementModifier rowModifier = MoveOutOfItems.withHandler(((ElementModifier)modifier), ((ValueFunction)handler));
                    MeasureRule mapData = ComposeStyles.overrideFor(DispatcherKeys.START, true);
                    // The long composite key hash is folded to an int for the node's key-hash
                    // property.
                    int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValues parentCoroutineContext = composer.currentLocals();
                    ElementModifier composedContent = ModifierSupport.materialize(composer, rowModifier);
                    // Between startNode and endGroup the composer creates a fresh node from the
                    // factory while inserting, and otherwise reuses the existing node; the updates
                    // below apply to that node.
                    composer.startNode();
                    if(composer.inserting) {
                        composer.createNode(NodeFactories.CONSTRUCTOR);
                    }
                    else {
                        composer.useNode();
                    }
                    // Measure rule, locals, key hash and modifier are written onto the node before
                    // its content is composed.
                    HealthDataFlows.update(DispatcherKeys.MEASURE_RULE, composer, mapData);
                    HealthDataFlows.update(DispatcherKeys.LOCALS, composer, parentCoroutineContext);
                    Integer keyHash = compositeKeyHash;
                    HealthDataFlows.update(DispatcherKeys.KEY_HASH, composer, keyHash);
                    HealthDataFlows.syncKeyHash(composer);
                    HealthDataFlows.update(DispatcherKeys.MODIFIER, composer, composedContent);
                    content.invoke(composer, Integer.valueOf(0));
                    // Uses the same remember pattern as the handler: a StateCallback over onToggle
                    // is built once and then passed to the action slot's render call.
                    Object onDismiss = composer.rememberedValue();
                    if(onDismiss == empty) {
                        onDismiss = new StateCallback(onToggle, ((byte)4));
                        composer.updateRememberedValue(onDismiss);
                    }
                    state.render(((Callback)onDismiss), composer, 6);
                    // Closes the group opened by startNode; the skip branch below ends at the same
                    // group end without touching the node.
                    composer.endGroup(true);
                }
                else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 5: {
                ListItemScope section = (ListItemScope) first;
                ElementModifier accumulator = (ElementModifier) second;
                ListRowState clientCall = (ListRowState) third;
                ListRowData request = (ListRowData) fourth;
                // Passes Companion.changedFlags(1) rather than changedArg, so the incoming change
                // bits are not forwarded; cases 6, 7, 9 and the default do the same with their own
                // constants.
                Companion.listItem(((ListItemScope)section), ((ElementModifier)accumulator), ((ListRowState)clientCall), ((ListRowData)request), ((Composer)composerArg), Companion.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                LogFilterState childNode = (LogFilterState) first;
                LDSection activeLogService = (LDSection) second;
                Callback state = (Callback) third;
                ValueFunction updateView = (ValueFunction) fourth;

                LogFilters.filterBar(((LogFilterState)childNode), ((LDSection)activeLogService), ((Callback)state), ((ValueFunction)updateView), ((Composer)composerArg), Companion.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                SyncSettingsState syncState = (SyncSettingsState) first;
                FieldEdits editedFields = (FieldEdits) second;
                SyncSettingsHost host = (SyncSettingsHost) third;
                com.calvatec.lifedashboard.ui.ld.SyncScreenActions logBufferCleaner = (com.calvatec.lifedashboard.ui.ld.SyncScreenActions) fourth;

                LifeDashboardUi.syncSettings(((SyncSettingsState)syncState), ((FieldEdits)editedFields), ((SyncSettingsHost)host), ((com.calvatec.lifedashboard.ui.ld.SyncScreenActions)logBufferCleaner), ((Composer)composerArg), Companion.changedFlags(0x209));
                return Unit.INSTANCE;
            }
            case 8:
                // Kind 8 (the server certificate dialog's confirm button) moved to TrustConfirmButton.
                return new TrustConfirmButton((ValueFunction) first, (ServerTrust) second, (MutableState) third, (TrustPrompt) fourth).invoke(composerArg, changedArg);
            case 9: {
                LocalTime value = (LocalTime) first;
                Callback onValueChange = (Callback) second;
                ValueFunction formatTimeInput = (ValueFunction) third;
                String validationDestId = (String) fourth;

                TimeField.show(((LocalTime)value), ((Callback)onValueChange), ((ValueFunction)formatTimeInput), ((String)validationDestId), ((Composer)composerArg), Companion.changedFlags(1));
                return Unit.INSTANCE;
            }
            // Case 10 (the type switches of a type category) moved to TypeCategoryRows.
            // Every caseIndex not listed above falls through to the section card.
            default: {
                LDSection section = (LDSection) first;
                SectionConfig config = (SectionConfig) second;
                SectionHost host = (SectionHost) third;
                Callback callback = (Callback) fourth;

                SectionScreens.sectionCard(section, config, host, callback, ((Composer)composerArg), Companion.changedFlags(3649));
                return Unit.INSTANCE;
            }
        }
    }
}
