package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The export screen (the route exportData; its code is not in the source, written from
 * ExportPanel, which it shows, and ExportTask/SyncRepository.export, which its actions run): the
 * panel of the route's section, with one share action per export format; a failed export's text
 * shows under the panel's hint.
 */
public final class ExportScreen {
    private ExportScreen() {
    }

    public static void show(LDSection section, Composer composer, int changed) {
        composer.startRestartGroup(-1352180071);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            MqttSession session = new MqttSession(context);
            boolean canShare = section == LDSection.Health ? !session.getSelectedHealthTypes().isEmpty() : new NetworkCheck(context, session).hasPermission();
            Object problem = composer.rememberedValue();
            if (problem == Composer.Empty) {
                problem = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(problem);
            }
            MutableState problemState = (MutableState) problem;
            Function2 actions = (Function2) (c, f) -> {
                Composer inner = (Composer) c;
                for (Object entry : ExportFormat.getEntries()) {
                    ExportFormat format = (ExportFormat) entry;
                    int title = format == ExportFormat.Csv ? R.string.ld_export_csv : R.string.ld_export_json;
                    SettingsRows.navigationRow(StringResources.stringResource(title, inner), null, null, null, 0L, false, false, false, (Function0) () -> {
                        ExportRunner.start(context, section, format, (Function1) text -> {
                            problemState.setValue(text);
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    }, null, inner, 0, 758);
                }
                return Unit.INSTANCE;
            };
            Modifier area = Paddings.padding(ScrollModifiers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), ScrollState.remember(composer), true, false), 16.0F, 16.0F);
            FoundationLayouts.column(area, Arrangements.TOP, Alignments.Start, new ExportPanel(section, new ShareState(canShare), actions, problemState), composer, 0);
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> {
                show(section, (Composer) c, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
