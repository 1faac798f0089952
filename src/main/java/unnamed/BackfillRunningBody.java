/*
 * Draws the running-backfill screen as one Compose body, choosing its card by priority from the
 * captured values. The constructor stores its typed arguments in Object fields, and invoke casts
 * each one back before use. Live values come from State objects: stateFlow gives the SettingsState
 * flags and the failed job, extra4 the records sent, and zone the starting flag. Button handlers
 * come from BackfillStopAction, BackfillContinueAction and ControllerLambda; each is kept by the
 * composer and rebuilt only when its inputs change.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.BackfillJob;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The body of the running backfill screen (BackfillComposables.BackfillRunningScreen), moved here
 * from BackfillScreenContent, whose kind 0 it was: the running progress, else the failure, else the
 * finished backfill, else the starting card, else the idle card. state is the current/total
 * progress pair or null when no backfill runs, extra the current route (handed to the stop
 * action), extra2 the failure, extra3 the finished result, extra4 the records sent so far, job the
 * continue counter and zone the "starting" flag.
 */
public final class BackfillRunningBody implements Function2 {
    public final Object state;
    public final String extra;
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
     * The parameter order differs from the field order. Each argument is stored under the field
     * whose cast in invoke matches its type, so the two lists must stay in step or invoke fails
     * with ClassCastException.
     */
    public BackfillRunningBody(Pair state, SettingsStore viewModel, LDNavigator navigator, String extra, BackfillFailed extra2, Resources resources, BackfillComplete extra3, State stateFlow, State extra4, MutableState job, State zone) {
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

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // changed is the flag word Compose passes as the second argument; only its low bits are
        // tested below.
        int changed = (Integer) p2;
        // trend is the progress pair, non-null only while a backfill runs, for example (3, 10).
        Pair trend = (Pair) this.state;
        String errorText = (String) this.extra;
        BackfillFailed error = (BackfillFailed) this.extra2;
        Resources res2 = (Resources) this.resources;
        BackfillComplete done = (BackfillComplete) this.extra3;
        // sent and starting are read through getValue inside this body, so a change to either
        // recomposes it.
        State sent = (State) this.extra4;
        State starting = (State) this.zone;
        MutableState job = (MutableState) this.job;
        // When the low "changed" bit says nothing changed and the composer may skip, the whole
        // body is skipped via Q().
        if (composer.N(changed & 1, (changed & 17) != 16)) {
            // vModel is the store that every button handler below is built around.
            SettingsStore vModel = this.viewModel;
            // Branches are checked in priority order: running progress, then failure, then
            // done, then starting, then the idle card; only the first match renders.
            if (trend != null) {
                composer.X(312385178);
                // Example: the pair (3, 10) gives cur 3 and total 10, which fill the paused or
                // running heading and also drive the bar.
                int cur = ((Number) trend.getFirst()).intValue();
                int total = ((Number) trend.getSecond()).intValue();
                String title;
                // Waiting takes precedence over paused, so a job that is both shows the
                // waiting heading without the counts.
                if (((SettingsState) this.stateFlow.getValue()).waiting) {
                    title = ComposeStrings.groupString(composer, -1236845870, R.string.ld_backfill_waiting_heading, composer, false);
                } else if (((SettingsState) this.stateFlow.getValue()).paused) {
                    composer.X(-1236842626);
                    // Both counted headings format cur and total into their resource, so the title
                    // and the bar always show the same pair.
                    title = StringResources.stringResource(R.string.ld_backfill_paused_heading, new Object[] { cur, total }, composer);
                    composer.p(false);
                } else {
                    composer.X(-1236839521);
                    title = StringResources.stringResource(R.string.ld_backfill_running_heading, new Object[] { cur, total }, composer);
                    composer.p(false);
                }
                LazyFactory.sectionTitle(title, null, composer, 0);
                // Waiting or paused shows a flat notice; only an actively running job gets the
                // normal severity.
                Severity sev11 = (((SettingsState) this.stateFlow.getValue()).waiting || ((SettingsState) this.stateFlow.getValue()).paused) ? Severity.Flat : Severity.Normal;
                // The severity line is drawn after the title and before the progress bar.
                SeverityLine.show(null, sev11, composer, 0, 1);
                BackfillComposables.BackfillProgress(cur, total, composer, 0);
                Integer records = (Integer) sent.getValue();
                // A count of zero or below is treated as absent, so the "records sent, you can
                // leave" text only appears once something was delivered.
                if (!(records != null && records.intValue() > 0)) {
                    // Example: a count of 0 becomes null here, while 120 is kept for the plural
                    // text.
                    records = null;
                }
                String tip;
                if (records == null) {
                    composer.X(313032333);
                    tip = null;
                    composer.p(false);
                } else {
                    composer.X(313032334);
                    // The count picks the plural form and TimeFormat.formatInt supplies the digits
                    // shown, so 1 and 120 can get different wording.
                    tip = StringResources.pluralStringResource(R.plurals.ld_backfill_records_leave, records.intValue(), new Object[] { TimeFormat.formatInt(records.intValue()) }, composer);
                    composer.p(false);
                }
                String statusText;
                // With no delivered count the generic "you can leave" text is shown instead.
                if (tip == null) {
                    statusText = ComposeStrings.groupString(composer, -1236824564, R.string.ld_backfill_can_leave, composer, false);
                } else {
                    composer.X(-1236828966);
                    composer.p(false);
                    statusText = tip;
                }
                // A status text is drawn in every running state: 120 records shows the records
                // text, and 0 or no count shows the generic can-leave text.
                LazyFactory.sectionText(statusText, null, 0L, 10.0F, null, composer, 3072, 22);
                // The extra line follows the same precedence as the heading, with "restarted"
                // only checked when neither waiting nor paused.
                if (((SettingsState) this.stateFlow.getValue()).waiting) {
                    composer.X(-1236819230);
                    String progressText = StringResources.stringResource(R.string.health_backfill_waiting, composer);
                    LazyFactory.sectionText(progressText, null, 0L, 2.0F, null, composer, 3072, 22);
                    composer.p(false);
                } else {
                    if (((SettingsState) this.stateFlow.getValue()).paused) {
                        composer.X(-1236815602);
                        // The paused line, like the paused heading, is filled with cur and total.
                        String progressText2 = StringResources.stringResource(R.string.health_backfill_paused, new Object[] { cur, total }, composer);
                        LazyFactory.sectionText(progressText2, null, 0L, 2.0F, null, composer, 3072, 22);
                        composer.p(false);
                    } else {
                        if (((SettingsState) this.stateFlow.getValue()).restarted) {
                            composer.X(-1236811503);
                            String progressText3 = StringResources.stringResource(R.string.health_backfill_restarted, new Object[] { cur, total }, composer);
                            LazyFactory.sectionText(progressText3, null, 0L, 2.0F, null, composer, 3072, 22);
                            composer.p(false);
                        } else {
                            // With none of the three flags set, no extra line is drawn under the
                            // status text.
                            composer.X(313646692);
                            composer.p(false);
                        }
                    }
                }
                UiComponents.HeightSpacer(16.0F, composer, 6);
                // The discard action is a BackfillStopAction around the store, the navigator and
                // errorText, and its button uses the Danger style.
                String discardLabel = StringResources.stringResource(R.string.ld_backfill_stop_discard, composer);
                ButtonStyle discardStyle = ButtonStyle.Danger;
                boolean vModelChanged = composer.h(vModel);
                boolean navigatorChanged = composer.f(this.navigator);
                boolean textChanged = composer.f(errorText);
                Object v12 = composer.K();
                // The discard callback is rebuilt only when the view model, navigator or text
                // changes, or on first composition, so recompositions reuse the stored lambda.
                if ((vModelChanged | navigatorChanged | textChanged) || v12 == Composer.Empty) {
                    v12 = new BackfillStopAction(vModel, this.navigator, errorText);
                    composer.i0(v12);
                }
                FutureUtils.textButton(discardLabel, null, discardStyle, null, false, false, false, (Function0) v12, composer, 384, 250);
                String hintText = StringResources.stringResource(R.string.ld_backfill_stop_hint, composer);
                LazyFactory.sectionText(hintText, null, 0L, 0.0F, TextSize.Small, composer, 24576, 14);
                composer.p(false);
            } else if (error != null) {
                composer.X(314057752);
                // The failed job may be null; then no progress bar and no continue button are
                // drawn.
                BackfillJob prog11 = ((SettingsState) this.stateFlow.getValue()).backfillJob;
                String title11 = StringResources.stringResource(R.string.ld_backfill_failed_heading, composer);
                LazyFactory.sectionTitle(title11, null, composer, 0);
                // The failure card always gets the Warning severity, unlike the Flat or Normal
                // severity of a running job.
                SeverityLine.show(null, Severity.Warning, composer, 48, 1);
                if (prog11 != null) {
                    composer.X(-1236788750);
                    // Progress of a failed job is its next window against the total window
                    // count.
                    BackfillComposables.BackfillProgress(prog11.nextWindow, prog11.windowCount(), composer, 0);
                } else {
                    composer.X(314304388);
                }
                composer.p(false);
                // WebhookHelpers.describeError turns the failure into text using res2, and the
                // text is drawn in the palette's warning colour.
                String errMsg = WebhookHelpers.describeError(error, res2);
                LazyFactory.sectionText(errMsg, null, ((ColorPalette) composer.j(ThemeLocals.LOCAL_COLORS)).warning, 10.0F, null, composer, 3072, 18);
                // The sent count follows the same rule as in the running branch: it shows only
                // when positive, here as the records-sent plural.
                Integer records2 = (Integer) sent.getValue();
                if (!(records2 != null && records2.intValue() > 0)) {
                    records2 = null;
                }
                if (records2 == null) {
                    composer.X(314444662);
                    composer.p(false);
                } else {
                    composer.X(314444663);
                    String sentText = StringResources.pluralStringResource(R.plurals.ld_backfill_records_sent, records2.intValue(), new Object[] { TimeFormat.formatInt(records2.intValue()) }, composer);
                    LazyFactory.sectionText(sentText, null, 0L, 2.0F, null, composer, 3072, 22);
                    composer.p(false);
                }
                UiComponents.HeightSpacer(16.0F, composer, 6);
                // Continue resumes the failed job, so it is offered only when one is recorded;
                // "choose length" is always offered.
                if (prog11 != null) {
                    composer.X(314654130);
                    String continueText = StringResources.stringResource(R.string.ld_backfill_continue, composer);
                    boolean vChanged2 = composer.h(vModel);
                    boolean progChanged = composer.h(prog11);
                    Object v22 = composer.K();
                    // The continue action is rebuilt when the store or the failed job changes; the
                    // counter state is passed through unchanged.
                    if ((vChanged2 | progChanged) || v22 == Composer.Empty) {
                        BackfillJob backfillJob = prog11;
                        v22 = new BackfillContinueAction(vModel, backfillJob, job);
                        composer.i0(v22);
                    }
                    FutureUtils.textButton(continueText, null, null, null, false, false, false, (Function0) v22, composer, 0, 254);
                    UiComponents.HeightSpacer(8.0F, composer, 6);
                    composer.p(false);
                } else {
                    composer.X(314886692);
                    composer.p(false);
                }
                // The choose-length button uses the Ghost style and a ControllerLambda of kind 8,
                // which is kept until the navigator changes.
                String chooseText = StringResources.stringResource(R.string.ld_backfill_choose_length, composer);
                ButtonStyle ghostStyle = ButtonStyle.Ghost;
                boolean navChanged = composer.f(this.navigator);
                Object v32 = composer.K();
                if (navChanged || v32 == Composer.Empty) {
                    v32 = new ControllerLambda(this.navigator, (byte) 8);
                    composer.i0(v32);
                }
                FutureUtils.textButton(chooseText, null, ghostStyle, null, false, false, false, (Function0) v32, composer, 384, 250);
                composer.p(false);
            } else if (done != null) {
                composer.X(315129546);
                // The done card reads only done.count; it does not consult the failed job or the
                // live flags.
                String title2 = StringResources.stringResource(R.string.ld_backfill_done_heading, composer);
                LazyFactory.sectionTitle(title2, null, composer, 0);
                SeverityLine.show(null, null, composer, 0, 3);
                // A finished backfill always shows a full bar (1 of 1), independent of the
                // real counts.
                BackfillComposables.BackfillProgress(1, 1, composer, 54);
                // Example: a done.count of 120 gives the records-sent plural for 120, shown in the
                // accentTextSoft colour.
                String doneText = StringResources.pluralStringResource(R.plurals.ld_backfill_records_sent, done.count, new Object[] { TimeFormat.formatInt(done.count) }, composer);
                LazyFactory.sectionText(doneText, null, ((ColorPalette) composer.j(ThemeLocals.LOCAL_COLORS)).accentTextSoft, 10.0F, null, composer, 3072, 18);
                composer.p(false);
            } else if (((Boolean) starting.getValue()).booleanValue()) {
                composer.X(315556757);
                String title3 = StringResources.stringResource(R.string.ld_backfill_starting_heading, composer);
                LazyFactory.sectionTitle(title3, null, composer, 0);
                // The starting card gets a Flat severity, the same as a waiting or paused job.
                SeverityLine.show(null, Severity.Flat, composer, 48, 1);
                // While starting, the bar is shown empty (0 of 1) because no window has
                // completed yet.
                BackfillComposables.BackfillProgress(0, 1, composer, 54);
                String startText = StringResources.stringResource(R.string.ld_backfill_can_leave, composer);
                LazyFactory.sectionText(startText, null, 0L, 10.0F, null, composer, 3072, 22);
                composer.p(false);
            } else {
                // The idle card has a heading, a spacer of 16 and one button that runs
                // ControllerLambda with kind 9, which is kept until the navigator changes.
                composer.X(315949527);
                String title4 = StringResources.stringResource(R.string.ld_backfill_heading, composer);
                LazyFactory.sectionTitle(title4, null, composer, 0);
                UiComponents.HeightSpacer(16.0F, composer, 6);
                String historyText = StringResources.stringResource(R.string.ld_what_send_history, composer);
                boolean navChanged2 = composer.f(this.navigator);
                Object v42 = composer.K();
                if (navChanged2 || v42 == Composer.Empty) {
                    v42 = new ControllerLambda(this.navigator, (byte) 9);
                    composer.i0(v42);
                }
                FutureUtils.textButton(historyText, null, null, null, false, false, false, (Function0) v42, composer, 0, 254);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
