/*
 * Detail screen for one case ID. It takes a SyncRepository from the activity's ViewModel store and
 * keeps a loading flag, a result state and a saveable flag. It launches a load keyed on caseId
 * that fills the result. The titled panel gets payload actions only when the result has payload
 * text, and LogDetailContent as its body.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ReceiveLogScreenKt.DeliveryScreen, moved here from ReceiveLogScreenKt: the log detail route's
 * screen. The view model is looked up in the activity's store (BaseActivity stands for the
 * ViewModelStoreOwner), the navigator is the one the shell provides.
 */
public abstract class LogDeliveryScreen {
    /**
     * Loads and shows the delivery result for one case ID, with a loading flag kept across
     * recompositions.
     */
    public static final void DeliveryScreen(String caseId, Composer $composer, int changed) {
        $composer.Z(435809264);
        // The low bits come from the check on caseId. For example, changed 0 with a true check
        // gives 4: (4 & 3) is not 2, so the body runs, and (4 & 0xe) == 4 forces a new loader. A
        // false check gives 2, which makes the second test false.
        int i = ($composer.f(caseId) ? 4 : 2) | changed;
        if ($composer.N(i & 1, (i & 3) != 2)) {
            // A context that is not a BaseActivity fails this cast; a null one reaches the
            // explicit throw below.
            BaseActivity fallbackOwner = (BaseActivity) $composer.j(AndroidLocals.LOCAL_CONTEXT);
            // With no ViewModelStoreOwner the screen cannot get its repository, so it stops here.
            if (fallbackOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelProvider.Factory factory = fallbackOwner.getDefaultFactory();
            Function2 actions = null;
            // ViewModelProvider returns the SyncRepository already held in that store, if any. The
            // screen therefore shares it with other users of the same store, and it outlives this
            // composition.
            SyncRepository repository = new ViewModelProvider((ViewModelStore) fallbackOwner.storeHolder.getValue(), factory).get(SyncRepository.class);
            LDNavigator state = (LDNavigator) $composer.j(PermissionEffects.LOCAL_NAVIGATOR);
            // The other local read here (LdLocals.localSelection) is not in the source, and nothing
            // provides it.
            String selectedCriterion = null;
            Context context = (Context) $composer.j(AndroidLocals.LOCAL_CONTEXT);
            Object obj2 = $composer.K();
            Object empty = Composer.Empty;
            // Each remembered value is created only on the first composition, when the slot still
            // holds the empty marker.
            if (obj2 == empty) {
                obj2 = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer.i0(obj2);
            }
            MutableState loading$delegate = (MutableState) obj2;
            // The loader is rebuilt when the repository or the case ID changes, so it never loads
            // a stale case.
            boolean invalid$iv = $composer.h(repository) | (i & 0xe) == 4;
            Object todo$iv = $composer.K();
            if (invalid$iv || todo$iv == empty) {
                // The loader captures the repository, caseId and the loading flag state.
                todo$iv = new SyncSuspendLambda(repository, caseId, loading$delegate, null);
                $composer.i0(todo$iv);
            }
            Function1 loader = (Function1) todo$iv;
            Object obj3 = $composer.K();
            if (obj3 == empty) {
                obj3 = StateFactory.mutableStateOf(null);
                $composer.i0(obj3);
            }
            MutableState result$delegate = (MutableState) obj3;
            boolean invalid$iv2 = $composer.h(loader);
            Object todo$iv2 = $composer.K();
            if (invalid$iv2 || todo$iv2 == empty) {
                // The effect block pairs the loader with the result state and is replaced whenever
                // the loader object is, so a new case ID also gives a new effect body.
                todo$iv2 = new SuspendBlock(loader, result$delegate, null);
                $composer.i0(todo$iv2);
            }
            // The load is keyed on the case ID and runs again when the ID changes.
            Effects.launchedEffect((Function2) todo$iv2, $composer, caseId);
            Object[] objArr = new Object[0];
            Object obj4 = $composer.K();
            if (obj4 == empty) {
                // DefaultValueProvider kind 13 there, not in the source: the payload's "too large
                // to copy" flag, false at first.
                obj4 = (Function0) () -> StateFactory.mutableStateOf(Boolean.FALSE);
                $composer.i0(obj4);
            }
            // No input keys are given, so this flag is not reset when caseId changes and is
            // restored from saved state instead of being created again.
            MutableState previews = (MutableState) RememberSaveable.rememberSaveable(objArr, (Function0) obj4, $composer, 48);
            String title = StringResources.stringResource(R.string.ld_title_delivery, $composer);
            WebhookLogDisplay result = (WebhookLogDisplay) result$delegate.getValue();
            String payload;
            // payload is null both before any result is stored and when the result carries no
            // payload text.
            if (result != null) {
                payload = result.payloadText;
            } else {
                payload = null;
            }
            // Payload actions appear only once a loaded result has payload text.
            if (payload == null) {
                $composer.X(-491671657);
                $composer.p(false);
            } else {
                $composer.X(-491671656);
                actions = ComposableLambdas.composableLambda(-145507171, new PayloadActions(previews, payload, context, repository, caseId), $composer);
                $composer.p(false);
            }
            // The body receives, in order: the repository, caseId, the navigator, the null
            // criterion, the result state and the loading flag state.
            UiComponents.TitledPanel(null, title, null, 0L, null, null, null, actions,
                    ComposableLambdas.composableLambda(622042233, new LogDetailContent(repository, caseId, state, selectedCriterion, result$delegate, loading$delegate), $composer), $composer, 100663296, 125);
        } else {
            $composer.Q();
        }
        ScopeUpdateRecord endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            // The restart runs this method again with the same caseId and the changed value first
            // passed in, not the recomputed flag word.
            endRestartGroup.updateBlock = new DeliveryScreenRestart(caseId, changed);
        }
    }
}
