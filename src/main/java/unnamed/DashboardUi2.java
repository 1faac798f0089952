package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.WebhookLog;

import java.text.DateFormat;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public abstract class DashboardUi2 {
    /**
     * The onboarding wizard's first step: where the data goes. With a pairing handed over (its
     * webhook already written as a destination), its name shows with a "use" action. A webhook URL
     * typed and added becomes a destination of both log categories; an MQTT broker host typed and
     * used becomes the shared broker that both kinds publish to (OnboardingLambda, with the skip
     * action). Each of these, and skipping, records that onboarding has been completed
     * (onCompleted) and leaves the wizard (onFinished).
     */
    public static void OnboardingScreen(Function0 onFinished, Function0 onCompleted, WizardPairing pairing, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1902244518);
        ColorPalette colors = (ColorPalette) c.consume(ThemeLocals.LOCAL_COLORS);
        Context context = (Context) c.consume(AndroidLocals.LOCAL_CONTEXT);
        String title = StringResources.stringResource(R.string.onboarding_destination_title, c);
        String use = StringResources.stringResource(R.string.ld_onboarding_use, c);
        String webhookLabel = StringResources.stringResource(R.string.ld_add_webhook_url, c);
        String webhookHint = StringResources.stringResource(R.string.ld_add_webhook_example, c);
        OnboardingState state = (OnboardingState) remember(c, OnboardingState::new);
        MutableState showMqtt = (MutableState) remember(c, () -> StateFactory.mutableStateOf(Boolean.FALSE));
        MutableState webhookError = (MutableState) remember(c, () -> StateFactory.mutableStateOf(null));
        MutableState hostError = (MutableState) remember(c, () -> StateFactory.mutableStateOf(null));
        Function0 onDone = () -> {
            onCompleted.invoke();
            onFinished.invoke();
            return Unit.INSTANCE;
        };
        Function0 addWebhook = () -> {
            LoadState error = addWebhook(HealthSourceProvider.session(context), StringsKt.trim((CharSequence) state.addInput()).toString());
            webhookError.setValue(error);
            return error == null ? onDone.invoke() : Unit.INSTANCE;
        };
        Function0 useHost = () -> {
            LoadState error = useBroker(context, StringsKt.trim((CharSequence) state.hostName()).toString());
            hostError.setValue(error);
            state.chosen.setValue(Boolean.valueOf(error == null));
            return error == null ? onDone.invoke() : Unit.INSTANCE;
        };
        Function0 toggleMqtt = () -> {
            showMqtt.setValue(Boolean.valueOf(!((Boolean) showMqtt.getValue()).booleanValue()));
            return Unit.INSTANCE;
        };
        Function1 onHostChange = text -> {
            state.host.setValue(text);
            return Unit.INSTANCE;
        };
        Function1 onUrlChange = text -> {
            state.webhookUrl.setValue(text);
            return Unit.INSTANCE;
        };
        Modifier page = Paddings.padding(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), 24.0F);
        FoundationLayouts.column(page, Arrangements.spacedBy(16.0F), Alignments.Start, (Function3) (scope, cc, cf) -> {
            Composer column = (Composer) cc;
            TextHelpers.text(title, null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, column, 0, 0, 131066);
            if (pairing != null) {
                TextHelpers.text(pairing.link.displayName(), null, colors.accentTextSoft, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, column, 0, 0, 131066);
                choice(use, onDone, colors.text, column);
            }
            LoadState urlError = (LoadState) webhookError.getValue();
            SettingsRows.textFieldRow(webhookLabel, state.addInput(), null, onUrlChange, webhookHint, false, false, false,
                    urlError != null ? WebhookHelpers.describeError(urlError, context.getResources()) : null, new SizeSpec(5, 120),
                    new HostChangeLambda(state, addWebhook, (byte) 0), null,
                    ComposableLambdas.composableLambda(-1902244517, new OnboardingButtonContent(state, addWebhook, (byte) 0), column), column, 0, 0, 2276);
            new OnboardingLambda(state, colors, ((Boolean) showMqtt.getValue()).booleanValue(), toggleMqtt, onHostChange, (LoadState) hostError.getValue(),
                    context.getResources(), useHost, onDone).invoke(column, 0);
            return Unit.INSTANCE;
        }, c, 0);
        ScopeUpdateRecord scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (rc, f) -> {
                OnboardingScreen(onFinished, onCompleted, pairing, (Composer) rc, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    private static Object remember(Composer composer, Function0 factory) {
        Object value = composer.rememberedValue();
        if (value == Composer.Empty) {
            value = factory.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }

    // The webhook becomes a destination of each log category that does not have its URL yet.
    private static LoadState addWebhook(MqttSession session, String url) {
        for (LogCategory category : LogCategory.values()) {
            ArrayList destinations = session.getDestinations(category);
            boolean present = false;
            for (Object destination : destinations) {
                present |= ((DestinationEntry) destination).url.equals(url);
            }
            if (!present) {
                destinations.add(new DestinationEntry(UUID.randomUUID().toString(), url, null, 24, null));
                if (!session.saveDestinations(category, destinations)) {
                    return SecretsNotReady.INSTANCE;
                }
            }
        }
        return null;
    }

    // The host becomes the shared broker ("mqtt_", its other settings kept) and both kinds publish
    // to it.
    private static LoadState useBroker(Context context, String host) {
        if (host.length() == 0) {
            return MqttHostMissing.INSTANCE;
        }
        if (!HomeAssistantUtils.isValidHost(host)) {
            return MqttHostInvalid.INSTANCE;
        }
        MqttSession session = HealthSourceProvider.session(context);
        PreferenceSettingsStore store = new PreferenceSettingsStore(context, session);
        MqttBrokerConfig broker = MqttBrokerConfig.copy$default(session.loadBrokerConfig("mqtt_"), host, 0, false, null, null, 30);
        for (HealthKind kind : HealthKind.values()) {
            SourceState own = session.getSourceState(kind);
            if (!store.tryEnableIntegration(kind, new SourceState(true, true, own.brokerConfig, own.baseTopic), broker)) {
                return SecretsNotReady.INSTANCE;
            }
        }
        return null;
    }

    private static void choice(String label, Function0 onClick, long color, Composer composer) {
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
        return LogFilters.isReceiveLog(log) ? R.string.ld_logs_status_received : R.string.ld_logs_status_sent;
    }

    /** The date and time formats of the device's locale, made once for the place that asks. */
    public static DateFormats rememberDateTimeFormatter(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = new DateFormats(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT));
            composer.updateRememberedValue(remembered);
        }
        return (DateFormats) remembered;
    }

    /** The shown name of a data type given by its HealthRecordType name; null for a name that is none. */
    public static String getLocalizedDataTypeName(String type, Composer composer) {
        for (HealthRecordType recordType : HealthRecordType.values()) {
            if (recordType.name().equals(type)) {
                return StringResources.stringResource(recordType.getDisplayNameRes(), composer);
            }
        }
        return null;
    }

    // The int in the high 32 bits of a long, the low bits zero.
    public static long packHighBits(int value) {
        return ((long) value) << 32;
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
                row.startMovableGroup(-1733214953, option);
                String label = option == LogStatusFilter.Failed && failedCount > 0
                        ? StringResources.stringResource(R.string.ld_logs_failed_count, new Object[]{failedCount}, row)
                        : StringResources.stringResource(option == LogStatusFilter.All ? R.string.logs_filter_all
                        : option == LogStatusFilter.Sent ? R.string.logs_filter_sent : R.string.logs_filter_failed, row);
                FutureUtils.textButton(label, null, option == selected ? null : ButtonStyle.Ghost, ButtonSize.Small, false, true, false,
                        () -> onSelect.invoke(option), row, 0, 0);
                row.endMovableGroup();
            }
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endReplaceGroup();
    }
}
