package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import android.text.format.Formatter;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDTypeCategory;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Renders one of three section bodies chosen by mode: 0 the delivery stats section, 1 the receive
 * log detail, any other value a health type category (TypeCategoryContent). The six fields are reinterpreted per mode,
 * so their names only fit mode 0.
 */
public final class SectionContent implements Function3 {
   // Selects which of the shared section bodies this instance renders.
   public final byte mode;
   public final Object stats;
   public final Object syncInfo;
   public final Object healthStats;
   public final Object screenTimeStats;
   public final Object context;
   public final Object settings;

   /**
    * General constructor for modes 1 and up; callers must pass field values whose types match what
    * the chosen mode casts them to.
    */
   public SectionContent(Object stats, Object healthStats, Object screenTimeStats, Object syncInfo, MutableState context, Object settings, byte mode) {
      this.mode = mode;
      this.stats = stats;
      this.healthStats = healthStats;
      this.screenTimeStats = screenTimeStats;
      this.syncInfo = syncInfo;
      this.context = context;
      this.settings = settings;
   }

   // The mode 0 constructor moved with mode 0 to NerdStatsContent.

   @Override
   public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
      byte mode = this.mode;
      Modifier modifier = EmptyModifier.INSTANCE;
      Unit unit = Unit.INSTANCE;
      Object settings = this.settings;
      Object context = this.context;
      Object syncInfo = this.syncInfo;
      Object screenTimeStats = this.screenTimeStats;
      Object healthStats = this.healthStats;
      Object stats = this.stats;
      switch (mode) {
         // Mode 0 (the delivery stats section of the About nerd screen) moved to NerdStatsContent.
         // Mode 1 (the receive log detail) moved to LogDetailContent.
         default:
            // The default kind (a type category's body) moved to TypeCategoryContent.
            return new TypeCategoryContent(stats, healthStats, screenTimeStats, syncInfo, (MutableState)context, settings).invoke(scopeValue, composerValue, changedValue);
      }
   }
}
