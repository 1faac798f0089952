/*
 * Three-argument composable function whose constructor fixes the branch that invoke takes. The
 * first argument is only null-checked, the second is the Composer and the third is the
 * changed-flags integer. Kind 0 hands every field to BackfillRunningBody and returns what it
 * produces. Kind 1 picks a heading and severity from the onboarding stage, then draws one row per
 * source with status text and colour, the action row, banners, prompts, backfill status lines and
 * the dashboard section. Click handlers are cached in composer slots and rebuilt only when the
 * object they capture changes.
 */
package unnamed;

import android.content.res.Resources;
import android.text.format.DateUtils;

import com.calvatec.lifedashboard.BackfillJob;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Composable content: kind 0 renders the backfill card, any other kind the home status section.
public final class BackfillScreenContent implements Function3 {
    /**
     * 0 when built by the first constructor and 1 when built by the second; invoke switches on it.
     */
    public final byte kind;
    /**
     * The constructors store different types in the same generic fields, and invoke casts them
     * back by kind, so the kind and the stored types must always match.
     */
    public final Object state;
    public final Serializable extra;
    public final Object extra2;
    public final Object resources;
    public final Object extra3;
    public final Object extra4;
    public final Object zone;
    public final Object job;
    public final SettingsStore viewModel;
    public final State stateFlow;
    public final LDNavigator navigator;

