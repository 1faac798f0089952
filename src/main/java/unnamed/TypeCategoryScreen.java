package unnamed;

import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDRoute$TypeCategory;
import com.calvatec.lifedashboard.ui.ld.LDTypeCategory;

import kotlin.Unit;

/**
 * The screen of one type category of what to send (routes typeCategory.*; the source keeps its
 * body, TypeCategoryContent, and the prompt's buttons, but not their caller): the body in a
 * scrolling padded column over the settings store's state, and the read permission prompt while
 * the state holds one.
 */
public final class TypeCategoryScreen {
    private TypeCategoryScreen() {
    }

    public static void show(LDRoute$TypeCategory route, Composer composer, int changed) {
        composer.startReplaceGroup(-2108035072);
        SettingsStore store = ErrorConverter.rememberSettingsStore(composer);
        State state = LifecycleFlows.collectAsState(store.state, store.state.getValue(), composer, 0, 0);
        SettingsState current = (SettingsState) state.getValue();
        Object lock = composer.rememberedValue();
        if (lock == Composer.Empty) {
            lock = new ReadPermissionLock(state);
            composer.updateRememberedValue(lock);
        }
        LDTypeCategory category = route.category;
        Modifier area = Paddings.padding(ScrollModifiers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), ScrollState.remember(composer), true, false), 16.0F, 16.0F);
        FoundationLayouts.column(area, Arrangements.TOP, Alignments.Start,
                new TypeCategoryContent(category, category.getTypes(), lock, current.syncSelection.enabledTypes, state, store), composer, 0);
        HealthRecordType prompt = current.readPermissionPrompt;
        if (prompt != null) {
            composer.startReplaceGroup(-2108035071);
            String message = StringResources.stringResource(R.string.ld_permission_read_prompt, new Object[]{StringResources.stringResource(prompt.getDisplayNameRes(), composer)}, composer);
            PermissionPrompt.show(message, reference(store, 20, composer), reference(store, 21, composer), reference(store, 22, composer), composer);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }

    /** The store's prompt button of the kind (MethodReference), remembered. */
    static MethodReference reference(SettingsStore store, int kind, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = new MethodReference(0, store, SettingsStore.class, "prompt", "prompt()V", 0, (byte) kind);
            composer.updateRememberedValue(remembered);
        }
        return (MethodReference) remembered;
    }
}
