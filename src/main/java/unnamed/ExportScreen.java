/*
 * Shows the export screen for one section. It decides whether sharing is possible, keeps a
 * remembered state for the panel's problem line, and builds one share row per export format.
 * Tapping a row makes a SyncRepository from the application context and launches an ExportAction
 * in the composition's coroutine scope, which runs the repository's export for this section and
 * format. ExportPanel lays everything out in a column that scrolls vertically. When its scope is
 * invalidated, the screen reruns itself with the same section.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The export screen (the route exportData; its code is not in the source, written from
 * ExportPanel, which it shows, and ExportAction, which its actions launch with the export of
 * SyncRepository): the panel of the route's section, with one share action per export format; a
 * failed export shows as ExportAction's toast.
 */
public final class ExportScreen {
    private ExportScreen() {
    }

    public static void show(LDSection section, Composer composer, int changed) {
        composer.startRestartGroup(-1352180071);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            MqttSession session = new MqttSession(context);
            // For Health, sharing needs at least one health type selected in the session; any
            // other section needs the screen time permission. Each run of this body makes a new
            // MqttSession, and for non-Health sections a new reader as well.
            boolean canShare = section == LDSection.Health ? !session.getSelectedHealthTypes().isEmpty() : new ScreenTimeReader(context, session).hasPermission();
            // The panel's line under the hint: the source's code that fills it is not in it.
            Object problem = composer.rememberedValue();
            if (problem == Composer.Empty) {
                // Starts as null, so the panel shows no problem line until the state holds text;
                // the remembered slot keeps it across recompositions.
                problem = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(problem);
            }
            MutableState problemState = (MutableState) problem;
            CoroutineScope scope = Effects.rememberScope(composer);
            Function2 actions = (Function2) (c, f) -> {
                Composer inner = (Composer) c;
                // Rows follow the order of ExportFormat's entries; Csv gets the CSV title and
                // every other format gets the JSON title.
                for (Object entry : ExportFormat.getEntries()) {
                    ExportFormat format = (ExportFormat) entry;
                    int title = format == ExportFormat.Csv ? R.string.ld_export_csv : R.string.ld_export_json;
                    SettingsRows.navigationRow(StringResources.stringResource(title, inner), null, null, null, 0L, false, false, false, (Function0) () -> {
                        // Each tap makes a new repository from the application context rather than
                        // from the activity.
                        SyncRepository repository = new SyncRepository((Application) context.getApplicationContext());
                        // The lambda captures this row's section and format, so each row exports
                        // its own format when ExportAction starts it.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new ExportAction(repository, (Function1) continuation -> repository.export(section, format, (Continuation) continuation), null));
                        return Unit.INSTANCE;
                    }, null, inner, 0, 758);
                }
                return Unit.INSTANCE;
            };
            // The area fills the screen, scrolls vertically with a remembered scroll state, and
            // then gets 16 dp of padding on both axes.
            Modifier area = Paddings.padding(ScrollModifiers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), ScrollState.remember(composer), true, false), 16.0F, 16.0F);
            FoundationLayouts.column(area, Arrangements.TOP, Alignments.Start, new ExportPanel(section, new ShareState(canShare), actions, problemState), composer, 0);
        } else {
            composer.skipCurrent();
        }
        // When endRestartGroup returns a scope, the update block set on it reruns show with the
        // same section, passing the flags through updateChangedFlags with bit 0 set; when it
        // returns null, no block is set.
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> {
                show(section, (Composer) c, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