    /**
     * Sets kind 0; the extra4, job and zone fields all hold State objects here, not a battery
     * state or a ZoneId.
     */
    public BackfillScreenContent(Pair state, SettingsStore viewModel, LDNavigator navigator, String extra, BackfillFailed extra2, Resources resources, BackfillComplete extra3, State stateFlow, State extra4, MutableState job, State zone) {
        this.kind = 0;
        this.state = state;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.extra = extra;
        this.extra2 = extra2;
        this.resources = resources;
        this.extra3 = extra3;
        this.stateFlow = stateFlow;
        this.extra4 = extra4;
        this.job = job;
        this.zone = zone;
    }
    /**
     * Sets kind 1; extra holds the source rows, resources a BackfillSummary, extra4 a
     * BatteryState, stateFlow the delivery state and job a State whose value is read as the
     * current time in epoch milliseconds.
     */
    public BackfillScreenContent(OnboardingStage state, SettingsStore viewModel, ArrayList extra, SettingsState extra2, BackfillSummary resources, Long extra3, BatteryState extra4, ZoneId zone, LDNavigator navigator, State stateFlow, State job) {
        this.kind = 1;
        this.state = state;
        this.viewModel = viewModel;
        this.extra = extra;
        this.extra2 = extra2;
        this.resources = resources;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.zone = zone;
        this.navigator = navigator;
        this.stateFlow = stateFlow;
        this.job = job;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Object helper = p1;
        // The second and third arguments must be a Composer and an Integer, or these casts throw.
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        switch (this.kind) {
            // Builds a fresh BackfillRunningBody on every call, so all kind-0 fields must hold the
            // types the first constructor accepted.
            case 0: {
            // The running backfill card, moved to BackfillRunningBody.
            return new BackfillRunningBody((Pair) this.state, this.viewModel, this.navigator, (String) this.extra, (BackfillFailed) this.extra2, (Resources) this.resources, (BackfillComplete) this.extra3, this.stateFlow, (State) this.extra4, (MutableState) this.job, (State) this.zone).invoke(composer, changed);
            }
            // Reached only for kind 1, because kind is set to 0 or 1 by the constructors.
            default: {
            OnboardingStage state2 = (OnboardingStage) this.state;
            ArrayList<SourceRow> rows = (ArrayList<SourceRow>) this.extra;
            SettingsState s = (SettingsState) this.extra2;
            BackfillSummary bf = (BackfillSummary) this.resources;
            Long lastRun = (Long) this.extra3;
            BatteryState batState = (BatteryState) this.extra4;
            ZoneId zone2 = (ZoneId) this.zone;
            State time = (State) this.job;
            // Fails with NullPointerException when the first argument is null.
            helper.getClass();
            // The second argument is false only when bit 16 of changed is set and bit 1 is clear:
            // changed 16 gives 16 & 17 = 16, so false, while changed 17 gives 17, so true. When N
            // returns false, Q is called instead and nothing is drawn.
            if (composer.N(changed & 1, (changed & 17) != 16)) {
                boolean ready = state2.equals(StageNone.INSTANCE);
                StageArriving arriving2 = StageArriving.INSTANCE;
                StageOverdue overdue = StageOverdue.INSTANCE;
                StageNothingSelected nothing = StageNothingSelected.INSTANCE;
                StageDestination pickDest = StageDestination.INSTANCE;
                StageAccessDenied noAccess = StageAccessDenied.INSTANCE;
                String heading2;
                // StageNone gets a blank heading, each named stage gets its own string, and an
                // unmatched stage throws.
                if (ready) {
                    composer.X(-1632220736);
                    composer.p(false);
                    heading2 = " ";
                } else if (state2.equals(pickDest)) {
                    heading2 = ComposeStrings.groupString(composer, -1299577102, R.string.onboarding_destination_title, composer, false);
                } else if (state2.equals(nothing)) {
                    heading2 = ComposeStrings.groupString(composer, -1299574314, R.string.ld_home_heading_nothing_selected, composer, false);
                } else if (state2.equals(noAccess)) {
                    heading2 = ComposeStrings.groupString(composer, -1299571633, R.string.health_access_not_granted, composer, false);
                } else if (state2 instanceof StageProblems) {
                    composer.X(-1299568688);
                    ArrayList problems = ((StageProblems) state2).problems;
                    // single() needs exactly one element, which the size check guarantees;
                    // otherwise the plural form receives the count twice, so three problems pass
                    // quantity 3 and argument 3.
                    if (problems.size() == 1) {
                        composer.X(-1299567961);
                        heading2 = StringResources.stringResource(R.string.ld_home_heading_problem_one, new Object[] { CollectionsKt.single(problems) }, composer);
                        composer.p(false);
                    } else {
                        composer.X(-1299565123);
                        heading2 = StringResources.pluralStringResource(R.plurals.ld_home_heading_problem_many, problems.size(), new Object[] { problems.size() }, composer);
                        composer.p(false);
                    }
                    composer.p(false);
                } else if (state2.equals(overdue)) {
                    heading2 = ComposeStrings.groupString(composer, -1299561267, R.string.ld_home_heading_overdue, composer, false);
                } else if (state2.equals(StageWaiting.INSTANCE)) {
                    heading2 = ComposeStrings.groupString(composer, -1299558899, R.string.ld_home_heading_waiting, composer, false);
                } else if (state2.equals(arriving2)) {
                    heading2 = ComposeStrings.groupString(composer, -1299556498, R.string.ld_home_heading_arriving, composer, false);
                } else {
                    // Any OnboardingStage not matched above ends rendering here, so a new stage
                    // needs its own branch.
                    throw ComposeStrings.noBranch(composer, -1299581699, false);
                }
                ScreenKit.screenHeading(heading2, null, composer, 0);
                // Arriving gives Normal; problems, overdue or access denied give Warning; every
                // other stage, including StageNone, waiting, destination and nothing selected,
                // gives Flat.
                Severity sev2 = state2.equals(arriving2) ? Severity.Normal : (state2 instanceof StageProblems) || (state2.equals(overdue) || state2.equals(noAccess)) ? Severity.Warning : Severity.Flat;
                ChartKit.statusIndicator(null, sev2, composer, 0, 1);
                // The destination stage shows only the hint, with no access note, source rows or
                // action row.
                if (state2.equals(pickDest)) {
                    composer.X(2118905420);
                    ErrorMessages.hint(0, composer);
                    composer.p(false);
                } else {
                    composer.X(1261621047);
                    if (state2.equals(noAccess)) {
                        composer.X(1261649009);
                        String accessText = StringResources.stringResource(R.string.ld_home_access_note, composer);
                        ScreenKit.statusLine(accessText, null, 0L, 4.0F, null, composer, 3072, 22);
                        UiComponents.HeightSpacer(12.0F, composer, 6);
                        String grantText = StringResources.stringResource(R.string.common_grant, composer);
                        // The requestPermissions reference is rebuilt only when viewModel changed
                        // or the slot is empty, so the button gets the same Function0 across
                        // recompositions.
                        boolean vChanged3 = composer.h(this.viewModel);
                        Object v23 = composer.K();
                        if (vChanged3 || v23 == Composer.Empty) {
                            v23 = new MethodReference(0, this.viewModel, SettingsStore.class, "requestPermissions", "requestPermissions()V", 0, (byte) 15);
                            composer.i0(v23);
                        }
                        Buttons.primary(grantText, null, null, null, false, false, false, (Function0) v23, composer, 0, 254);
                        UiComponents.HeightSpacer(4.0F, composer, 6);
                        composer.p(false);
                    } else {
                        composer.X(1261911362);
                        composer.p(false);
                    }
                    composer.X(2118918025);
                    int idx = 0;
                    for (SourceRow index2 : rows) {
                        int rowIndex = idx + 1;
                        // idx turns negative only if the counter wraps past Integer.MAX_VALUE, and
                        // the overflow helper then throws.
                        if (idx < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        SourceRow row = index2;
                        // row.key is handed to the composer for this row's group, which the
                        // p(false) at the end of the loop body closes.
                        composer.U(317066391, row.key);
                        // The delivery flag and current time are reread for each row, so every row
                        // uses the latest values.
                        boolean enabled = ((DeliveryState) this.stateFlow.getValue()).enabled;
                        long now = ((Number) time.getValue()).longValue();
                        // This X call is closed inside whichever status branch runs, which is why
                        // several branches end with two p(false) calls.
                        composer.X(1256540395);
                        ColorPalette c2 = (ColorPalette) composer.j(ThemeLocals.LOCAL_COLORS);
                        Pair status;
                        // Status precedence: a disabled row warns first, then the nothing-selected
                        // stage shows connected, then a recorded failure, and only then the
                        // no-deliveries text, or a blank when delivery is off.
                        if (row.disabled) {
                            composer.X(-1339888497);
                            status = new Pair(StringResources.stringResource(R.string.mqtt_enabled_no_broker, composer), c2.warning);
                            composer.p(false);
                            composer.p(false);
                        } else {
                            composer.X(-1339819305);
                            composer.p(false);
                            if (state2.equals(nothing)) {
                                composer.X(-1339773549);
                                status = new Pair(StringResources.stringResource(R.string.ld_home_connected, composer), c2.inactive);
                                composer.p(false);
                                composer.p(false);
                            } else {
                                composer.X(-1339708201);
                                composer.p(false);
                                if (row.failure != null) {
                                    FailureInfo failure = row.failure;
                                    Integer statusCode = failure.httpStatus;
                                    composer.X(649521121);
                                    composer.p(false);
                                    long at = failure.timestamp;
                                    String when;
                                    // A failure less than 60000 ms old reads as just now; an older
                                    // one uses an abbreviated relative span with one-minute
                                    // resolution, so a failure 300000 ms old shows as about five
                                    // minutes ago.
                                    if ((now - at) < 60000) {
                                        when = ComposeStrings.groupString(composer, 529515805, R.string.ld_just_now, composer, false);
                                    } else {
                                        composer.X(529576069);
                                        composer.p(false);
                                        when = DateUtils.getRelativeTimeSpanString(at, now, 60000, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
                                    }
                                    // A pending failure shows only its time in the soft accent
                                    // colour; one with an HTTP status shows code and time as a
                                    // warning; otherwise only the time is shown as a warning.
                                    if (failure.pending) {
                                        composer.X(649530984);
                                        composer.p(false);
                                        status = new Pair(when, c2.accentTextSoft);
                                    } else if (statusCode != null) {
                                        composer.X(649533252);
                                        status = new Pair(StringResources.stringResource(R.string.ld_home_failed_http, new Object[] { statusCode, when }, composer), c2.warning);
                                        composer.p(false);
                                    } else {
                                        composer.X(649536623);
                                        status = new Pair(StringResources.stringResource(R.string.ld_home_failed_time, new Object[] { when }, composer), c2.warning);
                                        composer.p(false);
                                    }
                                    composer.p(false);
                                } else {
                                    composer.X(-1339569290);
                                    String txt;
                                    if (enabled) {
                                        txt = ComposeStrings.groupString(composer, 649525401, R.string.ld_home_no_deliveries, composer, false);
                                    } else {
                                        composer.X(-1339498766);
                                        composer.p(false);
                                        txt = " ";
                                    }
                                    status = new Pair(txt, c2.inactive);
                                    composer.p(false);
                                    composer.p(false);
                                }
                            }
                        }
                        String rowTitle = row.title;
                        String statusText2 = (String) status.getFirst();
                        // The modifier receives the zero-based position, so the first row gets
                        // index 0.
                        Modifier rowMod = CoroutineUtils.withIndex(EmptyModifier.INSTANCE, idx);
                        long bg = (Long) status.getSecond();
                        boolean navChanged3 = composer.f(this.navigator);
                        boolean rowChanged = composer.h(row);
                        Object v33 = composer.K();
                        // The click handler captures both navigator and row, so it is rebuilt when
                        // either changes or the slot is empty.
                        if ((navChanged3 | rowChanged) || v33 == Composer.Empty) {
                            v33 = new Consumer(this.navigator, row);
                            composer.i0(v33);
                        }
                        CommonOps.destinationRow(0, bg, (Function0) v33, composer, rowMod, rowTitle, statusText2);
                        composer.p(false);
                        idx = rowIndex;
                    }
                    composer.p(false);
                    ErrorMessages.actionRow(s, !state2.equals(nothing), this.viewModel, composer, SettingsState.FLAGS | 0x200);
                    composer.p(false);
                }
                // The sync strip, footer, secrets banner and refused prompt are drawn for every
                // stage, including the destination stage.
                StatusStrip.show(s.syncStatus, null, composer, 0);
                ErrorMessages.footer(s, this.viewModel, composer, SettingsState.FLAGS | 0x40);
                boolean secretsLost = s.needsReentry;
                boolean secretsReset = s.secureStorageUnavailable;
                boolean vChanged4 = composer.h(this.viewModel);
                Object v24 = composer.K();
                if (vChanged4 || v24 == Composer.Empty) {
                    v24 = new MethodReference(0, this.viewModel, SettingsStore.class, "dismissSecretsLost", "dismissSecretsLost()V", 0, (byte) 16);
                    composer.i0(v24);
                }
                DashboardUi2.SecretsBanner(secretsLost, secretsReset, (Function0) v24, composer, 0);
                // The prompt is told there is an error whenever s.dialog is non-null, and gets
                // remembered runPendingAction and clearPendingAction callbacks.
                boolean hasError = s.dialog != null;
                boolean vChanged5 = composer.h(this.viewModel);
                Object v25 = composer.K();
                if (vChanged5 || v25 == Composer.Empty) {
                    v25 = new MethodReference(0, this.viewModel, SettingsStore.class, "runPendingAction", "runPendingAction()V", 0, (byte) 17);
                    composer.i0(v25);
                }
                Function0 onRetry = (Function0) v25;
                boolean vChanged6 = composer.h(this.viewModel);
                Object v26 = composer.K();
                if (vChanged6 || v26 == Composer.Empty) {
                    v26 = new MethodReference(0, this.viewModel, SettingsStore.class, "clearPendingAction", "clearPendingAction()V", 0, (byte) 18);
                    composer.i0(v26);
                }
                LayoutKit.refusedPrompt(hasError, onRetry, (Function0) v26, null, composer, 0);
                // Backfill status lines are drawn only while the summary reports itself active.
                if (bf.isActive()) {
                    composer.X(1262909593);
                    String line = null;
                    // line stays null when there is no last run; otherwise it holds the run date
                    // formatted as a medium localized date in zone2.
                    if (lastRun == null) {
                        composer.X(1262930486);
                        composer.p(false);
                    } else {
                        composer.X(1262930487);
                        long ms = lastRun.longValue();
                        DateTimeFormatter date = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
                        // Throws NullPointerException if no zone was supplied, before any
                        // formatting.
                        zone2.getClass();
                        Object formatted = date.format(Instant.ofEpochMilli(ms).atZone(zone2));
                        formatted.getClass();
                        line = StringResources.stringResource(R.string.ld_home_nothing_since, new Object[] { formatted }, composer);
                        composer.p(false);
                    }
                    LazyFactory.statusLine(batState, line, composer, 0, 0);
                    // The overdue banner needs both a known last run and a battery state that is
                    // not ok; onBattery chooses between the battery text and the logs text.
                    if ((lastRun != null) && !batState.isOk()) {
                        composer.X(1263207875);
                        int why = ((Boolean) batState.onBattery.getValue()).booleanValue() ? R.string.ld_home_overdue_battery : R.string.ld_home_overdue_logs;
                        long ms2 = lastRun.longValue();
                        DateTimeFormatter date2 = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
                        zone2.getClass();
                        Object formatted2 = date2.format(Instant.ofEpochMilli(ms2).atZone(zone2));
                        formatted2.getClass();
                        LayoutKit.infoBanner(StringResources.stringResource(why, new Object[] { formatted2 }, composer), null, null, null, composer, 0, 14);
                        composer.p(false);
                    } else {
                        composer.X(1263483682);
                        composer.p(false);
                    }
                    // The spacer is left out only when the battery state is not ok and there is no
                    // last run.
                    if (!batState.isOk() && lastRun == null) {
                        composer.X(1263554114);
                    } else {
                        composer.X(2118969451);
                        UiComponents.HeightSpacer(8.0F, composer, 6);
                    }
                    composer.p(false);
                    composer.p(false);
                } else {
                    composer.X(1263564034);
                    composer.p(false);
                }
                // The dashboard section is hidden for the destination and access-denied stages.
                if (state2.equals(pickDest) || state2.equals(noAccess)) {
                    composer.X(1263758466);
                    composer.p(false);
                } else {
                    composer.X(1263644107);
                    // Passes the source list, whether the backfill has no items, and the number of
                    // source rows.
                    TodaySection.DashboardSection(s.sources, bf.items.isEmpty(), rows.size(), composer, 8);
                    composer.p(false);
                }
                if (bf.isActive()) {
                    composer.X(2118977541);
                    // The last-run info is measured against the same time State that the row
                    // statuses use.
                    ErrorMessages.lastRunInfo(bf.lastUpdate, ((Number) time.getValue()).longValue(), composer, 8);
                } else {
                    composer.X(1263829890);
                }
                composer.p(false);
            } else {
                // Reached when N returns false; the frame is skipped, but invoke still returns
                // Unit.
                composer.Q();
            }
            return Unit.INSTANCE;
            }
        }
    }
}
