package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDRoute$TypeCategory;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The screen of one type category of what to send (routes typeCategory.*; the source keeps its
 * list, ComposeBlock kind 10: a row for each record type of the category, on when the type is
 * chosen, but not the screen): tapping a row turns its type on or off in the chosen types
 * (SettingsStore.saveSelectedTypes), which the next health sync sends.
 */
public final class TypeCategoryScreen {
    private TypeCategoryScreen() {
    }

    public static void show(LDRoute$TypeCategory route, Composer composer, int changed) {
        composer.startReplaceGroup(-2108035072);
        SettingsStore store = ErrorConverter.rememberSettingsStore(composer);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf(HealthSourceProvider.session(context).getSelectedHealthTypes());
            composer.updateRememberedValue(remembered);
        }
        MutableState chosen = (MutableState) remembered;
        Function2 body = (c, f) -> {
            Composer bodyComposer = (Composer) c;
            Set enabledTypes = (Set) chosen.getValue();
            for (HealthRecordType option : route.category.getTypes()) {
                bodyComposer.startMovableGroup(-2108035071, option);
                boolean selected = enabledTypes.contains(option);
                Function0 onToggle = () -> {
                    LinkedHashSet types = new LinkedHashSet((Set) chosen.getValue());
                    if (!types.remove(option)) {
                        types.add(option);
                    }
                    store.saveSelectedTypes(types);
                    chosen.setValue(types);
                    return Unit.INSTANCE;
                };
                String text = StringResources.stringResource(option.getDisplayNameRes(), bodyComposer);
                String state = StringResources.stringResource(selected ? R.string.ld_on : R.string.receive_off, bodyComposer);
                Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F)
                        .then(new ClickableElement(null, null, true, true, null, new Role(0), onToggle)), 0.0F, 12.0F);
                FoundationLayouts.row(row, Arrangements.SPACE_BETWEEN, Alignments.CenterVertically, (Function3) (scope, rc, rf) -> {
                    TextHelpers.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, (Composer) rc, 0, 0, 131070);
                    TextHelpers.text(state, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, (Composer) rc, 0, 0, 131070);
                    return Unit.INSTANCE;
                }, bodyComposer, 0);
                bodyComposer.endMovableGroup();
            }
            return Unit.INSTANCE;
        };
        UiComponents.TitledPanel(null, StringResources.stringResource(route.category.getTitle(), composer), null, 0L, null, null, null, null,
                ComposableLambdas.composableLambda(-2108035070, body, composer), composer, 100663296, 253);
        composer.endReplaceGroup();
    }
}
