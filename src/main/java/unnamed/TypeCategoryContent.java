/*
 * Composable body of a record-type category screen. It shows the category title, a note, the
 * settings status, a card of per-type switches, and a lock note when any type is locked. The six
 * captured values are cast in invoke: stats is the category, healthStats the list of types,
 * screenTimeStats the lock test, syncInfo the chosen set, context the settings state and settings
 * the store. The same types, chosen set, store and lock test are handed to TypeCategoryRows, so
 * the count shown and the switches are built from the same data.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDTypeCategory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The body of a type category's screen, moved here from SectionContent (its default kind): the
 * title, how many of its types are chosen (a note for cycle tracking), the Health Connect status,
 * the type switches in a card (TypeCategoryRows), and a note while a type is locked.
 */
public final class TypeCategoryContent implements Function3 {
   public final Object stats;
   public final Object healthStats;
   public final Object screenTimeStats;
   public final Object syncInfo;
   public final Object context;
   public final Object settings;

   public TypeCategoryContent(Object stats, Object healthStats, Object screenTimeStats, Object syncInfo, State context, Object settings) {
      this.stats = stats;
      this.healthStats = healthStats;
      this.screenTimeStats = screenTimeStats;
      this.syncInfo = syncInfo;
      this.context = context;
      this.settings = settings;
   }

   @Override
   public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
      Modifier modifier = EmptyModifier.INSTANCE;
      Unit unit = Unit.INSTANCE;
      Object settings = this.settings;
      Object context = this.context;
      Object syncInfo = this.syncInfo;
      Object screenTimeStats = this.screenTimeStats;
      Object healthStats = this.healthStats;
      Object stats = this.stats;
            LDTypeCategory category = (LDTypeCategory)stats;
            List types = (List)healthStats;
            Function1 isLocked = (Function1)screenTimeStats;
            Set selected = (Set)syncInfo;
            State settingsState = (State)context;
            SettingsStore store = (SettingsStore)settings;
            Object scope = scopeValue;
            Composer composer = (Composer)composerValue;
            int intValue = (Integer)changedValue;
            // Only a null check on the scope; the scope is not otherwise used.
            scope.getClass();
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               LazyFactory.sectionTitle(StringResources.stringResource(category.getTitle(), composer), null, composer, 0);
               String note;
               // The cycle category shows a fixed note instead of the selected-of-total count.
               if (category == LDTypeCategory.Cycle) {
                  note = HashUtils.textWithNote(composer, -333700463, R.string.ld_category_cycle_note, composer, false);
               } else {
                  // A replaceable group around the count keeps its slots separate from the cycle
                  // branch's.
                  composer.startReplaceableGroup(-333698333);
                  int i;
                  // When types is null this check fails and the else branch iterates over null, so
                  // types must not be null here.
                  if (types != null && types.isEmpty()) {
                     i = 0;
                  } else {
                     Iterator iterator = types.iterator();
                     i = 0;
                     while (iterator.hasNext()) {
                        // Counts the types that are in the selected set; an int overflow of the
                        // count throws instead of wrapping.
                        if (selected.contains((HealthRecordType)iterator.next()) && ++i < 0) {
                           CollectionsKt.throwCountOverflow();
                           throw null;
                        }
                     }
                  }

                  // The note carries two numbers, the selected count and the total; for example,
                  // three types of which one is in selected give 1 and 3.
                  note = StringResources.stringResource(R.string.health_data_types_selected_of, new Object[]{i, types.size()}, composer);
                  composer.endReplaceableGroup();
               }

               LazyFactory.sectionText(note, null, 0L, 4.0F, null, composer, 3072, 22);
               // The status indicator reads the settings state's current value, so this body
               // recomposes when that state changes.
               ErrorConverter.statusIndicator((SettingsState)settingsState.getValue(), composer, 0);
               UiComponents.HeightSpacer(12.0F, composer, 6);
               // A new TypeCategoryRows is built on each call and passed as the card's content
               // under a fixed key; it receives the same list, set, store and lock test used here.
               Cards.card(
                  SectionAppear.item(modifier, 0),
                  0.0F,
                  ComposableLambdas.composableLambda(553144633, new TypeCategoryRows(types, selected, store, isLocked), composer),
                  composer,
                  384,
                  2
               );
               // Shows the lock note only when at least one type is locked.
               lockCheck: {
                  // Scans the types and stops at the first one isLocked reports true, then shows
                  // the lock note and returns early; if none is locked the scan breaks out and the
                  // empty group below is emitted.
                  if (types == null || !types.isEmpty()) {
                     Iterator iterator = types.iterator();

                     // The do-while stops at the first locked type, so isLocked is not called for
                     // any type after it.
                     do {
                        if (iterator.hasNext()) {
                           continue;
                        }
                        break lockCheck;
                     } while (!((Boolean)isLocked.invoke(iterator.next())).booleanValue());

                     // The early return skips the empty group below; the lock note and the empty
                     // group use different keys, so switching between them replaces the group.
                     composer.startReplaceableGroup(-1754124295);
                     LazyFactory.sectionText(StringResources.stringResource(R.string.ld_category_lock_note, composer), null, 0L, 0.0F, TextSize.Small, composer, 24576, 14);
                     composer.endReplaceableGroup();
                     return unit;
                  }
               }

               // Empty group emitted when no type is locked, which keeps the group structure
               // parallel to the lock-note branch.
               composer.startReplaceableGroup(-1754025312);
               composer.endReplaceableGroup();
            } else {
               // Nothing changed and skipping is allowed, so the last output is kept.
               composer.skipToGroupEnd();
            }

            return unit;
   }
}
