/*
 * Composes the dashboard's Health Connect access banner. It has a note and two text actions in a
 * row, grant first and close second. Grant builds the read-permission set of every
 * HealthRecordType and passes it to onGrant; close calls onDismiss directly. The banner registers
 * itself to re-run with the same callbacks on restart.
 */
package unnamed;

import androidx.health.connect.client.permission.HealthPermission;

import com.calvatec.lifedashboard.R;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The dashboard's info banner about Health Connect access: the note, a grant action that hands
 * onGrant the read permissions of the record types the app sends, and a close action.
 */
public final class InfoBanner {
    private InfoBanner() {
    }

    public static void Show(Function1 onGrant, Function0 onDismiss, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1209466125);
        ColorPalette colors = (ColorPalette) c.consume(ThemeLocals.LOCAL_COLORS);
        String note = StringResources.stringResource(R.string.ld_home_access_note, c);
        String grant = StringResources.stringResource(R.string.common_grant, c);
        String close = StringResources.stringResource(R.string.common_close, c);
        // The set is built on each click, not during composition, so it reflects
        // HealthRecordType's current entries. LinkedHashSet drops duplicates and keeps enum order,
        // so the 34 types give 34 names in ordinal order.
        Function0 grantAll = () -> {
            LinkedHashSet permissions = new LinkedHashSet();
            for (HealthRecordType type : HealthRecordType.getEntries()) {
                permissions.add(HealthPermission.getReadPermission(type.getRecordClass()));
            }
            // onGrant receives a Set of permission names, the input form
            // HealthPermissionContract.createIntent accepts.
            onGrant.invoke(permissions);
            return Unit.INSTANCE;
        };
        // Full width on the warning surface with 16 units of padding. RectangleShape gives the
        // background square corners.
        Modifier banner = Paddings.padding(BackgroundModifiers.background(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), colors.warningSurface, RectangleShape.INSTANCE), 16.0F);
        FoundationLayouts.column(banner, Arrangements.spacedBy(8.0F), Alignments.Start, (Function3) (scope, cc, cf) -> {
            Composer column = (Composer) cc;
            TextHelpers.text(note, null, colors.warningText, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, column, 0, 0, 131066);
            FoundationLayouts.row(null, Arrangements.spacedBy(16.0F), Alignments.CenterVertically, (Function3) (rs, rc, rf) -> {
                // Grant comes first in the row, then close in the muted colour.
                action(grant, grantAll, colors.accentText, (Composer) rc);
                action(close, onDismiss, colors.muted, (Composer) rc);
                return Unit.INSTANCE;
            }, column, 0);
            return Unit.INSTANCE;
        }, c, 0);
        // Null when nothing in the group read state that could trigger a restart.
        ScopeUpdateRecord scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (rc, f) -> {
                Show(onGrant, onDismiss, (Composer) rc, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * A clickable box around one label. The padding widens the tap area beyond the text, and
     * onClick is handed to ClickableElement as is.
     */
    private static void action(String label, Function0 onClick, long color, Composer composer) {
        Modifier target = Paddings.padding(EmptyModifier.INSTANCE.then(new ClickableElement(null, null, true, true, null, null, onClick)), 0.0F, 8.0F);
        FoundationLayouts.box(target, Alignments.Center, false, (Function3) (bs, bc, bf) -> {
            TextHelpers.text(label, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, (Composer) bc, 0, 0, 131066);
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
