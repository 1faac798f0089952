/*
 * Draws one host's trust row and drives its certificate check. Three remembered states hold the
 * last certificate read, the failure text and the busy flag. The check button sets busy, clears
 * the failure and launches CertificateLookupTask in the remembered scope, which fills those
 * states. While a certificate is held, the confirm dialog shows, and dismissing it clears the
 * certificate. The forget button appears only while a pin exists and reports a trust without a pin
 * through onChange.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ServerTrust;

import java.text.DateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The trust row of one host on the server certificates screen (its code is not in the source;
 * written from its caller in ServerTrustList and what it runs): the host and the fingerprint
 * pinned for it, a button that reads the certificate the server presents now (CertificateLookupTask,
 * with its busy flag and the reason a check failed), and a dialog that shows it for the user to
 * confirm with TrustConfirmButton, which hands onChange the host's trust with that fingerprint
 * pinned; forgetting hands it the trust without a pin.
 */
public final class CertificateViews {
    private CertificateViews() {
    }

    /**
     * index is passed only to SectionAppear.item for the card's modifier.
     */
    public static void TrustRow(String host, ServerTrust trust, int index, Function1 onChange, Composer composer, int changed) {
        // Every path reaches endReplaceGroup, so the group always closes and the remembered slots
        // inside it stay in step between compositions.
        composer.startReplaceGroup(-1352607310);
        CoroutineScope scope = Effects.rememberScope(composer);
        // The certificate read last (null when none is shown), the reason it could not be read,
        // and whether a check runs: the states of the check (CertificateLookupTask).
        MutableState checked = remember(composer, null);
        MutableState problem = remember(composer, null);
        MutableState busy = remember(composer, Boolean.FALSE);
        String checkLabel = StringResources.stringResource(R.string.ld_certificate_check, composer);
        String forgetLabel = StringResources.stringResource(R.string.ld_certificate_forget, composer);
        // For example, pin "AB:CD" shows the pinned label, a space, then "AB:CD"; a null pin shows
        // only the not-pinned label.
        String status = trust.pin != null ? StringResources.stringResource(R.string.ld_certificate_pinned, composer) + " " + trust.pin
                : StringResources.stringResource(R.string.ld_certificate_not_pinned, composer);
        // Reading the states during composition subscribes the row to them, so any change made by
        // the check recomposes it.
        Object shown = checked.getValue();
        Object reason = problem.getValue();
        UiComponents.HeightSpacer(10.0F, composer, 6);
        Cards.card(Paddings.padding(SectionAppear.item(EmptyModifier.INSTANCE, index), 0.0F), 0.0F, (Function2) (c, f) -> {
            Composer row = (Composer) c;
            Modifier inner = Paddings.padding(EmptyModifier.INSTANCE, 12.0F, 8.0F);
            TextHelpers.text(host, inner, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, row, 0, 0, 131070);
            TextHelpers.text(status, inner, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, row, 0, 0, 131070);
            if (reason != null) {
                TextHelpers.text((String) reason, inner, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, row, 0, 0, 131070);
            }
            FoundationLayouts.row(EmptyModifier.INSTANCE, Arrangements.START, Alignments.CenterVertically, (Function3) (rs, rc, rf) -> {
                // The check button is disabled while busy holds true, so the row does not offer a
                // second check while one is running.
                UiComponents.ToggleLabel(checkLabel, !((Boolean) busy.getValue()), () -> {
                    busy.setValue(Boolean.TRUE);
                    // The old failure is cleared first, so a stale message does not stay beside a
                    // new result.
                    problem.setValue(null);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (Function2) (s, continuation) -> new CertificateLookupTask(host, checked, problem, busy).invoke(s, (Continuation) continuation));
                    return Unit.INSTANCE;
                }, (Composer) rc, 0);
                if (trust.pin != null) {
                    UiComponents.ToggleLabel(forgetLabel, true, () -> {
                        // Forgetting keeps the row's useAndroidCaStore setting and drops only the
                        // pin.
                        onChange.invoke(new ServerTrust(null, trust.useAndroidCaStore));
                        return Unit.INSTANCE;
                    }, (Composer) rc, 0);
                }
                return Unit.INSTANCE;
            }, row, 0);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        if (shown != null) {
            // The dialog is composed only while checked holds a certificate. Dismissing sets
            // checked back to null, which removes the dialog on the next composition.
            confirmDialog(host, (CertificateInfo) shown, ComposableLambdas.composableLambda(-1352607313, new TrustConfirmButton(onChange, trust, checked, (CertificateInfo) shown), composer), () -> {
                checked.setValue(null);
                return Unit.INSTANCE;
            }, composer);
        }
        composer.endReplaceGroup();
    }

    /**
     * The initial value is used only when the slot is empty on first composition. Later
     * compositions get back the same MutableState whatever initial is passed.
     */
    private static MutableState remember(Composer composer, Object initial) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf(initial);
            composer.updateRememberedValue(remembered);
        }
        return (MutableState) remembered;
    }

    /** The certificate a host presents, with the buttons that pin it or leave it. */
    private static void confirmDialog(String host, CertificateInfo info, Function2 confirm, Function0 onDismiss, Composer composer) {
        composer.startReplaceGroup(-1352607311);
        String cancel = StringResources.stringResource(R.string.ld_certificate_cancel, composer);
        // Each line pairs a localized label with a value, and the self-signed line is added only
        // when selfSigned is true. The expiry uses the default locale's default date style.
        String details = StringResources.stringResource(R.string.ld_certificate_subject, composer) + " " + info.subject + "\n"
                + StringResources.stringResource(R.string.ld_certificate_issuer, composer) + " " + info.issuer + "\n"
                + StringResources.stringResource(R.string.ld_certificate_expires, composer) + " " + DateFormat.getDateInstance().format(info.expiry) + "\n"
                + "SHA-256 " + info.fingerprint
                + (info.selfSigned ? "\n" + StringResources.stringResource(R.string.ld_certificate_self_signed, composer) : "");
        Function2 dismiss = (c, f) -> {
            UiComponents.ToggleLabel(cancel, true, onDismiss, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        Function2 title = (c, f) -> {
            TextHelpers.text(host, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, (Composer) c, 0, 0, 131070);
            return Unit.INSTANCE;
        };
        Function2 text = (c, f) -> {
            TextHelpers.text(details, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, (Composer) c, 0, 0, 131070);
            return Unit.INSTANCE;
        };
        // onDismiss goes both to the dialog and to the cancel button, so either way the shown
        // certificate is cleared.
        AlertDialogs.alertDialog(onDismiss, confirm, null, dismiss, title, text, null, 0L, 0L, 0L, 0L, null, composer, 0, 0x1f84);
        composer.endReplaceGroup();
    }
}
