/*
 * Builds the app's Compose theme from two fixed colour schemes and a spacing set. ThemedContent
 * picks a scheme through isDarkTheme, which combines the theme mode from currentThemeMode with the
 * system night flag. It then runs a remembered view callback and passes the scheme, Spacing and
 * typography to ScaffoldHelper.provide around the content. currentThemeMode keeps a session per
 * context and a flow per session in the composer's remembered slots, and collects that flow as
 * state so a changed setting recomposes its readers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.calvatec.lifedashboard.MqttSession;

public abstract class AppTheme {
   public static final ThemeColors LightColors = ColorSchemes.lightScheme(ColorTokens.primaryLight, ColorTokens.onPrimaryLight, ColorTokens.primaryContainerLight, ColorTokens.onPrimaryContainerLight, ColorTokens.secondary, NeutralColors.onAccent, ColorTokens.secondaryContainerLight, ColorTokens.onSecondaryContainerLight, ColorTokens.backgroundLight, ColorTokens.onSurfaceLight, ColorTokens.surfaceLight, ColorTokens.onSurfaceLight, ColorTokens.surfaceVariantLight, ColorTokens.onSurfaceVariantLight, ColorTokens.errorLight, ColorTokens.errorContainerLight, ColorTokens.onErrorContainerLight, -55042544);
   public static final ThemeColors DarkColors;
   public static final Tracker Spacing;
   public static final int contentColorDefault;
   public static final int disabledColor;

   /**
    * Restartable composable: the body runs only when shouldExecute asks for it; otherwise the
    * group is skipped and its last output is kept.
    */
   public static final void ThemedContent(boolean darkTheme, ComposeLambda content, Composer composer, int changed) {
      composer.startRestartGroup(-1452054336);
      int dirty = changed | 2;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         composer.startDefaults();
         // darkTheme keeps the passed value only when the caller flags defaults as settled and the
         // composer's defaults are still valid; on every other path it is recomputed by
         // isDarkTheme.
         if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd();
         } else {
            darkTheme = isDarkTheme(composer);
         }

         composer.endDefaults();
         ThemeColors colors = darkTheme ? DarkColors : LightColors;
         View view = (View)composer.consume(AndroidLocals.LOCAL_VIEW);
         // Edit mode (layout previews) skips the callback; the two replace groups with different
         // keys keep each branch's remembered slots apart.
         if (!view.isInEditMode()) {
            composer.startReplaceGroup(760155423);
            boolean invalid = composer.changedInstance(view) | composer.changedBoolean(darkTheme);
            Object effect = composer.rememberedValue();
            // The callback is rebuilt only when the view instance or darkTheme changes.
            if (invalid || effect == Composer.Empty) {
               effect = new ViewCallback(view, darkTheme, (byte)1);
               composer.updateRememberedValue(effect);
            }

            Effects.sideEffect((Function0)effect, composer);
            composer.end(false);
         } else {
            composer.startReplaceGroup(761142370);
            composer.end(false);
         }

         TextStyles typography = AdapterCache.DEFAULT;
         ScaffoldHelper.provide(colors, Spacing, typography, content, composer, 3120, 0);
      } else {
         composer.skipToGroupEnd();
      }

      // A non-null scope may be restarted later; its update block captures darkTheme, content and
      // changed so that ThemedContent is called again with them.
      ScopeUpdateRecord scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ThemedContentLambda(darkTheme, content, changed, (byte)1);
      }

   }

   /**
    * Masking uiMode with 0x30 keeps Android's night bits, and 32 means night is on. For example,
    * uiMode 0x21 gives 0x20, so isDark gets true and the stored mode decides whether to follow it.
    */
   public static final boolean isDarkTheme(Composer composer) {
      return currentThemeMode(composer)
         .isDark((((Configuration)composer.consume(AndroidLocals.LOCAL_CONFIGURATION)).uiMode & 0x30) == 32);
   }

   public static final ThemeMode currentThemeMode(Composer composer) {
      composer.startReplaceGroup(-1584233200);
      ThemeMode mode;
      // Tool previews have no session, so they use SYSTEM and touch none of the remembered slots
      // below.
      if ((Boolean)composer.consume(AndroidLocals.LOCAL_INSPECTION_MODE)) {
         mode = ThemeMode.SYSTEM;
      } else {
         Context context = (Context)composer.consume(AndroidLocals.LOCAL_CONTEXT);
         boolean contextChanged = composer.changed(context);
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Empty;
         if (contextChanged || remembered == empty) {
            remembered = AppUtils.sessionOf(context);
            composer.updateRememberedValue(remembered);
         }

         MqttSession session = (MqttSession)remembered;
         boolean sessionChanged = composer.changed(session);
         Object themeFlow = composer.rememberedValue();
         if (sessionChanged || themeFlow == empty) {
            session.getClass();
            // Rebuilt only for a new session instance, so recompositions share one subscription;
            // capacity -1 is the library's conflated setting, which keeps only the latest mode for
            // a slow collector.
            themeFlow = FlowKt.buffer(FlowKt.callbackFlow(new ThemeModeProducer(session)), -1, BufferOverflow.SUSPEND);
            composer.updateRememberedValue(themeFlow);
         }

         // The session's current themeMode() is the initial state, so the first frame already uses
         // the stored mode before the flow emits.
         mode = (ThemeMode)LifecycleFlows.collectAsState((Flow)themeFlow, session.themeMode(), composer, 0, 2).getValue();
      }

      composer.end(false);
      return mode;
   }

   static {
      DarkColors = ColorSchemes.darkScheme(ColorTokens.primaryDark, NeutralColors.onAccent, ColorTokens.primaryContainerDark, ColorTokens.onPrimaryContainerDark, ColorTokens.secondary, NeutralColors.onAccent, ColorTokens.secondaryContainerDark, ColorTokens.onSecondaryContainerDark, ColorTokens.backgroundDark, ColorTokens.onSurfaceDark, ColorTokens.surfaceDark, ColorTokens.onSurfaceDark, ColorTokens.surfaceVariantDark, ColorTokens.onSurfaceVariantDark, ColorTokens.errorDark, ColorTokens.errorContainerDark, ColorTokens.onErrorContainerDark, -55042544);
      Spacing = new Tracker(Dimens.of(4.0F), Dimens.of(8.0F), Dimens.of(16.0F), Dimens.of(24.0F), Dimens.of(32.0F));
      contentColorDefault = -419430401;
      disabledColor = -2145707237;
   }
}
