/*
 * Composable confirm button for a certificate dialog. On click it clears the dialog state and
 * passes onChange a new ServerTrust pinned to the shown certificate's fingerprint, keeping the
 * current useAndroidCaStore flag. The click lambda is remembered and rebuilt only when one of its
 * four captured values changes. Its label is a shared static composable lambda reused on every
 * call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ServerTrust;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The confirm button of the server certificate dialog (moved here from ComposeBlock, where R8 had
 * merged it as kind 8): it pins the fingerprint of the certificate shown, handing onChange the
 * host's trust with that pin, and closes the dialog. Its click lambda (TrustConfirmAction kind 8)
 * and its label (FlowBuilder.confirmLabel) are not in the source: written as the other dialog
 * buttons' are (PasswordCancelButton, LicenceDialogButton.CLOSE_LABEL).
 */
public final class TrustConfirmButton implements Function2 {
    /**
     * Static, so every button instance shares one label lambda; it shows the certificate-pin
     * string and skips when nothing changed.
     */
    public static final Function3 CONFIRM_LABEL = ComposableLambdas.composableLambdaInstance(-1352607312, false, (Function3) (scope, c, f) -> {
        Composer composer = (Composer) c;
        int changed = (Integer) f;
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextHelpers.text(StringResources.stringResource(R.string.ld_certificate_pin, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    });

    /**
     * valueA holds onChange, valueB the current trust, valueC the dialog's shown state and valueD
     * the certificate, as the constructor assigns them.
     */
    public final Object valueA;
    public final Object valueB;
    public final Object valueC;
    public final Object valueD;

    public TrustConfirmButton(Function1 onChange, ServerTrust trust, MutableState shown, CertificateInfo certificate) {
        this.valueA = onChange;
        this.valueB = trust;
        this.valueC = shown;
        this.valueD = certificate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object empty = Composer.Empty;
        Composer composer = (Composer) composerArg;
        Function1 onNavigateBack = (Function1) this.valueA;
        ServerTrust trustState = (ServerTrust) this.valueB;
        MutableState keyPresenter = (MutableState) this.valueC;
        CertificateInfo alertState = (CertificateInfo) this.valueD;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Any true result from these checks invalidates the remembered click lambda, so it
            // never runs with an outdated callback, trust, certificate or state.
            boolean anyChanged = composer.changed(onNavigateBack);
            anyChanged |= composer.changedInstance(trustState);
            anyChanged |= composer.changedInstance(alertState);
            anyChanged |= composer.changed(keyPresenter);
            Object onClick = composer.rememberedValue();
            if (anyChanged || onClick == empty) {
                onClick = (Function0) () -> {
                    // Setting the shown state to null closes the dialog, and this happens before
                    // onChange is called.
                    keyPresenter.setValue(null);
                    // Only the fingerprint comes from the certificate; useAndroidCaStore is copied
                    // from the existing trust, so that choice is kept.
                    onNavigateBack.invoke(new ServerTrust(alertState.fingerprint, trustState.useAndroidCaStore));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onClick);
            }
            TextButtons.textButton((Function0) onClick, null, false, null, null, null, CONFIRM_LABEL, composer, 0x30000000, 0x1FE);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
