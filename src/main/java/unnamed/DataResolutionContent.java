/*
 * Draws the body of the data resolution column: the title and explainer, then one card per
 * aggregation kind that has record types, then a footnote or an empty note. It is a three-argument
 * composable lambda, where invoke receives the column scope, the composer and the changed flags.
 * The record-type list, settings store and settings state are captured at construction, and each
 * card's ResolutionRows gets that kind's filtered list with the same store and state. The fields
 * are untyped, so a wrong object only fails at the casts inside invoke.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

/**
 * The data resolution list, moved here from ScreenContent (kind 1, where R8 had merged it with
 * other bodies): the title and explainer, then one card per kind of series (sampled, accumulated)
 * with the resolution rows of its record types, and a footnote. primary is the record types that
 * have a resolution, secondary the settings store, tertiary the settings state.
 */
public final class DataResolutionContent implements Function3 {
    /**
     * These are cast inside invoke: primary to an ArrayList of HealthRecordType, secondary to
     * SettingsStore and tertiary to MutableState.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public DataResolutionContent(Object primaryObject, Object secondaryObject, Object tertiaryObject) {
        this.primary = primaryObject;
        this.secondary = secondaryObject;
        this.tertiary = tertiaryObject;
    }

    @Override
    public final Object invoke(Object firstObject, Object secondObject, Object thirdObject) {
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object empty = Composer.Empty;
        Unit unit = Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        ArrayList launchEffectKey = (ArrayList) primary;
        SettingsStore viewModel = (SettingsStore) secondary;
        MutableState currentScreen = (MutableState) tertiary;
        Object contentScope = firstObject;
        Composer composer = (Composer) secondObject;
        int changedContent = (Integer) thirdObject;
        // Works only as a null check on the column scope: getClass throws NullPointerException on
        // null, and the scope is not used otherwise.
        contentScope.getClass();
        // Skip check: bit 0 forces a run, and (changed & 0x11) == 16 means the inputs
        // are unchanged. When it says skip, composer.Q() in the else branch keeps the
        // previous output.
        if (composer.N(changedContent & 1, (changedContent & 0x11) != 16)) {
            LazyFactory.sectionTitle(StringResources.stringResource(R.string.resolution_title, composer), null, composer, 0);
            LazyFactory.sectionText(StringResources.stringResource(R.string.resolution_explainer, composer), null, 0L, 6.0F, null, composer, 3072, 22);
            // Opens the group that wraps the whole per-kind loop; the p(false) after the loop
            // closes it.
            composer.X(-226385749);
            // Walks every ResolutionKind in declared order. Kinds that no record type
            // maps to draw only an empty group, so their header is never shown.
            Iterator iterator = AggregationKind.getEntries().iterator();
            // Counts every kind visited, whether or not its card is drawn.
            int resolutionIndex = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = resolutionIndex + 1;
                // resolutionIndex only goes negative after int overflow, so this
                // guards the index passed to indexedModifier.
                if (resolutionIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                AggregationKind selectedResolution = (AggregationKind) next;
                // A new list is built on each pass for each kind. It is later captured
                // by ContentLambda, so it must not be reused across kinds.
                ArrayList filteredTypes = new ArrayList<>();
                // The size is read once; the list is not changed inside this loop.
                int collectionSize = launchEffectKey.size();
                int position = 0;
                while (position < collectionSize) {
                    Object candidate = launchEffectKey.get(position);
                    position++;
                    HealthRecordType element = (HealthRecordType) candidate;
                    // Each record type joins at most one kind's list, the one getAggregationType
                    // returns for it, and a type matching no kind is never drawn.
                    if (AggregationTypes.getAggregationType(element) == selectedResolution) {
                        filteredTypes.add(candidate);
                    }
                }
                // Both branches open and close a group (X then p(false)) with
                // different keys. This keeps the slot table consistent whether or not
                // a group is drawn.
                if (!filteredTypes.isEmpty()) {
                    composer.X(1054980658);
                    int groupTitleRes;
                    switch (selectedResolution) {
                        case SAMPLED:
                            groupTitleRes = R.string.resolution_group_sampled;
                            break;
                        case ACCUMULATED:
                            groupTitleRes = R.string.resolution_group_accumulated;
                            break;
                        default:
                            // Only SAMPLED and ACCUMULATED are handled. Any other kind
                            // ends the whole invoke with null instead of unit.
                            UnreachableUtils.noWhenBranchMatched();
                            return null;
                    }
                    LazyFactory.sectionTitle(StringResources.stringResource(groupTitleRes, composer), null, composer, 0);
                    // The modifier is keyed by the kind's position, not by how many
                    // groups were actually drawn. So the indexes can skip values, for
                    // example 0 and 2.
                    Cards.card(SectionAppear.item(modifier, resolutionIndex), 0.0F,
                            ComposableLambdas.rememberLambda(2004417615, new ResolutionRows(filteredTypes, viewModel, currentScreen), composer),
                            composer, 384, 2);
                    composer.p(false);
                } else {
                    composer.X(1055736965);
                    composer.p(false);
                }
                resolutionIndex = nextIndex;
            }
            // Closes the group opened before the loop, after every kind has been handled.
            composer.p(false);
            // Tests the unfiltered record-type list. If any types exist, the footnote
            // is shown even when every group came out empty.
            if (launchEffectKey.isEmpty()) {
                composer.X(1572927827);
                LazyFactory.sectionText(StringResources.stringResource(R.string.ld_resolution_empty, composer), null, 0L, 14.0F, null, composer, 3072, 22);
                composer.p(false);
            } else {
                composer.X(1573022532);
                LazyFactory.sectionText(StringResources.stringResource(R.string.ld_resolution_footnote, composer), null, 0L, 0.0F, TextSize.Small, composer, 24576, 14);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        return unit;
    }
}
