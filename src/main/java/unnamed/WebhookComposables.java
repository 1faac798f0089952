package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * The webhook destination's form (its code is not in the source, only its restart, TwoArgDispatch
 * kind 2, moved here; written from that and the pieces it joins): the URL, the secret
 * (SettingsSection), why the form would be or was turned down, and Remove with its icon
 * (RemoveIcon) for a stored destination (stored), which runs onRemove. Each edit hands onChange the new form.
 */
public final class WebhookComposables {
    private WebhookComposables() {
    }

    public static void WebhookSection(WebhookSettings settings, LoadState refusal, boolean stored, LDSection section, Function0 onRemove, Function1 onChange, Composer composer, int changed) {
        composer.startRestartGroup(-1853226270);
        if (composer.shouldExecute(changed & 1, true)) {
            LazyFactory.Headline(StringResources.stringResource(R.string.ld_webhook_title, composer), null, composer, 0);
            SettingsRows.textFieldRow(StringResources.stringResource(R.string.ld_add_webhook_url, composer), settings.url, null,
                    (Function1) url -> onChange.invoke(new WebhookSettings(settings.id, (String) url, settings.format, settings.secret, settings.headers)),
                    StringResources.stringResource(R.string.ld_add_webhook_example, composer), false, false, false, null, new SizeSpec(5, 120), null, null, null, composer, 0, 0, 7652);
            SettingsSection.content(settings, onChange, composer, 0);
            // A refused save, else what the form's own fields would be refused for once a URL is typed.
            LoadState problem = refusal != null ? refusal : StringsKt.isBlank(settings.url) ? null : settings.validationError();
            if (problem != null) {
                LogFilters.errorNotice(WebhookHelpers.describeError(problem, ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources()), composer, 0);
            }
            if (stored) {
                UiComponents.HeightSpacer(10.0F, composer, 6);
                Modifier row = SizeModifiers.heightIn(EmptyModifier.INSTANCE.then(new ClickableElement(null, null, true, true, null, null, onRemove)), 48.0F, Float.NaN);
                RemoveIcon icon = new RemoveIcon(settings.url, composer.consume(ThemeLocals.LOCAL_COLORS));
                FoundationLayouts.row(row, Arrangements.spacedBy(8.0F), Alignments.CenterVertically, (Function3) (scope, rc, rf) -> {
                    icon.invoke(rc, 0);
                    TextHelpers.text(StringResources.stringResource(R.string.ld_dest_remove, (Composer) rc), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, (Composer) rc, 0, 0, 131070);
                    return Unit.INSTANCE;
                }, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            // TwoArgDispatch kind 2.
            scope.updateBlock = (c, f) -> {
                WebhookSection(settings, refusal, stored, section, onRemove, onChange, (Composer) c, ComposeFlags.updateChangedFlags(9));
                return Unit.INSTANCE;
            };
        }
    }
}
