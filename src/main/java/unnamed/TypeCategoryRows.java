/*
 * Composable list of switch rows, one per record type in the captured list, in list order. Each
 * row's label comes from the type's display-name resource, its on state from membership in the
 * chosen set and its locked flag from the lock test. Its toggle handler is a RecordTypeToggle
 * bound to the settings store and that type.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The switches of a type category's screen, moved here from ComposeBlock (case 10; the rest of
 * that merged class does not build yet): a row per record type of the category, on when the type
 * is chosen, locked while its read permission is missing. first is the types, second the chosen
 * types, third the settings store, fourth whether a type is locked.
 */
public final class TypeCategoryRows implements Function2 {
    public final Object valueA;
    public final Object valueB;
    public final Object valueC;
    public final Object valueD;

    public TypeCategoryRows(Object first, Object second, Object third, Object fourth) {
        this.valueA = first;
        this.valueB = second;
        this.valueC = third;
        this.valueD = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object first = this.valueA;
        Object second = this.valueB;
        Object third = this.valueC;
        Object fourth = this.valueD;
                Composer composer = (Composer) composerArg;
                List types = (List) first;
                Set enabledTypes = (Set) second;
                SettingsStore onAction = (SettingsStore) third;
                Function1 timeRegistry = (Function1) fourth;
                int changed = (Integer) changedArg;
                if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Each row remembers its own toggle keyed by the option's ordinal, so
                    // reordering types rebuilds the handlers. An empty list renders nothing.
                    for(Object item : ((Iterable)types)) {
                        HealthRecordType option = (HealthRecordType) item;
                        String text = StringResources.stringResource(option.getDisplayNameRes(), composer);
                        // contains relies on the set's equality, so the chosen set must hold the
                        // same HealthRecordType values as the list.
                        boolean selected = enabledTypes.contains(option);
                        // The remembered handler is rebuilt when the store instance or the type's
                        // ordinal at this slot changes; otherwise the one from the last
                        // composition is reused.
                        boolean optionChanged = composer.changedInstance(onAction);
                        optionChanged |= composer.changedInt(option.ordinal());
                        Object block = composer.rememberedValue();
                        if(optionChanged || block == Composer.Empty) {
                            // The handler is built from the store and this row's type alone.
                            block = new RecordTypeToggle(onAction, option, (byte) 1);
                            composer.updateRememberedValue(block);
                        }
                        // Whether the type is locked (its read permission is missing) comes from
                        // timeRegistry for each option and is passed as switchRow's locked flag.
                        SettingsRows.switchRow(text, selected, ((Function1)block), null, null, false, (Boolean) timeRegistry.invoke(option), composer, 0, 56);
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
    }
}
