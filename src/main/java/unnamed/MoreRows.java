/*
 * Draws the rows inside one More screen card, picked by kind, each a navigation row whose click
 * pushes a route on the captured navigator. invoke takes the composer and changed flags, draws the
 * rows only when shouldExecute allows it, and otherwise skips to the group end.
 */
package unnamed;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutHome;
import com.calvatec.lifedashboard.ui.ld.LDRoute$BackupRestore;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ExportData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Rows of the More screen's cards (its code is not in the source; written from its callers in
 * MoreScreenBody, SingleArgLambda there): kind 5 the data rows (export, backup and restore), any
 * other kind the About row.
 */
public final class MoreRows implements Function2 {
    public final LDNavigator navigator;
    public final byte kind;

    public MoreRows(LDNavigator navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        LDNavigator navigator = this.navigator;
        // The second argument is false only when the two low bits equal 2: changed 2 gives false,
        // while 0, 1 or 3 give true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (this.kind == 5) {
                // The click lambdas are built afresh on every run rather than remembered; the
                // export route is constructed anew on each click, while the other two routes are
                // shared INSTANCE singletons.
                SettingsRows.navigationRow(StringResources.stringResource(R.string.more_export, composer), null, null, null, 0L, false, false, false, (Function0) () -> {
                    navigator.navigate(new LDRoute$ExportData());
                    return Unit.INSTANCE;
                }, null, composer, 0, 758);
                SettingsRows.navigationRow(StringResources.stringResource(R.string.more_backup, composer), null, null, null, 0L, false, false, false, (Function0) () -> {
                    navigator.navigate(LDRoute$BackupRestore.INSTANCE);
                    return Unit.INSTANCE;
                }, null, composer, 0, 758);
            } else {
                // Any kind other than 5, such as the 6 that MoreScreenBody passes, draws this
                // single About row.
                SettingsRows.navigationRow(StringResources.stringResource(R.string.main_about, composer), null, null, null, 0L, false, false, false, (Function0) () -> {
                    navigator.navigate(LDRoute$AboutHome.INSTANCE);
                    return Unit.INSTANCE;
                }, null, composer, 0, 758);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
