package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LdState;

/**
 * ReceiveLogScreenKt.DeliveryScreen, moved here from ReceiveLogScreenKt: its view model look-up,
 * loader and payload actions are not in the build yet, while the log detail it shows is.
 */
public abstract class LogDeliveryScreen {
    /**
     * Loads and shows the delivery result for one case ID, with a loading flag kept across
     * recompositions.
     */
    public static final void DeliveryScreen(String caseId, ds1 $composer, int changed) {
        $composer.Z(435809264);
        int i = ($composer.f(caseId) ? 4 : 2) | changed;
        if ($composer.N(i & 1, (i & 3) != 2)) {
            qm5 fallbackOwner = lv2.a($composer);
            // With no ViewModelStoreOwner the screen cannot get its repository, so it stops here.
            if (fallbackOwner == null) {
                y0.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            km0 factory = sw4.i(fallbackOwner);
            r80 q1 = s34.a(SyncRepository.class);
            kf0 actions = null;
            SyncRepository repository = (SyncRepository) kw4.r(q1, fallbackOwner, null, factory, $composer);
            LdState state = (LdState) $composer.j(LdLocals.localState);
            String selectedCriterion = (String) $composer.j(LdLocals.localSelection);
            Context context = (Context) $composer.j(ab.b);
            Object obj2 = $composer.K();
            j95 empty = pg0.a;
            // Each remembered value is created only on the first composition, when the slot still
            // holds the empty marker.
            if (obj2 == empty) {
                obj2 = kq0.F(Boolean.FALSE);
                $composer.i0(obj2);
            }
            pb3 loading$delegate = (pb3) obj2;
            // The loader is rebuilt when the repository or the case ID changes, so it never loads
            // a stale case.
            boolean invalid$iv = $composer.h(repository) | (i & 0xe) == 4;
            Object todo$iv = $composer.K();
            if (invalid$iv || todo$iv == empty) {
                todo$iv = new SyncSuspendLambda(repository, caseId, loading$delegate, null);
                $composer.i0(todo$iv);
            }
            kq1 loader = (kq1) todo$iv;
            Object obj3 = $composer.K();
            if (obj3 == empty) {
                obj3 = kq0.F(null);
                $composer.i0(obj3);
            }
            pb3 result$delegate = (pb3) obj3;
            boolean invalid$iv2 = $composer.h(loader);
            Object todo$iv2 = $composer.K();
            if (invalid$iv2 || todo$iv2 == empty) {
                todo$iv2 = new SuspendBlock(loader, result$delegate, null, (byte) 1);
                $composer.i0(todo$iv2);
            }
            // The load is keyed on the case ID and runs again when the ID changes.
            SyncStrings.LaunchedLoad((kq1) todo$iv2, $composer, caseId);
            Object[] objArr = new Object[0];
            Object obj4 = $composer.K();
            if (obj4 == empty) {
                obj4 = new DefaultValueProvider((byte) 13);
                $composer.i0(obj4);
            }
            pb3 previews = (pb3) cs0.h0(objArr, (up1) obj4, $composer, 48);
            String title = pj5.C(R.string.ld_title_delivery, $composer);
            WebhookLogDisplay result = (WebhookLogDisplay) result$delegate.getValue();
            String payload;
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
                actions = vk.F(-145507171, new PayloadActions(previews, payload, context, repository, caseId), $composer);
                $composer.p(false);
            }
            UiComponents.TitledPanel(null, title, null, 0L, null, null, null, actions,
                    vk.F(622042233, new SectionContent(repository, caseId, state, selectedCriterion, result$delegate, loading$delegate, (byte) 1), $composer), $composer, 100663296, 125);
        } else {
            $composer.Q();
        }
        z14 endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new DeliveryScreenRestart(caseId, changed);
        }
    }
}
