/*
 * Draws one navigation row per LDTypeCategory inside a card. Each row shows the category's title
 * and a count of how many of its HealthRecordTypes are in the chosen set. The navigator and the
 * chosen set arrive through the two fields, and invoke receives the composer and its change flags.
 * Each row's click action is a TypeToggleLambda kept in a remembered slot of the composer, and it
 * is rebuilt only when the navigator or the category changes.
 */
package unnamed;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDTypeCategory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The what to send screen's categories, moved here from LdComposableLambda (kind 17): a row per
 * type category with how many of its types are chosen, which opens the category. first is the
 * navigator, second the chosen types.
 */
public final class WhatToSendCategories implements Function2 {
    public final Object first;
    public final Object second;

    public WhatToSendCategories(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
                {
                    LDNavigator controller = (LDNavigator) first;
                    Set selected = (Set) second;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // When shouldExecute says the group may be skipped, skipToGroupEnd keeps the
                    // rows drawn on the last pass instead of building them again.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Rows follow the order of getEntries, so each category reads the same
                        // remembered slot on every recomposition.
                        for (LDTypeCategory category : (Iterable<LDTypeCategory>) LDTypeCategory.getEntries()) {
                            String title = StringResources.stringResource(category.getTitle(), composer);
                            List<HealthRecordType> types = category.getTypes();
                            int selectedCount;
                            // A non-empty list counts the selected members, e.g. 2 of 5 types
                            // selected gives "2 of 5".
                            if (types != null && types.isEmpty()) {
                                selectedCount = 0;
                            } else {
                                Iterator<HealthRecordType> iterator = types.iterator();
                                selectedCount = 0;
                                while (iterator.hasNext()) {
                                    // The count is checked for int overflow as it is incremented.
                                    if (selected.contains((HealthRecordType) iterator.next()) && ++selectedCount < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            // The resource gets two arguments: the selected count first, then the
                            // category's total number of types.
                            String countText = StringResources.stringResource(R.string.ld_what_count_of,
                                    new Object[]{selectedCount, category.getTypes().size()}, composer);
                            // A plain | rather than || runs both changed checks on every pass, so
                            // the composer sees the same sequence of checks each time; a
                            // short-circuit would skip the second check and shift what it
                            // compares.
                            boolean changed = composer.changed(controller) | composer.changedInt(category.ordinal());
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == Composer.Empty) {
                                // The action captures the navigator and the category, so it must
                                // be rebuilt when either changes; otherwise the row would act on a
                                // stale value.
                                remembered = new TypeToggleLambda(controller, category, (byte) 3);
                                composer.updateRememberedValue(remembered);
                            }
                            SettingsRows.navigationRow(title, null, null, countText, 0L, false, false, false, (Function0) remembered, null, composer, 0, 758);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
    }
}
