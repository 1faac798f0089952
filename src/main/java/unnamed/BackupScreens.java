/*
 * Builds the backup and restore screens as composable-style functions, each drawing on the
 * Composer it is given. passwordSetup holds several pieces of state: the password and
 * confirmation, a show-password flag, an advanced flag, and a pending backup with its name and
 * hint. It also registers an OpenDocument result launcher whose callback captures those pending
 * states, and it validates the password pair. While the pending name is set it shows
 * confirmDialog, a password prompt, and while a pending backup is set it shows backupSummary,
 * which counts what the backup holds inside an alert dialog. When r() returns a record, each
 * function ends by giving it a restart object that carries its own arguments.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.calvatec.lifedashboard.BrokerConfig;
import com.calvatec.lifedashboard.ConfigBackup;
import com.calvatec.lifedashboard.ConfigBackupManager;
import com.calvatec.lifedashboard.MqttConfig;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.SectionConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public abstract class BackupScreens {
   public static final void passwordSetup(int $changed, Composer $composer) {
      $composer.Z(-69016799);
      // passwordSetup has no parameters to compare, so only $changed decides N's second argument:
      // any non-zero value makes it true.
      if ($composer.N($changed & 1, $changed != 0)) {
         Context context = (Context)$composer.j(AndroidLocals.LOCAL_CONTEXT);
         Resources res = (Resources)$composer.j(AndroidLocals.localResources);
         // Every remembered value here follows one pattern. The object from K() is kept unless it
         // is Composer.Empty; in that case a new one is built and handed to i0.
         Object scopeValue = $composer.K();
         Object empty = Composer.Empty;
         if (scopeValue == empty) {
            scopeValue = Effects.compositionScope($composer);
            $composer.i0(scopeValue);
         }

         CoroutineScope scope = (CoroutineScope)scopeValue;
         // settingsStore and syncHost are used only by the restore action built further down.
         SettingsStore settingsStore = ErrorConverter.rememberSettingsStore($composer);
         SyncSettingsHost syncHost = ErrorConverter.rememberSyncHost($composer);
         Object showPasswordInit = $composer.K();
         if (showPasswordInit == empty) {
            showPasswordInit = new StateLambda((byte) 10);
            $composer.i0(showPasswordInit);
         }

         // The byte given to StateLambda or ToggleLambda picks each initializer: 10, 26, 27, 28
         // and 29 for the StateLambda states, and 0 and 1 for the pending name and hint.
         MutableState showPassword = RememberSaveable.rememberSaveableState(new Object[0], (Function0)showPasswordInit, $composer, 0);
         Object passwordInit = $composer.K();
         if (passwordInit == empty) {
            passwordInit = new StateLambda((byte) 26);
            $composer.i0(passwordInit);
         }

         MutableState password = RememberSaveable.rememberSaveableState(new Object[0], (Function0)passwordInit, $composer, 0);
         Object confirmInit = $composer.K();
         if (confirmInit == empty) {
            confirmInit = new StateLambda((byte) 27);
            $composer.i0(confirmInit);
         }

         MutableState confirm = RememberSaveable.rememberSaveableState(new Object[0], (Function0)confirmInit, $composer, 0);
         Object advancedValue = $composer.K();
         if (advancedValue == empty) {
            // Unlike its neighbours, advanced is a plain mutableStateOf(false) stored with i0, not
            // a rememberSaveableState.
            advancedValue = StateFactory.mutableStateOf(Boolean.FALSE);
            $composer.i0(advancedValue);
         }

         MutableState advanced = (MutableState)advancedValue;
         Object pendingRestoreInit = $composer.K();
         if (pendingRestoreInit == empty) {
            pendingRestoreInit = new StateLambda((byte) 28);
            $composer.i0(pendingRestoreInit);
         }

         MutableState pendingRestore = RememberSaveable.rememberSaveableState(new Object[0], (Function0)pendingRestoreInit, $composer, 0);
         Object pendingBackupInit = $composer.K();
         if (pendingBackupInit == empty) {
            pendingBackupInit = new StateLambda((byte) 29);
            $composer.i0(pendingBackupInit);
         }

         MutableState pendingBackup = RememberSaveable.rememberSaveableState(new Object[0], (Function0)pendingBackupInit, $composer, 0);
         Object pendingBackupNameInit = $composer.K();
         if (pendingBackupNameInit == empty) {
            pendingBackupNameInit = new ToggleLambda((byte) 0);
            $composer.i0(pendingBackupNameInit);
         }

         MutableState pendingBackupName = RememberSaveable.rememberSaveableState(new Object[0], (Function0)pendingBackupNameInit, $composer, 0);
         Object pendingBackupHintInit = $composer.K();
         if (pendingBackupHintInit == empty) {
            pendingBackupHintInit = new ToggleLambda((byte) 1);
            $composer.i0(pendingBackupHintInit);
         }

         MutableState pendingBackupHint = RememberSaveable.rememberSaveableState(new Object[0], (Function0)pendingBackupHintInit, $composer, 0);
         // The time formatter is rebuilt when h(res) returns true, so a new Resources object
         // yields a new ResourceLambda; otherwise the cached one is reused.
         boolean resChanged = $composer.h(res);
         Object formatValue = $composer.K();
         if (resChanged || formatValue == empty) {
            formatValue = new ResourceLambda(res, (byte) 6);
            $composer.i0(formatValue);
         }

         Function2 formatBackupTime = (Function2)formatValue;
         ActivityResultContracts.OpenDocument contract = new ActivityResultContracts.OpenDocument();
         // The non-short-circuit | makes every f and h call run on each pass, even after one
         // returns true. The import callback is rebuilt if any of its six captured values reports
         // a change.
         boolean launcherChanged = $composer.f(pendingBackupHint)
            | $composer.h(scope)
            | $composer.h(context)
            | $composer.f(formatBackupTime)
            | $composer.f(pendingBackupName)
            | $composer.f(pendingBackup);
         Object launcherValue = $composer.K();
         if (launcherChanged || launcherValue == empty) {
            launcherValue = new BackupImportLambda(scope, pendingBackupHint, formatBackupTime, context, pendingBackupName, pendingBackup);
            $composer.i0(launcherValue);
         }

         // The launcher is not started here; it is only handed to the password panel lambda as
         // doPasswordBackup.
         ActivityResultLauncher doPasswordBackup = ResultLaunchers.rememberLauncherForActivityResult(contract, (Function1)launcherValue, $composer, 0);
         ValidationRules rules = ValidationRules.DEFAULT;
         String passwordText = (String)password.getValue();
         String confirmText = (String)confirm.getValue();
         // getClass() throws NullPointerException if either state holds null, so both values must
         // be non-null strings past this point.
         passwordText.getClass();
         confirmText.getClass();
         ValidationFailure error;
         // a password needs at least 8 code points and must match its confirmation
         if (passwordText.codePointCount(0, passwordText.length()) < 8) {
            error = ValidationFailure.TOO_SHORT;
         } else if (!passwordText.equals(confirmText)) {
            error = ValidationFailure.MISMATCH;
         } else {
            error = null;
         }

         // An error is flagged only for a non-empty field. An empty password still gets TOO_SHORT
         // from the check above, yet shortPassword stays false, and mismatchError is false
         // whenever TOO_SHORT was chosen.
         boolean shortPassword = ((String)password.getValue()).length() > 0 && error == ValidationFailure.TOO_SHORT;
         boolean mismatchError = ((String)confirm.getValue()).length() > 0 && error == ValidationFailure.MISMATCH;
         // The panel's content lambda receives the validation result, both error flags, the
         // launcher and the states it edits.
         UiComponents.TitledPanel(
            null,
            StringResources.stringResource(R.string.ld_title_more, $composer),
            null,
            0L,
            null,
            null,
            null,
            null,
            ComposableLambdas.rememberLambda(
               -1487760022,
               new PasswordFieldsLambda(error, pendingRestore, password, showPassword, scope, context, confirm, shortPassword, mismatchError, advanced, doPasswordBackup, pendingBackupHint),
               $composer
            ),
            $composer,
            100663296,
            253
         );
         // The name dialog is emitted only while pendingBackupName holds a non-null string; each
         // branch opens with its own X key and closes with p(false).
         String pendingName = (String)pendingBackupName.getValue();
         if (pendingName == null) {
            $composer.X(1214801676);
            $composer.p(false);
         } else {
            $composer.X(1214801677);
            // onConfirm captures both the name and the backup state and is rebuilt when f reports
            // either changed; the dismiss action captures only the name state.
            boolean confirmChanged = $composer.f(pendingBackupName) | $composer.f(pendingBackup);
            Object confirmValue = $composer.K();
            if (confirmChanged || confirmValue == empty) {
               confirmValue = new PairLambda(pendingBackupName, pendingBackup, (byte) 2);
               $composer.i0(confirmValue);
            }

            Function1 onConfirm = (Function1)confirmValue;
            boolean nameChanged = $composer.f(pendingBackupName);
            Object dismissValue = $composer.K();
            if (nameChanged || dismissValue == empty) {
               dismissValue = new ArgLambda(pendingBackupName, (byte) 2);
               $composer.i0(dismissValue);
            }

            confirmDialog(pendingName, onConfirm, (Function0)dismissValue, $composer, 0);
            $composer.p(false);
         }

         // This check does not depend on the name dialog above: if both states are non-null in the
         // same pass, confirmDialog and backupSummary are both emitted.
         ConfigBackup restoreBackup = (ConfigBackup)pendingBackup.getValue();
         if (restoreBackup == null) {
            $composer.X(1215168065);
            $composer.p(false);
         } else {
            $composer.X(1215168066);
            boolean restoreChanged = $composer.f(pendingBackup)
               | $composer.h(context)
               | $composer.h(settingsStore)
               | $composer.h(syncHost)
               | $composer.f(pendingBackupHint)
               | $composer.h(res);
            Object restoreValue = $composer.K();
            if (restoreChanged || restoreValue == empty) {
               // BackupSetup becomes the restore action given to backupSummary; it is stored with
               // i0 and rebuilt when any of its six captured values reports a change.
               BackupSetup setup = new BackupSetup(context, settingsStore, syncHost, res, pendingBackup, pendingBackupHint);
               $composer.i0(setup);
               restoreValue = setup;
            }

            Function0 onRestore = (Function0)restoreValue;
            boolean resultChanged = $composer.f(pendingBackup) | $composer.f(pendingBackupHint) | $composer.f(formatBackupTime);
            Object resultValue = $composer.K();
            if (resultChanged || resultValue == empty) {
               resultValue = new CompositionLambda(formatBackupTime, pendingBackup, pendingBackupHint, (byte) 4);
               $composer.i0(resultValue);
            }

            Function1 onResult = (Function1)resultValue;
            boolean backupChanged = $composer.f(pendingBackup);
            Object backValue = $composer.K();
            if (backupChanged || backValue == empty) {
               backValue = new ArgLambda(pendingBackup, (byte) 3);
               $composer.i0(backValue);
            }

            Function0 onBack = (Function0)backValue;
            ConfigBackup.Companion companion = ConfigBackup.Companion;
            backupSummary(restoreBackup, onRestore, onResult, onBack, $composer, 0);
            $composer.p(false);
         }
      } else {
         $composer.Q();
      }

      // When r() returns a record, its updateBlock gets a BackupScreenRestart holding $changed,
      // the only argument besides the composer.
      ScopeUpdateRecord restartScope = $composer.r();
      if (restartScope != null) {
         restartScope.updateBlock = new BackupScreenRestart($changed);
      }

   }

   public static final void backupSummary(
      ConfigBackup backup, Function0 restoreBackup, Function1 onResult, Function0 onBack, Composer $composer, int $changed
   ) {
      $composer.Z(-1298521173);
      // Each non-composer parameter adds two possible flag bits, depending on whether f or h
      // returns true: backup adds 4 or 2, restoreBackup 32 or 16, onResult 256 or 128, and onBack
      // 2048 or 1024.
      int dirty = $changed
         | ($composer.f(backup) ? 4 : 2)
         | ($composer.h(restoreBackup) ? 32 : 16)
         | ($composer.h(onResult) ? 256 : 128)
         | ($composer.h(onBack) ? 2048 : 1024);
      int mqttBrokerCount = 0;
      // 0x493 is 1171, which is bit 0 plus the low bit of each pair. With $changed 0 and all four
      // checks false, dirty is 1170, so dirty & 0x493 is 1170 and N's second argument is false. If
      // f(backup) returns true instead, the masked value is 1168 and the argument is true.
      if ($composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
         Context context = (Context)$composer.j(AndroidLocals.LOCAL_CONTEXT);
         // With $changed 0, dirty & 0xe equals 4 only when f(backup) returned true. The counts are
         // therefore recomputed for a changed backup or when K() is empty; otherwise the cached
         // BackupSummary is reused.
         boolean backupChanged = (dirty & 0xe) == 4;
         Object countsValue = $composer.K();
         Object empty = Composer.Empty;
         if (backupChanged || countsValue == empty) {
            // The selected health types are used only to resolve the named data-type set below.
            Set selectedTypes = HealthSourceProvider.session(context).getSelectedHealthTypes();
            SectionConfig health = backup.health;
            List healthDestinations = health.destinations;
            Integer healthWebhookCount;
            // Each webhook count uses destinations first, falls back to webhookUrls, and is null
            // when both lists are null. An empty destinations list gives 0 without looking at
            // webhookUrls.
            if (healthDestinations != null) {
               healthWebhookCount = healthDestinations.size();
            } else {
               List healthUrls = health.webhookUrls;
               if (healthUrls == null) {
                  healthWebhookCount = null;
               } else {
                  healthWebhookCount = healthUrls.size();
               }
            }

            // Screen time uses the same fallback, and a null count is passed to BackupSummary as
            // it is.
            SectionConfig screenTime = backup.screenTime;
            List screenTimeDestinations = screenTime.destinations;
            Integer screenTimeWebhookCount;
            if (screenTimeDestinations != null) {
               screenTimeWebhookCount = screenTimeDestinations.size();
            } else {
               List screenTimeUrls = screenTime.webhookUrls;
               if (screenTimeUrls == null) {
                  screenTimeWebhookCount = null;
               } else {
                  screenTimeWebhookCount = screenTimeUrls.size();
               }
            }

            List dataTypeNames = backup.options.enabledDataTypes;
            Integer dataTypeCount;
            if (dataTypeNames != null) {
               BackupManagerCompanion manager = ConfigBackupManager.Companion;
               // isIos() decides the third argument to resolveNamedSet. The count is the size of
               // the resolved set, not of the stored name list, and stays null when no names are
               // stored.
               boolean usePresetSets = backup.isIos();
               manager.getClass();
               dataTypeCount = BackupManagerCompanion.resolveNamedSet(dataTypeNames, selectedTypes, usePresetSets).size();
            } else {
               dataTypeCount = null;
            }

            // The three broker slots are read in a fixed order, shared then health then screen
            // time, and filterNotNull drops the empty ones.
            BrokerConfig[] brokers = new BrokerConfig[3];
            MqttConfig mqtt = backup.mqtt;
            brokers[0] = mqtt.sharedBroker;
            brokers[1] = mqtt.healthOwnBroker;
            brokers[2] = mqtt.screenTimeOwnBroker;
            List presentBrokers = ArraysKt.filterNotNull(brokers);
            // counts brokers that have a host and pass validation
            if (!presentBrokers.isEmpty()) {
               int size = presentBrokers.size();
               int index = 0;
               while (index < size) {
                  Object item = presentBrokers.get(index);
                  index++;
                  BrokerConfig broker = (BrokerConfig)item;
                  // A broker counts only if its host is not blank and validate() returns null.
                  // Because ++ sits at the end of the && chain, it runs only for such brokers; the
                  // < 0 test catches int overflow and throws through throwCountOverflow. Example:
                  // a valid shared broker, no health broker and a screen-time broker with host "
                  // " give a count of 1.
                  if (!StringsKt.isBlank(broker.host) && broker.validate() == null && ++mqttBrokerCount < 0) {
                     CollectionsKt.throwCountOverflow();
                     throw null;
                  }
               }
            }

            boolean hasSecrets = backup.hasSecrets();
            // The finished summary is handed to i0 and used directly on this pass; later passes
            // take it from K() until backup reports a change.
            BackupSummary summary = new BackupSummary(healthWebhookCount, screenTimeWebhookCount, dataTypeCount, mqttBrokerCount, hasSecrets);
            $composer.i0(summary);
            countsValue = summary;
         }

         BackupSummary counts = (BackupSummary)countsValue;
         Object confirmValue = $composer.K();
         // confirmRestore starts false and, unlike the counts, is rebuilt only when K() returns
         // Composer.Empty, not when backup changes.
         if (confirmValue == empty) {
            confirmValue = StateFactory.mutableStateOf(Boolean.FALSE);
            $composer.i0(confirmValue);
         }

         MutableState confirmRestore = (MutableState)confirmValue;
         // onBack is both the dialog's first argument and the dismiss button's action, and the
         // confirm lambda gets the restore action, onResult and confirmRestore. In the flag
         // argument, dirty >> 9 & 0xe moves onBack's bits into the low slot: 2048 >> 9 is 4 and
         // 1024 >> 9 is 2, and 0x1b0c30 is ORed onto that.
         AlertDialogs.alertDialog(
            onBack,
            ComposableLambdas.rememberLambda(-1074373021, new SectionLambda(context, backup, restoreBackup, onResult, confirmRestore, (byte) 1), $composer),
            null,
            ComposableLambdas.rememberLambda(-504101215, new SummaryDismissButton(onBack), $composer),
            BackupDialogLabels.DEFAULT,
            ComposableLambdas.rememberLambda(351306494, new BackupSummaryText(counts, backup, confirmRestore, (byte) 12), $composer),
            null,
            0L,
            0L,
            0L,
            0L,
            null,
            $composer,
            dirty >> 9 & 0xe | 0x1b0c30,
            16276
         );
      } else {
         $composer.Q();
      }

      // BackupSummaryRestart keeps the four values together with $changed.
      ScopeUpdateRecord restartScope = $composer.r();
      if (restartScope != null) {
         restartScope.updateBlock = new BackupSummaryRestart(backup, restoreBackup, onResult, onBack, $changed);
      }

   }

   public static final void labelText(String text, Composer $composer, int $changed) {
      $composer.Z(-1796751561);
      // text adds 4 when f(text) is true and 2 otherwise. (dirty & 3) != 2 is false only when f
      // returned false and $changed sets neither bit 0 nor bit 1.
      int dirty = ($composer.f(text) ? 4 : 2) | $changed;
      if ($composer.N(dirty & 1, (dirty & 3) != 2)) {
         Object semanticsValue = $composer.K();
         if (semanticsValue == Composer.Empty) {
            // The semantics lambda is built once, with DefaultSource byte 10, and reused on later
            // passes.
            semanticsValue = new DefaultSource((byte) 10);
            $composer.i0(semanticsValue);
         }

         Function1 semantics = (Function1)semanticsValue;
         // The text is drawn in the palette's warning colour with TextStyles.label; dirty & 0xe
         // passes on text's flag bits, with 0x6000 ORed in.
         LazyFactory.sectionText(
            text,
            SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, semantics),
            ((ColorPalette)$composer.j(ThemeLocals.LOCAL_COLORS)).warning,
            0.0F,
            TextStyles.label,
            $composer,
            dirty & 0xe | 0x6000,
            8
         );
      } else {
         $composer.Q();
      }

      ScopeUpdateRecord restartScope = $composer.r();
      if (restartScope != null) {
         restartScope.updateBlock = new LabelTextRestart(text, $changed);
      }

   }

   public static final void confirmDialog(String name, Function1 valueFunction, Function0 onResult, Composer $composer, int $changed) {
      $composer.Z(-1583434457);
      int dirty = $changed
         | ($composer.f(name) ? 4 : 2)
         | ($composer.h(valueFunction) ? 32 : 16)
         | ($composer.h(onResult) ? 256 : 128);
      // 0x93 is 147, which is bit 0 plus the low bits 2, 16 and 128. With $changed 0 and all three
      // checks false, dirty & 0x93 is 146 and N gets false.
      if ($composer.N(dirty & 1, (dirty & 0x93) != 146)) {
         Object scopeValue = $composer.K();
         Object empty = Composer.Empty;
         if (scopeValue == empty) {
            scopeValue = Effects.compositionScope($composer);
            $composer.i0(scopeValue);
         }

         CoroutineScope scope = (CoroutineScope)scopeValue;
         Object passwordInit = $composer.K();
         if (passwordInit == empty) {
            passwordInit = new ToggleLambda((byte) 2);
            $composer.i0(passwordInit);
         }

         MutableState password = RememberSaveable.rememberSaveableState(new Object[0], (Function0)passwordInit, $composer, 0);
         Object errorValue = $composer.K();
         if (errorValue == empty) {
            // errorMessage starts as null and loading as false; unlike password, neither goes
            // through rememberSaveableState.
            errorValue = StateFactory.mutableStateOf(null);
            $composer.i0(errorValue);
         }

         MutableState errorMessage = (MutableState)errorValue;
         Object loadingValue = $composer.K();
         if (loadingValue == empty) {
            loadingValue = StateFactory.mutableStateOf(Boolean.FALSE);
            $composer.i0(loadingValue);
         }

         MutableState loading = (MutableState)loadingValue;
         // (dirty & 0x380) == 256 holds when h(onResult) returned true and $changed sets none of
         // bits 128, 256 or 512. The dismiss action is then rebuilt, as it also is when f reports
         // a change to the password state.
         boolean dismissChanged = $composer.f(password) | ((dirty & 0x380) == 256);
         Object dismissValue = $composer.K();
         if (dismissChanged || dismissValue == empty) {
            dismissValue = new PasswordDismissLambda(onResult, loading, password);
            $composer.i0(dismissValue);
         }

         // The confirm lambda captures the scope, valueFunction, the password, loading and
         // errorMessage states, and name. The cancel button shares onResult, loading and password
         // with the dismiss action, and the body text is built from errorMessage and password.
         AlertDialogs.alertDialog(
            (Function0)dismissValue,
            ComposableLambdas.rememberLambda(-229627537, new PasswordLambda(scope, valueFunction, password, loading, errorMessage, name), $composer),
            null,
            ComposableLambdas.rememberLambda(-2017497359, new PasswordCancelButton(password, onResult, loading), $composer),
            BackupDialogLabels.ALT,
            ComposableLambdas.rememberLambda(-404334796, new DispatchLambda(errorMessage, password, (byte) 3), $composer),
            null,
            0L,
            0L,
            0L,
            0L,
            null,
            $composer,
            1772592,
            16276
         );
      } else {
         $composer.Q();
      }

      // ConfirmDialogRestart stores name, both functions and $changed.
      ScopeUpdateRecord restartScope = $composer.r();
      if (restartScope != null) {
         restartScope.updateBlock = new ConfirmDialogRestart(name, valueFunction, onResult, $changed);
      }

   }
}
