package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$TypeCategory;
import com.calvatec.lifedashboard.ui.ld.LDTypeCategory;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The what to send screen of the health section (route whatToSend; not in the source): a row for
 * each type category with how many of its types are chosen (the note SectionContent gives a
 * category), which opens that category's screen.
 */
public final class WhatToSendScreen {
    private WhatToSendScreen() {
    }

    public static void show(Composer composer, int changed) {
        composer.startReplaceGroup(-870449152);
        LDNavigator navigator = (LDNavigator) composer.consume(PermissionEffects.LOCAL_NAVIGATOR);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Function2 body = (c, f) -> {
            Composer bodyComposer = (Composer) c;
            Set selected = HealthSourceProvider.session(context).getSelectedHealthTypes();
            for (LDTypeCategory category : LDTypeCategory.getEntries()) {
                bodyComposer.startMovableGroup(-870449151, category);
                int count = 0;
                for (HealthRecordType type : category.getTypes()) {
                    if (selected.contains(type)) {
                        count++;
                    }
                }
                String title = StringResources.stringResource(category.getTitle(), bodyComposer);
                String note = StringResources.stringResource(R.string.health_data_types_selected_of, new Object[]{count, category.getTypes().size()}, bodyComposer);
                Function0 onOpen = () -> {
                    navigator.navigate(new LDRoute$TypeCategory(category));
                    return Unit.INSTANCE;
                };
                Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F)
                        .then(new ClickableElement(null, null, true, true, null, new Role(0), onOpen)), 0.0F, 12.0F);
                FoundationLayouts.column(row, Arrangements.TOP, Alignments.Start, (Function3) (scope, rc, rf) -> {
                    TextHelpers.text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, (Composer) rc, 0, 0, 131070);
                    TextHelpers.text(note, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, (Composer) rc, 0, 0, 131070);
                    return Unit.INSTANCE;
                }, bodyComposer, 0);
                bodyComposer.endMovableGroup();
            }
            return Unit.INSTANCE;
        };
        UiComponents.TitledPanel(null, StringResources.stringResource(R.string.ld_title_what_to_send, composer), null, 0L, null, null, null, null,
                ComposableLambdas.composableLambda(-870449150, body, composer), composer, 100663296, 253);
        composer.endReplaceGroup();
    }
}
