/*
 * Static Compose code for the onboarding wizard, plus small pieces used by the log and health
 * screens. OnboardingScreen keeps one OnboardingState for the wizard, reads its step, clamps it to
 * SyncPhase's range and hands it to SyncContentLambda together with the session, the finish
 * callback and four remembered states. The step bodies read and write that shared state. Moving
 * between steps only sets state.step through goToNext, and the next composition draws the new
 * step. addWebhook and useBroker write settings through the MqttSession and return a LoadState
 * describing the failure, or null on success. The private remember helper caches a value in the
 * composer's slot the first time that position is composed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.AppStartup;
import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.WebhookLog;

import java.text.DateFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class DashboardUi2 {
    /**
     * The onboarding wizard (its restart is OnboardingScreenRestart): the step of SyncPhase that its
     * state names, under the step's header and progress bar (SyncContentLambda); a debuggable start
     * may name the first step in the `ld.step` extra (StepFromIntent). The pairing it is handed is
     * taken into its state (PairingHandOver). Leaving it records that onboarding has been completed
     * (onCompleted) and shows the dashboard (onFinished).
     */
    public static void OnboardingScreen(Function0 onFinished, Function0 onCompleted, WizardPairing pairing, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1902244518);
        Context context = (Context) c.consume(AndroidLocals.LOCAL_CONTEXT);
        ComposeView view = (ComposeView) c.consume(AndroidLocals.LOCAL_VIEW);
        MqttSession session = HealthSourceProvider.session(context);
        // The factory runs only on first composition. StepFromIntent gets the context only when it
        // is an Activity, otherwise null, and whatever it returns becomes the wizard state for the
        // rest of the screen's life.
        OnboardingState state = (OnboardingState) remember(c, () -> {
            OnboardingState created = new OnboardingState();
            return new StepFromIntent().invoke(context instanceof Activity ? context : null, (AppStartup) () -> created, created);
        });
        // The effect is keyed on pairing, so it restarts only when a different pairing object is
        // handed in, not on every recomposition.
        Effects.launchedEffect(new PairingHandOver(pairing, state, session), c, pairing);
        // These four states survive recomposition and are shared with the step content: both
        // errors start null (nothing shown), the MQTT section starts hidden, and confirm starts
        // null.
        MutableState urlError = (MutableState) remember(c, () -> StateFactory.mutableStateOf(null));
        MutableState hostError = (MutableState) remember(c, () -> StateFactory.mutableStateOf(null));
        MutableState showMqtt = (MutableState) remember(c, () -> StateFactory.mutableStateOf(Boolean.FALSE));
        MutableState confirm = (MutableState) remember(c, () -> StateFactory.mutableStateOf(null));
        SyncPhase[] phases = SyncPhase.values();
        // Clamps the stored step into 0..phases.length - 1 so that phases[step] cannot throw. With
        // four phases, for example, a stored 7 shows index 3 and a stored -1 shows 0.
        int step = Math.max(0, Math.min(state.step(), phases.length - 1));
        // The step shown and the one before it, so the step content slides the way the wizard went.
        int[] steps = (int[]) remember(c, () -> new int[] {step, -1});
        // This runs during composition. When the step changed since the last pass, the old step
        // moves to slot 1: going from 2 to 3 leaves {3, 2}, and going back to 2 gives {2, 3}. On
        // the first pass the previous step stays -1.
        if (steps[0] != step) {
            steps[1] = steps[0];
            steps[0] = step;
        }
        // onCompleted runs before onFinished, so completion is recorded before the dashboard is
        // shown.
        Function0 finish = () -> {
            onCompleted.invoke();
            onFinished.invoke();
            return Unit.INSTANCE;
        };
        Modifier page = Paddings.padding(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), 24.0F);
        // The direction flag is true when the wizard moved forward or on the first pass (previous
        // step -1), and false after going back. The log categories are passed as a fixed list of
        // all values.
        FoundationLayouts.column(page, Arrangements.spacedBy(16.0F), Alignments.Start, new SyncContentLambda(step, new PageCounter(phases), phases[step], state, session, finish,
                step >= steps[1], steps[1], confirm, ArraysKt.asList(LogCategory.values()), finish, urlError, view, hostError, showMqtt), c, 0);
        ScopeUpdateRecord scope = c.endRestartGroup();
        if (scope != null) {
            // This is stored only when endRestartGroup returns a scope; the restart then
            // recomposes this screen alone with the same callbacks and pairing.
            scope.updateBlock = new OnboardingScreenRestart(onCompleted, pairing, onFinished);
        }
    }

    /**
     * The wizard's destination step (its restart is CollectorLauncher): the pairing it was handed,
     * with "use" (onUsePairing: its webhook is written already); the webhook URL field with "add"
     * (onAdd) and urlError; the MQTT option, its host field with "use" (onUseHost) and hostError,
     * and skipping (OnboardingLambda). items, session and onLeave (leaving the wizard) are handed on
     * to the restart.
     */
    public static void DestinationStep(OnboardingState state, List items, MqttSession session, LoadState urlError, LoadState hostError, boolean showMqtt, Function0 onToggleMqtt, Function1 onUrlChange,
            Function0 onAdd, Function0 onUseHost, Function0 onSkip, Function1 onHostChange, Function0 onUsePairing, Function0 onLeave, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1902244517);
        ColorPalette colors = (ColorPalette) c.consume(ThemeLocals.LOCAL_COLORS);
        Context context = (Context) c.consume(AndroidLocals.LOCAL_CONTEXT);
        TextHelpers.text(StringResources.stringResource(R.string.onboarding_destination_title, c), null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, c, 0, 0, 131066);
        // state.pairing is a Compose state, so reading it here recomposes this step when the
        // pairing is set or cleared. With no pairing, the pairing row and its use choice are left
        // out.
        WizardPairing pairing = (WizardPairing) state.pairing.getValue();
        if (pairing != null) {
            TextHelpers.text(pairing.link.displayName(), null, colors.accentTextSoft, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, c, 0, 0, 131066);
            choice(StringResources.stringResource(R.string.ld_onboarding_use, c), onUsePairing, colors.text, c);
        }
        // The field shows the current addInput. A non-null urlError is turned into text by
        // describeError with the context's resources, and null shows no error. The key action and
        // the trailing button both receive state and onAdd.
        SettingsRows.textFieldRow(StringResources.stringResource(R.string.ld_add_webhook_url, c), state.addInput(), null, onUrlChange, StringResources.stringResource(R.string.ld_add_webhook_example, c),
                false, false, false, urlError != null ? WebhookHelpers.describeError(urlError, context.getResources()) : null, new SizeSpec(5, 120),
                new HostChangeLambda(state, onAdd, (byte) 0), null, ComposableLambdas.composableLambda(-1902244516, new OnboardingButtonContent(state, onAdd, (byte) 0), c), c, 0, 0, 2276);
        // The MQTT part is invoked directly rather than as its own composable call, so it runs
        // inside this step's restart group.
        new OnboardingLambda(state, colors, showMqtt, onToggleMqtt, onHostChange, hostError, context.getResources(), onUseHost, onSkip).invoke(c, 0);
        ScopeUpdateRecord scope = c.endRestartGroup();
        if (scope != null) {
            // Unlike the other restarts, this one also carries the changed flags it was composed
            // with.
            scope.updateBlock = new CollectorLauncher(state, items, session, urlError, hostError, showMqtt, onToggleMqtt, onUrlChange, onAdd, onUseHost, onSkip, onHostChange, onUsePairing, onLeave, changed);
        }
    }

    /**
     * The wizard's summary step (its restart is SummaryStepRestart): the pairing, webhook URL and
     * MQTT host taken on from the destination step, or that none was; back, and save, which stores
     * them for the log categories in items (OnboardingState.save) and goes on, or shows its error.
     */
    public static void SummaryStep(OnboardingState state, List items, MqttSession session, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1902244515);
        ColorPalette colors = (ColorPalette) c.consume(ThemeLocals.LOCAL_COLORS);
        Context context = (Context) c.consume(AndroidLocals.LOCAL_CONTEXT);
        // Holds the result of the last save: null before any save and after a successful one.
        MutableState saveError = (MutableState) remember(c, () -> StateFactory.mutableStateOf(null));
        TextHelpers.text(StringResources.stringResource(R.string.ld_onboarding_summary_title, c), null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, c, 0, 0, 131066);
        WizardPairing pairing = (WizardPairing) state.pairing.getValue();
        // The URL counts only once the field was edited, and then only trimmed. An input of only
        // spaces trims to empty and counts as nothing chosen.
        String url = state.isUrlEdited() ? state.addInput().trim() : "";
        // none is true only when there is no pairing, no edited non-blank URL and no MQTT choice,
        // and then the nothing-chosen line is the only line shown.
        boolean none = pairing == null && url.length() == 0 && !state.isChosen();
        // All four candidate lines are built on each pass, and the empty ones are skipped below.
        // The result is the chosen items in pairing, URL, MQTT order, or the nothing-chosen line
        // alone. The MQTT line is the option label, a space and the trimmed host.
        for (String line : new String[] {pairing != null ? pairing.link.displayName() : "", url, state.isChosen() ? StringResources.stringResource(R.string.onboarding_mqtt_option, c) + " " + state.hostName().trim() : "",
                none ? StringResources.stringResource(R.string.ld_onboarding_nothing_chosen, c) : ""}) {
            if (line.length() > 0) {
                TextHelpers.text(line, null, colors.accentTextSoft, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, c, 0, 0, 131066);
            }
        }
        LoadState error = (LoadState) saveError.getValue();
        // A stored save error takes precedence; only when there is none and state.enabled is false
        // is SecretsNotReady shown, even before any save is tried.
        if (error == null && !((Boolean) state.enabled.getValue()).booleanValue()) {
            error = SecretsNotReady.INSTANCE;
        }
        if (error != null) {
            TextHelpers.text(WebhookHelpers.describeError(error, context.getResources()), null, colors.warningText, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, c, 0, 0, 131066);
        }
        // The save result is stored either way, so a later success clears an old message. Only a
        // null result moves the wizard one step on, and with no view passed the focus is left as
        // it is.
        Function0 onSave = () -> {
            LoadState failed = state.save(session, items);
            saveError.setValue(failed);
            if (failed == null) {
                goToNext(null, state, state.step(), 1);
            }
            return Unit.INSTANCE;
        };
        FoundationLayouts.row(EmptyModifier.INSTANCE, Arrangements.spacedBy(12.0F), Alignments.CenterVertically, (Function3) (rs, rc, rf) -> {
            FutureUtils.textButton(StringResources.stringResource(R.string.common_back, (Composer) rc), null, ButtonStyle.Ghost, ButtonSize.Regular, false, true, false,
                    () -> {
                        // Goes one step back. The stored step may fall below zero, and
                        // OnboardingScreen's clamp shows that as step 0.
                        goToNext(null, state, state.step(), -1);
                        return Unit.INSTANCE;
                    }, (Composer) rc, 0, 0);
            // A null style gives the button its default look, while back uses Ghost.
            FutureUtils.textButton(StringResources.stringResource(R.string.ld_save, (Composer) rc), null, null, ButtonSize.Regular, false, true, false, onSave, (Composer) rc, 0, 0);
            return Unit.INSTANCE;
        }, c, 0);
        ScopeUpdateRecord scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SummaryStepRestart(state, items, session);
        }
    }

    /** The wizard's last step: all is set, and a button that leaves the wizard for the dashboard. */
    public static void DoneStep(Function0 onLeave, Composer composer) {
        // There is no restart group here, so this step is composed and recomposed as part of its
        // caller's group.
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        TextHelpers.text(StringResources.stringResource(R.string.ld_onboarding_done_title, composer), null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, composer, 0, 0, 131066);
        FutureUtils.textButton(StringResources.stringResource(R.string.ld_onboarding_open_dashboard, composer), null, null, ButtonSize.Regular, false, true, false, onLeave, composer, 0, 0);
    }

    /** The wizard's header: "step number of count", and skipping the wizard when onClick is given. */
    public static void stepHeader(int number, int count, Function0 onClick, Composer composer, int changed) {
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        FoundationLayouts.row(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), Arrangements.SPACE_BETWEEN, Alignments.CenterVertically, (Function3) (rs, rc, rf) -> {
            Composer row = (Composer) rc;
            // The label comes from Context.getString with number and count as format arguments;
            // for example, 2 and 5 fill the two placeholders of ld_onboarding_step.
            String label = ((Context) row.consume(AndroidLocals.LOCAL_CONTEXT)).getString(R.string.ld_onboarding_step, number, count);
            TextHelpers.text(label, null, colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, row, 0, 0, 131066);
            // A null onClick leaves out the skip button, and only the label is shown.
            if (onClick != null) {
                FutureUtils.textButton(StringResources.stringResource(R.string.ld_onboarding_skip_setup, row), null, ButtonStyle.Ghost, ButtonSize.Small, false, true, false, onClick, row, 0, 0);
            }
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /** The wizard's progress bar: the share of its count of steps that step (from 0) reaches. */
    public static void stepProgress(int step, int count, Composer composer, int changed) {
        // The fraction is computed in float as (step + 1) / count: step 0 of 4 gives 0.25 and step
        // 3 of 4 gives 1.0. count must be above zero, since zero gives a non-finite fraction.
        ProgressIndicators.linear((step + 1.0F) / count, EmptyModifier.INSTANCE, composer, 0);
    }

    /** Moves the wizard by delta steps from step, taking the keyboard away from the field it had. */
    public static void goToNext(ComposeView view, OnboardingState state, int step, int delta) {
        // The view is optional, and callers that pass null skip clearing the focused input.
        if (view != null) {
            view.setFocusedInput(null);
        }
        // The new step is written unclamped; going back from 0 stores -1, which OnboardingScreen
        // shows as step 0.
        state.step.setValue(Integer.valueOf(step + delta));
    }

    /**
     * Works like Compose's remember with no keys: the factory runs once, the first time this slot
     * is composed, and later passes get the stored value. The order of remember calls must
     * therefore stay the same between compositions.
     */
    private static Object remember(Composer composer, Function0 factory) {
        Object value = composer.rememberedValue();
        if (value == Composer.Empty) {
            value = factory.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }

    // A valid webhook URL becomes a destination of each log category in items that does not have it yet.
    static LoadState addWebhook(MqttSession session, String url, List items) {
        // Validation comes first, so an invalid URL changes no category and its LoadState is
        // returned as is.
        LoadState invalid = PendingIntentResultUtils.validateUrl(url);
        if (invalid != null) {
            return invalid;
        }
        // Categories are handled in list order and each is saved on its own. If a save fails,
        // SecretsNotReady is returned, earlier categories keep their new destination and later
        // ones are left untouched.
        for (Object item : items) {
            LogCategory category = (LogCategory) item;
            ArrayList destinations = session.getDestinations(category);
            boolean present = false;
            for (Object destination : destinations) {
                // This is an exact string comparison. The loop does not stop at a match; it only
                // records whether any entry matched.
                present |= ((DestinationEntry) destination).url.equals(url);
            }
            if (!present) {
                // The new entry's id is a fresh random UUID string.
                destinations.add(new DestinationEntry(UUID.randomUUID().toString(), url, null, 24, null));
                // Only categories that got a new entry are saved. A URL already present in every
                // category returns null without writing anything.
                if (!session.saveDestinations(category, destinations)) {
                    return SecretsNotReady.INSTANCE;
                }
            }
        }
        return null;
    }

    // The host and port become the shared broker ("mqtt_", its other settings kept) and both kinds
    // publish to it.
    static LoadState useBroker(MqttSession session, String host, int port) {
        // A settings store is built over the session's context just for this call.
        PreferenceSettingsStore store = new PreferenceSettingsStore(session.context, session);
        // Starts from the broker stored under the mqtt_ prefix and copies in the given host and
        // port.
        MqttBrokerConfig broker = MqttBrokerConfig.copy$default(session.loadBrokerConfig("mqtt_"), host, port, false, null, null, 28);
        // Each HealthKind is enabled with both flags true, its own brokerConfig and baseTopic, and
        // the shared broker. The first kind that fails to enable stops the loop with
        // SecretsNotReady, and kinds before it stay enabled.
        for (HealthKind kind : HealthKind.values()) {
            SourceState own = session.getSourceState(kind);
            if (!store.tryEnableIntegration(kind, new SourceState(true, true, own.brokerConfig, own.baseTopic), broker)) {
                return SecretsNotReady.INSTANCE;
            }
        }
        return null;
    }

    private static void choice(String label, Function0 onClick, long color, Composer composer) {
        // The click target spans the full row width, not only the label text.
        Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F).then(new ClickableElement(null, null, true, true, null, null, onClick)), 0.0F, 12.0F);
        FoundationLayouts.box(row, Alignments.CenterStart, false, (Function3) (bs, bc, bf) -> {
            TextHelpers.text(label, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, (Composer) bc, 0, 0, 131066);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /** The headline of a log entry: received, sent or failed (a receive that failed is failed too). */
    public static int getLogStatusRes(WebhookLog log) {
        if (!log.success) {
            return R.string.ld_logs_status_failed;
        }
        // For a successful entry, isReceiveLog alone decides between received and sent.
        return LogFilters.isReceiveLog(log) ? R.string.ld_logs_status_received : R.string.ld_logs_status_sent;
    }

    /** The date and time formats of the device's locale, made once for the place that asks. */
    public static DateFormats rememberDateTimeFormatter(Composer composer) {
        // Created once for this slot. getDateTimeInstance uses the default locale at that moment,
        // so a later locale change shows only once the slot is created again.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = new DateFormats(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT));
            composer.updateRememberedValue(remembered);
        }
        return (DateFormats) remembered;
    }

    /** The shown name of a data type given by its HealthRecordType name; null for a name that is none. */
    public static String getLocalizedDataTypeName(String type, Composer composer) {
        // A linear search by enum name that is exact and case-sensitive, so a name in another case
        // matches nothing and gives null.
        for (HealthRecordType recordType : HealthRecordType.values()) {
            if (recordType.name().equals(type)) {
                return StringResources.stringResource(recordType.getDisplayNameRes(), composer);
            }
        }
        return null;
    }

    // The int in the high 32 bits of a long, the low bits zero.
    public static long packHighBits(int value) {
        // The cast comes before the shift so that the shift is done on 64 bits. For example, 1
        // gives 0x100000000, and -1 gives 0xFFFFFFFF00000000 because the cast keeps the sign.
        return ((long) value) << 32;
    }

    /**
     * The health home's notices about the destinations' secrets (written from its caller,
     * BackfillScreenContent): they can't be read on this device (reset), or they were lost and
     * must be entered again (lost, with Dismiss).
     */
    public static void SecretsBanner(boolean lost, boolean reset, Function0 onDismiss, Composer composer, int changed) {
        // Both banners can show at once, reset first, and the replace group keeps their slots
        // apart from the caller's.
        composer.startReplaceGroup(660087709);
        if (reset) {
            LayoutKit.infoBanner(StringResources.stringResource(R.string.ld_screen_secrets_unavailable, composer), null, null, null, composer, 0, 14);
        }
        if (lost) {
            // Only the lost notice gets an action. This code never clears lost itself, so the
            // banner stays until the caller passes false.
            LayoutKit.infoBanner(StringResources.stringResource(R.string.secrets_lost_banner, composer), null, null, (c, f) -> {
                UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_screen_dismiss, (Composer) c), true, onDismiss, (Composer) c, 0);
                return Unit.INSTANCE;
            }, composer, 0, 6);
        }
        composer.endReplaceGroup();
    }

    /**
     * The status filter tabs of the logs list (DashboardUi.FilterTab there; its code is not in the
     * source): one button a filter, the one chosen filled; Failed carries the count of failed
     * entries when there are any. A tab tapped goes to onSelect.
     */
    public static void FilterTab(LogStatusFilter selected, int failedCount, Function1 onSelect, Composer composer, int changed) {
        composer.startReplaceGroup(-1733214952);
        FoundationLayouts.row(EmptyModifier.INSTANCE, Arrangements.spacedBy(8.0F), Alignments.CenterVertically, (Function3) (rs, rc, rf) -> {
            Composer row = (Composer) rc;
            for (LogStatusFilter option : LogStatusFilter.values()) {
                // The movable group is keyed by the option, so each tab keeps its own slots by
                // identity across recompositions.
                row.startMovableGroup(-1733214953, option);
                // With 3 failed entries, for example, Failed uses ld_logs_failed_count with 3;
                // with 0 it falls back to the plain failed label.
                String label = option == LogStatusFilter.Failed && failedCount > 0
                        ? StringResources.stringResource(R.string.ld_logs_failed_count, new Object[]{failedCount}, row)
                        : StringResources.stringResource(option == LogStatusFilter.All ? R.string.logs_filter_all
                        : option == LogStatusFilter.Sent ? R.string.logs_filter_sent : R.string.logs_filter_failed, row);
                // The selected tab gets the default style and the others Ghost. Each click lambda
                // captures its own option from the loop.
                FutureUtils.textButton(label, null, option == selected ? null : ButtonStyle.Ghost, ButtonSize.Small, false, true, false,
                        () -> onSelect.invoke(option), row, 0, 0);
                row.endMovableGroup();
            }
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endReplaceGroup();
    }
}
